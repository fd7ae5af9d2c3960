/*
 * The settings view's callbacks: logout reports a LoginBean or a failure, and an auto-buy change
 * reports success through setAutoBuySuccess.
 */
package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.LoginBean;

/**
 * The settings screen: auto-buy switch and logout.
 */
public interface ISettingContract {

    interface ISettingActivityView extends BaseIView {
        void authLogOutSuccess(LoginBean loginBean);

        void authLogOutFailed();

        void setAutoBuySuccess();
    }
}
