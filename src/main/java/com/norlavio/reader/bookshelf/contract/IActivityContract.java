/*
 * Lists the callbacks the promotion pages' presenter makes on its view. Pay and order check each
 * report success or failure, while the two recharge calls have only success callbacks.
 */
package com.norlavio.reader.bookshelf.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;

/**
 * The limited-time promotion pages (red and green templates): activity details, pay, order check.
 */
public interface IActivityContract {

    interface IActivityView extends BaseIView {
        void getPayRequestSuccess(OrderBean orderBean);

        void getPayRequestFailed();

        void checkOrderSuccess(OrderCheckBean orderCheckBean);

        void checkOrderFailed();

        void rechargeVipSuccess(ActivityRechargeBean activityRechargeBean);

        void rechargeCoinSuccess(ActivityRechargeBean activityRechargeBean);
    }
}
