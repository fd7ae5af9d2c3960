/*
 * Callbacks the main screen's presenter sends back to its view, one per answer of the main
 * screen's server calls.
 */
package com.norlavio.reader.activity.contract;

import com.norlavio.reader.activity.bean.PrivacyUpdateBean;
import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.VersionInfoBean;

/**
 * The main screen: update check, privacy-policy change and the leave-the-app recommendations.
 */
public interface IMainContract {

    interface IMainActivityView extends BaseIView {
        void checkVersionSuccess(VersionInfoBean versionInfoBean);

        void getPrivacyUpdateSuccess(PrivacyUpdateBean bean);

        /**
         * Only the privacy update reports failure; a failed version check or recommendation list
         * calls nothing here.
         */
        void getPrivacyUpdateFailed();

        void getRecListSuccess(RecListBean bean);
    }
}
