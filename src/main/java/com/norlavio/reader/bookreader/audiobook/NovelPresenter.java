/*
 * Drives the network and timing side of the audiobook player. It requests chapter content, reading
 * records, mode switches and chapter purchases through the reader model, and it runs an optional
 * sleep countdown. Results go back two ways: to the INovelAudioBookService passed in, and as
 * AudioEvent or CountDownEvent posts on the default EventBus. The service gets chapter loaded or
 * failed, chapter bought and timeout reset; the events drive the loading indicator, chapter
 * updates and the countdown display. Each subscription is kept in disposables so release can
 * dispose them together and stop the timer. Chapter positions are zero-based here and one-based in
 * request parameters and server data.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.AudioBookDefaultTextBean;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.event.AudioBookEventEnum;
import com.norlavio.reader.baselib.event.AudioEvent;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.NetParamsUtils;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;
import com.norlavio.reader.bookreader.model.BookReaderActivityModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NovelPresenter {

    /**
     * Holds at most one sleep countdown; setTimeCount replaces it and cancelTimeCount clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Lets getBookInfo run only one chapter request at a time. It is set before subscribing and
     * reset in both the success and the failure handler.
     */
    private boolean loading = false;
    IBookReaderContract.IBookReaderActivityModel bookReaderModel = new BookReaderActivityModel();
    /**
     * Collects the subscriptions made here so release can dispose them all; the disposable field
     * only keeps the most recent one.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private Disposable disposable;
    /**
     * Receives load and purchase results. It may be null; the handlers then skip the callbacks but
     * still dismiss the loading indicator.
     */
    private INovelAudioBookService audioBookService;

    public NovelPresenter(INovelAudioBookService audioBookService) {
        this.audioBookService = audioBookService;
    }

    /**
     * Starts a countdown of timeCount seconds, e.g. 900 gives 900000 ms ticking once per second.
     * Zero or negative values are ignored and leave any running timer untouched.
     */
    public void setTimeCount(long timeCount) {
        if (timeCount <= 0) {
            return ;
        }
        // Cancelling first keeps a single timer posting events.
        cancelTimeCount();
        countDownTimer = new CountDownTimer(timeCount * 1000,
                1000) {
            @Override
            public void onTick(long millsUtilFinished) {
                // Each tick posts the remaining milliseconds so the UI can show the countdown.
                EventBus.getDefault().post(new CountDownEvent(millsUtilFinished));
            }

            @Override
            public void onFinish() {
                // On expiry it posts zero remaining time, pauses playback through AudioBookHelper
                // and lets the service reset its timeout state.
                EventBus.getDefault().post(new CountDownEvent(0L));
                AudioBookHelper.getInstance().pause(AppApplication.getApplication());
                if (audioBookService != null) {
                    audioBookService.resetTimeOut();
                }
            }

        }.start();
    }

    public void cancelTimeCount() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Reports a reading position to the server with sort passed as given. The result is ignored; a
     * failure only prints its stack trace.
     */
    public void sendBookRecord(String bid, int sort, int readType) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", bid);
        params.put("sort", String.valueOf(sort));
        params.put("source_type", "0");
        params.put("read_type", String.valueOf(readType));
        // The parameters go through RequestParamsUtils, while getBookInfo builds and signs its own
        // map.
        disposable = bookReaderModel.sendBookRecord(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookUrlInfo1 -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });
        disposables.add(disposable);
    }

    /**
     * Tells the server the reading mode for the book at the given chapter sort. Like
     * sendBookRecord, it ignores the response.
     */
    public void switchReadMode(String bid, String mode, int currentSort) {
        Map<String, String> switchParams = new HashMap<>();
        switchParams.put("book_id", bid);
        switchParams.put("mode", mode);
        switchParams.put("sort", String.valueOf(currentSort));
        disposable = bookReaderModel.switchReadMode(RequestParamsUtils.getRequestParams(switchParams))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });
        disposables.add(disposable);

    }

    /**
     * Uses statusCode as a list index, e.g. 2 with a list of three entries returns the third
     * entry. A null list, or a code at or past the end of the list, gives null.
     */
    public AudioBookDefaultTextBean getErrorTip(int statusCode,
                                         List<AudioBookDefaultTextBean> defaultTextBeans) {
        if (defaultTextBeans == null) {
            return null;
        }

        if (statusCode >= defaultTextBeans.size()) {
            return null;
        }

        return defaultTextBeans.get(statusCode);
    }

    /**
     * Same as the five-argument form with scrollFirst set to true.
     */
    public void getBookInfo(String bid, int sort, int from, String voice_api_id) {
        getBookInfo(bid, sort, from, true, voice_api_id);
    }

    /**
     * Requests one chapter's content for playback; sort is zero-based and -1 sends an empty sort.
     * A call made while a request is pending returns at once and is dropped, not queued.
     */
    public void getBookInfo(String bid, int sort, int from, boolean scrollFirst, String voice_api_id) {
        if (loading) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        if (sort == -1) {
            //代表上次播放的章节
            params.put("sort", "");
        } else {
            // Server sorts are one-based, so chapter index 4 is sent as 5.
            params.put("sort", String.valueOf(sort + 1));
        }
        params.put("time_stamp", currentTime);
        params.put("nonce_str", NetParamsUtils.getRandomNumber());
        params.put("bid", bid);
        params.put("source_type", "detail");
        params.put("is_voice", "1");
        if (!TextUtils.isEmpty(voice_api_id)) {
            params.put("voice_api_id", voice_api_id);
        }
        // The signature covers every parameter added so far, so api_sign must be added last and
        // nothing may be added after it.
        String apiSign = NetParamsUtils.getSign(params);
        params.put("api_sign", apiSign);

        DebugLog.e("getBookInfo----" + sort + "1");
        loading = true;
        //获取书本信息
        if (!AudioBookHelper.getInstance().isRunning()) {
            // The loading indicator is shown only when audio is not already running, but
            // DISMISS_LOADING is posted after every response either way.
            EventBus.getDefault().post(new AudioEvent(AudioBookEventEnum.SHOW_LOADING));
        }
        disposable = bookReaderModel.getBookInfo(params)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookChapterInfo -> {
                    onBookInfoLoaded(sort, from, scrollFirst, bookChapterInfo);
                }, throwable -> {
                    onBookInfoFailed(sort, throwable);
                });
        disposables.add(disposable);

    }

    /**
     * 获取书本信息成功
     */
    private void onBookInfoLoaded(int sort, int from, boolean scrollFirst, BookChapterInfo bookChapterInfo) throws Exception {
        loading = false;
        EventBus.getDefault().post(new AudioEvent(AudioBookEventEnum.DISMISS_LOADING));
        if (bookChapterInfo == null) {
            return;
        }
        if (audioBookService == null) {
            return;
        }
        // With no requested sort, the index comes from the server's one-based sort, e.g. server
        // sort 12 becomes index 11.
        int chapterSort = sort;
        if (sort == -1) {
            chapterSort = bookChapterInfo.getChapter_info().getSort() - 1;
        }
        DebugLog.e("getBookInfo----2----" + sort);
        audioBookService.loadBookInfoSuccess(chapterSort, from, bookChapterInfo, scrollFirst);
    }

    /**
     * Passes the sort as it was requested, which can be -1, back to the service.
     */
    private void onBookInfoFailed(int sort, Throwable throwable) throws Exception {
        loading = false;
        EventBus.getDefault().post(new AudioEvent(AudioBookEventEnum.DISMISS_LOADING));
        if (audioBookService == null) {
            return;
        }
        audioBookService.loadBookInfoFailed(sort);
    }

    /**
     * Turns a stored speed string into a playback rate. Empty text counts as 1, and text that does
     * not parse gives 1.0. Values up to 2.0 are returned unchanged. Larger ones map 3 to 0.5, 4 to
     * 0.75, 6 to 1.25, 8 to 1.5 and 9 to 1.75, and any other is halved, e.g. 5 becomes 2.5.
     */
    public float getCommonSpeed(String speedStr) {
        float speed = 1.0f;
        try {
            if (TextUtils.isEmpty(speedStr)) {
                speedStr = "1";
            }
            speed = Float.parseFloat(speedStr);
            if (speed > 2.0f) {
                if (speed == 3) {
                    speed = 0.5f;
                } else if (speed == 4) {
                    speed = 0.75f;
                } else if (speed == 6) {
                    speed = 1.25f;
                }  else if (speed == 8) {
                    speed = 1.5f;
                }  else if (speed == 9) {
                    speed = 1.75f;
                }else {
                    speed = speed / 2;
                }
                // The converted rate is written back under speaker_speed. A mapped rate such as
                // 0.75 is at most 2.0, so it would pass through unchanged if given to this method
                // again.
                SharedPreUtils.getInstance().putString("speaker_speed", speed + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            speed = 1.0f;
        }
        return speed;
    }

    /**
     * Disposes every tracked subscription, empties the list and stops the countdown. A request
     * still in flight then delivers no callback, so loading stays true if one was pending.
     */
    public void release() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
        cancelTimeCount();
    }

    /**
     * Posts an UPDATE_CHAPTER event with the book id, the zero-based chapter index and whether the
     * previous and next controls should be enabled.
     */
    public void sendSyncNovelChapter(TtsStatusEnum statusEnum,
                                     BookChapterInfo bookChapterInfo) {
        if (bookChapterInfo == null) {
            return;
        }
        AudioEvent audioEvent = new AudioEvent(AudioBookEventEnum.UPDATE_CHAPTER , statusEnum, bookChapterInfo);
        audioEvent.bookId = bookChapterInfo.getBook_info().getId();
        audioEvent.chapterIndex = bookChapterInfo.getChapter_info().getSort() - 1;
        boolean nextEnable = true;
        int cNum = 0;
        try {
            cNum = Integer.parseInt(bookChapterInfo.getBook_info().getCnum());
            // With a chapter count of 10, index 8 allows next and index 9, the last chapter, does
            // not. If the count cannot be parsed, next stays enabled.
            nextEnable = audioEvent.chapterIndex + 1 < cNum;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Previous is disabled only for the first chapter, index 0.
        boolean preEnable = audioEvent.chapterIndex < 1 ? false : true;
        audioEvent.setPlayContent(nextEnable, preEnable);
        EventBus.getDefault().post(audioEvent);
    }

    /**
     * Buys the chapter at zero-based orderSort, sent as sort orderSort + 1, after recording a
     * start statistic and showing the loading indicator. Success goes to onBuyChapterSuccess;
     * failure records a fail statistic and may show a toast.
     */
    public void startBuyChapter(String bid, String cid, int orderSort) {
        Map<String, String> params = new HashMap<>();
        // The pattern reflects the global auto-pay setting at the time of the call.
        String pattern = AppApplication.autoPay ? "atuto_buy" : "manual_buy";
        params.put("pattern", pattern);
        StatisticUtils.umengEvent("unlock_buy_start", params);
        Map<String, String> hParams = new HashMap<>();
        hParams.put("book_id", bid);
        hParams.put("chapter_id", cid);
        hParams.put("sort", String.valueOf(orderSort + 1));
        EventBus.getDefault().post(new AudioEvent(AudioBookEventEnum.SHOW_LOADING));
        disposable = bookReaderModel.startBuyChapter(RequestParamsUtils.getRequestParams(hParams))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(lockBean -> {
                    onBuyChapterSuccess(orderSort, lockBean);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new AudioEvent(AudioBookEventEnum.DISMISS_LOADING));
                        Map<String, String> params = new HashMap<>();
                        String pattern = AppApplication.autoPay ? "atuto_buy" : "manual_buy";
                        params.put("pattern", pattern);
                        params.put("result", "fail");
                        StatisticUtils.umengEvent("unlock_buy_end", params);
                        // Only ApiException failures show a toast, using that exception's display
                        // message.
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            ToastUtils.showToastShort(e.getDisplayMessage());
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Dismisses loading first, then records the success statistic and hands the purchase result to
     * the service. With no service or a null result, neither of the last two happens.
     */
    private void onBuyChapterSuccess(int orderSort, LockBean lockBean) throws Exception {
        EventBus.getDefault().post(new AudioEvent(AudioBookEventEnum.DISMISS_LOADING));
        if (audioBookService == null) {
            return;
        }
        if (lockBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        String pattern = AppApplication.autoPay ? "atuto_buy" : "manual_buy";
        params.put("pattern", pattern);
        params.put("result", "success");
        StatisticUtils.umengEvent("unlock_buy_end", params);
        audioBookService.buyChapterSuccess(lockBean, orderSort);
    }
}
