/*
 * Wraps a list of BookStoreConfigBean.ListDTO entries; getList returns null when the answer
 * carried no list.
 */
package com.norlavio.reader.baselib.bean;

import java.util.List;

/**
 * One page of guessed books.
 */
public class GuessBookListBean {

    private List<BookStoreConfigBean.ListDTO> list;

    public List<BookStoreConfigBean.ListDTO> getList() {
        return list;
    }
}
