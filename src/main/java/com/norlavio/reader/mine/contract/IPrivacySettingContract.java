package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;

/**
 * The privacy switches: each change is sent and its outcome reported.
 */
public interface IPrivacySettingContract {

    interface IPrivacySettingActivityView extends BaseIView {
        void setPrivacySuccess();

        void setPrivacyFailed();
    }
}
