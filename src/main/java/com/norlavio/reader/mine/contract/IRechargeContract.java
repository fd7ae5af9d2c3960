package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.mine.bean.RechargeBean;

/**
 * The coin recharge screen: price choices, a pay order, then the order's state.
 */
public interface IRechargeContract {

    interface IRechargeActivityView extends BaseIView {
        void getChargeInfoSuccess(RechargeBean rechargeBean);

        void getPayRequestSuccess(OrderBean orderBean);

        void getPayRequestFailed();

        void checkOrderSuccess(OrderCheckBean orderCheckBean);

        void checkOrderFailed();
    }
}
