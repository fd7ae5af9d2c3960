package com.norlavio.reader.bookcategory.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.bookcategory.contract.ICategoryContract;

/**
 * Presenter of the category tab host. The tab makes no requests of its own (its channels come from
 * the app configuration); each channel page has its {@link CategoryItemPresenter}.
 */
public class CategoryPresenter extends BasePresenter<ICategoryContract.ICategoryFragmentView> {
}
