/*
 * Declares two screen contracts of the same shape, each a view interface extending BaseIView and a
 * model interface whose calls take a String parameter map and return an RxJava Observable of a
 * Response. The book detail pair fetches a BookProfileBean and adds to the shelf; the reader pair
 * covers chapter content, chapter lists, payment, order checks, unlocking and shelf calls. Result
 * types match across each pair, such as the BookChapterInfo from getBookInfo and the one
 * loadBookInfoSuccess takes.
 */
package com.norlavio.reader.bookreader.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.BookProfileBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The book detail screen and the reader: what their presenters report to the screens, and the
 * calls their models make.
 */
public interface IBookReaderContract {

    interface IBookDetailActivityView extends BaseIView {
        void loadBookDetailInfo(BookProfileBean bookProfileBean);

        void loadBookDetailInfoFailed();

        void addBookToShelfSuccess();
    }

    /**
     * getBookDetailInfo yields the BookProfileBean that loadBookDetailInfo takes, while
     * addBookToShelfSuccess receives no ShelfStatusBean.
     */
    interface IBookDetailActivityModel {
        Observable<Response<BookProfileBean>> getBookDetailInfo(Map<String, String> params);

        Observable<Response<ShelfStatusBean>> addBookToShelf(Map<String, String> params);
    }

    interface IBookReaderActivityView extends BaseIView {
        /**
         * Both this and loadBookInfoFailed carry the position, so a failed load still reports
         * which position it was for.
         */
        void loadBookInfoSuccess(int pos, BookChapterInfo bookChapterInfo);

        void loadBookInfoFailed(int pos);

        void getRecListSuccess(RecListBean recListBean);

        void getBatchBuyListSuccess(BatchBuyBean batchBuyBean);

        /**
         * Receives a String flag and an int sort beside the chapter list; batchBuySuccess also
         * passes a sort value rather than a chapter position.
         */
        void loadBookChapterListInfo(BookChapterListInfo bookChapterListInfo, String flag, int sort);

        void loadBookChapterListInfoFailed();

        void getPayRequestSuccess(OrderBean orderBean);

        void getPayRequestFailed();

        void checkOrderSuccess(OrderCheckBean orderCheckBean);

        void checkOrderFailed();

        void batchBuySuccess(BatchMsgBean batchMsgBean, int sort);

        void batchBuyFail();

        void switchReadModeSuccess(String mode, int pos, SwitchModeBean switchModeBean);

        void buyChapterSuccess(LockBean lockBean, int chapterPos);

        void buyChapterFailed(int chapterPos);

        void unLockSuccess(UnLockBean unLockBean, int chapterPos, boolean fromPayBook);

        void unLockFailed();

        void addBookToShelfSuccess();

        /**
         * Here userExpireCoinSuccess and unlockStaySuccess take a chapter position, where the
         * audio cover view's versions take none.
         */
        void userExpireCoinSuccess(int chapterPos);

        void uploadTipsSuccess();

        void unlockStaySuccess(int chapterPos);

        void setAutoPaySuccess();
    }

    /**
     * Same shape as the audio cover model plus getBookInfo, getRecList and sendBookRecord;
     * getRecList and getBatchBuyList take a separate channel String.
     */
    interface IBookReaderActivityModel {
        Observable<Response<BookChapterInfo>> getBookInfo(Map<String, String> params);

        Observable<Response<RecListBean>> getRecList(Map<String, String> params, String channel);

        Observable<Response<Object>> sendBookRecord(Map<String, String> params);

        Observable<Response<BatchBuyBean>> getBatchBuyList(Map<String, String> params, String channel);

        Observable<Response<BookChapterListInfo>> getBookChapterInfo(Map<String, String> params);

        Observable<Response<OrderBean>> getPayRequest(Map<String, String> params);

        Observable<Response<OrderCheckBean>> checkOrder(Map<String, String> params);

        Observable<Response<BatchMsgBean>> startBatchBuy(Map<String, String> params);

        Observable<Response<SwitchModeBean>> switchReadMode(Map<String, String> params);

        Observable<Response<LockBean>> startBuyChapter(Map<String, String> params);

        Observable<Response<UnLockBean>> unLockChapter(Map<String, String> params);

        Observable<Response<ShelfStatusBean>> addBookToShelf(Map<String, String> params);

        Observable<Response<Object>> userExpireCoin(Map<String, String> params);

        Observable<Response<Object>> uploadStayTip(Map<String, String> params);

        Observable<Response<Object>> unlockStay(Map<String, String> params);

        Observable<Response<Object>> setAutoPay(Map<String, String> params);
    }
}
