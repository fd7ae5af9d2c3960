/*
 * Shows a bottom popup that drives audiobook playback through the AudioBookHelper singleton and
 * renders whatever chapter that helper reports. Playback state arrives as EventBus events
 * (AudioEvent, CountDownEvent, EventBean). These events update the cover, progress bar, play
 * button and one of two lock panels: a video-lock panel or a coin/pay panel.
 * AudioBookCoverPresenter does the network work and answers through the IAudioBookCoverView
 * callbacks. Lock-panel actions lead to reward videos, coin purchases, batch purchases or WeChat
 * payments, and a success reloads the chapter list and plays the unlocked chapter. onCreate must
 * run before events arrive, onDestroy tears the wiring down, and dismissing the popup also
 * finishes the host activity.
 */
package com.norlavio.reader.bookreader.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.mob.shell.business.nativead.NativeAdRequestParams;
import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.rewardvideo.IRewardAdListener;
import com.norlavio.mob.shell.business.rewardvideo.RewardRequestParams;
import com.norlavio.mob.shell.business.rewardvideo.RewardVideoAd;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.AudioBookChapterBean;
import com.norlavio.reader.baselib.bean.AudioBookChapterProgressBean;
import com.norlavio.reader.baselib.bean.BookChapter;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.BookStoreConfigBean;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.GuessBookListBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.PayParamsBean;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.baselib.event.AudioBookEventEnum;
import com.norlavio.reader.baselib.event.AudioEvent;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.GsonUtils;
import com.norlavio.reader.baselib.utils.HandlerUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.MD5Utils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.utils.visible.VisibleHelper;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.activity.AdActivity;
import com.norlavio.reader.bookreader.adapter.AbstractBindingAdapter;
import com.norlavio.reader.bookreader.adapter.GuessLikeAdapter;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.audiobook.AudioBookKV;
import com.norlavio.reader.bookreader.audiobook.AudioBookVoice;
import com.norlavio.reader.bookreader.audiobook.CountDownEvent;
import com.norlavio.reader.bookreader.audiobook.ServiceTypeEnum;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;
import com.norlavio.reader.bookreader.contract.IAudioBookContract;
import com.norlavio.reader.bookreader.databinding.BookreaderAudioBookCoverDialogBinding;
import com.norlavio.reader.bookreader.presenter.AudioBookCoverPresenter;
import com.norlavio.reader.bookreader.utils.DateUtils;
import com.norlavio.reader.bookreader.view.widget.BatchBuyDialog;
import com.norlavio.reader.bookreader.view.widget.TextDrawable;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioBookCoverDialog extends BottomPopupView implements IAudioBookContract.IAudioBookCoverView {
    /**
     * Bound in onCreate. Every view access goes through it, so no view-touching method may run
     * before onCreate.
     */
    private BookreaderAudioBookCoverDialogBinding binding;
    /**
     * bookAuthor and fromSource are forwarded unchanged to every AudioBookHelper.speak call. The
     * three initial values only hold the constructor arguments until initView hands them to
     * processSpeak.
     */
    String bookAuthor, initialBookId;
    int initialChapterIndex, initialOffset;
/**
 * Set by the constructor and by onNewIntent. When it is non-empty, uploadShow reports a page-show
 * event tagged with it.
 */
private String sourceTag;
    String  fromSource;
    private AudioBookCoverPresenter presenter;
    /**
     * Latest status from any AudioEvent, whatever its type. It is handed to the catalog dialog
     * whenever that dialog is created or updated.
     */
    private TtsStatusEnum ttsStatus;
    /**
     * Book of the chapter currently shown. Only UPDATE_CHAPTER events set it, so it stays null
     * until the first such event even though the constructor received a book id.
     */
    String bookId;

    /**
     * Zero-based index of the current chapter, updated by chapter, playing and lock events;
     * statistics add one to it for their sort field. chapterOffset is set only by PLAYING events
     * and is the resume point given to speak and to the reader screen.
     */
    private int chapterIndex = 0;
    private int chapterOffset = 0;
    /**
     * Cached chapter list. processSpeak clears it and loadBookChapterListInfo refills it; while it
     * is null, clickCatalog loads it instead of opening the dialog.
     */
    private BookChapterListInfo catalogInfo;
    /**
     * Chapter last reported by the audio service. Almost every lock, pricing and statistics helper
     * below reads it, and most of them return a neutral value while it is null.
     */
    BookChapterInfo chapterInfo;
    private GuessLikeAdapter guessAdapter;
    /**
     * True while the user drags the progress bar. PROGRESS events leave the bar alone during that
     * time, so the service does not move the thumb under the finger.
     */
    private boolean seeking;
    /**
     * When true, the periodic top-ad task skips its request. onRestart sets both pending flags and
     * each UPDATE_CHAPTER clears them; they are volatile because the Timer thread reads them.
     */
    private volatile boolean topAdPending;
    private volatile TimerTask topAdTask;
    private Timer topAdTimer;

    private void onSpeedClick(View view) {
        clickSpeed();
    }

    private void onTimingClick(View view) {
        clickTiming();
    }

    /**
     * Static count of retention dialogs shown, shared by all instances and reset to zero in every
     * onCreate. showDetentionDialog stops showing the dialog once this count reaches the server's
     * limit.
     */
    public static int mDetentionDialogTime = 0;
    private volatile boolean bottomAdPending = false;
    private volatile TimerTask bottomAdTask;
    private Timer bottomAdTimer;
    /**
     * Token of the delayed removal of the top ad, read by the ad callbacks. It is volatile because
     * it is written from the ad SDK's callbacks.
     */
    private volatile Object adShowToken;

    /**
     * The picker dialogs are built on first use and kept, so later clicks only show them again.
     * Only the speaker dialog gets fresh data on reuse.
     */
    private List<AudioBookVoice> speakerList;
private SimpleBottomListDialog speakerDialog;
private BasePopupView speedDialog;
private SimpleBottomListDialog timingDialog;
private List<AudioBookKV> timingOptions;
/**
 * Opens the voice picker only while the helper is running and returns a voice list. The voice from
 * updateSpeaker is preselected by its value, or nothing is preselected when updateSpeaker returns
 * null. A choice is applied, stored as JSON under speaker_obj and shown as the label.
 */
private void clickSpeaker() {
    presenter.sendUBT("658", "voice");
    if (!AudioBookHelper.getInstance().isRunning()) {
        return;
    }
    speakerList = AudioBookHelper.getInstance().getAllSpeaker();
    if (speakerList == null) {
        return;
    }

    AudioBookKV kv = AudioBookHelper.getInstance().updateSpeaker(speakerList);
    String cur = kv != null ? kv.value : "";
    if (speakerDialog != null) {
        speakerDialog.changeData(cur, speakerList);
        speakerDialog.show();
        return;
    }
    speakerDialog = SimpleBottomListDialog.show(activity, "声音设置", speakerList, cur, new OnDialogSelectListener<AudioBookKV>() {
        @Override
        public void onSelect(int position, AudioBookKV item) {
            // setSpeaker and the stored JSON apply only to AudioBookVoice entries, but the label
            // changes for any selection.
            if (item instanceof AudioBookVoice) {
                AudioBookHelper.getInstance().setSpeaker(activity, (AudioBookVoice) item);
                SharedPreUtils.getInstance().putString("speaker_obj", GsonUtils.getInstance().gsonString(item));
            }
            binding.speakerText.setText(item.label);
            if(speakerDialog!=null)
                speakerDialog.dismiss();
        }
    });
}
/**
 * Builds the timer picker once from a string-array resource. Later clicks reuse the dialog
 * together with the selection it was built with.
 */
private void clickTiming() {
    presenter.sendUBT("658", "timer");
    if (timingDialog != null) {
        timingDialog.show();
        return;
    }

    if (timingOptions == null) {
        timingOptions = new ArrayList<>();
        String[] timing = getResources().getStringArray(R.array.bookreader_all_timing);
        for (String s : timing) {
            // Each resource entry holds two parts joined by an underscore; ss[1] is passed first
            // and ss[0] second to AudioBookKV.
            String[] ss = s.split("_");
            timingOptions.add(new AudioBookKV(ss[1], ss[0]));
        }
    }
    // A running countdown (positive count) preselects the option whose value is -3. A zero or
    // negative count preselects the option with that exact value, compared as text.
    long timeCount = AudioBookHelper.getInstance().getTimeCount();
    if (timeCount > 0) {
        timeCount = -3;
    }

    timingDialog = SimpleBottomListDialog.show(activity, "定时停止播放", timingOptions, timeCount + "", new OnDialogSelectListener<AudioBookKV>() {
        @Override
        public void onSelect(int position, AudioBookKV item) {
            // The last option opens the custom timing dialog instead of parsing its value. Every
            // other option's value must parse as a long.
            if (position == timingOptions.size() - 1) {
                TimingBottomDialog.show(activity);
            } else {
                AudioBookHelper.getInstance().setTimeCount(activity, Long.parseLong(item.value));
            }

            if (timingDialog != null)
                timingDialog.dismiss();
        }
    });
}
/**
 * The tasks and their timers are cancelled. Clearing the fields lets the start methods create new tasks, since
 * cancelled ones cannot be rescheduled.
 */
private void destroyTimerTask() {
    if (topAdTask != null) {
        topAdTask.cancel();
        topAdTask = null;
    }
    if (topAdTimer != null) {
        topAdTimer.cancel();
        topAdTimer = null;
    }
    if (bottomAdTask != null) {
        bottomAdTask.cancel();
        bottomAdTask = null;
    }
    if (bottomAdTimer != null) {
        bottomAdTimer.cancel();
        bottomAdTimer = null;
    }
}

/**
 * Progress times 10 is the position scale passed to seek, the same scale used by fast forward and
 * by dragging. For example, progress 3000 gives 30000 minus 15000, which is 15000. Progress 1000
 * gives 10000 minus 15000, which is clamped to 0.
 */
private void onRewindClick(View view) {
    int pos = binding.progress.getProgress() * 10;
    pos = Math.max(pos - 15000, 0);
    AudioBookHelper.getInstance().seek(pos);
    presenter.sendUBT("658", "before15");
}

private void onPreviousChapterClick(View view) {
    AudioBookHelper.getInstance().speakPre(activity);
    presenter.sendUBT("658", "before_chapter");
}

/**
 * While the helper is running the button toggles pause and resume. Otherwise it starts this
 * chapter at chapterOffset, which is the last PLAYING position or 0 before any PLAYING event.
 */
private void onPlayToggleClick(View view) {
    if (AudioBookHelper.getInstance().isRunning()) {
        AudioBookHelper.getInstance().pauseAndResume(activity);
    } else {
        AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex, chapterOffset, fromSource, bookAuthor);
    }
}

private void onNextChapterClick(View view) {
    AudioBookHelper.getInstance().speakNext(activity);
    presenter.sendUBT("658", "next_chapter");
}

/**
 * The pay panel's buttons carry their position_order key as a view tag, set in processPayView or
 * processVideoPayView. handleClick dispatches on that key.
 */
private void onSkipClick(View view) {
    handleClick(binding.payLockLayout.secondButton.getTag());
}

private void onSpeakerClick(View view) {
    clickSpeaker();
}

private void onStayClick(View view) {
    handleClick(binding.payLockLayout.firstButton.getTag());
}

/**
 * Dispatches a lock-panel button by its key. For a VIP chapter of a book whose vip is 0 or 1, only
 * unlock and mode_witch act. unlock buys with coins in free-read-pay mode and opens a type 1
 * reward video otherwise. mode_witch asks the server to switch read mode, and any other key does
 * nothing. For other chapters that have a coin price, stay opens a type 3 reward video and
 * anything else, a null tag included, goes to payUnLock.
 */
private void handleClick(Object tag) {
    if (chapterInfo == null) {
        return;
    }
    if (tag != null) {
        BookChapterInfo.BookInfoDTO bookInfo = chapterInfo.getBook_info();
        boolean member = bookInfo.getVip() == 1 || bookInfo.getVip() == 0;

        boolean idVip = chapterInfo.getChapter_info() != null
                && chapterInfo.getChapter_info().getVip() == 1
                && member;
        if (idVip) {
            if ("unlock".equals(tag.toString())) {
                if(isFreeReadPayMode()){
                    StatisticUtils.uploadPayLockBookClick_352(payLockSrcEid, "free","ad",  isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                            bookId,chapterIndex+1,  getCid(), "listen");
                    payUnLock();
                }else {
                    StatisticUtils.uploadLockBookClick_450(videoLockSrcEid, isFreeBookShowPay(), isBookShowVip(), "ad", bookId, chapterIndex+1, getCid(), "listen");
                    openRewardVideo( 1);
                }

            } else if ("mode_witch".equals(tag.toString())) {//切换模式
                if(isFreeReadPayMode()){
                    StatisticUtils.uploadPayLockBookClick_352(payLockSrcEid, "free","ad",  isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                            bookId,chapterIndex+1,  getCid(), "listen");
                }else {
                    StatisticUtils.uploadLockBookClick_450(videoLockSrcEid, isFreeBookShowPay(), isBookShowVip(), "pay", bookId, chapterIndex+1, getCid(), "listen");
                }
                // Requests mode "0" while the chapter is in free-read-pay mode and "1" otherwise.
                // switchReadModeSuccess then either plays the chapter or opens a reward video.
                presenter.switchReadMode( bookId, isFreeReadPayMode() ? "0" : "1", chapterIndex);
            }
            // Returning here keeps a VIP chapter's other keys from falling through to the coin
            // purchase below.
            return;
        }
    }

    // A chapter without a coin price ignores the click.
    BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
    if (coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need())) {
        if (tag != null && "stay".equals(tag.toString())) {
            openRewardVideo( 3);
            return;
        }
        StatisticUtils.uploadPayLockBookClick_352(payLockSrcEid, "pay","pay",  isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                bookId,chapterIndex+1,  getCid(), "listen");
        payUnLock();
    }
}

/**
 * The current speed is read from speaker_speed with "1" as the default. A chosen value must parse
 * as a float before it is applied, stored and shown.
 */
private void clickSpeed() {
    presenter.sendUBT("658", "speed");
    if (speedDialog != null) {
        speedDialog.show();
        return;
    }
    String cur = SharedPreUtils.getInstance().getString("speaker_speed", "1");
    speedDialog = SimpleBottomListDialog.show(activity, "语速设置", AudioBookHelper.getInstance().getAllSpeed(), cur, (OnDialogSelectListener<AudioBookKV>) (position, item) -> {
        AudioBookHelper.getInstance().setSpeed(activity, Float.parseFloat(item.value));
        SharedPreUtils.getInstance().putString("speaker_speed", item.value);
        binding.speedText.setText(item.label);
        if (speedDialog != null)
            speedDialog.dismiss();
    });
}
/**
 * Source ids attached to lock-panel statistics. The lock events and onBookEvent rewrite them as
 * panels appear.
 */
String videoLockSrcEid = "", payLockSrcEid = "";
/**
 * Kept so that payment, recharge and batch results can close the dialog; batchBuyBean holds the
 * options last received.
 */
BatchBuyDialog batchBuyDialog;
BatchBuyBean batchBuyBean;

private void onDetentionClick(View view) {
    showDetentionDialog();
}

/**
 * The shelf button changes state only when addBookShelfSuccess answers. With no book id only the
 * click statistic is sent.
 */
private void onAddToShelfClick(View view) {
    if (!TextUtils.isEmpty(bookId))
        presenter.addBookToShelf(bookId);
    presenter.sendUBT("658", "bookshelf");
}

private void onMoreBooksClick(View view) {
    // Opens the main screen at tab position 1, sub-position 3.
    ARouter.getInstance().build("/main/MainActivity")
            .withInt("position", 1)
            .withInt("subPosition", 3)
            .navigation();
    presenter.sendUBT("658", "more");
}

private void onFirstUnlockClick(View view) {
    handleClick(binding.videoLockLayout.firstButton.getTag());
}

private void onSecondUnlockClick(View view) {
    handleClick(binding.videoLockLayout.secondButton.getTag());
}

/**
 * The result is clamped to the bar's max times 10, the chapter end on the same scale. For example,
 * with a max of 90000 no seek goes past 900000.
 */
private void onFastForwardClick(View view) {
    int pro = binding.progress.getProgress() * 10;
    pro = Math.min(pro + 15000, binding.progress.getMax() * 10);
    AudioBookHelper.getInstance().seek(pro);
    presenter.sendUBT("658", "after15");
}

/**
 * Does nothing while no trade number is known, for example after a confirmed order has cleared it.
 */
private void orderCheck() {
    if (!TextUtils.isEmpty(tradeNo)) {
        presenter.checkOrder(tradeNo);
    }
}

/**
 * Buys the current chapter with coins. A price of "?" instead plays the next chapter from offset
 * 0. Otherwise the price is compared with the shared balance in AppApplication.totalCoin: enough
 * coins start the purchase, too few open the recharge screen and pause playback. Both paths log
 * lock_page_click with item buy or charge, and nothing happens when the chapter has no id.
 */
private void payUnLock() {
    if (chapterInfo == null) {
        return;
    }

    BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
    if (coinInfo == null) {
        return;
    }

    String coin_need = coinInfo.getCoin_need();
    if (!TextUtils.isEmpty(coin_need)) {
        if ("?".equals(coin_need))
            AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex + 1, 0, fromSource, bookAuthor);
        else {
            // Any price other than "?" must be a decimal integer for parseInt.
            int coin = Integer.parseInt(coin_need);
            String chapterId = chapterInfo.getChapter_info().getCid();
            if (!TextUtils.isEmpty(chapterId)) {
                Map buryPointMap = new HashMap<>();
                // For example, with 30 coins held and a price of 25 the purchase starts; with 20
                // coins held the recharge screen opens with the chapter's details.
                if (AppApplication.totalCoin >= coin) {
                    buryPointMap.put("item", "buy");
                    presenter.startBuyChapter(bookId, chapterId, chapterIndex);
                } else {
                    //点击跳转金币充值
                    buryPointMap.put("item", "charge");
                    ARouter.getInstance().build("/mine/RechargeActivity")
                            .withString("source", "2")
                            .withString("srcEid", "351")
                            .withString("sort", String.valueOf(chapterIndex + 1))
                            .withString("bookType", isPayLock() ? "pay" : "free")
                            .withString("book_id", bookId)
                            .withString("chapter_id", chapterId)
                            .navigation();
                    AudioBookHelper.getInstance().pause(activity);
                }
                StatisticUtils.umengEvent("lock_page_click", buryPointMap);
            }
        }
    }
}

/**
 * Created on the first catalog request and kept; processCatalogDialog refreshes it with each new
 * list.
 */
private CatalogBottomDialog catalogDialog;

private void onCatalogClick(View view) {
    clickCatalog();
}
/**
 * With no book id nothing opens. With no cached list only the load is sent, and that first result
 * is just stored (see loadBookChapterListInfo), so the dialog opens on a later click.
 */
private void clickCatalog() {
    presenter.sendUBT("658", "content");
    if (TextUtils.isEmpty(bookId)) {
        return;
    }
    if (catalogInfo == null) {
        if (presenter != null)
            presenter.loadListInfo(bookId, "init", chapterIndex);
        return;
    }
    processCatalogDialog(catalogInfo, "init", chapterIndex);
}
/**
 * The unlock and payUnlock actions only refresh a dialog that already exists, so an unlock never
 * pops the catalog open. Other actions create the dialog on first use, or refresh it and reopen it
 * at pos.
 */
private void processCatalogDialog(BookChapterListInfo info, String action, int pos) {
    if(("unlock".equals(action)) ||("payUnlock".equals(action))){
        if (catalogDialog != null)
            catalogDialog.updateData(info,ttsStatus);
        return;
    }
    if (catalogDialog == null) {
        catalogDialog = CatalogBottomDialog.show(activity, info, pos, ttsStatus, new CatalogBottomDialog.ICatalogItemClickListener() {
            @Override
            public void onItemClick(int position, BookChapter item) {

                // A chosen chapter always starts from offset 0.
                AudioBookHelper.getInstance().speak(activity, bookId, position, 0, fromSource, bookAuthor);
            }
        });
    } else {
        catalogDialog.updateData(info, ttsStatus);
        catalogDialog.show(pos);
    }
}

/**
 * Only stores the arguments. The binding, presenter and listeners come later, in onCreate, when
 * XPopup builds the view.
 */
public AudioBookCoverDialog(@NonNull Activity activity, String bid, int pos, int offset, String source, String  fromSource, String bookAuthor) {
    super(activity);
    this.fromSource = fromSource;
    this.bookAuthor = bookAuthor;
    this.initialBookId = bid;
    this.activity = activity;
    this.initialChapterIndex = pos;
    this.initialOffset = offset;
    sourceTag = source;
}

/**
 * Builds and shows the popup through XPopup and returns it. onNewIntent, onActivityResult,
 * onRestart and onStop are public on the returned instance.
 */
public static AudioBookCoverDialog show(Activity activity, String bid, int pos, int offset, String source, String fromSource, String bookAuthor) {
    return (AudioBookCoverDialog) new XPopup.Builder(activity)
            .asCustom(new AudioBookCoverDialog(activity, bid, pos, offset, source, fromSource, bookAuthor)).show();
}

private Activity activity;

@Override
protected int getImplLayoutId() {
    return R.layout.bookreader_audio_book_cover_dialog;
}

/**
 * The order matters. The counter is reset, the binding created and the presenter attached before
 * initView, because initView registers for events and asks the helper to speak, and the resulting
 * events read both binding and presenter.
 */
@Override
protected void onCreate() {
    super.onCreate();
    mDetentionDialogTime = 0;
    binding = DataBindingUtil.bind(getPopupImplView());
    presenter = new AudioBookCoverPresenter();
    presenter.attach(this);
    initView();
    // A blurred placeholder fills the background until setCoverContent loads the book's own cover.
    GlideUtils.getInstance().displayBlurImageView(binding.blurBackground, R.mipmap.bookreader_cover_placeholder, 25, 8);
}

@Override
public void onDestroy() {
    // Unregistering first stops EventBus events from reaching the view while the timers and
    // presenter are torn down.
    EventBus.getDefault().unregister(this);
    destroyTimerTask();
    if (presenter != null)
        presenter.deAttach();
}

public void initView() {
    EventBus.getDefault().register(this);
    // The status-bar height is added to the title bar's top padding, so the bar sits below the
    // status bar.
    binding.titleBar.setPadding(binding.titleBar.getPaddingStart(), binding.titleBar.getPaddingTop() + ScreenUtils.getStatusBarHeight(),
            binding.titleBar.getPaddingEnd(), binding.titleBar.getPaddingBottom());
    guessAdapter = new GuessLikeAdapter(activity);
    binding.guessRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.guessRecyclerView.setAdapter(guessAdapter);
    // Tapping a recommendation switches the popup to that book with pos -1, so processSpeak
    // resumes from that book's saved record when one exists.
    guessAdapter.setItemClickListener(new AbstractBindingAdapter.OnItemClickListener<BookStoreConfigBean.ListDTO>() {
        @Override
        public void onItemClick(int pos, BookStoreConfigBean.ListDTO item) {
            onNewIntent(item.getId(), -1, 0, "", "", "");
            presenter.sendUBT("658", "recommend");
        }
    });
    // Playback is started or synced before the listeners are installed. The screen itself is
    // filled later by the events the helper posts.
    processSpeak(initialBookId, initialChapterIndex, initialOffset);
    initClick();
    AudioBookKV kv = AudioBookHelper.getInstance().updateSpeaker(AudioBookHelper.getInstance().getAllSpeaker());
    if (kv != null) {
        binding.speakerText.setText(kv.label);
    }
    setBottomPadding();

    // Unlike clickSpeed, this read passes no default, so the label keeps its layout text when
    // getSpeed returns null.
    String cur = SharedPreUtils.getInstance().getString("speaker_speed");
    AudioBookKV speed = AudioBookHelper.getInstance().getSpeed(cur);
    if (speed != null) {
        binding.speedText.setText(speed.label);
    }
    // A negative top margin equal to the scroll distance moves the header with the content. For
    // example, scrollY 120 gives topMargin -120.
    binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            MarginLayoutParams lp = (MarginLayoutParams) binding.headerLayout.getLayoutParams();
            lp.topMargin = -scrollY;
            binding.headerLayout.setLayoutParams(lp);
        }
    });


    // On a pay-locked chapter the back key goes to showDetentionDialog, which either shows the
    // retention dialog or dismisses the popup. Returning true consumes the key in both cases.
    popupInfo.xPopupCallback = new SimpleCallback() {
        @Override
        public boolean onBackPressed(BasePopupView popupView) {
            if(isPayLock()){
                showDetentionDialog();
                return true;
            }
            return super.onBackPressed(popupView);
        }
    };
}
/**
 * Decides where playback starts. With no book id, nothing new is spoken: the helper is asked to
 * resend its chapter, and the current book's id is used for the list load. While a different book
 * plays, the requested book resumes from its saved record. While the same book plays, the same
 * chapter or a pos below 0 triggers a sync, and any pos of 0 or more is spoken again. When nothing
 * runs, a pos below 0 is replaced by the saved position.
 */
private void processSpeak(String bid, int pos, int offset) {
    if (TextUtils.isEmpty(bid)) {
        ReadRecordEntity book = AudioBookHelper.getInstance().getCurrentAudioBook();
        if (book != null)
            bid = book.getBookId();
        AudioBookHelper.getInstance().syncChapterInfo(getContext(), true);
    } else {
        if (AudioBookHelper.getInstance().isRunning()) {
            ReadRecordEntity book = AudioBookHelper.getInstance().getCurrentAudioBook();
            if (book != null) {
                // For example, if book B is requested while A plays, B's saved chapter 7 and
                // offset 1200 replace pos and offset; without a record, the caller's values are
                // used.
                if (!TextUtils.equals(book.getBookId(), bid)) {
                    book = AudioBookHelper.getInstance().getAudioBook(bid);
                    if (book != null) {
                        pos = book.getChapterIndex();
                        offset = book.getChapterOffset();
                    }
                    AudioBookHelper.getInstance().speak(activity, bid, pos, offset, fromSource, bookAuthor);
                } else {
                    if (book.getChapterIndex() == pos || pos < 0) {
                        AudioBookHelper.getInstance().syncChapterInfo(getContext(), true);
                    }
                    if (pos >= 0) {
                        AudioBookHelper.getInstance().speak(activity, bid, pos, offset, fromSource, bookAuthor);
                    }
                }
            } else {
                AudioBookHelper.getInstance().speak(activity, bid, pos, offset, fromSource, bookAuthor);
            }
        } else {
            if (pos < 0) {
                ReadRecordEntity book = AudioBookHelper.getInstance().getAudioBook(bid);
                if (book != null) {
                    pos = book.getChapterIndex();
                    offset = book.getChapterOffset();
                }
            }
            AudioBookHelper.getInstance().speak(activity, bid, pos, offset, fromSource, bookAuthor);
        }
    }
    // Clearing the cache means the list loaded next is only stored, not pushed to an open catalog
    // dialog.
    catalogInfo = null;
    if (presenter != null)
        presenter.loadListInfo(bid, "init", pos);
    uploadShow(bid, pos);
}

/**
 * Reports only when the caller gave a source. order is one-based, so pos -1 is sent as 0.
 * listen_type is online for the BD_TTS service and cache for any other service.
 */
private void uploadShow(String bid, int pos) {
    if (!TextUtils.isEmpty(sourceTag)) {
        new NovelStatisticBuilder()
                .setEid("657")
                .addExtendParams("source", sourceTag)
                .addExtendParams("order", pos + 1)
                .addExtendParams("bid", bid)
                .addExtendParams("listen_type",
                        AudioBookHelper.getInstance().serviceType() == ServiceTypeEnum.BD_TTS ? "online" : "cache")
                .upload();
    }
}

/**
 * Lifts the bottom controls above a navigation bar and colors that bar white.
 */
private void setBottomPadding() {
    int naviHeight = ImmersionBar.getNavigationBarHeight(activity);
    boolean hasNav = ImmersionBar.hasNavigationBar(activity);
    if (hasNav) {
        MarginLayoutParams mp = (MarginLayoutParams) binding.bottomLayout.getLayoutParams();
        mp.bottomMargin = naviHeight;
        binding.bottomLayout.setLayoutParams(mp);
        ImmersionBar.with(activity).navigationBarColor(R.color.white).init();
    }
    // A bottom inset that is positive and at least the navigation-bar height keeps the bar's
    // height as margin; anything smaller resets the margin to 0. For example, with a bar of 96, an
    // inset of 96 gives 96 and an inset of 0 gives 0. The top margin is always reset.
    binding.bottomLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            int bottom = 0;
            boolean keyboarShow = false;
            if (insets != null) {
                bottom = insets.getSystemWindowInsetBottom();
                keyboarShow = bottom > 0 && bottom >= naviHeight;
            }

            MarginLayoutParams mglp = (MarginLayoutParams) binding.bottomLayout.getLayoutParams();
            mglp.topMargin = 0;
            if (keyboarShow) {
                mglp.bottomMargin = naviHeight;
            } else {
                mglp.bottomMargin = 0;
            }
            binding.bottomLayout.setLayoutParams(mglp);
            return insets;
        }
    });
}

private void initClick() {
    // Closing goes through the retention dialog, the same path as the back key on a pay lock.
    binding.closeButton.setOnClickListener(view -> onDetentionClick(view));
    binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        // Last value from onProgressChanged. It keeps the start and end of a drag on the value the
        // bar reported.
        int prog;

        // Centers the floating label on the thumb's bounds and clamps it inside the bar. For
        // example, a thumb center of 20 and a label width of 80 give x = -20, clamped to 0. With a
        // bar width of 600, a center of 590 gives 550, clamped to 520.
        private void setFloatProgress(String str, Drawable kv, SeekBar seekBar) {
            binding.floatProgressText.setText(str);
            float x = kv.getBounds().exactCenterX() - binding.floatProgressText.getWidth() / 2.0f;
            if (x < 0) {
                x = 0;
            } else if (x + binding.floatProgressText.getWidth() > seekBar.getWidth()) {
                x = seekBar.getWidth() - binding.floatProgressText.getWidth();
            }
            binding.floatProgressText.setX(x);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            prog = progress;
            // A disabled bar, as on a locked chapter, still records prog but leaves the thumb text
            // unchanged.
            if (!seekBar.isEnabled()) return;
            Drawable thumb = binding.progress.getThumb();
            String vt = presenter.getProgressText(progress, binding.progress.getMax());
            // Only a TextDrawable thumb, as built by presenter.getThumb, can show the time text.
            if (thumb instanceof TextDrawable) {
                ((TextDrawable) thumb).setText(vt);
            }
            if (seeking) {
                setFloatProgress(vt, thumb, seekBar);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            seeking = true;
            binding.floatProgressText.setVisibility( View.VISIBLE);
            setFloatProgress(presenter.getProgressText(prog, binding.progress.getMax()), binding.progress.getThumb(), seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Uses the same progress × 10 scale as rewind and fast forward. seeking is cleared
            // after the seek, so PROGRESS events drive the bar again.
            int pos = prog * 10;
            AudioBookHelper.getInstance().seek(pos);
            seeking = false;
            binding.floatProgressText.setVisibility( View.GONE);
            presenter.sendUBT("658", "pull");
        }
    });
    binding.rewindButton.setOnClickListener(view -> onRewindClick(view));
    binding.forwardButton.setOnClickListener(view -> onFastForwardClick(view));
    binding.addShelfButton.setOnClickListener(view -> onAddToShelfClick(view));
    binding.playButton.setOnClickListener(view -> onPlayToggleClick(view));
    binding.nextChapterButton.setOnClickListener(view -> onNextChapterClick(view));
    binding.prevChapterButton.setOnClickListener(view -> onPreviousChapterClick(view));
    binding.speakerText.setOnClickListener(view -> onSpeakerClick(view));
    binding.speedText.setOnClickListener(view -> onSpeedClick(view));
    binding.timingText.setOnClickListener(view -> onTimingClick(view));
    binding.catalogButton.setOnClickListener(view -> onCatalogClick(view));
    binding.videoLockLayout.firstButton.setOnClickListener(view -> onFirstUnlockClick(view));
    binding.videoLockLayout.secondButton.setOnClickListener(view -> onSecondUnlockClick(view));
    binding.payLockLayout.firstButton.setOnClickListener(view -> onStayClick(view));
    binding.payLockLayout.secondButton.setOnClickListener(view -> onSkipClick(view));
    binding.payLockLayout.autoPayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The presenter is called only for a real change. processPayView calls setChecked with
            // the shared flag, which fires this listener with an equal value, so no request goes
            // out. The shared flag flips only in setAutoPaySuccess.
            if (AppApplication.autoPay != isChecked) {
                presenter.setAutoPay(isChecked ? 1 : 0);
            }
        }
    });
    binding.readButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.sendUBT("658", "read");
            Log.e("chapterIndex","chapterIndex"+chapterIndex);
            // Object 1 makes onBookEvent return at once, so this navigation records no lock-show
            // statistics.
            EventBus.getDefault().post(new EventBean(10009, 1));
            // Opens the reader at the current chapter index and at the offset from the last
            // PLAYING event.
            ARouter.getInstance().build("/bookreader/BookReaderActivity")
                    .withString("source", "notification")
                    .withString("top_source", "notification")
                    .withString("mBookId", bookId)
                    .withInt("offset", chapterOffset).withInt("lastChapter", chapterIndex).navigation();
        }
    });
    binding.refreshGuessButton.setOnClickListener(view -> onRefreshGuessClick(view));
    binding.moreBooksButton.setOnClickListener(view -> onMoreBooksClick(view));
    // Only asks for batch options; the dialog opens when getBatchBuyListSuccess answers.
    binding.payLockLayout.multipleBuyLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMultipleBuyDialog();
        }
    });

    // Shared by the pay panel's VIP button and link and by the video panel's link. The click is
    // reported under the source id of the visible lock. The VIP screen opens with srcEid 351,
    // except for a plain video lock, which uses 449.
    View.OnClickListener vipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String srcEid;
            if(isVideoLock()){
                if(isFreeReadPayMode()){
                    StatisticUtils.uploadPayLockBookClick_352(payLockSrcEid, isPayLock()? "pay":"free", "vip",
                            isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                            bookId,chapterIndex+1,  getCid(), "listen");

                }else {
                    StatisticUtils.uploadLockBookClick_450(videoLockSrcEid, isFreeBookShowPay(), isBookShowVip(), "vip", bookId, chapterIndex+1, getCid(), "listen");
                }

                srcEid =isFreeReadPayMode()?  "351": "449";
            }else {
                StatisticUtils.uploadPayLockBookClick_352(payLockSrcEid, isPayLock()? "pay":"free", "vip",
                        isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                        bookId,chapterIndex+1,  getCid(), "listen");
                srcEid = "351";
            }
            ARouter.getInstance().build("/mine/VipActivity")
                    .withString("srcEid", srcEid)
                    .withString("book_id", bookId)
                    .withString("sort", String.valueOf(chapterIndex + 1))
                    .withString("cid", getCid())
                    .navigation();

        }
    };
    binding.payLockLayout.vipButton.setOnClickListener(vipClickListener);
    binding.payLockLayout.vipLinkText.setOnClickListener(vipClickListener);
    binding.videoLockLayout.vipLinkText.setOnClickListener(vipClickListener);
}

/**
 * When the global switch or the config turns the top ad off, the book info is shown and no timer
 * starts. Any exception raised here, including one from scheduling, is printed and swallowed.
 */
private void initTopAd() {
    try {
        if (!(AppConfigManager.audioPlaySwitch && AppConfigManager.getInstance().isShowPlayerTopAd())) {
            setBookInfoVisibility(View.VISIBLE);
            return;
        }
        startTopAdRequest();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * The task runs on the Timer's own thread, once at once and then every audioPlayStopInterval
 * seconds, so it changes views only through post.
 */
private void startTopAdRequest() {
    if (topAdTask == null) {
        topAdTimer = new Timer();
        topAdTask = new TimerTask() {

            @Override
            public void run() {
                long preT = SharedPreUtils.getInstance().getLong("into_audio_page", 0);
                // The stored time is shared across visits, so at most one top-ad request is made
                // per audioPlayLastInterval seconds. Math.abs makes a stored time later than now
                // also count as recent.
                if (Math.abs(System.currentTimeMillis() - preT) < AppConfigManager.audioPlayLastInterval * 1000) {
                    binding.coverImage.post(() -> setBookInfoVisibility( View.VISIBLE));
                    if (binding.topAdContainer.getChildCount() > 0) {
                        binding.topAdContainer.post(() -> binding.topAdContainer.removeAllViews());
                    }
                    return;
                }
                // The time is stored before the request. For example, with a 60 s interval,
                // reopening 30 s later keeps the book info and removes any old ad.
                SharedPreUtils.getInstance().putLong("into_audio_page", System.currentTimeMillis());
                if (!topAdPending) {
                    requestAd(10004, binding.topAdContainer,
                            "10017",
                            "YOUR_GDT_PLAYER_TOP_CODE_ID",
                            "YOUR_TOUTIAO_PLAYER_CODE_ID");
                    topAdPending = false;
                }
            }
        };

    }

    if (topAdTimer != null && topAdTask != null) {
        topAdTimer.schedule(topAdTask, 0, AppConfigManager.audioPlayStopInterval * 1000);
    }
}

/**
 * When the bottom ad is turned off, its container is hidden and no timer starts; exceptions are
 * printed and swallowed.
 */
private void initBottomAd() {
    try {
        if (!(AppConfigManager.audioBottomSwitch && AppConfigManager.getInstance().isShowPlayerBottomAd())) {
            try {
                binding.bottomAdContainer.setVisibility( View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        startBottomAdRequest();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Same pattern as the top ad but without the shared time check. A request is made every
 * audioBottomStopInterval seconds while the pending flag is false.
 */
private void startBottomAdRequest() {
    if (bottomAdTask == null) {
        bottomAdTimer = new Timer();
        bottomAdTask = new TimerTask() {
            @Override
            public void run() {
                if (!bottomAdPending) {
                    requestAd(10005, binding.bottomAdContainer,
                            "10018",
                            "YOUR_GDT_PLAYER_BOTTOM_CODE_ID",
                            "YOUR_TOUTIAO_PLAYER_CODE_ID");
                    bottomAdPending = false;
                }
            }
        };

    }

    if (bottomAdTimer != null && bottomAdTask != null) {
        bottomAdTimer.schedule(bottomAdTask, 0, AppConfigManager.audioBottomStopInterval * 1000);
    }
}

private void onRefreshGuessClick(View view) {
    // The adapter receives whatever changeGuessData returns from the presenter's loaded
    // recommendations.
    guessAdapter.setData(presenter.changeGuessData());
    presenter.sendUBT("658", "refresh");
}

/**
 * @param pos    第几章
 * @param offset 播放进度
 */
public void onNewIntent(String bid, int pos, int offset, String source, String fromSource, String bookAuthor) {
    // The new source values are stored before processSpeak, so its speak calls and uploadShow use
    // them. The scroll view then returns to the top.
    sourceTag = source;
    this.fromSource = fromSource;
    this.bookAuthor = bookAuthor;
    processSpeak(bid, pos, offset);
    binding.scrollView.smoothScrollTo(0, 0);
}

/**
 * Trade number of the pending payment. It is set by getPayRequestSuccess and cleared before a new
 * request and after a confirmed order; orderCheck does nothing while it is empty.
 */
String tradeNo;
@Override
public void addBookShelfSuccess() {
    // Disabled and dimmed, the same state loadBookChapterListInfo gives a book already on the
    // shelf.
    binding.addShelfButton.setEnabled(false);
    binding.addShelfButton.setAlpha(0.2f);
    binding.addShelfButton.setText("已加书架");
}

@Override
public void batchBuyFail() {
    // Only reports the failure; the batch dialog stays open.
    new NovelStatisticBuilder()
            .setEid("660")
            .setSrcEid("692")
            .addExtendParams("result", "fail")
            .addExtendParams("unlock_form", "hand")
            .addExtendParams("book_pay_type", isPayLock() ? "pay" : "free")
            .addExtendParams("bid", bookId)
            .addExtendParams("sort", chapterIndex + 1)
            .addExtendParams("cid", getCid())
            .upload();
}

@Override
public void batchBuySuccess(BatchMsgBean itemBean, int chapterPos) {
    new NovelStatisticBuilder()
            .setEid("660")
            .setSrcEid("692")
            .addExtendParams("result", "success")
            .addExtendParams("unlock_form", "hand")
            .addExtendParams("book_pay_type", isPayLock() ? "pay" : "free")
            .addExtendParams("bid", bookId)
            .addExtendParams("sort", chapterIndex + 1)
            .addExtendParams("cid", getCid())
            .upload();
    // The server message is shown whatever the result. Only ret_code 1 counts as a purchase.
    if (!TextUtils.isEmpty(itemBean.getRet_msg())) {
        ToastUtils.showToastShort(itemBean.getRet_msg());
    }
    if (itemBean.getRet_code() == 1) {
        if (batchBuyDialog != null && batchBuyDialog.isShow())
            batchBuyDialog.dismiss();
        binding.videoLockLayout.getRoot().setVisibility( View.GONE);
        binding.payLockLayout.getRoot().setVisibility(  View.GONE);
        // chapterPos is treated as one-based here, like the chapterIndex + 1 sent with the batch
        // purchase. For example, chapterPos 5 reloads and plays index 4.
        if (presenter != null)
            presenter.loadListInfo(bookId, "unlock", chapterPos - 1);

        AudioBookHelper.getInstance().speak(activity, bookId, chapterPos - 1, 0, fromSource, bookAuthor);
    }
}

@Override
public void buyChapterFailed(int pos) {
    // unlock_form is auto while auto-pay is on and hand otherwise.
    new NovelStatisticBuilder()
            .setEid("660")
            .setSrcEid("351")
            .addExtendParams("result", "fail")
            .addExtendParams("unlock_form", AppApplication.autoPay ? "auto" : "hand")
            .addExtendParams("book_pay_type", isPayLock() ? "pay" : "free")
            .addExtendParams("bid", bookId)
            .addExtendParams("sort", chapterIndex + 1)
            .addExtendParams("cid", getCid())
            .upload();
}

@Override
public void buyChapterSuccess(LockBean itemBean, int pos) {
    isPayLock();
    new NovelStatisticBuilder()
            .setEid("660")
            .setSrcEid("351")
            .addExtendParams("result", "success")
            .addExtendParams("unlock_form", AppApplication.autoPay ? "auto" : "hand")
            .addExtendParams("book_pay_type", isPayLock() ? "pay" : "free")
            .addExtendParams("bid", bookId)
            .addExtendParams("sort", chapterIndex + 1)
            .addExtendParams("cid", getCid())
            .upload();
    // The balance from the purchase becomes the shared coin count that payUnLock compares against.
    // The toast is skipped under auto-pay.
    AppApplication.totalCoin = itemBean.getCoin_balance();
    if (!AppApplication.autoPay)
        ToastUtils.showToastShort(itemBean.getRet_msg());

    // Plays the bought chapter from the start, then reloads with payUnlock, so an open catalog is
    // only refreshed.
    AudioBookHelper.getInstance().speak(activity, bookId, pos, 0, fromSource, bookAuthor);
    if (presenter != null)
        presenter.loadListInfo(bookId, "payUnlock", pos);
}

@Override
public void checkOrderFailed() {
    // Setting the counter to 11 uses up the retries. If the user's manual refresh still finds the
    // order unpaid, checkOrderSuccess shows the error again instead of polling.
    payCheckRetries = 11;
    showEndPayError();
}
@Override
public void checkOrderSuccess(OrderCheckBean itemBean) {
    // Status 1 means paid: the counter and trade number reset, the batch dialog closes, and the
    // current chapter is reloaded and played from 0.
    if (1 == itemBean.getStatus()) {
        new NovelStatisticBuilder()
                .setEid("361")
                .setSrcEid("692")
                .addExtendParams("result", "success")
                .addExtendParams("pay_amount", payParams != null ? payParams.getPrice() : "")
                .addExtendParams("book_pay_type", isPayLock() ? "pay" : "free")
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", chapterIndex + 1)
                .addExtendParams("cid", getCid())
                .upload();

        payCheckRetries = 0;
        tradeNo = "";
        if (batchBuyDialog != null && batchBuyDialog.isShow())
            batchBuyDialog.dismiss();
        ToastUtils.showToastShort("支付成功！");
        Log.e("checkOrderSuccess","checkOrderSuccess----"+chapterIndex);
        if (presenter != null)
            presenter.loadListInfo(bookId, "unlock", chapterIndex);
        AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex, 0, fromSource, bookAuthor);
    } else {
        // An unpaid answer polls again at once. Starting from 0, checks repeat while the counter
        // is 0 through 10, and the twelfth unpaid answer (counter 11) shows the failure dialog.
        if (payCheckRetries > 10) {
            showEndPayError();
        } else {
            orderCheck();
        }
        payCheckRetries++;
    }
}

@Override
public VisibleHelper getVisibleHelper() {
    return null;
}

@Override
public void getBatchBuyListSuccess(BatchBuyBean itemBean) {
    // cid is captured when the options arrive, while bookId and chapterIndex are read when the
    // user taps buy.
    if (chapterInfo == null) {
        return;
    }
    String cid = chapterInfo.getChapter_info().getCid();
    this.batchBuyBean = itemBean;
    StatisticUtils.uploadBatchBuyDialogShow_692(isPayLock()?"pay":"free",
            TextUtils.isEmpty(itemBean.getVip_button_text())?"no_vip":"vip",
            bookId, chapterIndex+1, getCid(), "listen");
    batchBuyDialog = BatchBuyDialog.show(getContext(), itemBean, bookId);
    batchBuyDialog.setOnStartBuyClick(new BatchBuyDialog.OnStartBuyClick() {
        @Override
        public void startPay(BatchBuyBean.PriceListBean item) {
            // The flag comes from LoginManager.isTouristLogin. A tourist is sent to the login
            // screen and nothing is bought.
            boolean vip = LoginManager.isTouristLogin();
            if (vip) {
                ARouter.getInstance().build("/main/LoginActivity").navigation();
                return;
            }
            String type= "";
            // enough_payment "1" buys with coins through the presenter. Any other value starts a
            // cash payment for cash_payment, kept in payParams so that the retry dialog can resend
            // it.
            if(TextUtils.equals(item.getEnough_payment(), "1")){
                presenter.startBatchBuy( bookId, chapterIndex + 1, cid, item.getId(), item.getPrice());
                type = "buy";
            }else {
                tradeNo = "";
                payCheckRetries = 0;
                payParams = new PayParamsBean();
                payParams.setSource("4");
                payParams.setPrice(item.getCash_payment());
                payParams.setBook_id(bookId);
                payParams.setChapter_id(cid);
                payParams.setSort(String.valueOf(chapterIndex + 1));
                payParams.setBatch_id(item.getId());
                startWxPay(payParams);
                type = "charge";
            }

            StatisticUtils.uploadBatchBuyDialogClick_693(isPayLock()?"pay":"free",
                    "buy", type, bookId, chapterIndex+1, getCid(), "listen");
        }

        @Override
        public void vipClick(BatchBuyBean.PriceListBean item) {
            // Only reports which purchase type the option had, then opens the VIP screen for this
            // book.
            String type= TextUtils.equals(item.getEnough_payment(), "1")?"buy":"charge";
            StatisticUtils.uploadBatchBuyDialogClick_693(isPayLock()?"pay":"free",
                    "vip", type, bookId, chapterIndex+1, getCid(), "listen");
            ARouter.getInstance().build("/mine/VipActivity")
                    .withString("book_id", bookId)
                    .navigation();
        }
    });
}

/**
 * Returns "" when no chapter or chapter details are known, so statistics never receive null.
 */
public String getCid() {
    if (chapterInfo != null && chapterInfo.getChapter_info() != null) {
        return chapterInfo.getChapter_info().getCid();
    }
    return "";
}

// 获取支付参数
@Override
public void getPayRequestFailed() {
    // A failed order request opens the retry dialog, which resends payParams.
    showStartPayError();
}

@Override
public void getPayRequestSuccess(OrderBean itemBean) {
    // Copies the server's order fields into a PayReq and hands it to WxSDKUtil. The SDK's result
    // code returns through handleWxPayEvent, and any exception while building or sending falls
    // back to the retry dialog.
    if (itemBean != null) {
        try {
            // Stored before paying, so the later order check knows which order to query.
            tradeNo = itemBean.getTrade_no();
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = itemBean.getPartnerid();
            request.prepayId = itemBean.getPrepayid();
            request.packageValue = itemBean.getPackageName();
            request.nonceStr = itemBean.getNoncestr();
            request.timeStamp = itemBean.getTimestamp();
            request.sign = itemBean.getSign();
            WxSDKUtil.getInstance().pay(request, new WxSDKUtil.OnPayCallBack() {
                @Override
                public void getRespCode(int code) {
                    handleWxPayEvent(code);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            showStartPayError();
        }
    } else {
        showStartPayError();
    }
}

PayParamsBean payParams;

/**
 * Resets the trade number and retry counter, so a previous order's state cannot carry over into
 * the new one.
 */
private void startWxPay(PayParamsBean params) {
    if (params != null) {
        tradeNo = "";
        payCheckRetries = 0;
        presenter.getPayRequest(params);
    }
}

@Override
public void loadBookChapterListInfo(BookChapterListInfo info, String action, int pos) {
    // Only when a list was already cached does a result reach the catalog dialog. The first result
    // after processSpeak clears the cache is just stored.
    if (catalogInfo != null)
        processCatalogDialog(info, action, pos);

    catalogInfo = info;
    // isBookshelfListen 0 means the book is not on the shelf, so the button is enabled; any other
    // value shows the added state.
    if (catalogInfo.getBook_info().getIsBookshelfListen() == 0) {
        binding.addShelfButton.setText("加书架");
        binding.addShelfButton.setAlpha( 1.0f);
        binding.addShelfButton.setEnabled(true);
    } else {
        binding.addShelfButton.setText("已加书架");
        binding.addShelfButton.setAlpha( 0.2f);
        binding.addShelfButton.setEnabled(false);
    }
}

@Override
public void loadBookChapterListInfoFailed() {

}

@Override
public void loadDataError(int code) {

}

@Override
public void loadGuessMoreBook(GuessBookListBean itemBean) {
    if (itemBean != null && itemBean.getList() != null) {
        // The refresh button appears only for more than three recommendations. For example, 3
        // books hide it and 4 show it.
        binding.refreshGuessButton.setVisibility(  itemBean.getList().size() > 3?  View.VISIBLE : View.GONE);
        guessAdapter.setData(presenter.changeGuessData());
    }
}

@Override
public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // The request codes come from the fallback in openRewardVideo: 1 for a chapter unlock (type 1)
    // and 2 for the stay unlock (type 3). Only RESULT_WATCHED unlocks.
    if (requestCode == 1 && resultCode == AdActivity.RESULT_WATCHED) {
        startUnlock(true);
    }
    if (requestCode == 2 && resultCode == AdActivity.RESULT_WATCHED) {
        presenter.unlockStay(bookId, chapterIndex);
    }
}

@Override
public void onLoadGuessMoreFailed() {

}

@Subscribe(threadMode = ThreadMode.POSTING)
public void onAudioBookEvent(CountDownEvent event) {
    // -2 shows the end-of-chapter label. Zero or below shows the plain label and moves the timing
    // dialog's selection to that value as an int. A positive remaining time is shown as a
    // countdown.
    if (event.remaining == -2) {
        binding.timingText.setText("听完本章节");
    } else if (event.remaining <= 0) {
        binding.timingText.setText("定时");
        if (timingDialog != null) {
            timingDialog.setSelect((int) event.remaining);
        }

    } else
        binding.timingText.setText(DateUtils.conversionCountdown(event.remaining, 1));
}

@Subscribe(threadMode = ThreadMode.POSTING)
public void onAudioBookServiceEvent(AudioEvent event) {
    // The status is stored for every event type, before the type is checked.
    ttsStatus = event.ttsStatus;
    AudioBookEventEnum type = event.eventType;
    if (type == AudioBookEventEnum.UPDATE_CHAPTER) {
        // A new chapter resets detentionShown, so the retention dialog may appear again for it.
        detentionShown = false;
        chapterInfo = event.chapterInfo;
        // viewStatus 2 hides both lock panels. 1 shows the pay panel, and any other value shows
        // the video-lock panel. The seek controls are toggled only for the SERVER service type.
        int viewStatus = presenter.getBookViewStatus(chapterInfo);
        if (viewStatus == 2) {//2：免费可看
            binding.videoLockLayout.getRoot().setVisibility( View.GONE);
            binding.payLockLayout.getRoot().setVisibility( View.GONE);
            if (AudioBookHelper.getInstance().serviceType() == ServiceTypeEnum.SERVER) {
                binding.progress.setEnabled(true);
                binding.forwardButton.setEnabled(true);
                binding.rewindButton.setEnabled(true);
                binding.speedText.setEnabled(true);
                binding.speakerText.setEnabled(true);
            }
        } else {
            if (AudioBookHelper.getInstance().serviceType() == ServiceTypeEnum.SERVER) {
                // A locked chapter under the SERVER service clears and disables the bar and its
                // controls. setMax(0) makes the next rescale in setCoverContent start from 0.
                binding.progress.setMax(0);
                binding.progress.setThumb(presenter.getThumb(getContext(), 0, 0));
                binding.progress.setThumbOffset(0);
                binding.progress.setEnabled(false);
                binding.progress.setProgress(0);
                binding.forwardButton.setEnabled(false);
                binding.rewindButton.setEnabled(false);
                binding.speedText.setEnabled(false);
                binding.speakerText.setEnabled(false);
            }
            if (viewStatus == 1) {

                BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
                // Same test as isFreeReadPayMode: a coin price marked is_free picks the
                // video-plus-pay layout.
                boolean isFreeReadPayMode = coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need()) && coinInfo.isIs_free();
                if(isFreeReadPayMode){
                    processVideoPayView();
                }else {
                    processPayView();
                }

                binding.payLockLayout.getRoot().setVisibility( View.VISIBLE);
                binding.videoLockLayout.getRoot().setVisibility( View.GONE);
            } else {
                BookChapterInfo.ChapterInfoDTO chapterUnlock = chapterInfo.getChapter_info();
                if (chapterUnlock != null) {
                    binding.videoLockLayout.firstButton.setText(chapterUnlock.getUnlock_btn_text());
                    unlockToken = chapterInfo.getChapter_info().getUnlock_token();
                }
                handleVideoLock();
                binding.payLockLayout.getRoot().setVisibility(  View.GONE);
                binding.videoLockLayout.getRoot().setVisibility( View.VISIBLE);
            }
        }
        // Runs after the bar is enabled or disabled, because setCoverContent rescales only an
        // enabled bar.
        setCoverContent(chapterInfo);
        // Compared before bookId is overwritten, so recommendations reload only when the book
        // changes.
        if (!TextUtils.equals(bookId, event.chapterInfo.getBook_info().getId())) {
            presenter.getGuessBookList(event.chapterInfo.getBook_info().getId(), event.chapterInfo.getBook_info().getChannel());
        }
        bookId = event.chapterInfo.getBook_info().getId();
        chapterIndex = event.chapterIndex;
        // The previous and next buttons follow the service's flags and are dimmed to 0.2 alpha
        // when disabled.
        if (event.preEnabled) {
            binding.prevChapterButton.setEnabled(true);
            binding.prevChapterButton.setAlpha(1.0f);
        } else {
            binding.prevChapterButton.setEnabled(false);
            binding.prevChapterButton.setAlpha(0.2f);
        }
        if (event.nextEnabled) {
            binding.nextChapterButton.setEnabled(true);
            binding.nextChapterButton.setAlpha(1.0f);
        } else {
            binding.nextChapterButton.setEnabled(false);
            binding.nextChapterButton.setAlpha(0.2f);
        }
        if (event.ttsStatus == TtsStatusEnum.PLAYING) {
            binding.playButton.setImageResource(R.mipmap.bookreader_pause);
        } else {
            binding.playButton.setImageResource(R.mipmap.bookreader_play);
        }
        //广告
        topAdPending = false;
        // Both ad timers are torn down on every chapter change. They restart only for a free
        // chapter (status 2) with show_ad 1, and the cleared pending flags let the new tasks
        // request.
        bottomAdPending = false;
        destroyTimerTask();
        BookChapterInfo.ChapterInfoDTO chapterInfo = this.chapterInfo.getChapter_info();
        if (chapterInfo != null && chapterInfo.getShow_ad() == 1 && viewStatus == 2) {//显示广告
            resumeTimerTask();
        }
    } else if (type == AudioBookEventEnum.PLAYING) {
        // Only PLAYING events carry an offset, so chapterOffset is the last playback position
        // reported.
        chapterInfo = event.chapterInfo;
        chapterIndex = event.chapterIndex;
        chapterOffset = event.chapterOffset;
        binding.playButton.setImageResource(R.mipmap.bookreader_pause);
    } else if (type == AudioBookEventEnum.FINISH) {
        binding.playButton.setImageResource(R.mipmap.bookreader_play);
    } else if (type == AudioBookEventEnum.PAUSE) {
        binding.playButton.setImageResource(R.mipmap.bookreader_play);
    } else if (type == AudioBookEventEnum.RESUME) {
        binding.playButton.setImageResource(R.mipmap.bookreader_pause);
    } else if (type == AudioBookEventEnum.STOP) {
        binding.playButton.setImageResource(R.mipmap.bookreader_play);
    } else if (type == AudioBookEventEnum.CLOSE) {
        binding.playButton.setImageResource(R.mipmap.bookreader_play);
    } else if (type == AudioBookEventEnum.PROGRESS) {
        // Ignored while dragging or while the bar is disabled. event.progress is scaled by the
        // bar's max; for example, 0.25 of 90000 gives 22500.
        if (AudioBookHelper.getInstance().serviceType() == ServiceTypeEnum.SERVER && !seeking) {
            if(binding.progress.isEnabled()){
                int pos = (int) (event.progress * binding.progress.getMax());
                binding.progress.setProgress(pos);
            }
        }
    } else if (type == AudioBookEventEnum.VIDEO_LOCK) {//视频锁
        Log.e("onAudioBookServiceEvent","VIDEO_LOCK");
        chapterInfo = event.chapterInfo;
        setCoverContent(chapterInfo);
        binding.videoLockLayout.getRoot().setVisibility( View.VISIBLE);
        binding.payLockLayout.getRoot().setVisibility(  View.GONE);
        binding.topAdContainer.removeAllViews();
        chapterIndex = event.chapterIndex;
        handleVideoLock();
        // An empty source becomes 449. Any existing one, including one set by onBookEvent, becomes
        // 351, and the pay source is set to 449 in every case.
        videoLockSrcEid = TextUtils.isEmpty(videoLockSrcEid)?"449":"351";
        payLockSrcEid = "449";
       StatisticUtils.uploadLockBookShow_449(videoLockSrcEid,isFreeBookShowPay(), isBookShowVip(),
                bookId,"read", chapterIndex+1, getCid());
        // Each video lock may also offer the expiring-coin dialog.
        showCoinPastDialog();
    } else if (type == AudioBookEventEnum.VIDEO_PAY_LOCK) {//视频+金币锁
        Log.e("onAudioBookServiceEvent","VIDEO_PAY_LOCK");
        chapterInfo = event.chapterInfo;
        setCoverContent(chapterInfo);
        binding.videoLockLayout.getRoot().setVisibility( View.GONE);
        binding.payLockLayout.getRoot().setVisibility(  View.VISIBLE);
        binding.topAdContainer.removeAllViews();
        binding.bottomAdContainer.removeAllViews();
        setBookInfoVisibility( View.VISIBLE);
        chapterIndex = event.chapterIndex;
        processVideoPayView();
        unlockToken = chapterInfo.getChapter_info().getUnlock_token();
        // Sources 657, 355 and 694 are cleared first. A cleared or empty source then reads 351 and
        // any other existing one 449.
        if (TextUtils.equals(payLockSrcEid, "657") ||
                TextUtils.equals(payLockSrcEid, "355") ||
                TextUtils.equals(payLockSrcEid, "694")) {
            payLockSrcEid = "";
        }
        payLockSrcEid = TextUtils.isEmpty(payLockSrcEid)?"351":"449";
        StatisticUtils.uploadPayLockBookShow_351(payLockSrcEid, "free",isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                bookId,chapterIndex+1,  getCid(), "listen");
        showCoinPastDialog();
    } else if (type == AudioBookEventEnum.PAY_LOCK) {
        Log.e("onAudioBookServiceEvent", "PAY_LOCK" + AppApplication.autoPay);
        chapterInfo = event.chapterInfo;
        setCoverContent(chapterInfo);
        binding.videoLockLayout.getRoot().setVisibility( View.GONE);
        binding.payLockLayout.getRoot().setVisibility(  View.VISIBLE);
        binding.topAdContainer.removeAllViews();
        binding.bottomAdContainer.removeAllViews();
        setBookInfoVisibility( View.VISIBLE);
        chapterIndex = event.chapterIndex;
        processPayView();
        // Here the same three ids clear the video-lock source, while the pay source follows the
        // same rule: empty becomes 351, anything else 449.
        if (TextUtils.equals(videoLockSrcEid, "657") ||
                TextUtils.equals(videoLockSrcEid, "355") ||
                TextUtils.equals(videoLockSrcEid, "694")) {
            videoLockSrcEid = "";
        }
        payLockSrcEid = TextUtils.isEmpty(payLockSrcEid)?"351":"449";
        StatisticUtils.uploadPayLockBookShow_351(payLockSrcEid, "pay",isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                bookId,chapterIndex+1,  getCid(), "listen");
    } else if (type == AudioBookEventEnum.LOCK_SUCCESS) {
        // Another part of the app unlocked a chapter; only the list is reloaded, and playback is
        // left to the service.
        if (presenter != null)
            presenter.loadListInfo(bookId, "unlock", event.chapterIndex);
    }else if(type==AudioBookEventEnum.BOOK_DOWN){
        BookDownWarnDialog.show(activity);
    }
}

/**
 * Unlock token from the chapter info. startUnlock sends it with the unlock request and sends
 * nothing while it is empty.
 */
String unlockToken;
/**
 * Counts unpaid order checks. startWxPay and a confirmed order reset it, and checkOrderFailed sets
 * it past the limit.
 */
int payCheckRetries = 0;
/**
 * The right button resends the last payParams through startWxPay, which does nothing when they are
 * null; the left button only closes.
 */
private void showStartPayError() {
    BTDialog dialog = new BTDialog(getContext());
    dialog.setCancelable(true);
    dialog.setDialogTitle("支付失败");
    dialog.setLeftStr("取消");
    dialog.setRightStr("重新支付");
    dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
        @Override
        public void leftClick() {

        }

        @Override
        public void rightClick() {
            startWxPay(payParams);
        }
    });
    dialog.show();
}

/**
 * Reports the failed charge, then offers the support screen or another check of the same trade
 * number.
 */
private void showEndPayError() {
    new NovelStatisticBuilder()
            .setEid("361")
            .setSrcEid("692")
            .addExtendParams("result", "fail")
            .addExtendParams("pay_amount",  payParams != null ? payParams.getPrice() : "")
            .addExtendParams("book_pay_type", isPayLock() ? "pay" : "free")
            .addExtendParams("bid", bookId)
            .addExtendParams("sort", chapterIndex + 1)
            .addExtendParams("cid", getCid())
            .upload();
    BTDialog dialog = new BTDialog(getContext());
    dialog.setCancelable(true);
    dialog.setDialogTitle("充值失败");
    dialog.setLeftStr("联系客服");
    dialog.setRightStr("结果刷新");
    dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
        @Override
        public void leftClick() {
            ARouter.getInstance().build("/mine/LinkUsActivity").navigation();
        }

        @Override
        public void rightClick() {
            ToastUtils.showToastShort("刷新中...");
            orderCheck();
        }
    });
    dialog.show();
}

private void uploadStayTip() {
    presenter.uploadStayTip(bookId, chapterIndex);
}

/**
 * "yes" whenever the chapter carries any user_vip block, whatever that block contains.
 */
public String isBookShowVip() {
    if (chapterInfo == null) {
        return "no";
    }
    if (chapterInfo.getUser_vip() == null) {
        return "no";
    } else {
        return "yes";
    }

}

/**
 * "yes" only for exactly two position_order entries; isFreeBookShowPay applies the same test.
 */
public String isPayBookShowAd() {
    if (chapterInfo == null) {
        return "no";
    }
    if (chapterInfo.getPosition_order() == null) {
        return "no";
    }
    if (chapterInfo.getPosition_order().size() == 2) {
        return "yes";
    } else {
        return "no";
    }

}

/**
 * "yes" whenever a multiple_buy block exists, even when its is_multiple_buy flag is not 1.
 */
public String isPayBookShowBatch() {
    if (chapterInfo == null) {
        return "no";
    }
    if (chapterInfo.getMultiple_buy() != null) {
        return "yes";
    }
    return "no";
}

public String isFreeBookShowPay() {
    if (chapterInfo == null) {
        return "no";
    }
    if (chapterInfo.getPosition_order() != null &&
            chapterInfo.getPosition_order().size() == 2) {
        return "yes";
    }
    return "no";
}



/**
 * No entries give "". One entry gives "ad" when its key is unlock and "pay" for any other key. Two
 * or more entries give "ad_pay".
 */
public String getVideoAdType(){
    if (chapterInfo == null) {
        return "";
    }
    List<BookChapterInfo.PositionOrderBean> positionOrder = chapterInfo.getPosition_order();
    if (positionOrder == null || positionOrder.size() <= 0) {
        return "";
    }
    if (positionOrder.size() == 1) {
        if (TextUtils.equals("unlock", positionOrder.get(0).getKey())) {
            return "ad";
        } else {
            return "pay";
        }
    } else {
        return "ad_pay";
    }
}

/**
 * A coin price marked is_free. isPayLock is the same test with is_free false, so for a priced
 * chapter exactly one holds, and neither holds without a price.
 */
public boolean isFreeReadPayMode(){
    if (chapterInfo != null) {
        BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
        if ((coinInfo != null && !TextUtils.isEmpty(coinInfo.getCoin_need()) && coinInfo.isIs_free())) {
            return true;
        }
    }
    return false;
}


/**
 * Gives the same result as isFreeReadPayMode.
 */
public boolean isFreeBookPayMode(){
    if (chapterInfo == null) {
        return false;
    }
    BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
    return coinInfo != null
            && !TextUtils.isEmpty(coinInfo.getCoin_need()) && coinInfo.isIs_free();
}

public boolean isPayLock(){
    if (chapterInfo == null) {
        return false;
    }
    BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
    return coinInfo != null
            && !TextUtils.isEmpty(coinInfo.getCoin_need()) && !coinInfo.isIs_free();
}

/**
 * A video lock needs can_view "0", a chapter vip of 1 and a book vip of 0 or 1; any missing part
 * gives false.
 */
public boolean isVideoLock(){
    if(chapterInfo==null || chapterInfo.getBook_info()==null){
        return false;
    }
    BookChapterInfo.BookInfoDTO bookInfo = chapterInfo.getBook_info();
    BookChapterInfo.ChapterInfoDTO chapterUnlock = chapterInfo.getChapter_info();
    boolean isUser = bookInfo!= null && (bookInfo.getVip() == 1
            || bookInfo.getVip() == 0);
    if (chapterUnlock != null && "0".equals(chapterUnlock.getCan_view())
            && chapterUnlock.getVip() == 1
            && isUser) {//是否视频锁
        return true;
    }
    return false;
}

@Subscribe(threadMode = ThreadMode.POSTING)
public void onBookEvent(EventBean event) {
    if (event == null) return;
    if (event.getMessage() == 10009){
        String srcEid="";
        Log.e("onBookEvent-li","" + event.getObject());
        // The read button and onDismiss() post object 1 for their own navigation, so nothing is reported
        // for it. Object 2 maps to "355", object 3 to "694", and any other value leaves the source
        // id empty.
        if ((int)event.getObject() == 1) {
            return;
        } else if ((int)event.getObject() == 2) {
            srcEid = "355";
        } else if ((int)event.getObject() == 3) {
            srcEid = "694";
        }
        Log.e("isVideoLock","isVideoLock-pos-"+chapterIndex);
        // The source id is stored for the lock that applies now, so the next click report on that
        // panel uses it.
        if(isVideoLock()){
            boolean freeReadPayMode = isFreeReadPayMode();
            Log.e("isVideoLock","isVideoLock-freeBookPayMode-"+freeReadPayMode);
            if(freeReadPayMode){
                payLockSrcEid = srcEid;
                StatisticUtils.uploadPayLockBookShow_351(srcEid, "free",
                        isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                        bookId,chapterIndex+1,  getCid(), "listen");
            }else {
                videoLockSrcEid = srcEid;
                StatisticUtils.uploadLockBookShow_449(srcEid, isFreeBookShowPay(), isBookShowVip(),
                        bookId, "listen", chapterIndex + 1, getCid());
            }
        }else if (isPayLock()) {
            payLockSrcEid = srcEid;
            StatisticUtils.uploadPayLockBookShow_351(srcEid, "pay",isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
                    bookId,chapterIndex+1,  getCid(), "listen");
        }
    }
}

@Subscribe(threadMode = ThreadMode.POSTING)
public void onRechargeSuccessEvent(EventBean event) {
    // After a recharge, the purchase is retried like payUnLock but without reopening the recharge
    // screen. "?" plays the next chapter, and a balance still below the price only logs an empty
    // click event.
    if (event != null && event.getMessage() == 10004) {
        if (chapterInfo == null) {
            return;
        }
        BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
        if (coinInfo == null) {
            return;
        }
        String coin_need = coinInfo.getCoin_need();
        if (!TextUtils.isEmpty(coin_need)) {
            if ("?".equals(coin_need))
                AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex + 1, 0, fromSource, bookAuthor);
            else {
                int coin = Integer.parseInt(coin_need);
                String chapterId = chapterInfo.getChapter_info().getCid();
                if (!TextUtils.isEmpty(chapterId)) {
                    Map buryPointMap = new HashMap<>();
                    if (AppApplication.totalCoin >= coin) {
                        buryPointMap.put("item", "buy");
                        presenter.startBuyChapter(bookId, chapterId, chapterIndex);
                    }
                    StatisticUtils.umengEvent("lock_page_click", buryPointMap);
                }
            }
        }
    }
    // When the chapter info shows the user as not yet VIP, the chapter is reloaded and replayed.
    // An open batch dialog is closed and, on a pay lock, requested again.
    if (event.getMessage() == 10008) {
        if (chapterInfo != null) {
            BookChapterInfo.UserVipBtn vipBtn = chapterInfo.getUser_vip();
            if (vipBtn != null && vipBtn.getIs_user_vip() != 1) {
                if (presenter != null)
                    presenter.loadListInfo(bookId, "unlock", chapterIndex);
                AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex, 0, fromSource, bookAuthor);
            }
        }
        if (batchBuyDialog != null && batchBuyDialog.isShow()) {
            batchBuyDialog.dismiss();
            if (isPayLock()) {
                showMultipleBuyDialog();
            }
        }
    }
}

/**
 * Fills the video-lock panel from position_order. The first entry sets the first button's listen
 * text, key tag and style, and a second entry shows and fills the second button. With no entries
 * the method returns before the token and the VIP link are touched.
 */
private void handleVideoLock() {
    if(chapterInfo.getChapter_info() != null){
        List<BookChapterInfo.PositionOrderBean> positionOrder = chapterInfo.getPosition_order();
        if (positionOrder == null || positionOrder.size() <= 0) {
            return;
        }
        BookChapterInfo.PositionOrderBean positionBean = positionOrder.get(0);
        String buttonType = positionBean.getButton_type();
        String buttonText = positionBean.getListen_content();
        String buttonKey = positionBean.getKey();
        binding.videoLockLayout.firstButton.setText(buttonText);
        binding.videoLockLayout.firstButton.setTag(buttonKey);
        setBtnStyle(buttonType, buttonKey, binding.videoLockLayout.firstButton, true);
        if (positionOrder.size() == 2) {
            BookChapterInfo.PositionOrderBean secondPayPositionBean = positionOrder.get(1);
            String secondbuttonType = secondPayPositionBean.getButton_type();
            String secondbuttonText = secondPayPositionBean.getListen_content();
            String secondbuttonKey = secondPayPositionBean.getKey();

            //二次支付按钮
            binding.videoLockLayout.secondButton.setVisibility( View.VISIBLE);
            binding.videoLockLayout.secondButton.setText(secondbuttonText);
            binding.videoLockLayout.secondButton.setTag(secondbuttonKey);
            setBtnStyle(secondbuttonType, secondbuttonKey, binding.videoLockLayout.secondButton, true);
        }
        unlockToken = this.chapterInfo.getChapter_info().getUnlock_token();
    }
    BookChapterInfo.UserVipBtn vipBtn = chapterInfo.getUser_vip();
    if (vipBtn != null) {
        // Underlined, anti-aliased link text carrying the server's VIP offer.
        binding.videoLockLayout.vipLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.videoLockLayout.vipLinkText.setText(vipBtn.getUser_vip_button());
    }
}

/**
 * Fills the pay panel for free-read-pay chapters with the same key-tag scheme as handleVideoLock.
 * It uses the content text and the video-lock color rules. Nothing is filled without coin_info.
 */
private void processVideoPayView(){
    BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
    binding.payLockLayout.autoPayCheckbox.setChecked(AppApplication.autoPay);
    if (coinInfo != null) {
        String coinNeed = coinInfo.getCoin_need();
        binding.payLockLayout.priceText.setText(coinNeed);
        // Chained assignment: the shared coin count and the shown balance come from the same
        // server value.
        int balance = AppApplication.totalCoin = coinInfo.getCoin_balance();
        binding.payLockLayout.balanceText.setText(String.valueOf(balance));
        if(chapterInfo.getChapter_info() != null){
            List<BookChapterInfo.PositionOrderBean> positionOrder = chapterInfo.getPosition_order();
            if (positionOrder == null || positionOrder.size() <= 0) {
                return;
            }
            BookChapterInfo.PositionOrderBean firstPositionBean = positionOrder.get(0);
            String firstbuttonType = firstPositionBean.getButton_type();
            String firstbuttonText = firstPositionBean.getContent();
            String firstbuttonKey = firstPositionBean.getKey();

            //第一次支付按钮
            binding.payLockLayout.firstButton.setText(firstbuttonText);
            binding.payLockLayout.firstButton.setTag(firstbuttonKey);
            setBtnStyle(firstbuttonType, firstbuttonKey, binding.payLockLayout.firstButton, true);
            if (positionOrder.size() == 2) {
                BookChapterInfo.PositionOrderBean secondPositionBean = positionOrder.get(1);
                String secondbuttonType = secondPositionBean.getButton_type();
                String secondbuttonText = secondPositionBean.getContent();
                String secondbuttonKey = secondPositionBean.getKey();
                //二次支付按钮
                binding.payLockLayout.secondButton.setVisibility( View.VISIBLE);
                binding.payLockLayout.secondButton.setText(secondbuttonText);
                binding.payLockLayout.secondButton.setTag(secondbuttonKey);
                setBtnStyle(secondbuttonType, secondbuttonKey, binding.payLockLayout.secondButton, true);
            }
        }
        setVipbtn(true);
    }
}
/**
 * Fills the pay panel for coin-locked chapters: price, balance, the buttons from position_order
 * with pay-lock colors, then the VIP pricing block and the multiple-buy and VIP links.
 */
private void processPayView() {
    BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
    binding.payLockLayout.autoPayCheckbox.setChecked(AppApplication.autoPay);
    if (coinInfo != null) {
        String coinNeed = coinInfo.getCoin_need();
        binding.payLockLayout.priceText.setText(coinNeed);
        int balance = AppApplication.totalCoin = coinInfo.getCoin_balance();
        binding.payLockLayout.balanceText.setText(String.valueOf(balance));

        List<BookChapterInfo.PositionOrderBean> positionOrder = chapterInfo.getPosition_order();
        if (positionOrder == null || positionOrder.size() <= 0) {
            return;
        }
        BookChapterInfo.PositionOrderBean firstPositionBean = positionOrder.get(0);
        String firstbuttonType = firstPositionBean.getButton_type();
        String firstbuttonText = firstPositionBean.getContent();

        String firstbuttonKey = firstPositionBean.getKey();

        //第一次支付按钮
        binding.payLockLayout.firstButton.setText(firstbuttonText);
        binding.payLockLayout.firstButton.setTag(firstbuttonKey);
        setBtnStyle(firstbuttonType, firstbuttonKey, binding.payLockLayout.firstButton, false);
        // With price "?" and an unlock key, the button shows a skip-to-next label. That matches
        // payUnLock, which plays the next chapter for this price.
        boolean fuckG = "?".equals(coinNeed) && TextUtils.equals("unlock" , firstPositionBean.getKey());
        firstbuttonText = fuckG ? "跳到下一章" : firstbuttonText;
        binding.payLockLayout.firstButton.setText(firstbuttonText);


        // Precedence groups this as (stay status 2) OR detentionShown. For example, status 1 hides
        // the second button until the retention dialog is dismissed, after which it shows.
        boolean show = chapterInfo.getBook_vip_stay() != null
                && chapterInfo.getBook_vip_stay().getStatus() == 2 || detentionShown;
        if (show && positionOrder.size() == 2) {
            BookChapterInfo.PositionOrderBean secondPositionBean = positionOrder.get(1);
            String secondbuttonType = secondPositionBean.getButton_type();
            String secondbuttonText = secondPositionBean.getContent();
            String secondbuttonKey = secondPositionBean.getKey();
            //二次支付按钮
            binding.payLockLayout.secondButton.setVisibility( View.VISIBLE);
            binding.payLockLayout.secondButton.setText(secondbuttonText);
            binding.payLockLayout.secondButton.setTag(secondbuttonKey);
            secondbuttonText = "?".equals(coinNeed) && TextUtils.equals("unlock" , secondPositionBean.getKey()) ? "跳到下一章" : secondbuttonText;
            setBtnStyle(secondbuttonType, secondbuttonKey, binding.payLockLayout.secondButton, false);
            binding.payLockLayout.secondButton.setText(secondbuttonText);
            binding.payLockLayout.secondButton.setVisibility( View.VISIBLE);
        } else {
            binding.payLockLayout.secondButton.setVisibility( View.GONE);
        }
    }
    BookChapterInfo.UserVipBtn vipBtn = chapterInfo.getUser_vip();
    boolean showVip = vipBtn != null && vipBtn.getIs_user_vip() == 1;
    // A VIP user sees the VIP price, the regular price struck through and no VIP button. Others
    // see the plain price and the server's VIP button text.
    if (showVip) {
        binding.payLockLayout.priceText.setText(coinInfo.getVip_coin_need());
        binding.payLockLayout.priceLabel.setText("VIP价格：");
        binding.payLockLayout.vipPriceTag.setVisibility( View.INVISIBLE);
        String coin_need = coinInfo.getCoin_need();
        binding.payLockLayout.originalPriceText.setVisibility( View.VISIBLE);
        binding.payLockLayout.vipButton.setVisibility( View.GONE);
        binding.payLockLayout.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.payLockLayout.originalPriceText.setText(coin_need);
    } else {
        binding.payLockLayout.priceLabel.setText("价格：");
        binding.payLockLayout.vipPriceTag.setVisibility( View.GONE);
        binding.payLockLayout.originalPriceText.setVisibility( View.GONE);
        binding.payLockLayout.vipButton.setVisibility( View.VISIBLE);
        if (vipBtn != null) {
            String vipBtnUser = vipBtn.getUser_vip_button();
            binding.payLockLayout.vipButton.setText(vipBtnUser);
        }
    }
    setVipbtn(showVip);
}

/**
 * Shows the multiple-buy link, with a discount line when one is given, only when is_multiple_buy
 * is 1. The underlined VIP link appears only when showVip is true and the server gives button
 * text.
 */
private void setVipbtn(boolean showVip) {
    if(chapterInfo!=null){
        BookChapterInfo.MultipleBuyBtn multipleBuy = chapterInfo.getMultiple_buy();
        BookChapterInfo.UserVipBtn vipBtn = chapterInfo.getUser_vip();
        if (multipleBuy != null && multipleBuy.getIs_multiple_buy() == 1) {
            binding.payLockLayout.multipleBuyLayout.setVisibility( View.VISIBLE);
            String multipleBtn = multipleBuy.getButton();
            if(showVip && vipBtn != null){
                TextUtils.isEmpty(vipBtn.getUser_vip_button());
            }
            binding.payLockLayout.multipleBuyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            binding.payLockLayout.multipleBuyText.setText(multipleBtn);
            if (!TextUtils.isEmpty(multipleBuy.getDiscount())) {
                binding.payLockLayout.discountText.setVisibility( View.VISIBLE);
                String text = multipleBuy.getDiscount();
                binding.payLockLayout.discountText.setText(text);
            } else {
                binding.payLockLayout.discountText.setVisibility( View.GONE);
            }
        }else
        {
            binding.payLockLayout.multipleBuyLayout.setVisibility( View.GONE);
        }

        if (showVip && vipBtn !=null) {
            if(!TextUtils.isEmpty(vipBtn.getUser_vip_button())){
                String vipBtnUser = vipBtn.getUser_vip_button();
                binding.payLockLayout.vipLinkText.setVisibility( View.VISIBLE);
                binding.payLockLayout.vipLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.payLockLayout.vipLinkText.setText(vipBtnUser);
            }else {
                binding.payLockLayout.vipLinkText.setVisibility( View.GONE);
            }
        } else {
            binding.payLockLayout.vipLinkText.setVisibility( View.GONE);
        }

    }

}

/**
 * The color starts as color_ff2146. On the video panel, an unlock key switches to color_00a0da
 * outside free-read-pay mode, and a mode_witch key switches only inside it. On the pay panel, only
 * a stay key switches.
 */
private void setBtnStyle(String style, String key, MsgView btn, boolean isVideoLock) {

    int color = getContext().getResources().getColor(R.color.color_ff2146);
    if(isVideoLock){
        boolean isUnlockKey = "unlock".equals(key);
        if(isUnlockKey){
            if(!isFreeReadPayMode()){
                color = getContext().getResources().getColor(R.color.color_00a0da);
            }
        }else {
            boolean isModWitchKey = "mode_witch".equals(key);
            if(isModWitchKey && isFreeReadPayMode()){
                color = getContext().getResources().getColor(R.color.color_00a0da);
            }
        }

    }else {
        if ("stay".equals(key)) {
            color = getContext().getResources().getColor(R.color.color_00a0da);
        }
    }
    // hollow draws a thin stroke and text in the color on a transparent fill; solid fills with the
    // color and uses white text; any other style only clears the fill.
    if (TextUtils.equals("hollow", style)) {
        btn.setStrokeWidth(ScreenUtils.dip2px(AppApplication.getApplication(), 0.5));
        btn.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        btn.setStrokeColor(color);
        btn.setTextColor(color);
    } else if (TextUtils.equals("solid", style)) {
        btn.setBackgroundColor(color);
        btn.setTextColor(getContext().getResources().getColor(R.color.white));
    } else {
        btn.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }
}

/**
 * Code 0 reports success and starts the order check. -2 reports failure and opens the retry dialog
 * 50 ms later on the main looper. Any other code reports failure with a toast.
 */
public void handleWxPayEvent(final int errorCode) {
    if (0 == errorCode) {
        new NovelStatisticBuilder()
                .setEid("360")
                .setSrcEid("692")
                .addExtendParams("result", "success")
                .addExtendParams("pay_amount",  payParams != null ? payParams.getPrice() : "")
                .addExtendParams("book_pay_type", !isPayLock() ? "free" : "pay")
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", chapterIndex + 1)
                .addExtendParams("cid", getCid())
                .upload();

        orderCheck();
    } else if (errorCode == -2) {
        new NovelStatisticBuilder()
                .setEid("360")
                .setSrcEid("692")
                .addExtendParams("result", "fail")
                .addExtendParams("pay_amount",  payParams != null ? payParams.getPrice() : "")
                .addExtendParams("book_pay_type", !isPayLock() ? "free" : "pay")
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", chapterIndex + 1)
                .addExtendParams("cid", getCid())
                .upload();

        Handler handler = new Handler(getContext().getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showStartPayError();
            }
        }, 50);
    } else {
        new NovelStatisticBuilder()
                .setEid("360")
                .setSrcEid("692")
                .addExtendParams("result", "fail")
                .addExtendParams("pay_amount",  payParams != null ? payParams.getPrice() : "")
                .addExtendParams("book_pay_type", !isPayLock() ? "free" : "pay")
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", chapterIndex + 1)
                .addExtendParams("cid", getCid())
                .upload();

        ToastUtils.showToastShort("支付失败");
    }
}
/**
 * Reports the click and requests batch options starting at the one-based chapter number. The
 * dialog itself opens in getBatchBuyListSuccess.
 */
private void showMultipleBuyDialog() {
    StatisticUtils.uploadPayLockBookClick_352(payLockSrcEid, isPayLock()?"pay":"free", "batch", isPayBookShowAd(), isPayBookShowBatch(), isBookShowVip(),
            bookId,chapterIndex+1,  getCid(), "read");
    String channel = chapterInfo.getBook_info().getChannel();
    presenter.getBatchBuyList( bookId, chapterIndex + 1, channel);

}

/**
 * Set when the retention dialog is dismissed and cleared on each chapter update. It limits the
 * dialog to one showing per chapter and also unlocks the second pay button.
 */
boolean detentionShown = false;

/**
 * Either shows the retention dialog or dismisses the popup. The dialog appears only for stay
 * status 1, below the server's number, and not yet shown for this chapter. For example, with
 * number 2, the first back press shows it, the next press on that chapter dismisses, and after a
 * chapter change one more showing is allowed.
 */
private void showDetentionDialog() {
    if (chapterInfo == null) {
        return;
    }
    BookChapterInfo.BookVipStay bookVipStay = chapterInfo.getBook_vip_stay();
    if (bookVipStay == null) {
        dismiss();
        return;
    }
    if (1 == bookVipStay.getStatus()) {
        if (mDetentionDialogTime >= bookVipStay.getNumber()) {
            dismiss();
            return;
        }
        if (detentionShown) {
            dismiss();
            return;
        }
        mDetentionDialogTime++;
        DetentionDialog dialog = new DetentionDialog(getContext());
        dialog.setBookVipStay(bookVipStay);

        uploadStayTip();
        dialog.setOnDetentionDialogListener(new DetentionDialog.OnDetentionDialogListener() {
            @Override
            public void openVideo() {
                openRewardVideo( 3);
            }

            @Override
            public void giveUp() {

            }

            @Override
            public void onEvent(String item) {
                new NovelStatisticBuilder()
                        .setEid("738")
                        .setSrcEid("352")
                        .addExtendParams("item", item)
                        .addExtendParams("bid", bookId)
                        .addExtendParams("sort", chapterIndex + 1)
                        .addExtendParams("cid", getCid())
                        .upload();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                detentionShown = true;
                // Redrawing after dismissal lets processPayView show the second button now that
                // detentionShown is true.
                processPayView();
            }
        });
        dialog.show();
    } else {
        dismiss();
    }

}

/**
 * Only a positive expiring-coin amount opens the dialog. Confirming asks the server to spend those
 * coins on this chapter, and success arrives in userExpireCoinSuccess; the show itself is reported
 * once.
 */
private void showCoinPastDialog() {
    BookChapterInfo.ExpireCoinBean coinPast = chapterInfo.getExpire_coin();
    if (coinPast != null && coinPast.getCoin() > 0) {
        BTDialog dialog = new BTDialog(getContext());
        dialog.setDialogTitle("您有" + coinPast.getCoin() + "赠币即将过期");
        dialog.setIsPast(true);
        dialog.setSubTitleStr(coinPast.getContent());
        dialog.setLeftStr(coinPast.getCancelText());
        dialog.setRightStr(coinPast.getOkText());
        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                new NovelStatisticBuilder()
                        .setEid("778")
                        .addExtendParams("item", "no")
                        .upload();
            }

            @Override
            public void rightClick() {
                new NovelStatisticBuilder()
                        .setEid("778")
                        .addExtendParams("item", "yes")
                        .upload();
                presenter.userExpireCoin( bookId, chapterIndex);
            }
        });
        dialog.show();
        new NovelStatisticBuilder()
                .setEid("777")
                .upload();
    }
}

/**
 * Uses the token and index current at the time of the call, not those from when the video started.
 */
private void startUnlock(boolean success) {
    String token = this.unlockToken;
    int pos = chapterIndex;
    DebugLog.e("startUnlock","chapterPos"+pos);
    if (!TextUtils.isEmpty(token)) {
        presenter.unLockChapter(token, bookId, pos, success);
    }
}

@Override
public void setAutoPaySuccess() {
    // The flag is toggled rather than set. The checkbox listener sends a request only when
    // checkbox and flag differ, and one success brings them back into agreement.
    AppApplication.autoPay = !AppApplication.autoPay;
}

@Override
public void switchReadModeSuccess(String mode, int pos, SwitchModeBean bean) {
    // A first switch, or a switch to mode "1", plays the chapter at pos. A later switch to mode
    // "0" first requires a type 1 reward video.
    if (bean != null && bean.isIs_first()) {
        AudioBookHelper.getInstance().speak(activity, bookId, pos, 0, fromSource, bookAuthor);
    } else {
        if ("0".equals(mode)) {
            openRewardVideo( 1);
        } else {
            AudioBookHelper.getInstance().speak(activity, bookId, pos, 0, fromSource, bookAuthor);
        }
    }
}

@Override
public void unLockFailed() {
    // Only a toast and a statistic; the lock panels stay visible.
    ToastUtils.showToastShort("解锁失败，请重试！");
    if (chapterInfo != null && chapterInfo.getChapter_info() != null) {
        new NovelStatisticBuilder()
                .setEid("453")
                .addExtendParams("result", "fail")
                .addExtendParams("position", "reader_unlock")
                .addExtendParams("pattern", "motivational")
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", chapterIndex + 1)
                .addExtendParams("cid", chapterInfo.getChapter_info().getCid())
                .upload();
    }
}

@Override
public void unLockSuccess(UnLockBean itemBean, int chapterPos, boolean isBigPic) {
    // isBigPic changes only the reported pattern. The panels hide, chapterPos plays from 0 and the
    // list reloads whether or not the statistic is sent.
    if (chapterInfo != null && chapterInfo.getChapter_info() != null) {
        new NovelStatisticBuilder()
                .setEid("453")
                .addExtendParams("result", "success")
                .addExtendParams("position", "reader_unlock")
                .addExtendParams("pattern", isBigPic ? "bigcard_pic" : "motivational")
                .addExtendParams("bid", bookId)
                .addExtendParams("sort", chapterPos + 1)
                .addExtendParams("cid", chapterInfo.getChapter_info().getCid())
                .upload();
    }
    if (itemBean != null)
        ToastUtils.showToastShort(itemBean.getUnlock_msg());
    binding.videoLockLayout.getRoot().setVisibility( View.GONE);
    binding.payLockLayout.getRoot().setVisibility( View.GONE);
    AudioBookHelper.getInstance().speak(activity, bookId, chapterPos, 0, fromSource, bookAuthor);
    if (presenter != null)
        presenter.loadListInfo(bookId, "unlock", chapterPos);
}

/**
 * Shows chapter name, cover, blurred background, author and type, and the channel colors. Under
 * the SERVER service it also sizes the progress bar from the chapter's voice data; other services
 * hide the seek controls.
 */
private void setCoverContent(BookChapterInfo bookChapterInfo) {
    if (bookChapterInfo == null) {
        return;
    }

    BookChapterInfo.BookInfoDTO bookInfo = bookChapterInfo.getBook_info();
    if (bookInfo != null) {
        BookChapterInfo.ChapterInfoDTO chapter = bookChapterInfo.getChapter_info();
        if (chapter != null) {
            String chapterName = chapter.getCharpterName();
            binding.chapterNameText.setText(chapterName);
        }
        GlideUtils.getInstance().displayImageView(binding.coverImage, bookInfo.getThumb(), R.mipmap.icon_palceholder, R.mipmap.icon_palceholder);
        GlideUtils.getInstance().displayBlurImageView(binding.blurBackground, bookInfo.getThumb(), 25, 8);
        binding.authorText.setText(String.format("%s · %s", bookInfo.getAuthor(), bookInfo.getType()));
        // Channel "1", "2" and every other value each get one fixed ARGB color for both channel
        // strips.
        if ("1".equals(bookInfo.getChannel())) {
            binding.channelTopView.setBackgroundColor(-13951164);
            binding.channelBottomView.setBackgroundColor(-13951164);

        } else if ("2".equals(bookInfo.getChannel())) {
            binding.channelTopView.setBackgroundColor(-10075830);
            binding.channelBottomView.setBackgroundColor(-10075830);

        } else {
            binding.channelTopView.setBackgroundColor(-12370898);
            binding.channelBottomView.setBackgroundColor(-12370898);

        }
    }
    if (AudioBookHelper.getInstance().serviceType() == ServiceTypeEnum.SERVER) {
        if (bookChapterInfo.getChapter_info() != null) {
            if(binding.progress.isEnabled()){
                AudioBookChapterBean audioBookChapter = bookChapterInfo.getChapter_info().getVoice();
                if (audioBookChapter != null && audioBookChapter.getProgressList() != null) {
                    // The last progress entry's start time plus its duration gives the chapter
                    // length. The bar holds 100 steps per unit, so a length of 900 gives a max of
                    // 90000.
                    AudioBookChapterProgressBean progressBean = audioBookChapter.getProgressLists().get(audioBookChapter.getProgressLists().size() - 1);
                    int max = (int) (progressBean.getCurrentTime() + progressBean.getDuration());
                    if (max * 100 != binding.progress.getMax()) {
                        // Rescale the current progress to the new maximum; a cleared bar has no old maximum
                        long startProg = binding.progress.getMax() > 0
                                ? (long) binding.progress.getProgress() * max * 100 / binding.progress.getMax() : 0;
                        // The thumb is rebuilt from the old progress and max before either
                        // changes.
                        binding.progress.setThumb(presenter.getThumb(getContext(), binding.progress.getProgress(), binding.progress.getMax()));
                        binding.progress.setThumbOffset(0);
                        binding.progress.setMax(max * 100);
                        binding.progress.setProgress((int) startProg);
                    }
                }
            }
        }
        binding.progress.setVisibility( View.VISIBLE);
        binding.rewindButton.setVisibility( View.VISIBLE);
        binding.forwardButton.setVisibility( View.VISIBLE);
    } else {
       binding.progress.setVisibility( View.GONE);
        binding.rewindButton.setVisibility( View.GONE);
        binding.forwardButton.setVisibility( View.GONE);
    }

    // The speaker label follows the helper's current voice after every cover refresh.
    AudioBookKV speaker = AudioBookHelper.getInstance().getCurrentSpeaker();
    if (speaker != null) {
        binding.speakerText.setText(speaker.label);
    }
}

/**
 * Blocks the requests of both ad tasks until the next chapter update clears the flags.
 */
public void onRestart() {
    topAdPending = true;
    bottomAdPending = true;
}

/**
 * Cancels both ad timers. Only the next free chapter update with show_ad 1 starts them again.
 */
public void onStop() {
    destroyTimerTask();
}

/**
 * Re-runs both ad setups; each checks its own switches before scheduling.
 */
private void resumeTimerTask() {
    initTopAd();
    initBottomAd();
}

/**
 * Changes the three views only when the cover's visibility differs, using the cover as the marker
 * for all three. Exceptions are printed and swallowed.
 */
private void setBookInfoVisibility(int visibility) {
    try {
        if (binding.coverImage.getVisibility() != visibility) {
            binding.coverImage.setVisibility(visibility);
            binding.chapterNameText.setVisibility(visibility);
            binding.authorText.setVisibility(visibility);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Runs on the caller's thread, the ad Timer, and posts its view changes. No ad loads for a chapter
 * with can_view "1" and a price above 0, or with coin info but an empty price. In both cases any
 * ad is removed and the book info shown. Event code 10004 marks the top slot, whose ad hides the
 * book info until failure, close or timeout.
 */
public void requestAd(int eventCode, FrameLayout container, String adStyleId, String gdtCodeId, String toutiaoCodeId) {
    if (chapterInfo != null) {
        BookChapterInfo.ChapterInfoDTO chapterInfoDTO = chapterInfo.getChapter_info();
        if ("1".equals(chapterInfoDTO.getCan_view()) && chapterInfoDTO.getPrice() > 0) {
            container.post(() -> container.removeAllViews());
            container.post(() -> setBookInfoVisibility( View.VISIBLE));
            return;
        } else if (chapterInfo.getCoin_info() != null) {
            BookChapterInfo.CoinInfo coinInfo = chapterInfo.getCoin_info();
            if (TextUtils.isEmpty(coinInfo.getCoin_need())) {
                container.post(() -> container.removeAllViews());
                container.post(() -> setBookInfoVisibility( View.VISIBLE));
                return;
            }
        }
    }

    String eid;
    // 10004 is reported as listen_page_1; any other code, here the bottom slot's 10005, as
    // listen_page_2.
    if (eventCode == 10004) {
        eid = "listen_page_1";
    } else {
        eid = "listen_page_2";
    }
    NovelStatisticBuilder.upLoadAdRequest(eid);

    NativeAdRequestParams adRequestParams = new NativeAdRequestParams
            .Builder()
            .setAdGdtCodeId(gdtCodeId)
            .setAdToutiaoCodeId(toutiaoCodeId)
            .setAdSenseId(adStyleId)
            .setAdStyleCodeId(eventCode)
            .build();

    NovelNativeAd nativeAdManager = new NovelNativeAd();
    nativeAdManager.loadNovelNativeAd(activity, adRequestParams, new INovelAdListener<INovelNativeAdData>() {
        @Override
        public void onNovelAdFailed(String s) {
            NovelStatisticBuilder.upLoadAdResult(eid, "fail", "");
            if (eventCode == 10004) {
               setBookInfoVisibility( View.VISIBLE);
            }
        }

        @Override
        public void onNovelAdLoaded(INovelNativeAdData novelNativeAdData) {
            View adView = novelNativeAdData.getAdView();
            if (adView != null) {
                container.post(() -> addAdView(container, adView, eventCode));
            }
            NovelStatisticBuilder.upLoadAdResult(eid, "success", "");

        }

        // Replaces any earlier ad in the container. Only the top slot hides the book info.
        private void addAdView(FrameLayout container, View adView, int adCode) {
            container.removeAllViews();
            container.addView(adView);
            if (adCode == 10004) {
                setBookInfoVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onNovelAdClick() {
            NovelStatisticBuilder.upLoadAdClick(eid);
        }

        @Override
        public void onNovelAdClose() {
            NovelStatisticBuilder.upLoadAdClose(eid);
            // For the top slot, the pending timed removal is cancelled, the ad removed and the
            // book info restored.
            if (eventCode == 10004) {
                if (adShowToken != null) {
                    HandlerUtils.getInstance().removeMessageAndCallBack(adShowToken);
                }
               if (container != null) {
                    container.post(() -> container.removeAllViews());
                }
                setBookInfoVisibility( View.VISIBLE);
            }
        }

        @Override
        public void onNovelAdShow() {
            NovelStatisticBuilder.upLoadAdShow(eid);
            if (eventCode == 10004) {
                // The token identifies the delayed removal, so onNovelAdClose can cancel it. The
                // top ad is removed after audioPlayMaxTime seconds.
                adShowToken = MD5Utils.getMessageDigest(String.valueOf(System.currentTimeMillis()).getBytes());
                HandlerUtils.getInstance().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (container != null) {
                                container.removeAllViews();
                            }
                           setBookInfoVisibility( View.VISIBLE);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }, adShowToken, SystemClock.uptimeMillis() + AppConfigManager.audioPlayMaxTime * 1000);
            }
        }
    });
}

/**
 * Stops playback, then loads a reward video. On close, type 1 unlocks the chapter by token and
 * type 3 calls unlockStay. If loading fails, AdActivity opens instead and onActivityResult
 * finishes the same unlock. Any other type only plays the video.
 */
public void openRewardVideo(int type) {
    AudioBookHelper.getInstance().stop(activity);
    NovelStatisticBuilder.upLoadAdRequest("listen_unlock_motivate");

    RewardRequestParams adParams = new RewardRequestParams.RewardParamsBuilder()
            .setAdSenseId("10008")
            .setToutiaoAdCodeId("YOUR_TOUTIAO_REWARD_CODE_ID")
            .setGdtAdCodeId("YOUR_GDT_REWARD_CODE_ID")
            .setSigMobCodeId("YOUR_SIGMOB_REWARD_CODE_ID")
            .build();
    RewardVideoAd rewardVideoAd = new RewardVideoAd();
    ToastUtils.showToastShort("视频加载中...");

    rewardVideoAd.openRewardVideo(activity, adParams, new IRewardAdListener() {
        @Override
        public void onRewardAdLoaded() {
            Log.e("rewardAd", "onRewardAdLoaded");
            NovelStatisticBuilder.upLoadAdResult("listen_unlock_motivate", "success", "");
        }

        @Override
        public void onRewardAdFail() {
            NovelStatisticBuilder.upLoadAdResult("listen_unlock_motivate", "fail", "");
            Log.e("rewardAd", "onRewardAdFail");
            // Type 3 maps to request code 2 and every other type to 1, the codes onActivityResult
            // checks.
            int cur = type == 3 ? 2 : 1;
            activity.startActivityForResult(new Intent(activity, AdActivity.class), cur);
        }

        @Override
        public void onRewardAdSuccess() {
            Log.e("rewardAd", "onRewardAdSuccess");
        }

        @Override
        public void onRewardAdShow() {
            Log.e("rewardAd", "onRewardAdShow");
            NovelStatisticBuilder.upLoadAdShow("listen_unlock_motivate");
            ToastUtils.cancel();
            // Playback is paused again once the video is on screen.
            AudioBookHelper.getInstance().pause(activity);
        }

        @Override
        public void onRewardAdClick() {
            Log.e("rewardAd", "onRewardAdClick");
            NovelStatisticBuilder.upLoadAdClick("listen_unlock_motivate");
        }

        @Override
        public void onRewardAdClose() {
            Log.e("rewardAd", "onRewardAdClose");
            NovelStatisticBuilder.upLoadAdClose("listen_unlock_motivate");

            // The unlock runs on close whether the video finished or was skipped; finish and skip
            // only send statistics.
            if (1 == type) {
                startUnlock(false);
            } else if (3 == type) {
                presenter.unlockStay(bookId, chapterIndex);
            }
        }

        @Override
        public void onRewardVideoAdFinish() {
            Log.e("rewardAd", "onRewardVideoAdFinish");
            new NovelStatisticBuilder()
                    .setEid("237")
                    .addExtendParams("result", "full")
                    .addExtendParams("ad_position_name", "listen_unlock_motivate")
                    .upload();
        }

        @Override
        public void onRewardSkipAd() {
            Log.e("rewardAd", "onRewardSkipAd");
            new NovelStatisticBuilder()
                    .setEid("237")
                    .addExtendParams("result", "skip")
                    .addExtendParams("ad_position_name", "listen_unlock_motivate")
                    .upload();
        }
    });
}

@Override
public void userExpireCoinSuccess() {
    // The expiring coins paid for the chapter: both panels hide, the chapter plays from 0 and the
    // list reloads.
    binding.videoLockLayout.getRoot().setVisibility( View.GONE);
    binding.payLockLayout.getRoot().setVisibility( View.GONE);

    AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex, 0, fromSource, bookAuthor);
    if (presenter != null)
        presenter.loadListInfo(bookId, "unlock", chapterIndex);
}

@Override
public void unlockStaySuccess() {
    // The stay unlock succeeded, and the same steps as a coin unlock follow for the current
    // chapter.
    binding.videoLockLayout.getRoot().setVisibility( View.GONE);
    binding.payLockLayout.getRoot().setVisibility( View.GONE);
    AudioBookHelper.getInstance().speak(activity, bookId, chapterIndex, 0, fromSource, bookAuthor);
    if (presenter != null)
        presenter.loadListInfo(bookId, "unlock", chapterIndex);
}

@Override
protected void onDismiss() {
    super.onDismiss();
    // Object 1 is ignored by onBookEvent. The host activity is finished too, so closing the popup
    // also leaves that screen.
    EventBus.getDefault().post(new EventBean(10009, 1));
    activity.finish();
}
}
