package com.norlavio.reader.bookstore.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;

/**
 * Presenter of the store tab host. The tab makes no requests of its own (its channels come from the
 * app configuration); each channel page has its {@link BookStoreChildPresenter}.
 */
public class BookStoreFragmentPresenter extends BasePresenter<IBookStoreContract.IBookStoreFragmentView> {
}
