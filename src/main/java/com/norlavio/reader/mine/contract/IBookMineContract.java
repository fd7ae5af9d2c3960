package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.mine.bean.MineInfoBean;

/**
 * The mine tab: the device registers a guest (or finds its user), then the profile, coins and VIP state load.
 */
public interface IBookMineContract {

    interface IBookMineFragmentView extends BaseIView {
        void getInfoSuccess(MineInfoBean bean);

        void getDeviceInfoSuccess(LoginBean data, boolean is_new_login);

        void getDeviceInfoFailed();
    }
}
