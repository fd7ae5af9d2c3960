/*
 * Connects the book reader screen to its network model for chapter content, recommendations,
 * purchases, payments, unlocking, shelf and auto-pay settings. Each public method builds a string
 * parameter map and calls the matching model request. The result is passed through
 * ResponseTransformer.handleResult() and the shared scheduler, then delivered to a private on...
 * handler. Every subscription is added to the inherited mDisposable. Each handler forwards to the
 * view only when getView() is non-null, so a result that arrives with no view attached is dropped.
 * Some handlers also apply sort offsets or statistics events on the way.
 */
package com.norlavio.reader.bookreader.presenter;

import android.text.TextUtils;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.PayParamsBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.NetParamsUtils;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;
import com.norlavio.reader.bookreader.model.BookReaderActivityModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no state of its own beyond the model; request context such as sort, action, mode or the
 * auto-pay flag travels through the lambdas to the handlers rather than being stored in fields.
 */
public class BookReaderPresenter extends BasePresenter<IBookReaderContract.IBookReaderActivityView> {

    /**
     * Created once per presenter and shared by every request method, which all go through this
     * single model instance.
     */
    IBookReaderContract.IBookReaderActivityModel model = new BookReaderActivityModel();

    /**
     * Loads one chapter's content. A sort of -1 is a sentinel: the server gets an empty "sort",
     * and onBookInfoSuccess takes the real chapter sort from the response instead.
     */
    public void getBookInfo(String bookId, int sort) {
        Map<String, String> map = new HashMap<>();
        // Seconds, not milliseconds: for example 1,700,000,000,123 ms becomes "1700000000".
        String currentTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (sort == -1) {
            map.put("sort", "");
        } else {
            map.put("sort", String.valueOf(sort));
        }
        // This request signs its own map instead of using RequestParamsUtils, so the timestamp,
        // nonce and fixed fields must all be present before the signature is computed.
        map.put("time_stamp", currentTimeStamp);
        map.put("nonce_str", NetParamsUtils.getRandomNumber());
        map.put("bid", bookId);
        map.put("is_voice", String.valueOf(0));
        map.put("source_type", "detail");
        // Must stay the last put: getSign sees only the keys present at this moment, so a key
        // added afterwards would be sent but left out of the signature.
        map.put("api_sign", NetParamsUtils.getSign(map));
        DebugLog.e("getBookInfo----" + sort);
        Disposable disposable = model.getBookInfo(map)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookChapterInfo -> onBookInfoSuccess(sort, bookChapterInfo), throwable -> onBookInfoFailed(sort, throwable));

        mDisposable.add(disposable);
    }

    /**
     * Fetches recommendations for the book. Errors are swallowed by the empty handler, so a
     * failure produces no view callback at all.
     */
    public void getRecList(String bookId) {
        Disposable disposable = model.getRecList(RequestParamsUtils.getRequestParams(null), bookId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(recListBean -> onRecListSuccess(recListBean), throwable -> {
                });

        mDisposable.add(disposable);
    }

    /**
     * Reports reading progress. Success and failure both have no view effect; a failure is only
     * printed.
     */
    public void sendBookRecord(String bookId, int sort, int readType) {
        Map<String, String> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("sort", String.valueOf(sort));
        map.put("source_type", "0");
        map.put("read_type", String.valueOf(readType));
        Disposable disposable = model.sendBookRecord(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bean -> {
                }, Throwable::printStackTrace);

        mDisposable.add(disposable);
    }

    /**
     * Asks for the batch-purchase options starting at a chapter. chapterId goes to the model as a
     * separate argument, not inside the parameter map.
     */
    public void getBatchBuyList(String bookId, int sort, String chapterId) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("sort", String.valueOf(sort));
        Disposable disposable = model.getBatchBuyList(RequestParamsUtils.getRequestParams(map), chapterId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(batchBuyBean -> onBatchBuyListSuccess(batchBuyBean), e -> e.printStackTrace());

        mDisposable.add(disposable);
    }

    /**
     * Loads the book's chapter list. Only "bid" goes to the server; action and sort are held in
     * the callback and returned to the view unchanged, so the view can tell why the list was
     * requested.
     */
    public void loadListInfo(String bookId, String action,int sort) {
        Map<String, String> map = new HashMap<>();
        map.put("bid",bookId);
        Disposable disposable = model.getBookChapterInfo(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookChapterListInfo -> onChapterListSuccess(action,sort, bookChapterListInfo), throwable -> onChapterListFailed(throwable));

        mDisposable.add(disposable);
    }

    /**
     * Creates a payment order from the bean. book_id and chapter_id are sent only when non-empty,
     * while sort and batch_id are always put, even if the getters return null or empty values.
     */
    public void getPayRequest(PayParamsBean payParamsBean) {

        Map<String, String> map = new HashMap<>();
        map.put("source", payParamsBean.getSource());
        map.put("amount", payParamsBean.getPrice());
        if (!TextUtils.isEmpty(payParamsBean.getBook_id())) {
            map.put("book_id", payParamsBean.getBook_id());
        }
        if (!TextUtils.isEmpty(payParamsBean.getChapter_id())) {
            map.put("chapter_id", payParamsBean.getChapter_id());
        }
        map.put("sort", payParamsBean.getSort());
        map.put("batch_id", payParamsBean.getBatch_id());
        map.put("pay_type", "APP");
        Disposable disposable = model.getPayRequest(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orderBean -> onPayRequestSuccess(orderBean), throwable -> onPayRequestFailed(throwable));
        mDisposable.add(disposable);
    }

    /**
     * Polls the server for the status of an order by its trade number, typically one returned
     * through getPayRequestSuccess.
     */
    public void checkOrder(String tradeNo) {
        Map<String, String> map = new HashMap<>();
        map.put("trade_no", tradeNo);
        Disposable disposable = model.checkOrder(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(checkBean -> onCheckOrderSuccess(checkBean), throwable -> onCheckOrderFailed(throwable));
        mDisposable.add(disposable);
    }

    /**
     * Buys a range of chapters. pricingId is sent under the "chapter_id" key, and the sort is
     * passed back to the view on success.
     */
    public void startBatchBuy(String bookId, int sort, String pricingId, String batchId, String amount) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("sort", String.valueOf(sort));
        map.put("batch_id", batchId);
        map.put("chapter_id", pricingId);
        map.put("amount", amount);
        Disposable disposable = model.startBatchBuy(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(batchMsgBean -> onBatchBuySuccess(sort, batchMsgBean), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().batchBuyFail();
                        }
                    }
                });

        mDisposable.add(disposable);
    }

    /**
     * Changes the read mode for a chapter. The server receives sort as given, but
     * onSwitchReadModeSuccess hands the view sort - 1.
     */
    public void switchReadMode(String bookId, String mode, int sort) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("mode", mode);
        map.put("sort", String.valueOf(sort));
        Disposable disposable = model.switchReadMode(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(switchModeBean -> onSwitchReadModeSuccess(mode, sort, switchModeBean),
                        throwable -> throwable.printStackTrace());

        mDisposable.add(disposable);
    }

    /**
     * Unlocks one chapter by purchase, bracketed by statistics events: "unlock_buy_start" fires
     * here before the request, and "unlock_buy_end" fires later with result "fail" or "success".
     * The pattern value is read from AppApplication.autoPay at each of these moments, so the start
     * and end events can differ if the flag changes in between.
     */
    public void startBuyChapter(String bookId, String chapterId, int sort) {

        Map<String, String> map = new HashMap<>();
        // This map is for the statistics event only; the request uses requestParams below.
        map.put("pattern", AppApplication.autoPay ? "atuto_buy" : "manual_buy");
        StatisticUtils.umengEvent("unlock_buy_start", map);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("book_id", bookId);
        requestParams.put("chapter_id", chapterId);
        requestParams.put("sort", String.valueOf(sort));
        Disposable disposable = model.startBuyChapter(RequestParamsUtils.getRequestParams(requestParams))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(lockBean -> onBuyChapterSuccess(sort, lockBean), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // This is a new map local to the error callback; it does not reuse the
                        // outer statistics map.
                        Map<String, String> map = new HashMap<>();
                        map.put("pattern", AppApplication.autoPay ? "atuto_buy" : "manual_buy");
                        map.put("result", "fail");
                        StatisticUtils.umengEvent("unlock_buy_end", map);
                        // The failed sort is reported to the view before any toast, and the
                        // failure event above is sent even when no view is attached.
                        if (getView() != null) {
                            getView().buyChapterFailed(sort);
                        }
                        // A message is shown only for ApiException; other throwables, for example
                        // network errors, produce no toast here.
                        if (throwable instanceof ApiException) {
                            ToastUtils.showToastShort(((ApiException) throwable).getDisplayMessage());
                        }
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Uses the unlock token the server issued for the chapter. isAutoPay is not sent; it only
     * rides along to the view callback.
     */
    public void unLockChapter(String unlockToken, String bookId, int sort,boolean isAutoPay) {
        Map<String, String> map = new HashMap<>();
        map.put("unlock_token", unlockToken);
        map.put("bid", bookId);
        map.put("sort", String.valueOf(sort));
        Disposable disposable = model.unLockChapter(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(unLockBean -> onUnLockSuccess(sort,isAutoPay, unLockBean), throwable -> onUnLockFailed(throwable));
        mDisposable.add(disposable);
    }

    /**
     * Adds the book to the shelf with "listen" fixed to "0". The view is told only when ret_status
     * is "1" (see onAddBookToShelfSuccess).
     */
    public void addBookToShelf(String book_id) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("listen", "0");
        Disposable disposable = model.addBookToShelf(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(addShelfBean -> onAddBookToShelfSuccess(addShelfBean), Throwable::printStackTrace);

        mDisposable.add(disposable);
    }

    /**
     * Sends the next chapter's sort: a current sort of 4 goes out as "5", and
     * onUserExpireCoinSuccess reports 5 to the view. Errors are swallowed.
     */
    public void userExpireCoin(String bookId, int sort) {
        Map<String, String> map = new HashMap<>();
        map.put("sort", String.valueOf(sort + 1));
        map.put("book_id", bookId);
        Disposable disposable = model.userExpireCoin(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> onUserExpireCoinSuccess(sort, o), throwable -> {

                });
        mDisposable.add(disposable);
    }

    /**
     * Uploads a tip record of type "1" for the next chapter (sort + 1). Errors are swallowed, and
     * the response value is ignored.
     */
    public void uploadStayTip(String bookId, int sort) {
        Map<String, String> map = new HashMap<>();
        map.put("sort", String.valueOf(sort + 1));
        map.put("book_id", bookId);
        map.put("type", "1");
        Disposable disposable = model.uploadStayTip(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> onUploadTipsSuccess(o), throwable -> {

                });
        mDisposable.add(disposable);
    }

    /**
     * Unlocks the next chapter (sort + 1). Unlike the two methods above, a failure here shows a
     * toast through onUnlockStayFailed.
     */
    public void unlockStay(String bookId, int sort) {
        Map<String, String> map = new HashMap<>();
        map.put("sort", String.valueOf(sort + 1));
        map.put("book_id", bookId);
        Disposable disposable = model.unlockStay(RequestParamsUtils.getRequestParams(map))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> onUnlockStaySuccess(sort, o), throwable -> onUnlockStayFailed(throwable));
        mDisposable.add(disposable);
    }

    /**
     * Sends the auto-pay status as its integer string. This does not change AppApplication.autoPay
     * itself.
     */
    public void setAutoPay(int status) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("status", String.valueOf(status));
        Disposable disposable = model.setAutoPay(RequestParamsUtils.getRequestParams(paramsMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> onSetAutoPaySuccess(o), throwable -> onSetAutoPayFailed(throwable));
        mDisposable.add(disposable);
    }

    /**
     * Resolves the sentinel: for sort -1, the chapter sort comes from the response's chapter_info,
     * so the view always receives a concrete position. With any other sort, the requested value is
     * used unchanged.
     */
    private void onBookInfoSuccess(int sort, BookChapterInfo bookChapterInfo) throws Exception {
        if (getView() != null && bookChapterInfo != null) {
            int chapterSort = sort;
            if (sort == -1) {
                chapterSort = bookChapterInfo.getChapter_info().getSort();
            }
            DebugLog.e("getBookInfo----2----" + sort);
            getView().loadBookInfoSuccess(chapterSort, bookChapterInfo);
        }
    }

    /**
     * Reports the requested sort as is, so the view can receive -1 here when the chapter was
     * requested with the sentinel.
     */
    private void onBookInfoFailed(int sort, Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().loadBookInfoFailed(sort);
        }
    }

    private void onRecListSuccess(RecListBean recListBean) throws Exception {
        if (getView() != null && recListBean != null) {
            getView().getRecListSuccess(recListBean);
        }
    }

    /**
     * Unlike most handlers, this one forwards a null bean without checking it.
     */
    private void onBatchBuyListSuccess(BatchBuyBean batchBuyBean) throws Exception {
        if (getView() != null) {
            getView().getBatchBuyListSuccess(batchBuyBean);
        }
    }

    /**
     * Both a null view and a null list are dropped silently; neither reaches
     * loadBookChapterListInfoFailed.
     */
    private void onChapterListSuccess(String action,int sort, BookChapterListInfo bookChapterListInfo) throws Exception {
        if (getView() != null && bookChapterListInfo != null) {
            getView().loadBookChapterListInfo(bookChapterListInfo,action,sort);
        }
    }

    /**
     * The throwable is not passed on; the view gets only a bare failure signal.
     */
    private void onChapterListFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().loadBookChapterListInfoFailed();
        }
    }

    /**
     * The order bean goes to the view even if it is null.
     */
    private void onPayRequestSuccess(OrderBean orderBean) throws Exception {
        if (getView() != null) {
            getView().getPayRequestSuccess(orderBean);
        }
    }

    private void onPayRequestFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().getPayRequestFailed();
        }
    }

    private void onCheckOrderSuccess(OrderCheckBean checkBean) throws Exception {
        if (getView() != null && checkBean != null) {
            getView().checkOrderSuccess(checkBean);
        }
    }

    private void onCheckOrderFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().checkOrderFailed();
        }
    }

    /**
     * The argument order is swapped relative to this method's own parameters: bean first, then
     * sort.
     */
    private void onBatchBuySuccess(int sort, BatchMsgBean batchMsgBean) throws Exception {
        if (getView() != null) {
            getView().batchBuySuccess(batchMsgBean, sort);
        }
    }

    /**
     * Shifts the position down by one: a request made with sort 7 reaches the view as 6.
     */
    private void onSwitchReadModeSuccess(String mode, int sort, SwitchModeBean switchModeBean) throws Exception {
        if (getView() != null) {
            getView().switchReadModeSuccess(mode, sort - 1, switchModeBean);
        }
    }

    /**
     * The success statistics event is sent only when both the view and the lock bean exist,
     * whereas the failure path sends its event regardless of the view.
     */
    private void onBuyChapterSuccess(int sort, LockBean lockBean) throws Exception {
        if (getView() != null) {
            if (lockBean != null) {
                Map<String, String> map = new HashMap<>();
                map.put("pattern", AppApplication.autoPay ? "atuto_buy" : "manual_buy");
                map.put("result", "success");
                StatisticUtils.umengEvent("unlock_buy_end", map);
                getView().buyChapterSuccess(lockBean, sort);
            }
        }
    }

    /**
     * Returns the sort and the auto-pay flag captured at request time along with the server's
     * unlock result.
     */
    private void onUnLockSuccess(int sort, boolean isAutoPay,UnLockBean unLockBean) throws Exception {
        if (getView() != null) {
            getView().unLockSuccess(unLockBean, sort,isAutoPay);
        }
    }

    private void onUnLockFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().unLockFailed();
        }
    }

    /**
     * The server's ret_status must equal "1"; any other value, or a null bean, leaves the view
     * untouched.
     */
    private void onAddBookToShelfSuccess(ShelfStatusBean addBookToShelfBean) throws Exception {
        if (getView() != null && addBookToShelfBean != null && "1".equals(addBookToShelfBean.getRet_status())) {
            getView().addBookToShelfSuccess();
        }
    }

    /**
     * Adds one to the caller's sort, matching the sort + 1 that was sent in userExpireCoin.
     */
    private void onUserExpireCoinSuccess(int currentSort, Object success) throws Exception {
        if (getView() != null) {
            getView().userExpireCoinSuccess(currentSort + 1);
        }
    }

    /**
     * The response body is ignored; any successful response counts.
     */
    private void onUploadTipsSuccess(Object success) throws Exception {
        if (getView() != null) {
            getView().uploadTipsSuccess();
        }
    }

    /**
     * Reports the chapter that was unlocked, currentSort + 1, mirroring what unlockStay sent.
     */
    private void onUnlockStaySuccess(int currentSort, Object success) throws Exception {
        if (getView() != null) {
            getView().unlockStaySuccess(currentSort + 1);
        }
    }

    /**
     * The toast is gated on the view being present even though it does not call the view.
     */
    private void onUnlockStayFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            ToastUtils.showToastShort("解锁失败，请重试！");
        }
    }

    /**
     * Any successful response is treated as applied; the body is not inspected.
     */
    private void onSetAutoPaySuccess(Object bean) throws Exception {
        if (getView() != null) {
            getView().setAutoPaySuccess();
        }
    }

    /**
     * As with onUnlockStayFailed, this only shows a toast and sends no failure callback to the
     * view.
     */
    private void onSetAutoPayFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            ToastUtils.showToastShort("更新失败，请重试！");
        }
    }


}
