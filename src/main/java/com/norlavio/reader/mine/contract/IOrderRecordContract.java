/*
 * The view side of recharge-record paging: each loaded OrderRecordBean page, or a failure, is
 * reported to IOrderRecordView.
 */
package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.mine.bean.OrderRecordBean;

/**
 * Recharge records, a page at a time.
 */
public interface IOrderRecordContract {

    interface IOrderRecordView extends BaseIView {
        void getOrderRecordSuccess(OrderRecordBean orderRecordBean);

        void getOrderRecordFailed();
    }
}
