package com.norlavio.reader.activity.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.LoginBean;

/**
 * Login by phone number: an SMS code is requested, then the number and code log in.
 */
public interface IPhoneLoginContract {

    interface IPhoneLoginActivityView extends BaseIView {
        void getPhoneAuthCodeSuccess(String phone);

        void onLoginSuccess(LoginBean loginBean);

        void onLoginFailed(String message);

        void getDeviceInfoSuccess(LoginBean loginBean);

        void getDeviceInfoFailed();
    }
}
