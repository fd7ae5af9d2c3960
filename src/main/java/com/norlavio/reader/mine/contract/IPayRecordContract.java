/*
 * The view side of spending-record paging: each loaded PayRecordBean page, or a failure, is
 * reported to IPayRecordView.
 */
package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.mine.bean.PayRecordBean;

/**
 * Spending records, a page at a time.
 */
public interface IPayRecordContract {

    interface IPayRecordView extends BaseIView {
        void getPayRecordSuccess(PayRecordBean payRecordBean);

        void getPayRecordFailed();
    }
}
