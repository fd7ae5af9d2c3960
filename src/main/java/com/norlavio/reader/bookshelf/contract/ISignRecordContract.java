/*
 * Lists the sign-in record screen's callbacks: a failure and a success carrying the record.
 */
package com.norlavio.reader.bookshelf.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.bookshelf.bean.SignRecordBean;

/**
 * The sign-in record screen.
 */
public interface ISignRecordContract {

    interface ISignRecordActivityView extends BaseIView {
        void getSignRecordInListFailed();

        void getSignRecordInListSuccess(SignRecordBean signRecordBean);
    }
}
