/*
 * A fragment with no view setup and no presenter, since createPresenter returns null; its only
 * behavior is giving the book card layout to its base class.
 */
package com.norlavio.reader.bookstore.fragment;

import com.norlavio.reader.baselib.base.fragment.BaseFragment;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.bookstore.R;

public class BookCardFragment extends BaseFragment {

    public int pos;

    @Override
    protected void initView() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.bookstore_fragment_book_card;
    }

}
