package com.norlavio.reader.bookstore.bean;

import java.util.List;

/**
 * One page of guessed books of the book store.
 */
public class GuessBookListBean {

    private List<BookStoreConfigBean.ListDTO> list;

    public List<BookStoreConfigBean.ListDTO> getList() {
        return list;
    }
}
