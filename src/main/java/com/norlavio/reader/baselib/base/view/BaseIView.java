package com.norlavio.reader.baselib.base.view;

import com.norlavio.reader.baselib.utils.visible.VisibleHelper;

/**
 * The view side of the app's MVP screens.
 */
public interface BaseIView {

    void loadDataError(int code);

    VisibleHelper getVisibleHelper();
}
