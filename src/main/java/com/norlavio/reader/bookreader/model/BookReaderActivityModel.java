/*
 * Supplies the reader's server calls: sixteen methods, each of which takes HttpHelper's shared
 * instance, obtains a BookReaderApi and returns that API's Observable for the caller's parameter
 * map. It holds no fields, so one instance can serve several callers and calls need no order.
 * getRecList and getBatchBuyList also pass a channel string as its own argument. Thirteen calls
 * are shared with the audio book cover model; its own are getBookInfo, getRecList and
 * sendBookRecord.
 */
package com.norlavio.reader.bookreader.model;

import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookreader.api.BookReaderApi;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The reader's calls (also used by the audio book service's NovelPresenter).
 */
public class BookReaderActivityModel implements IBookReaderContract.IBookReaderActivityModel {

    @Override
    public Observable<Response<BookChapterInfo>> getBookInfo(Map<String, String> params) {
        // Returns a BookChapterInfo. Do not confuse it with getBookChapterInfo below, which
        // returns a BookChapterListInfo.
        return HttpHelper.getInstance().create(BookReaderApi.class).getBookInfo(params);
    }

    @Override
    public Observable<Response<RecListBean>> getRecList(Map<String, String> params, String channel) {
        // channel is a separate argument, not a params entry, so callers must supply it alongside
        // the map.
        return HttpHelper.getInstance().create(BookReaderApi.class).getRecList(params, channel);
    }

    @Override
    public Observable<Response<Object>> sendBookRecord(Map<String, String> params) {
        // The body is typed Object, as in userExpireCoin, uploadStayTip, unlockStay and
        // setAutoPay, so callers get no bean class for these results.
        return HttpHelper.getInstance().create(BookReaderApi.class).sendBookRecord(params);
    }

    @Override
    public Observable<Response<BatchBuyBean>> getBatchBuyList(Map<String, String> params, String channel) {
        return HttpHelper.getInstance().create(BookReaderApi.class).getBatchBuyList(params, channel);
    }

    @Override
    public Observable<Response<BookChapterListInfo>> getBookChapterInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).getBookChapterInfo(params);
    }

    @Override
    public Observable<Response<OrderBean>> getPayRequest(Map<String, String> params) {
        // Gives an OrderBean, while checkOrder returns an OrderCheckBean. This class does not link
        // the two calls; any follow-up is up to the caller.
        return HttpHelper.getInstance().create(BookReaderApi.class).getPayRequest(params);
    }

    @Override
    public Observable<Response<OrderCheckBean>> checkOrder(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).checkOrder(params);
    }

    @Override
    public Observable<Response<BatchMsgBean>> startBatchBuy(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).startBatchBuy(params);
    }

    @Override
    public Observable<Response<SwitchModeBean>> switchReadMode(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).switchReadMode(params);
    }

    @Override
    public Observable<Response<LockBean>> startBuyChapter(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).startBuyChapter(params);
    }

    /**
     * This is the same BookReaderApi method the audio book cover model calls, so a change to its
     * signature affects both classes.
     */
    @Override
    public Observable<Response<UnLockBean>> unLockChapter(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).unLockChapter(params);
    }

    @Override
    public Observable<Response<ShelfStatusBean>> addBookToShelf(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).addBookToShelf(params);
    }

    @Override
    public Observable<Response<Object>> userExpireCoin(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).userExpireCoin(params);
    }

    @Override
    public Observable<Response<Object>> uploadStayTip(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).uploadStayTip(params);
    }

    @Override
    public Observable<Response<Object>> unlockStay(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).unlockStay(params);
    }

    @Override
    public Observable<Response<Object>> setAutoPay(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).setAutoPay(params);
    }
}
