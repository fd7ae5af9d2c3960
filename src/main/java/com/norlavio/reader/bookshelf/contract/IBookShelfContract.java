/*
 * Lists the callbacks that three bookshelf-tab views receive from their presenters. The host view
 * hears only successes for the activity entry and the two recharge offers. The failure callbacks
 * of the record and shelf pages hand the view a list of beans rather than an error.
 */
package com.norlavio.reader.bookshelf.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.BookRecordBean;
import com.norlavio.reader.bookshelf.bean.ActivityInfoBean;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.norlavio.reader.bookshelf.bean.RecordListBean;

import java.util.List;

/**
 * The bookshelf tab: its host (promotion activity), the reading record page and the shelf page.
 */
public interface IBookShelfContract {

    interface IBookShelfFragmentView extends BaseIView {
        void getActivityInfoSuccess(ActivityInfoBean activityInfoBean);

        void rechargeCoinSuccess(ActivityRechargeBean activityRechargeBean);

        void rechargeVipSuccess(ActivityRechargeBean activityRechargeBean);
    }

    interface IBookRecordFragmentView extends BaseIView {
        void getBookRecordInfoSuccess(RecordListBean recordListBean);

        /**
         * The view gets a list of record beans on failure and can fill its list from it.
         */
        void getBookRecordInfoFail(List<BookRecordBean> bookRecordBeanList);
    }

    interface IBookShelfChildFragmentView extends BaseIView {
        void deleteBookSuccess();

        void getBookShelfSuccess(BookShelfBean bookShelfBean);

        /**
         * The view gets a list of shelf books on failure.
         */
        void getBookShelfFailed(List<BookShelfBean.ListBean> bookShelfBeanList);
    }
}
