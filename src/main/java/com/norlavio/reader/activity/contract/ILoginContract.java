package com.norlavio.reader.activity.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.LoginBean;

/**
 * The login screen (WeChat, QQ): the device is registered first, then the login answers.
 */
public interface ILoginContract {

    interface ILoginActivityView extends BaseIView {
        void onLoginSuccess(LoginBean bean);

        void onLoginFailed(String msg);

        void getDeviceInfoSuccess(LoginBean bean);

        void getDeviceInfoFailed();
    }
}
