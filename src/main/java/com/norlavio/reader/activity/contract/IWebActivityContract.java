package com.norlavio.reader.activity.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;

/**
 * The web page's in-page pay: an order is made, then its state is checked.
 */
public interface IWebActivityContract {

    interface IWebActivityView extends BaseIView {
        void getPayRequestSuccess(OrderBean orderBean);

        void getPayRequestFailed();

        void checkOrderSuccess(OrderCheckBean orderCheckBean);

        void checkOrderFailed();
    }
}
