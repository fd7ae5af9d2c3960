package com.norlavio.reader.activity.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.AppConfigBean;

/**
 * The splash screen: the app configuration arrives or fails.
 */
public interface ISplashContract {

    interface ISplashActivityView extends BaseIView {
        void getConfigSuccess(AppConfigBean appConfigBean);

        void getConfigFailed();
    }
}
