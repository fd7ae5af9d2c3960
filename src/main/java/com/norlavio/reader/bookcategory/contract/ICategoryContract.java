package com.norlavio.reader.bookcategory.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;

/**
 * The category tab host: one page per store channel, from the app configuration.
 */
public interface ICategoryContract {

    interface ICategoryFragmentView extends BaseIView {
    }
}
