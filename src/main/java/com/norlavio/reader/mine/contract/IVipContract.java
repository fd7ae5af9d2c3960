package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.mine.bean.VipInfoBean;

/**
 * The VIP screen: VIP state and plans, a pay order, then the order's state.
 */
public interface IVipContract {

    interface IVipView extends BaseIView {
        void getVipInfoSuccess(VipInfoBean vipInfoBean);

        void getVipInfoFailed();

        void getVipPayInfoSuccess(OrderBean orderBean);

        void getVipPayInfoFailed();

        void checkOrderSuccess(OrderCheckBean orderCheckBean);

        void checkOrderFailed();
    }
}
