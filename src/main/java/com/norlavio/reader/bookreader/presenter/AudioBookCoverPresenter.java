/*
 * Handles the network work for unlocking, buying, paying, order checks, read-mode switching,
 * auto-pay, the shelf and the chapter list, and also builds small display helpers. Each public
 * request method builds a string parameter map and sends it through the model. The result goes to
 * a private success or failure handler, which forwards it to the attached IAudioBookCoverView.
 * Every subscription is added to the inherited mDisposable, and every handler first checks
 * getView() because the answer can arrive after the view is gone. Most requests turn a zero-based
 * chapter position into a one-based sort, but the batch-buy calls pass sort unchanged.
 */
package com.norlavio.reader.bookreader.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.BookStoreConfigBean;
import com.norlavio.reader.baselib.bean.GuessBookListBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.PayParamsBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.audiobook.ServiceTypeEnum;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;
import com.norlavio.reader.bookreader.contract.IAudioBookContract;
import com.norlavio.reader.bookreader.model.AudioBookCoverModel;
import com.norlavio.reader.bookreader.utils.DateUtils;
import com.norlavio.reader.bookreader.view.widget.TextDrawable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioBookCoverPresenter extends BasePresenter<IAudioBookContract.IAudioBookCoverView> {
    /**
     * Created together with the presenter; every request method goes through this one model
     * instance.
     */
    private IAudioBookContract.IAudioBookCoverModel model = new AudioBookCoverModel();

    /**
     * Sends the unlock token, the book id under key bid, and a one-based sort, so position 4 is
     * sent as "5". position and isAutoPay are not sent; the callbacks capture them and hand them
     * back to the view so it can match the answer to its chapter.
     */
    public void unLockChapter(String unLockToken, String uid, int position, boolean isAutoPay){
        Map<String,String> params = new HashMap<>();
        params.put("unlock_token",unLockToken);
        params.put("bid",uid);
        params.put("sort",String.valueOf(position+1));
        Disposable disposable = model.unLockChapter(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<UnLockBean>applySchedulers())
                .subscribe(unLockBean -> {
                    handleUnLockSuccess(position,isAutoPay,unLockBean);
                }, throwable -> {
                    handleUnLockFailed(throwable);
                });
        // Registered in the inherited mDisposable, which holds all of this presenter's
        // subscriptions.
        mDisposable.add(disposable);
    }

    /**
     * Returns the server's UnLockBean together with the caller's zero-based position and auto-pay
     * flag, and does nothing when no view is attached.
     */
    private void handleUnLockSuccess(int position,boolean isAutoPay,UnLockBean unLockBean) throws Exception {
        if (getView() != null){
            getView().unLockSuccess(unLockBean,position,isAutoPay);
        }
    }

    /**
     * The throwable is not inspected, so the view only learns that the unlock failed and not why.
     */
    private void handleUnLockFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            getView().unLockFailed();
        }
    }

    /**
     * Uses the same one-based sort conversion as unLockChapter but keys the book as book_id. The
     * response body is ignored and only its arrival is reported.
     */
    public void unlockStay(String bookId, int sort) {
        Map<String,String> params = new HashMap<>();
        params.put("sort",String.valueOf(sort+1));
        params.put("book_id",bookId);
        Disposable disposable = model.unlockStay(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(stayData -> {
                    handleUnlockStaySuccess(stayData);
                }, throwable -> {
                    handleUnlockStayFailed(throwable);
                });
        mDisposable.add(disposable);
    }

    private void handleUnlockStaySuccess(Object stayData) throws Exception {
        if (getView() != null){
            getView().unlockStaySuccess();
        }
    }

    /**
     * The short toast appears only while a view is attached, so a failure after the view is gone
     * shows nothing.
     */
    private void handleUnlockStayFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            ToastUtils.showToastShort("解锁失败，请重试！");
        }
    }

    /**
     * Uses one-based sort and book_id like unlockStay. The empty error callback swallows failures,
     * so the view hears only about success.
     */
    public void userExpireCoin(String bookId, int sort) {
        Map<String,String> params = new HashMap<>();
        params.put("sort",String.valueOf(sort+1));
        params.put("book_id",bookId);
        Disposable disposable = model.userExpireCoin(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(coinData -> {
                    handleUserExpireCoinSuccess(coinData);
                }, throwable -> {
                });
        mDisposable.add(disposable);
    }

    private void handleUserExpireCoinSuccess(Object coinData) throws Exception {
        if (getView() != null){
            getView().userExpireCoinSuccess();
        }
    }

    //上传停留上报
    public void uploadStayTip(String bookId, int sort) {
        // Fire-and-forget: type is fixed to "1", sort is one-based, and both the result and any
        // error are discarded.
        Map<String,String> params = new HashMap<>();
        params.put("sort",String.valueOf(sort+1));
        params.put("book_id",bookId);
        params.put("type","1");
        Disposable disposable = model.uploadStayTip(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(orderBean -> {
                }, throwable -> {
                });
        mDisposable.add(disposable);
    }

    /**
     * Asks the server to change the mode for a one-based sort. On success the view gets the
     * requested mode and the original zero-based position along with the SwitchModeBean; errors
     * are only printed.
     */
    public void switchReadMode(String bookId,String mode,int position){
        Map<String,String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("mode",mode);
        params.put("sort",String.valueOf(position+1));
        Disposable disposable = model.switchReadMode(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<SwitchModeBean>applySchedulers())
                .subscribe(switchModeBean -> {
                    handleSwitchReadModeSuccess(mode,position,switchModeBean);
                }, throwable -> {
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }

    private void handleSwitchReadModeSuccess(String mode,int position,SwitchModeBean switchModeBean) throws Exception {
        if (getView() != null){
            getView().switchReadModeSuccess(mode,position,switchModeBean);
        }
    }

    /**
     * Maps chapter data to a code from 0 to 2. Null input, or a can_view other than "0", gives 2.
     * When the chapter vip is 1 and the book vip is 0 or 1, the result is 1 only if coin info
     * exists with a non-empty coin_need and is_free set, and 0 otherwise. Every other case gives 1
     * when coin_need is non-empty, else 2. Example: can_view "0", chapter vip 1, book vip 1,
     * coin_need "30", is_free false gives 0. Expects chapter_info and book_info to be present once
     * the input is non-null.
     */
    public int getBookViewStatus(BookChapterInfo bookChapterInfo){
        if (bookChapterInfo == null)
            return 2;

        BookChapterInfo.ChapterInfoDTO chapterInfo = bookChapterInfo.getChapter_info();
        if (!"0".equals(chapterInfo.getCan_view()))
            return 2;

        BookChapterInfo.BookInfoDTO bookInfo = bookChapterInfo.getBook_info();
        // True for book vip 0 as well as 1, so only other book vip values send a vip chapter to
        // the else branch.
        boolean isVipBook = bookInfo.getVip() == 1 || bookInfo.getVip() == 0;

        if (chapterInfo.getVip() == 1 && isVipBook){
            BookChapterInfo.CoinInfo coinInfo = bookChapterInfo.getCoin_info();
            if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need()) && coinInfo.isIs_free()){
                return 1;
            }
            return 0;
        }else {
            BookChapterInfo.CoinInfo coinInfo = bookChapterInfo.getCoin_info();
            if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need())){
                return 1;
            }
            return 2;
        }
    }

    /**
     * Logs unlock_buy_start with a pattern taken from AppApplication.autoPay at call time, then
     * requests the purchase with a one-based sort. The end event reads autoPay again when the
     * answer arrives. If the flag changes in between, start and end carry different patterns.
     */
    public void startBuyChapter(String bookId,String chapterId, int sort){
        Map<String,String> params = new HashMap<>();
        Map<String,String> umengParams = new HashMap<>();
        umengParams.put("pattern", AppApplication.autoPay ? "atuto_buy" : "manual_buy");
        StatisticUtils.umengEvent("unlock_buy_start",umengParams);
        params.put("book_id",bookId);
        params.put("chapter_id",chapterId);
        params.put("sort",String.valueOf(sort + 1));
        Disposable disposable = model.startBuyChapter(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<LockBean>applySchedulers())
                .subscribe(lockBean -> {
                    handleBuyChapterSuccess(sort,lockBean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, records unlock_buy_end with result fail and tells the view
                        // which sort failed. It toasts the server's display message only for
                        // ApiException; other errors show no message.
                        Map<String,String> paramsFail = new HashMap<>();
                        paramsFail.put("pattern", AppApplication.autoPay ? "atuto_buy" : "manual_buy");
                        paramsFail.put("result","fail");
                        StatisticUtils.umengEvent("unlock_buy_end",paramsFail);
                        if (getView() != null){
                            getView().buyChapterFailed(sort);
                        }
                        if (throwable instanceof ApiException){
                            ToastUtils.showToastShort(((ApiException) throwable).getDisplayMessage());
                        }
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * The end event and the view callback both happen only when a view is attached and the
     * LockBean is non-null. position is the caller's zero-based sort.
     */
    private void handleBuyChapterSuccess(int position,LockBean lockBean) throws Exception {
        if (getView() != null && lockBean != null){
            Map<String,String> params = new HashMap<>();
            params.put("pattern", AppApplication.autoPay ? "atuto_buy" : "manual_buy");
            params.put("result","success");
            StatisticUtils.umengEvent("unlock_buy_end",params);
            getView().buyChapterSuccess(lockBean,position);
        }
    }

    /**
     * source, amount (taken from price), sort and batch_id are always put with whatever the bean
     * holds, while book_id and chapter_id are added only when non-empty. pay_type is fixed to
     * "APP". sort is sent as given, with no +1.
     */
    public void getPayRequest(PayParamsBean payParamsBean){
        Map<String,String> params = new HashMap<>();
        params.put("source",payParamsBean.getSource());
        params.put("amount",payParamsBean.getPrice());
        if (!TextUtils.isEmpty(payParamsBean.getBook_id()))
            params.put("book_id",payParamsBean.getBook_id());
        if (!TextUtils.isEmpty(payParamsBean.getChapter_id()))
            params.put("chapter_id",payParamsBean.getChapter_id());
        params.put("sort",payParamsBean.getSort());
        params.put("batch_id",payParamsBean.getBatch_id());
        params.put("pay_type", "APP");
        Disposable disposable = model.getPayRequest(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<OrderBean>applySchedulers())
                .subscribe(orderBean -> {
                    handlePayRequestSuccess(orderBean);
                }, throwable -> {
                    handlePayRequestFailed(throwable);
                });
        mDisposable.add(disposable);
    }

    private void handlePayRequestSuccess(OrderBean orderBean) throws Exception {
        if (getView() != null){
            getView().getPayRequestSuccess(orderBean);
        }
    }

    private void handlePayRequestFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            getView().getPayRequestFailed();
        }
    }

    /**
     * requestFrom is passed to the model next to the parameter map rather than inside it.
     */
    public void getGuessBookList(String bookId,String requestFrom){
        Map<String,String> params = new HashMap<>();
        params.put("book_id",bookId);
        Disposable disposable = model.getAudioBookGuessBooks(RequestParamsUtils.getRequestParams(params),requestFrom)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<GuessBookListBean>applySchedulers())
                .subscribe(guessBookListBean -> {
                    handleGuessBookList(guessBookListBean);
                }, throwable -> {
                    handleGuessBookListFailed(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * The last list received from a successful guess request. It stays null until then, and while
     * it is null changeGuessData returns null.
     */
    private List<BookStoreConfigBean.ListDTO> guessBooks;
    /**
     * Rotating read index into guessBooks. It is not reset when a new list arrives; the modulo in
     * changeGuessData brings it back into range.
     */
    private int guessCursor = 0;

    /**
     * Stores the list before the view sees it, so later changeGuessData calls rotate over the same
     * data. Nothing is stored while no view is attached.
     */
    private void handleGuessBookList(GuessBookListBean guessBookListBean) throws Exception {
        if (getView() != null && guessBookListBean != null){
            guessBooks = guessBookListBean.getList();
            getView().loadGuessMoreBook(guessBookListBean);
        }
    }

    private void handleGuessBookListFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            getView().onLoadGuessMoreFailed();
        }
    }

    /**
     * Returns up to three entries, wrapping around the list. With five books and cursor 0 it
     * returns items 0, 1, 2 and leaves cursor at 3. The next call returns 3, 4, 0 and leaves
     * cursor at 1. With an empty list min is 0, so the loop and its modulo never run and an empty
     * list is returned.
     */
    public List<BookStoreConfigBean.ListDTO> changeGuessData(){
        if (guessBooks == null)
            return null;
        List<BookStoreConfigBean.ListDTO> data = new ArrayList<>();
        int min = Math.min(guessBooks.size(), 3);
        for (int i = 0; i < min; i++) {
            // Wrapping before the read keeps the index valid even after guessBooks has been
            // replaced by a shorter list.
            guessCursor = guessCursor % guessBooks.size();
            data.add(guessBooks.get(guessCursor));
            guessCursor++;
        }
        return data;
    }

    /**
     * Unlike the single-chapter calls, sort is sent as passed without +1, and chapterId goes to
     * the model separately. Errors are only printed.
     */
    public void getBatchBuyList(String bookId,int sort,String chapterId){
        Map<String,String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("sort",String.valueOf(sort));
        Disposable disposable = model.getBatchBuyList(RequestParamsUtils.getRequestParams(params),chapterId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<BatchBuyBean>applySchedulers())
                .subscribe(batchBuyBean -> {
                    handleBatchBuyListSuccess(batchBuyBean);
                }, throwable -> {
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }

    private void handleBatchBuyListSuccess(BatchBuyBean batchBuyBean) throws Exception {
        if (getView() != null){
            getView().getBatchBuyListSuccess(batchBuyBean);
        }
    }

    /**
     * A null OrderCheckBean reaches neither checkOrderSuccess nor checkOrderFailed.
     */
    public void checkOrder(String tradeNo){
        Map<String,String> params = new HashMap<>();
        params.put("trade_no",tradeNo);
        Disposable disposable = model.checkOrder(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<OrderCheckBean>applySchedulers())
                .subscribe(orderCheckBean -> {
                    handleCheckOrderSuccess(orderCheckBean);
                }, throwable -> {
                    handleCheckOrderFailed(throwable);
                });
        mDisposable.add(disposable);
    }

    private void handleCheckOrderSuccess(OrderCheckBean orderCheckBean) throws Exception {
        if (getView() != null && orderCheckBean != null){
            getView().checkOrderSuccess(orderCheckBean);
        }
    }

    private void handleCheckOrderFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            getView().checkOrderFailed();
        }
    }

    /**
     * listen is "1" here, while BookDetailPresenter sends "0" for the same call. Errors are only
     * printed.
     */
    public void addBookToShelf(String bookId){
        Map<String,String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("listen","1");

        Disposable disposable = model.addBookToShelf(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<ShelfStatusBean>applySchedulers())
                .subscribe(shelfStatusBean -> {
                    handleAddBookShelfResult(shelfStatusBean);
                }, Throwable::printStackTrace);
        mDisposable.add(disposable);
    }

    /**
     * Only ret_status "1" counts as added. The toast shows even with no view, but the callback
     * needs one; other statuses produce nothing visible.
     */
    private void handleAddBookShelfResult(ShelfStatusBean shelfStatusBean) throws Exception {
        if (shelfStatusBean != null && "1".equals(shelfStatusBean.getRet_status())){
            ToastUtils.showToastShort("添加到书架成功");
            if (getView() != null){
                getView().addBookShelfSuccess();
            }
        }
    }

    /**
     * Fetches the chapter list by bid only. chapterId and index are not sent and are handed back
     * to the view with the result.
     */
    public void loadListInfo(String bid,String chapterId,int index){
        Map<String,String> params = new HashMap<>();
        params.put("bid",bid);
        Disposable disposable = model.getBookChapterInfo(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<BookChapterListInfo>applySchedulers())
                .subscribe(bookChapterListInfo -> {
                    handleChapterListInfo(chapterId,index,bookChapterListInfo);
                }, throwable -> {
                    handleChapterListInfoFailed(throwable);
                });
        mDisposable.add(disposable);
    }

    private void handleChapterListInfo(String chapterId, int index, BookChapterListInfo bookChapterListInfo) throws Exception {
        if (getView() != null && bookChapterListInfo != null){
            getView().loadBookChapterListInfo(bookChapterListInfo,chapterId,index);
        }
    }

    private void handleChapterListInfoFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            getView().loadBookChapterListInfoFailed();
        }
    }

    /**
     * Divides both values by 100 with integer division before formatting, so 12345 and 360000 pass
     * 123 and 3600 to DateUtils.conversionCountdown. The two results are joined as "a/b".
     */
    public String getProgressText(int progress,int max){
        return String.format("%s/%s", DateUtils.conversionCountdown(progress / 100, 2, 1), DateUtils.conversionCountdown(max / 100, 2, 1));
    }

    /**
     * Draws the getProgressText label on a white rounded rectangle 74 by 20 dp with 12 sp text and
     * a 10 dp corner radius. Sizes are converted to pixels for the given context on each call.
     */
    public Drawable getThumb(Context context, int progres,int max) {
        TextDrawable textDrawable = TextDrawable.builder().beginConfig()
                .width(ScreenUtils.dip2px(context, 74.0))
                .height(ScreenUtils.dip2px(context, 20.0))
                .textColor(Color.parseColor("#ff5d5d5d"))
                .fontSize(ScreenUtils.sp2px(context, 12.0F))
                .endConfig()
                .buildRoundRect(getProgressText(progres,max), Color.WHITE, ScreenUtils.dip2px(context, 10.0));

        return textDrawable;
    }

    /**
     * Uploads a statistic with the chapter id as eid and the given item. listen_type is "online"
     * when AudioBookHelper reports ServiceTypeEnum.BD_TTS and "cache" for any other service type.
     */
    public void sendUBT(String chapterId, String item) {
        new NovelStatisticBuilder().setEid(chapterId)
                .addExtendParams("item",item)
                .addExtendParams("listen_type", AudioBookHelper.getInstance().serviceType() == ServiceTypeEnum.BD_TTS ? "online" : "cache")
                .upload();
    }

    /**
     * status is sent as its decimal string. Success passes no data to the view, and failure shows
     * a retry toast only while a view is attached.
     */
    public void setAutoPay(int status) {
        Map<String,String> params = new HashMap<>();
        params.put("status",String.valueOf(status));
        Disposable disposable = model.setAutoPay(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<Object>applySchedulers())
                .subscribe(object -> {
                    handleAutoPaySuccess(object);
                }, throwable -> {
                    handleAutoPayFailed(throwable);
                });
        mDisposable.add(disposable);
    }

    private void handleAutoPaySuccess(Object object) throws Exception {
        if (getView() != null){
            getView().setAutoPaySuccess();
        }
    }

    private void handleAutoPayFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            ToastUtils.showToastShort("更新失败，请重试！");
        }
    }

    /**
     * Sends the batch purchase with sort unchanged and the coins string as amount. Failure only
     * calls batchBuyFail, with no toast or statistic, unlike startBuyChapter.
     */
    public void startBatchBuy(String bookId, int sort, String chapterId, String batchId,
                               String coins) {
        Map<String,String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("sort",String.valueOf(sort));
        params.put("batch_id",batchId);
        params.put("chapter_id",chapterId);
        params.put("amount",coins);
        Disposable disposable = model.startBatchBuy(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<BatchMsgBean>applySchedulers())
                .subscribe(batchMsgBean -> {
                    handleBatchBuySuccess(sort,batchMsgBean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null){
                            getView().batchBuyFail();
                        }
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Returns the same sort the caller passed, so the view can match the result to its request.
     */
    private void handleBatchBuySuccess(int sort,BatchMsgBean batchMsgBean) throws Exception {
        if (getView() != null){
            getView().batchBuySuccess(batchMsgBean,sort);
        }
    }

}
