/*
 * Declares both sides of the audio book cover screen: a view interface extending BaseIView with
 * success and failure callbacks, and a model interface whose calls each take a String map of
 * request parameters and return an RxJava Observable of a Response wrapping the result type. The
 * types tie the two sides together: the UnLockBean from unLockChapter is what unLockSuccess takes,
 * and the OrderBean from getPayRequest is what getPayRequestSuccess takes.
 */
package com.norlavio.reader.bookreader.contract;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.GuessBookListBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The audio book cover (listening) screen: what its presenter reports to it, and the calls its
 * model makes.
 */
public interface IAudioBookContract {

    interface IAudioBookCoverView extends BaseIView {
        /**
         * Unlike the reader view's unLockSuccess, whose third argument is fromPayBook, the boolean
         * here is named isAutoPay.
         */
        void unLockSuccess(UnLockBean unLockBean, int chapterPos, boolean isAutoPay);

        void unLockFailed();

        void unlockStaySuccess();

        void userExpireCoinSuccess();

        void switchReadModeSuccess(String mode, int pos, SwitchModeBean switchModeBean);

        void buyChapterSuccess(LockBean lockBean, int pos);

        /**
         * Unlike unLockFailed and getPayRequestFailed, this failure callback carries the position,
         * so the view can tell which purchase failed.
         */
        void buyChapterFailed(int pos);

        void getPayRequestSuccess(OrderBean orderBean);

        void getPayRequestFailed();

        void loadGuessMoreBook(GuessBookListBean guessBookListBean);

        void onLoadGuessMoreFailed();

        void getBatchBuyListSuccess(BatchBuyBean batchBuyBean);

        void checkOrderSuccess(OrderCheckBean orderCheckBean);

        void checkOrderFailed();

        void addBookShelfSuccess();

        /**
         * Gets the chapter list with a String action and an int position beside it, where the
         * reader view's version takes a flag and a sort value.
         */
        void loadBookChapterListInfo(BookChapterListInfo bookChapterListInfo, String action, int pos);

        void loadBookChapterListInfoFailed();

        void setAutoPaySuccess();

        void batchBuySuccess(BatchMsgBean batchMsgBean, int chapterPos);

        void batchBuyFail();

        /** The screen is a popup, not an activity: its host passes reward-video results on. */
        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    /**
     * Every call returns Observable<Response<T>>; calls with no result to hand back use
     * Response<Object>.
     */
    interface IAudioBookCoverModel {
        Observable<Response<UnLockBean>> unLockChapter(Map<String, String> params);

        Observable<Response<Object>> unlockStay(Map<String, String> params);

        Observable<Response<Object>> userExpireCoin(Map<String, String> params);

        Observable<Response<Object>> uploadStayTip(Map<String, String> params);

        Observable<Response<SwitchModeBean>> switchReadMode(Map<String, String> params);

        Observable<Response<LockBean>> startBuyChapter(Map<String, String> params);

        Observable<Response<OrderBean>> getPayRequest(Map<String, String> params);

        /**
         * Takes the channel as a separate String beside the params map, as getBatchBuyList does.
         */
        Observable<Response<GuessBookListBean>> getAudioBookGuessBooks(Map<String, String> params, String channel);

        Observable<Response<BatchBuyBean>> getBatchBuyList(Map<String, String> params, String channel);

        Observable<Response<OrderCheckBean>> checkOrder(Map<String, String> params);

        Observable<Response<ShelfStatusBean>> addBookToShelf(Map<String, String> params);

        Observable<Response<BookChapterListInfo>> getBookChapterInfo(Map<String, String> params);

        Observable<Response<Object>> setAutoPay(Map<String, String> params);

        Observable<Response<BatchMsgBean>> startBatchBuy(Map<String, String> params);
    }
}
