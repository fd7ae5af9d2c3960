/*
 * Runs the paginated reading screen for one book and connects it to chapter loading, chapter
 * unlocking and purchase, ads, and audiobook playback. initView builds the NetPageLoader first,
 * then wires the widgets, drawer, menus and listeners to it, and asks BookReaderPresenter for the
 * first chapter and the catalog. The presenter reports back through the IBookReaderActivityView
 * callbacks such as loadBookInfoSuccess and loadBookChapterListInfo, which feed content into the
 * page loader and the chapter drawer. Locked chapters are unlocked by reward video, coin purchase,
 * batch purchase, or a cash payment followed by order polling, and each path ends by reloading the
 * catalog. Audiobook state arrives as EventBus AudioEvents and is cached in fields that the
 * page-tip and listen-button logic read later. The reading position is saved to NovelDB on each
 * page change.
 */
package com.norlavio.reader.bookreader.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.norlavio.mob.shell.business.interstitial.InterstitialAd;
import com.norlavio.mob.shell.business.interstitial.InterstitialAdListener;
import com.norlavio.mob.shell.business.interstitial.InterstitialAdRequestParams;
import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAdRequestParams;
import com.norlavio.mob.shell.business.rewardvideo.IRewardAdListener;
import com.norlavio.mob.shell.business.rewardvideo.RewardRequestParams;
import com.norlavio.mob.shell.business.rewardvideo.RewardVideoAd;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.InterstitialAdDialog;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.bean.BookChapter;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.PayParamsBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.db.NovelDB;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.baselib.event.AudioBookEventEnum;
import com.norlavio.reader.baselib.event.AudioEvent;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.savestate.InstanceState;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.DialogIUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.baselib.widget.DragPlayerView;
import com.norlavio.reader.baselib.widget.WarningDialog;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.BookChapterAdapter;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;
import com.norlavio.reader.bookreader.databinding.BookreaderBookReadBinding;
import com.norlavio.reader.bookreader.dialog.DetentionDialog;
import com.norlavio.reader.bookreader.dialog.VipExpireDialog;
import com.norlavio.reader.bookreader.presenter.BookReaderPresenter;
import com.norlavio.reader.bookreader.utils.BrightnessUtils;
import com.norlavio.reader.bookreader.view.animation.PageAnimation;
import com.norlavio.reader.bookreader.view.page.NetPageLoader;
import com.norlavio.reader.bookreader.view.page.PageLoader;
import com.norlavio.reader.bookreader.view.page.PageMode;
import com.norlavio.reader.bookreader.view.page.PageStyle;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.page.ReadSettingDialog;
import com.norlavio.reader.bookreader.view.page.ReadSettingManager;
import com.norlavio.reader.bookreader.view.widget.AdFrameLayout;
import com.norlavio.reader.bookreader.view.widget.BatchBuyDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bookreader/BookReaderActivity")
public class BookReaderActivity extends BindingAppCompatActivity<BookreaderBookReadBinding, IBookReaderContract.IBookReaderActivityView, BookReaderPresenter> implements IBookReaderContract.IBookReaderActivityView {
    private static final String TAG = "ReadActivity";
    /**
     * Chapter index at which the detention dialog was last shown, or -1. onChapterChange compares
     * it with the new chapter to decide whether the dialog may appear again. It is static, so
     * every instance of the screen shares it.
     */
    public static int isDetentionDialogPos = -1;
    /**
     * Number of detention dialogs shown since the last initView. showDetentionDialog compares it
     * with the server limit in BookVipStay.getNumber(), and uploadTipsSuccess increments it.
     */
    public static int mDetentionDialogTime;

    private ReadSettingDialog readSettingDialog;
    /**
     * Created in createPageLoader and set to null by reloadData and destroyBook. Callbacks that
     * can fire after teardown check it for null before use.
     */
    private NetPageLoader pageLoader;
    private Animation slideTopIn;
    private Animation slideTopOut;
    private Animation slideBottomIn;
    private Animation slideBottomOut;
    private BookChapterAdapter chapterAdapter;
    private PowerManager.WakeLock wakeLock;
    /**
     * Catalog from the last successful loadBookChapterListInfo. It is null until that first
     * response arrives and again after reloadData. Until then setChapterBtnColor,
     * showMultipleBuyDialog and the menu statistic do nothing.
     */
    public BookChapterListInfo mBookChapterListInfo;
    private WarningDialog warningDialog;
    /**
     * Three system settings that brightnessObserver watches. The third one is looked up by its raw
     * setting name, because no public constant is used for it.
     */
    private final Uri brightnessModeUri = Settings.System.getUriFor(
            Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri brightnessUri = Settings.System.getUriFor(
            Settings.System.SCREEN_BRIGHTNESS);
    private final Uri autoBrightnessAdjUri = Settings.System.getUriFor(
            "screen_auto_brightness_adj");

    /**
     * Id of the book being read. It is injected from the route, restored after recreation, and
     * replaced by onNewIntent before a full reload.
     */
    @InstanceState
    @Autowired
    String mBookId;
    /**
     * One-based chapter number to open. prepareBook sends values of zero or less as -1.
     * createPageLoader overwrites this value with a saved record's zero-based index plus one.
     */
    @InstanceState
    @Autowired
    int lastChapter;
    @Autowired
    String topSource;
    @Autowired
    String source;

    @Autowired
    String v6Code;

    @Autowired
    String srcEid;
    /**
     * Recommended books, fetched once when a catalog arrives and this list is still null. The page
     * loader pulls it through OnPageChangeListener.getRecommendList.
     */
    List<RecListBean.DataBean> recommendList;
    /**
     * Set in onPause and cleared in onResume. While it is true, onAudioBookEvent still caches
     * state but skips all drawing.
     */
    private boolean isPaused = false;
    /**
     * True after this screen hands off to audiobook playback or its cover page. onResume then
     * reloads so the text position matches the voice. Navigations to VIP, recharge, payment or
     * support reset it to false so that returning from them does not reload.
     */
    boolean returnFromVoice = false;
    /**
     * Holds the pending three-second retry of the first bottom-ad load. It is disposed when an ad
     * arrives, on reload and on destroy, so a stale timer cannot call initBottomAd later.
     */
    private Disposable subscription;

    /**
     * Sends battery level and minute ticks to the page loader. It is registered in initWidget and
     * unregistered in destroyBook. Events that arrive before the loader exists are dropped.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != pageLoader) {
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    // A missing extra reads as level 0.
                    int level = intent.getIntExtra("level", 0);
                    pageLoader.updateBattery(level);
                } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                    pageLoader.updateTime();
                }
            }
        }
    };

    ReadSettingManager readSettingManager;
    /**
     * Keeps the window brightness in step with system brightness changes. Its Handler is created
     * when the activity is constructed, so callbacks are delivered on the main thread.
     */
    private ContentObserver brightnessObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The one-argument form passes a null Uri. A null Uri matches none of the three
            // watched URIs, so this path only reaches the final log branch.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Ignores notifications flagged as caused by this observer itself.
            if (selfChange) {
                return;
            }
            // Stops when the settings dialog reports that brightness does not follow the system.
            // If the dialog is null, for example after setSettingDialogNull, changes are still
            // applied.
            if (readSettingDialog != null && !readSettingDialog.isBrightFollowSystem()) {
                return;
            }
            // 模式改变
            if (brightnessModeUri.equals(uri)) {
                Log.d(TAG, "亮度模式改变");
            } else if (brightnessUri.equals(uri)
                    && !BrightnessUtils.isAutoBrightness(BookReaderActivity.this)) { // 亮度模式为手动模式 值改变
                Log.d(TAG, "亮度模式为手动模式 值改变");
                // The system is in manual mode and its brightness value changed, so the new system
                // value is copied onto this window.
                BrightnessUtils.setBrightness(BookReaderActivity.this, BrightnessUtils.getScreenBrightness(BookReaderActivity.this));
            } else if (autoBrightnessAdjUri.equals(uri)
                    && BrightnessUtils.isAutoBrightness(BookReaderActivity.this)) { // 亮度模式为自动模式 值改变
                Log.d(TAG, "亮度模式为自动模式 值改变");
                // The system is in auto mode and its adjustment changed, so the window's own
                // override is reset to the default.
                BrightnessUtils.setDefaultBrightness(BookReaderActivity.this);
            } else {
                Log.d(TAG, "亮度调整 其他");
            }
        }
    };
    /**
     * Starts from ReadSettingManager in initData. onNightModeClick flips it, and a background
     * change in the settings dialog forces it to false.
     */
    private boolean nightMode = false;
    /**
     * Makes the onStart and onStop calls pair up, so the observer is registered at most once and
     * is unregistered only when registered.
     */
    private boolean brightnessObserverRegistered = false;
    /**
     * Stays true until the first bottom ad is shown. While it is true, a failed or empty load
     * schedules a retry. After the first success, failures are only logged.
     */
    private boolean isFirstAdLoad = true;

    /**
     * Remaining ad-free seconds computed in createPageLoader and handed to the page loader's
     * countdown. Zero means no countdown.
     */
    int countDownSeconds = 0;

    /**
     * Runs on first creation and again from reloadData. The EventBus guard means the second run
     * neither re-registers nor re-sends the entry statistic. Step order matters: createPageLoader
     * must run before initWidget, because the settings dialog and toggleNightMode read pageLoader,
     * and before initClick, which attaches listeners to it.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            new NovelStatisticBuilder().setEid("524")
                    .addExtendParams("source", source)
                    .addExtendParams("top_source", topSource)
                    .upload();
        }
        // 初始化沉浸式
        ImmersionBar.with(this).fullScreen(true).init();
        // Resets the detention counters so a freshly opened book starts with no dialog shown.
        mDetentionDialogTime = 0;
        BookReaderActivity.isDetentionDialogPos = -1;
        Log.e("initView", "mBookId" + mBookId);
        createPageLoader();
        initWidget();
        initDrawer(); //目录弹起侧边栏
        initBar();
        initClick();
        prepareBook(lastChapter);
        showGuideView();
        // The "init" flag matches neither "unlock" nor "payUnlock" in loadBookChapterListInfo. The
        // resulting catalog therefore only fills the drawer, the seek bar range and the listen
        // button, without moving the reader.
        mPresenter.loadListInfo(mBookId,"init",-1);

        if (null != pageLoader.getPageMode()) {
            Map<String, String> map = new HashMap<>();
            map.put("readmode", pageLoader.getPageMode().mode);
            StatisticUtils.umengEvent("ReadPage_View", map);
        }
    }

    /**
     * Decides the ad-free state and, when no loader exists, builds one and positions it.
     * AppConfigManager.isAdEnabled is first read from the "isFreeMode" preference. It stays true
     * only while the free-mode switch is on and the stored period has not run out. When it is
     * true, initBottomAd hides the bottom ad and showInterstitialAd returns early.
     */
    private void createPageLoader() {
        AppConfigManager.isAdEnabled = SharedPreUtils.getInstance().getBoolean("isFreeMode", false);

        if (AppConfigManager.getInstance().getFreeModeSwitch() && AppConfigManager.isAdEnabled) {
            // 计算免广告剩余秒数
            long unLockFreeTime = SharedPreUtils.getInstance().getLong("unLockFreeTime", 0);
            // Worked example: with getFreeTime() of 1800 and a start stored 600 s ago,
            // remainingFreeSeconds is 1200, which becomes the countdown. Had the start been 2000 s
            // ago, the result would be -200 and the flag would be turned off. A stored value of 0
            // means no start was recorded, so the preference value stands.
            if (unLockFreeTime > 0) {
                long millis = System.currentTimeMillis() - unLockFreeTime;
                int remainingFreeSeconds = AppConfigManager.getInstance().getFreeTime() - (int) (millis / 1000);
                Log.e("timeee", "" + remainingFreeSeconds);
                if (remainingFreeSeconds <= 0) {
                    AppConfigManager.isAdEnabled = false;
                } else {
                    countDownSeconds = remainingFreeSeconds;
                }
            }
        }

        // Builds a loader only when none exists; reloadData nulls the old loader so a reload
        // rebuilds it. initData runs first so the night-mode flag and background color are in
        // place before the loader and its views are used.
        if (null == pageLoader) {
            Log.e("initView", "init-pageload");
            initData();
            binding.readPageView.setTouchListener(touchListener);
            pageLoader = (NetPageLoader) binding.readPageView.getPageLoader(mBookId, binding.scrollLayout);
            pageLoader.setBottomAdLL(binding.bottomAdLayout);
            // When the audiobook is playing this same book, the start position follows the voice
            // instead of the saved reading record. The latest AudioEvent is preferred, and the
            // stored audio record is used when no event is cached. lastChapter becomes index plus
            // one because that field is one-based.
            if (voiceIsCurrentBook()) {
                Log.e("currentAudioBook", "chapterOffset" + lastChapter);
                AudioEvent event = AudioBookHelper.getInstance().getAudioEvent();
                if (event != null) {
                    int chapterIndex = event.chapterIndex;
                    lastChapter = chapterIndex + 1;
                    int chapterOffset = event.chapterOffset;
                    int speakLength = event.speakLength;
                    String bookId = event.bookId;
                    Log.e("currentAudioBook", "chapterOffset" + chapterOffset + "--" + speakLength + "--" + lastChapter);
                    pageLoader.setStartTextIndex(bookId, chapterIndex, chapterOffset, speakLength);
                } else {
                    ReadRecordEntity readRecordEntity = AudioBookHelper.getInstance().getCurrentAudioBook();
                    if (readRecordEntity != null) {
                        int chapterIndex = readRecordEntity.getChapterIndex();
                        lastChapter = chapterIndex + 1;
                        int chapterOffset = readRecordEntity.getChapterOffset();
                        int speakLength = readRecordEntity.getSpeakLength();
                        String bookId = readRecordEntity.getBookId();
                        Log.e("currentAudioBook", "chapterOffset" + chapterOffset + "--" + speakLength);
                        pageLoader.setStartTextIndex(bookId, chapterIndex, chapterOffset, speakLength);
                    }
                }
            } else {
                // Otherwise the saved read record for this book gives the chapter and the
                // character offset inside it. If there is no record, lastChapter keeps its routed
                // value.
                ReadRecordEntity readRecordEntity = NovelDB.getInstance().getReadRecordDao().queryOnce(mBookId);
                if (readRecordEntity != null) {
                    lastChapter = readRecordEntity.getChapterIndex() + 1;
                    int chapterOffset = readRecordEntity.getChapterOffset();
                    Log.e("chapterOffset---", "chapterOffset-" + chapterOffset + "-lastChapter--" + lastChapter);

                    pageLoader.setTextOffset(chapterOffset);
                }
            }
            // Restarts the ad-free countdown with the remaining seconds computed above.
            if (countDownSeconds > 0) {
                pageLoader.timeCountDown(countDownSeconds);
            }

        }
    }

    /**
     * Receives gestures from the page view. onTouch returns false when the touch was used to close
     * an open menu and true otherwise. A tap in the center toggles the menu. The lock-page buttons
     * route to the unlock, purchase and VIP flows below, passing zero-based chapter indexes that
     * become one-based for the presenter.
     */
    PageView.TouchListener touchListener = new PageView.TouchListener() {
        @Override
        public boolean onTouch() {
            //隐藏菜单
            return !hideReadMenu();
        }

        @Override
        public void center() {
            toggleMenu(true);
        }

        @Override
        public void prePage() {
        }

        @Override
        public void nextPage() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void retry(int pos) {
            // Retries the current page in the loader and re-requests the chapter from the server.
            // The zero-based position is sent as a one-based chapter number.
            pageLoader.retry(); //重新请求当前页面
            mPresenter.getBookInfo(mBookId,pos + 1);
        }

        @Override
        public void toggleReadMode(int pos) {
            if (null != pageLoader) {
                // Requests the opposite mode: "0" when the loader is in free-read-pay mode and "1"
                // otherwise. The outcome arrives in switchReadModeSuccess.
                boolean freeReadPayMode = pageLoader.isFreeReadPayMode();
                if (freeReadPayMode) {
                    StatisticUtils.uploadPayLockBookClick_352(paySrcEid, "free", "ad", pageLoader.isPayBookShowAd(), pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, pos + 1, pageLoader.getCid(), "read");
                } else {
                    StatisticUtils.uploadLockBookClick_450(freeSrcEid, pageLoader.isFreeBookShowPay(), pageLoader.isBookShowVip(), "pay", mBookId, pos + 1, pageLoader.getCid(), "read");
                }
                mPresenter.switchReadMode(mBookId, freeReadPayMode ? "0" : "1", pos + 1);
            }
        }

        @Override
        public void autoPay(int checkStatus) {
            Map<String, String> map = new HashMap<>();
            map.put("item", "auto_buy");
            StatisticUtils.umengEvent("lock_page_click", map);
            // Asks for the inverse of the current AppApplication.autoPay: 1 enables and 0
            // disables. The local flag flips only in setAutoPaySuccess, so a failed request leaves
            // it unchanged.
            mPresenter.setAutoPay(!AppApplication.autoPay ? 1 : 0);
        }

        @Override
        public void unLock(int chapter) {
            DebugLog.e("unLock", "unLock");
            if (null != pageLoader) {
                // In free-read-pay mode this button buys the chapter with coins. Otherwise it
                // plays a reward video with state 1, which calls startUnlock when the video
                // closes.
                if (pageLoader.isFreeReadPayMode()) {
                    StatisticUtils.uploadPayLockBookClick_352(paySrcEid, "free", "pay", pageLoader.isPayBookShowAd(), pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, chapter + 1, pageLoader.getCid(), "read");
                    goPayUnLock(chapter);
                } else {
                    StatisticUtils.uploadLockBookClick_450(freeSrcEid, pageLoader.isFreeBookShowPay(), pageLoader.isBookShowVip(), "ad", mBookId, chapter + 1, pageLoader.getCid(), "read");
                    openRewardVideo(1, chapter);
                }
            }
        }

        @Override
        public void payUnLock(int chapter) {
            //购买
            if (null != pageLoader) {
                StatisticUtils.uploadPayLockBookClick_352(paySrcEid, "pay", "pay", pageLoader.isPayBookShowAd(), pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, chapter + 1, pageLoader.getCid(), "read");
            }
            goPayUnLock(chapter);

        }

        @Override
        public void payBookExitUnLock(int chapter) {
            //付费书籍看广告解锁
            openRewardVideo(3, chapter);
        }

        @Override
        public void multipleBuy(int chapter) {
            //多章购买
            if (null != pageLoader) {
                StatisticUtils.uploadPayLockBookClick_352(paySrcEid, pageLoader.isPayLock() ? "pay" : "free", "batch",
                        pageLoader.isPayBookShowAd(), pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(),
                        mBookId, chapter + 1, pageLoader.getCid(), "read");
            }
            showMultipleBuyDialog(chapter);
        }

        @Override
        public void goVipBuy() {
            if (null != pageLoader) {
                // The source event id sent to the VIP page defaults to "449". It becomes "351"
                // when the current locked chapter is video-locked in free-read-pay mode, or is
                // pay-locked.
                String eid = "449";
                if (pageLoader.isChapterLock()) {
                    if (pageLoader.isVideoLock()) {
                        Log.e("isVideoLock", "isVideoLock-freeBookPayMode-" + pageLoader.isFreeReadPayMode());
                        boolean freeBookPayMode = pageLoader.isFreeReadPayMode();
                        String src = freeBookPayMode ? paySrcEid : freeSrcEid;
                        if (freeBookPayMode) {
                            eid = "351";
                            StatisticUtils.uploadPayLockBookClick_352(paySrcEid, pageLoader.isPayLock() ? "pay" : "free", "vip",
                                    pageLoader.isPayBookShowAd(), pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(),
                                    mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid(), "read");
                        } else {
                            StatisticUtils.uploadLockBookClick_450(src, pageLoader.isFreeBookShowPay(), pageLoader.isBookShowVip(),
                                    "vip", mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid(), "read");
                        }
                    }
                    if (pageLoader.isPayLock()) {
                        StatisticUtils.uploadPayLockBookClick_352(paySrcEid, pageLoader.isPayLock() ? "pay" : "free", "vip",
                                pageLoader.isPayBookShowAd(), pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(),
                                mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid(), "read");
                        eid = "351";
                    }
                }
                showSystemBar();
                returnFromVoice = false;
                ARouter.getInstance().build("/mine/VipActivity")
                        .withString("srcEid", eid)
                        .withString("book_id", mBookId)
                        .withString("sort", String.valueOf(pageLoader.getChapterPos() + 1))
                        .withString("cid", pageLoader.getCid())
                        .navigation();
            }
        }

        @Override
        public void freeAd() {
            showFreeVideoAd();
        }

    };
    /**
     * Cleared when an unlock fails.
     */
    boolean unlocking = false;
    /**
     * Source event ids carried into lock-page click statistics, one for free books and one for
     * paid books. uploadChapterChangeEvent and onBookEvent set them.
     */
    String freeSrcEid = "";
    String paySrcEid = "";

    /**
     * Plays a reward video that grants the ad-free period. On close the loader's toFreeAd is
     * called and a toast states the period in whole minutes; for example, a getFreeTime() of 1800
     * shows 30. The other callbacks only log and upload ad statistics under one position name.
     */
    public void showFreeVideoAd() {
        NovelStatisticBuilder.upLoadAdRequest("read_avoid_motivate");
        RewardRequestParams rewardRequestParams = new RewardRequestParams.RewardParamsBuilder()
                .setAdSenseId("10016")
                .setToutiaoAdCodeId("YOUR_TOUTIAO_FREE_AD_CODE_ID")
                .setGdtAdCodeId("YOUR_GDT_FREE_AD_CODE_ID")
                .build();
        RewardVideoAd rewardVideoAd = new RewardVideoAd();
        ToastUtils.showToastShort("视频加载中...");
        rewardVideoAd.openRewardVideo(this, rewardRequestParams, new IRewardAdListener() {

            @Override
            public void onRewardAdLoaded() {
                Log.e("rewardAd", "onRewardAdLoaded");
                NovelStatisticBuilder.upLoadAdResult("read_avoid_motivate", "success", "");
            }

            @Override
            public void onRewardAdSuccess() {
                Log.e("rewardAd", "onRewardAdSuccess");
            }

            @Override
            public void onRewardAdShow() {
                NovelStatisticBuilder.upLoadAdShow("read_avoid_motivate");
                Log.e("rewardAd", "onRewardAdShow");
                // Removes the loading toast once the video is on screen.
                ToastUtils.cancel();

                //播放广告时暂停听书
                if (AudioBookProvider.getInstance().isAudioBookRunning()) {
                    // Pauses a running audiobook during the ad unless it is already paused or in
                    // auto-resume pause.
                    if (ttsStatus != TtsStatusEnum.PAUSE && ttsStatus != TtsStatusEnum.PAUSE_AUTO_RESUME) {
                        AudioBookProvider.getInstance().pauseAudioBook();
                    }
                }
            }

            @Override
            public void onRewardAdClose() {
                Log.e("rewardAd", "onRewardAdClose");
                NovelStatisticBuilder.upLoadAdClose("read_avoid_motivate");
                if (null != pageLoader) {
                    // 倒计时
                    ToastUtils.showToastShort("已为您免除" + AppConfigManager.getInstance().getFreeTime() / 60 + "分钟广告，可尽情畅读啦");
                    pageLoader.toFreeAd();
                }
            }

            @Override
            public void onRewardVideoAdFinish() {
                Log.e("rewardAd", "onRewardVideoAdFinish");
                new NovelStatisticBuilder().setEid("237").addExtendParams("action", "motivate_paly_result")
                        .addExtendParams("result", "full")
                        .addExtendParams("ad_position_name", "read_avoid_motivate")
                        .upload();
            }

            @Override
            public void onRewardSkipAd() {
                Log.e("rewardAd", "onRewardSkipAd");
                new NovelStatisticBuilder().setEid("237").addExtendParams("action", "motivate_paly_result")
                        .addExtendParams("result", "skip")
                        .addExtendParams("ad_position_name", "read_avoid_motivate")
                        .upload();
            }

            @Override
            public void onRewardAdFail() {
                NovelStatisticBuilder.upLoadAdResult("read_avoid_motivate", "fail", "");
                Log.e("rewardAd", "onRewardAdFail");
            }

            @Override
            public void onRewardAdClick() {
                Log.e("rewardAd", "onRewardAdClick");
                NovelStatisticBuilder.upLoadAdClick("read_avoid_motivate");
            }
        });
    }

    /**
     * Callbacks from the floating audiobook player. Start and stop both call pauseAndResume, which
     * toggles playback. Close shuts the audiobook and restores the listen button under the same
     * rule as showListenBtn, except that there is no current-book check, since playback has just
     * stopped.
     */
    DragPlayerView.IPlayerListener playerListener = new DragPlayerView.IPlayerListener() {
        @Override
        public void start(String id) {
            AudioBookProvider.getInstance().pauseAndResume();
        }

        @Override
        public void stop(String id) {
            AudioBookProvider.getInstance().pauseAndResume();
        }

        @Override
        public void close() {
            AudioBookProvider.getInstance().closeAudioBook();
            if (pageLoader != null && pageLoader.isCanListen()) {
                if (pageLoader.isChapterLock()) {
                    binding.listenBookImage.setVisibility(View.GONE);
                } else {
                    binding.listenBookImage.setVisibility(View.VISIBLE);
                }
            } else {
                binding.listenBookImage.setVisibility(View.GONE);
            }
        }

        @Override
        public void click() {
            // Opens the audiobook cover page only when the player holds a book id. returnFromVoice
            // is set so that onResume reloads to the spoken position.
            if (!TextUtils.isEmpty(binding.dragView.getBookId())) {
                returnFromVoice = true;
                AudioBookCoverActivity.launch(BookReaderActivity.this, binding.dragView.getBookId(), "play_float", "", "");
            }
        }
    };

    /**
     * 跳转解锁章节
     */
    private void goPayUnLock(int currentChapterPos) {
        // Points the loader at the tapped chapter first, so that getCoinNeedAmount and
        // getChapterId describe that chapter and not the visible one.
        pageLoader.setCurrentChapterPos(currentChapterPos);
        String coinNeedAmount = pageLoader.getCoinNeedAmount();
        if (!TextUtils.isEmpty(coinNeedAmount)) {
            if ("?".equals(coinNeedAmount)) {
                if (pageLoader.getPageMode() == PageMode.SCROLL) {
                    pageLoader.skipToChapter(currentChapterPos + 1);
                } else {
                    pageLoader.skipNextChapter();
                }
            } else {
                int needCoin = Integer.parseInt(coinNeedAmount);
                String chapterId = pageLoader.getChapterId();
                if (!TextUtils.isEmpty(chapterId)) {
                    Map<String, String> map = new HashMap<>();
                    if (AppApplication.totalCoin >= needCoin) {
                        map.put("item", "buy");
                        showLoadingDialog();
                        // In scroll mode the tapped index plus one is sent. In page mode the
                        // loader's current chapter plus one is sent. The result arrives in
                        // buyChapterSuccess or buyChapterFailed.
                        mPresenter.startBuyChapter(mBookId, chapterId, pageLoader.getPageMode() == PageMode.SCROLL ? currentChapterPos + 1 : pageLoader.getChapterPos() + 1);
                    } else {
                        map.put("item", "charge");
                        showSystemBar();
                        returnFromVoice = false;
                        ARouter.getInstance().build("/mine/RechargeActivity")
                                .withString("source", "2")
                                .withString("srcEid", "351")
                                .withString("sort", String.valueOf(pageLoader.getChapterPos() + 1))
                                .withString("bookType", pageLoader.isPayLock() ? "pay" : "free")
                                .withString("book_id", mBookId)
                                .withString("chapter_id", chapterId)
                                .navigation();
                    }
                    StatisticUtils.umengEvent("lock_page_click", map);
                }
            }
        }
    }

    /**
     * Hides the page message view if it is still showing. It is posted with a 1500 ms delay, and
     * removed again wherever the view must stay visible.
     */
    Runnable hideVoiceTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.readPageMsgView.getVisibility() == View.VISIBLE) {
                binding.readPageMsgView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Starts reading the book aloud from the visible page. It hides the menus, shows the floating
     * player with the book cover, and hides the listen button while playback runs. returnFromVoice
     * is set so a later onResume resynchronizes the text.
     */
    private void onListenClick(View view) {
        hideMenuNoAnim();
        binding.dragView.setVisibility(View.VISIBLE);
        binding.dragView.setIsPlaying(true);
        if (mBookChapterListInfo != null && mBookChapterListInfo.getBook_info() != null) {
            String thumb = mBookChapterListInfo.getBook_info().getThumb();
            binding.dragView.setBookCoverImg(thumb);
        }
        binding.listenBookImage.setVisibility(View.GONE);
        returnFromVoice = true;
        pageLoader.startPageVoice(mBookId, true, srcEid, v6Code);
        new NovelStatisticBuilder().setEid("656").addExtendParams("item", "book_listen").upload();
    }

    private void initMenuAnim() {
        // Animations load only once. The two slide-out animations are shortened to 200 ms.
        if (slideTopIn != null) return;
        slideTopIn = AnimationUtils.loadAnimation(this, R.anim.bookreader_slide_top_in);
        slideTopOut = AnimationUtils.loadAnimation(this, R.anim.bookreader_slide_top_out);
        slideBottomIn = AnimationUtils.loadAnimation(this, R.anim.bookreader_slide_bottom_in);
        slideBottomOut = AnimationUtils.loadAnimation(this, R.anim.bookreader_slide_bottom_out);
        slideTopOut.setDuration(200);
        slideBottomOut.setDuration(200);
    }

    /**
     * Replaces the fast-scroll thumb of the chapter list with a day or night image through
     * reflection. The private field name differs from Lollipop on, so it is chosen by SDK level.
     * Any reflection failure is printed and ignored, which leaves the default thumb in place.
     */
    private void setFastScroller() {
        try {
            Field mScrollerField;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mScrollerField = AbsListView.class.getDeclaredField("mFastScroll");
            } else {
                mScrollerField = AbsListView.class.getDeclaredField("mFastScroller");
            }
            mScrollerField.setAccessible(true);
            Object scroller = mScrollerField.get(binding.leftBinding.chapterListView);

            Field mThumbDrawableField = mScrollerField.getType().getDeclaredField("mThumbImage");
            mThumbDrawableField.setAccessible(true);

            Drawable drawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_fast_thumb_night : R.mipmap.bookreader_fast_thumb);
            ImageView mThumbImage = (ImageView) mThumbDrawableField.get(scroller);
            mThumbImage.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpAdapter() {
        chapterAdapter = new BookChapterAdapter(this);
        binding.leftBinding.chapterListView.setAdapter(chapterAdapter);
        chapterAdapter.setNightMode(nightMode);
    }

    /**
     * Loads reading settings and paints the bottom ad strip with the page background. Night mode
     * uses the NIGHT style's color; otherwise the selected page style's color is used.
     */
    private void initData() {
        readSettingManager = ReadSettingManager.getInstance();
        nightMode = readSettingManager.isNightMode();
        int bgColor;
        if (nightMode) {
            bgColor = Color.parseColor(PageStyle.NIGHT.getBgColor());
        } else {
            bgColor = Color.parseColor(readSettingManager.getPageStyle().getBgColor());
        }
        binding.bottomAdLayout.setBackgroundColor(bgColor);
    }

    /**
     * Lays out the chapter drawer and its sort toggle. The title's top margin clears the notch
     * when the device reports a positive notch height; otherwise it clears the status bar. In both
     * cases 10 px is added.
     */
    private void initDrawer() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.leftBinding.catalogTitleText.getLayoutParams();
        // 目录顶部避开刘海和状态栏
        if (ImmersionBar.hasNotchScreen(this)) {
            int notchHeight = ImmersionBar.getNotchHeight(this);
            if (notchHeight <= 0) {
                layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + 10;
            } else {
                layoutParams.topMargin = notchHeight + 10;
            }
        } else {
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + 10;
        }
        binding.leftBinding.catalogTitleText.setLayoutParams(layoutParams);
        binding.leftBinding.orderText.setTag(false);
        binding.leftBinding.orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //切换目录正序/倒序
                List<BookChapter> chapterList = chapterAdapter.getData();
                Collections.reverse(chapterList);
                // The tag records whether the list is currently reversed. The adapter's list is
                // reversed in place, and the highlighted row is mirrored. Example: with 100
                // chapters and chapter index 10, the reversed list highlights row 89.
                if (Boolean.parseBoolean(binding.leftBinding.orderText.getTag().toString())) {
                    Drawable orderDrawable = ContextCompat.getDrawable(BookReaderActivity.this, R.mipmap.bookreader_order_fall);
                    binding.leftBinding.orderText.setCompoundDrawablesWithIntrinsicBounds(orderDrawable, null, null, null);
                    binding.leftBinding.orderText.setTag(false);
                    chapterAdapter.setChapter(pageLoader.getChapterPos());
                    binding.leftBinding.orderText.setText("倒序");
                } else {
                    Drawable orderDrawable = ContextCompat.getDrawable(BookReaderActivity.this, R.mipmap.bookreader_order_up);
                    binding.leftBinding.orderText.setCompoundDrawablesWithIntrinsicBounds(orderDrawable, null, null, null);
                    binding.leftBinding.orderText.setTag(true);
                    binding.leftBinding.orderText.setText("正序");
                    chapterAdapter.setChapter(chapterList.size() - 1 - pageLoader.getChapterPos());
                }
                binding.leftBinding.chapterListView.setSelection(0);
            }
        });
    }

    /**
     * Sets up the views that depend on the loader. The drawer is locked closed, so swipes cannot
     * open it; onCatalogClick opens it from code. initWidget runs again on every reload.
     */
    private void initWidget() {
        binding.dragView.setIsDrug(false);
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerLayout.setFocusableInTouchMode(false);
        // The settings dialog receives the loader, so createPageLoader must already have run.
        readSettingDialog = new ReadSettingDialog(this, mBookId, pageLoader);
        readSettingDialog.setOnBGChangeListener(new ReadSettingDialog.OnBGChangeListener() {
            @Override
            public void bgChange(PageStyle pageStyle) {
                String bgColor = pageStyle.getBgColor();
                binding.bottomLayout.setBackgroundColor(Color.parseColor(bgColor));
                binding.readAppBar.setBackgroundColor(Color.parseColor(bgColor));
                // 切换背景后退出夜间模式
                nightMode = false;
                toggleNightMode();
            }
        });

        setUpAdapter();
        // The order text's tag is still unset at this point because initDrawer runs later.
        // toggleNightMode defaults it for that reason.
        toggleNightMode();

        //电量与时间广播
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, batteryFilter);
        //亮度调节
        if (readSettingManager.isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, readSettingManager.getBrightness());
        }

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // On a reload, a wake lock from the previous pass may still be held. It is released, and
        // the new lock is acquired for the same 10-minute timeout so the screen-dim hold
        // continues. onResume and onPause acquire and release it after that.
        boolean wakeLockHeld = wakeLock != null && wakeLock.isHeld();
        if (wakeLockHeld) wakeLock.release();
        wakeLock = pm.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "ireader:keep bright");
        if (wakeLockHeld) wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        initTopMenu();
    }

    private void hideStatusBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    private void initTopMenu() {
        // Pushes the top bar down by the status bar height, because the activity is full screen.
        binding.readAppBar.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * State cached from audiobook events and read by the tip, unlock and ad logic. It includes the
     * last playing or lock event, the TTS status, and the last progress offset.
     */
    AudioEvent lastAudioEvent;
    TtsStatusEnum ttsStatus;
    int audioProgress;
    InterstitialAdDialog interstitialDialog;

    /**
     * Keeps the audiobook cache current and mirrors playback on the page. The cache fields are
     * updated before any early return, so they stay correct while the activity is paused or the
     * page status is not 2. PLAYING and UPDATE_CHAPTER events are cached only when speakLength is
     * positive. Lock events are always cached, so that onBookEvent can read their chapter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAudioBookEvent(AudioEvent event) {
        Log.e(TAG, "onAudioBookEvent----" + event.toString());
        if ((event.eventType == AudioBookEventEnum.PLAYING
                || event.eventType == AudioBookEventEnum.UPDATE_CHAPTER) && event.speakLength > 0) {
            lastAudioEvent = event;
        }
        if(event.eventType==AudioBookEventEnum.VIDEO_LOCK||
                event.eventType==AudioBookEventEnum.VIDEO_PAY_LOCK||
                event.eventType==AudioBookEventEnum.PAY_LOCK){
            lastAudioEvent = event;
        }

        if (event.eventType == AudioBookEventEnum.PROGRESS) {
            audioProgress = event.chapterOffset;
            Log.e("voiceISCurrentPage", "voiceISCurrentPage--" + audioProgress);
        }

        // Loading show and dismiss events are excluded, so they do not overwrite the last playback
        // status.
        if (event.eventType != AudioBookEventEnum.DISMISS_LOADING && event.eventType != AudioBookEventEnum.SHOW_LOADING) {
            ttsStatus = event.ttsStatus;
        }

        if (pageLoader == null) return;
        // Drawing happens only when the loader's page status equals 2 and the activity is not
        // paused.
        if (pageLoader.getPageStatus() != 2) {
            return;
        }
        if (isPaused) {
            return;
        }
        switch (event.eventType) {
            case PLAYING: {
                //语音朗读
                Log.e("ghghghghg", "onAudioBookEvent===PLAYING" + event);
                lastAudioEvent = event;
                if (pageLoader != null) {
                    pageLoader.drawVoiceBg(event);
                }
                break;
            }
            case STOP: {
                Log.e(TAG, "onAudioBookEvent===STOP");
                break;
            }

            // On close, the highlight and the stored text index are cleared, the page message view
            // is hidden, and the listen button returns under the same rule as in the player's
            // close callback.
            case CLOSE: {
                Log.e(TAG, "onAudioBookEvent===CLOSE");
                if (pageLoader != null) {
                    pageLoader.drawCloseVoiceBg();
                }
                if (pageLoader != null) {
                    pageLoader.clearTextIndex();
                }
                binding.readPageMsgView.setVisibility(View.GONE);
                if (pageLoader != null && pageLoader.isCanListen()) {
                    if (pageLoader.isChapterLock()) {
                        binding.listenBookImage.setVisibility(View.GONE);
                    } else {
                        binding.listenBookImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.listenBookImage.setVisibility(View.GONE);
                }
                break;
            }
            case FINISH: {
                Log.e(TAG, "onAudioBookEvent===FINISH");
                if (pageLoader != null) {
                    pageLoader.clearTextIndex();
                }
                break;
            }
            case UPDATE_CHAPTER: {
                Log.e("UPDATE_CHAPTER====>%s", event.toString());
                break;
            }
            case PAUSE: {
                Log.e(TAG, "onAudioBookEvent===PAUSE");
                break;
            }
            case PROGRESS: {
                Log.e("PROGRESS====>%s", event.toString());
                if (pageLoader != null) {
                    // The loader receives each progress event, including its offset within the
                    // chapter.
                    pageLoader.handleNext(event);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dismisses the settings dialog if it is showing and drops the reference. After this,
     * dismissSettingDialog does nothing and onSettingClick cannot show it again until the next
     * initWidget. Exceptions are printed and ignored.
     */
    private void setSettingDialogNull() {
        try {
            if (readSettingDialog != null && readSettingDialog.isShowing()) { //隐藏弹框
                readSettingDialog.dismiss();
            }
            readSettingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showLoadingDialog() {
        // The dialog is created once and reused. It is shown only while the activity is not
        // finishing, and show is wrapped in the three DialogIUtils window calls in this fixed
        // order.
        if (loadingDialog == null) {
            loadingDialog = DialogIUtils.showLoadingDialog(this);
        }
        if (!isFinishing()) {
            DialogIUtils.focusNotAle(Objects.requireNonNull(loadingDialog.getWindow()));
            loadingDialog.show();
            DialogIUtils.hideNavigationBar(Objects.requireNonNull(loadingDialog.getWindow()));
            DialogIUtils.clearFocusNotAle(Objects.requireNonNull(loadingDialog.getWindow()));
        }
    }

    /**
     * Decides whether pressing back leaves the book or shows the detention offer. Only a
     * BookVipStay with status 1 can offer it. The dialog appears when the count so far is below
     * getNumber() and the reader has not already dismissed it on this chapter. Example with number
     * 2: the first back press uploads the tip, then shows the dialog and sets the count to 1.
     * Dismissing sets isVipReader, so the next back press on the same chapter finishes.
     */
    private void showDetentionDialog() {
        BookChapterInfo.BookVipStay vipStay = pageLoader.getBookVipStay();
        if (null != vipStay) {
            if (1 == vipStay.getStatus()) {
                if (mDetentionDialogTime >= vipStay.getNumber()) {
                    finish();
                } else {
                    if (PageLoader.isVipReader) {
                        //用户已经被挽留过
                        finish();
                    } else {
                        uploadStayTip(); //上报挽留，成功后显示挽留弹窗
                    }
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void initBottomMenu() {
        setBottomMenuMargin();
    }

    /**
     * Installs an insets listener that keeps the bottom menu above the navigation bar; each menu
     * opening reinstalls it. A positive inset uses the navigation bar height, unless the inset is
     * smaller or the height is 0. Example: with a height of 126 and an inset of 48, the margin is
     * 48. With an inset of 0, the margin is 0. Insets are returned without being consumed.
     */
    private void setBottomMenuMargin() {
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
        binding.drawerLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
                if (windowInsets != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.readBottomMenuLayout.getLayoutParams();
                    int bottom = windowInsets.getSystemWindowInsetBottom();
                    Log.e("windowInsets", "windowInsets---" + bottom);
                    if (bottom > 0) {
                        marginLayoutParams.bottomMargin = navigationBarHeight;
                        if (bottom < navigationBarHeight || navigationBarHeight == 0) {
                            marginLayoutParams.bottomMargin = bottom;
                        }
                    } else {
                        marginLayoutParams.bottomMargin = 0;
                    }
                    binding.readBottomMenuLayout.setLayoutParams(marginLayoutParams);
                }
                return windowInsets;
            }
        });
    }

    private void hideSystemBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    private void showSystemBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(nightMode ? R.color.bookreader_read_menu_bg_night : R.color.white)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Hides the menus and the system bars immediately, without the slide animations.
     */
    private void hideMenuNoAnim() {
        binding.readAppBar.setVisibility(View.GONE);
        binding.readBottomMenuLayout.setVisibility(View.GONE);
        binding.readTipLayout.setVisibility(View.GONE);
        binding.addBookImage.setVisibility(View.GONE);
        hideSystemBar();
    }

    /**
     * Shows the reading guide overlay under the label "guide1" with alwaysShow(false), so
     * NewbieGuide does not repeat it once it has been shown. A tap anywhere dismisses it.
     */
    private void showGuideView() {
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.bookreader_view_guide)) //设置引导页布局
                .show();
    }

    public void prepareBook(int lastChapter) {
        // Example: lastChapter 0 is sent as -1, and 5 is sent as 5. A failure for a request of -1
        // reaches loadBookInfoFailed with a position below 1, which finishes the activity.
        int lastChapterPos = lastChapter <= 0 ? -1 : lastChapter;
        mPresenter.getBookInfo(mBookId, lastChapterPos);
    }

    @Override
    public boolean isShowDragView() {
        return false;
    }

    /**
     * Opens another book in this instance. Here the "lastChapter" extra is a zero-based index, so
     * it is increased by one to match the field. The whole screen is then rebuilt through
     * reloadData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        hideMenuNoAnim();
        String bookId = intent.getStringExtra("mBookId");
        int lastChapterIndex = intent.getIntExtra("lastChapter", 0);
        mBookId = bookId;
        lastChapter = lastChapterIndex + 1;
        reloadData();
    }

    /**
     * Tears down the current book and runs initView again. The catalog, the pending ad retry and
     * the loader's lists, ads and data are all cleared. pageLoader is nulled so that
     * createPageLoader builds a new one.
     */
    private void reloadData() {
        mBookChapterListInfo = null;
        if (subscription != null) {
            subscription.dispose();
        }
        if(pageLoader!=null){
            pageLoader.clearScrollList();
            pageLoader.clearAllAd();
            pageLoader.clearData();
            pageLoader=null;
        }

        initView();
    }

    /**
     * 顶部菜单
     */
    private void initBar() {
        binding.toolbar.setNavigationIcon(R.mipmap.baselib_book_back);
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    }

    /**
     * Drops the settings dialog and then leaves. For a pay-locked book, it goes through the
     * detention check instead.
     */
    private void onBackClick(View view) {
        //点击左侧返回按钮
        setSettingDialogNull();
        if (pageLoader != null && pageLoader.isPayLock()) {
            showDetentionDialog();
        } else {
            finish();
        }
    }

    private void initClick() {
        binding.realAdLayout.setOnInterceptEventListener(new AdFrameLayout.OnInterceptEventListener() {
            @Override
            public void onMotionEvent(MotionEvent ev) {
                binding.readPageView.onTouchEvent(ev);
            }
        });
        //翻页、章节变化监听
        pageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {

            private void updateProgress(int p) {
                binding.chapterProgressSeekBar.setProgress(p);
            }

            @Override
            public List<RecListBean.DataBean> getRecommendList() {
                return recommendList;
            }


            // Each requested zero-based index is fetched as a one-based chapter. The responses
            // arrive separately in loadBookInfoSuccess.
            @Override
            public void requestChapters(List<Integer> requestChapters) {
                for (int i = 0; i < requestChapters.size(); i++) {
                    Integer integer = requestChapters.get(i);
                    mPresenter.getBookInfo(mBookId, integer + 1);
                }
            }

            /**
             * 章节变更
             * @param chapterPos 当前章节数
             */
            @Override
            public void onChapterChange(int chapterPos) {
                DebugLog.e("onChapterChange--" + chapterPos + "-->  " + isDetentionDialogPos);
                if (pageLoader == null) {
                    return;
                }
                //判断是不是同一章节
                if (isDetentionDialogPos != chapterPos) {
                    //不是同一章节 允许显示挽留弹框
                    PageLoader.isVipReader = false;
                    isDetentionDialogPos = -1;
                }
                //非听书当前书籍时上传章节阅读记录
                if (!voiceIsCurrentBook()){
                    int isFreeChapter = pageLoader.isChapterLock() ? 0 : 1;
                    mPresenter.sendBookRecord(mBookId, chapterPos + 1, isFreeChapter);
                }
                uploadChapterChangeEvent(chapterPos);

                showVipExpireDialog();

                // Books that show ads load the bottom ad. Otherwise it is emptied and hidden, so
                // the next call to initBottomAd starts from an empty container.
                if (pageLoader.isBookShowAd()) {
                    initBottomAd();
                } else {
                    binding.bottomAdLayout.removeAllViews();
                    binding.bottomAdLayout.setVisibility(View.GONE);
                }
                if (chapterAdapter != null && chapterAdapter.getData() != null) {
                    int listSize = chapterAdapter.getData().size();
                    // Mirrors the highlighted row when the drawer is reversed; for example, 200
                    // chapters and index 3 give row 196.
                    if (Boolean.parseBoolean(binding.leftBinding.orderText.getTag().toString())) {
                        chapterAdapter.setChapter(listSize - 1 - chapterPos);
                    } else {
                        chapterAdapter.setChapter(chapterPos);
                    }
                    setChapterBtnColor(chapterPos);
                }
                //更新进度条
                binding.chapterProgressSeekBar.post(() -> updateProgress(chapterPos));
                showListenBtn();
                showOrHideReadPageTv();
            }

            // A VIP expiry text takes precedence and ends the method. The expiring-coin dialog is
            // shown only when there is no such text and the coin amount is positive. Accepting it
            // calls userExpireCoin with the zero-based chapter index. Exposure and choices are
            // uploaded as statistics.
            private void showVipExpireDialog() {
                String text = pageLoader.getVipExpireText();
                if (!TextUtils.isEmpty(text)) {
                    VipExpireDialog expireDialog = new VipExpireDialog(BookReaderActivity.this);
                    expireDialog.setTips(text);
                    if (pageLoader != null) {
                        expireDialog.setBookInfo(mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid());
                    }
                    expireDialog.show();
                    return;
                }
                //赠币过期弹窗
                BookChapterInfo.ExpireCoinBean expireCoinBean = pageLoader.getCoinExpireBean();
                if (null != expireCoinBean && expireCoinBean.getCoin() > 0) {
                    BTDialog btDialog = new BTDialog(BookReaderActivity.this);
                    btDialog.setDialogTitle("您有" + expireCoinBean.getCoin() + "赠币即将过期");
                    btDialog.setIsPast(true);
                    btDialog.setSubTitleStr(expireCoinBean.getContent());
                    btDialog.setLeftStr(expireCoinBean.getCancelText());
                    btDialog.setRightStr(expireCoinBean.getOkText());
                    btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
                        @Override
                        public void rightClick() {
                            new NovelStatisticBuilder().setEid("778").addExtendParams("item", "yes").upload();
                            if (pageLoader != null) {
                                mPresenter.userExpireCoin(mBookId, pageLoader.getChapterPos());
                            }
                        }

                        @Override
                        public void leftClick() {
                            new NovelStatisticBuilder().setEid("778").addExtendParams("item", "no").upload();
                        }
                    });
                    btDialog.show();
                    new NovelStatisticBuilder().setEid("777").upload(); //弹框曝光埋点
                }
            }

            // Auto-purchase of the chapter after the given index. The loader supplies the next
            // chapter's id, and the presenter receives the chapter as a one-based number.
            @Override
            public void autoPayUnlock(int chapter) {
                showLoadingDialog();
                String chapterId = pageLoader.getNextChapterId(chapter);
                if (!TextUtils.isEmpty(chapterId)) {
                    mPresenter.startBuyChapter(mBookId, chapterId, chapter + 1);
                }
            }

            // Runs the interstitial check, then saves the reading position locally. Nothing is
            // saved on ad pages or while the audiobook is reading this book. The record stores a
            // zero-based chapter index and an offset, which createPageLoader later turns back into
            // lastChapter plus a text offset.
            @Override
            public void onPageChange(int pos) {
                Log.e("setOnPageChangeListener", "onPageChange");
                showInterstitialAd(pos);

                if (!voiceIsCurrentBook() && pageLoader != null) {
                    if (!pageLoader.pageIsAD()) {
                        int readChapterPos = pageLoader.getChapterPos();
                        int readChapterOffset = pageLoader.getReadChapterOffset();
                        Log.e("onPageChange", "readChapterOffset--" + readChapterPos + "---" + readChapterOffset);
                        ReadRecordEntity recordEntity = new ReadRecordEntity(mBookId, readChapterPos, readChapterOffset, 0, false);
                        BookChapterInfo.BookInfoDTO bookInfoDTO = pageLoader.getBookInfo();
                        if (bookInfoDTO != null) {
                            recordEntity.setCoverThumb(bookInfoDTO.getThumb());
                            recordEntity.setBookName(bookInfoDTO.getName());
                        }
                        NovelDB.getInstance().getReadRecordDao().addRecord(recordEntity);
                    }
                }
            }

            @Override
            public void onPageScrollChange() {
                // Scroll-mode movement reports the read mode and the read-show statistic.
                if (pageLoader != null && pageLoader.getPageMode() != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("readmode", pageLoader.getPageMode().mode);
                    StatisticUtils.umengEvent("ReadPage_View", map);
                    uploadReadShow();
                }
            }

            @Override
            public void loadBottomAd() {
                initBottomAd();
            }

            @Override
            public void requestChapters(int chapter) {
                Log.e("requestChapters", "requestChapters--" + chapter);
                mPresenter.getBookInfo(mBookId, chapter + 1);
            }

            @Override
            public void onPageCountChange(int count) {
            }
        });

        binding.readPageMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageLoader!=null&&pageLoader.isChapterLock()){
                    ToastUtils.showToastShort("本章为付费解锁章节，需解锁后才可继续畅听");
                }else {
                    binding.readPageMsgView.postDelayed(hideVoiceTipRunnable, 1500);
                    pageLoader.startPageVoice(mBookId, false, srcEid, v6Code);
                }
            }
        });

        binding.readPageView.setOnRunningListener(new PageAnimation.OnRunningListener() {
            @Override
            public void run() {
                // 听书时翻页隐藏提示
                if (AudioBookProvider.getInstance().isAudioBookRunning()) {
                    if (binding.readPageMsgView.getVisibility() == View.VISIBLE) {
                        binding.readPageMsgView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void release() {

            }

            @Override
            public void stop() {
                showOrHideReadPageTv();
            }
        });

        //进度条拖动响应
        binding.chapterProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (binding.readBottomMenuLayout.getVisibility() == View.VISIBLE && fromUser) {
                    if (chapterAdapter != null) {
                        binding.readTipLayout.setVisibility(View.VISIBLE);
                        List<BookChapter> chapterList = chapterAdapter.getData();
                        float pagePercent = (float) (progress + 1) / chapterList.size() * 100f;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        binding.pageTipReadText.setText(decimalFormat.format(pagePercent) + "%");
                        Log.e("onProgressChanged", "onProgressChanged--" + progress);
                        if (progress < chapterList.size()) {
                            binding.pageTipText.setText(chapterList.get(progress).getTitle());
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.readTipLayout.setVisibility(View.GONE);
                if (null != pageLoader) {
                    // The jump happens only when the released position differs from the current
                    // chapter, which avoids reloading the same chapter.
                    int skipChapter = binding.chapterProgressSeekBar.getProgress();
                    if (skipChapter != pageLoader.getChapterPos()) {
                        pageLoader.skipToChapter(skipChapter);
                    }
                    showOrHideReadPageTv();
                }
            }
        });

        //选中章节
        binding.leftBinding.chapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.drawerLayout.closeDrawer(Gravity.START);
                // In reversed order, the row is mapped back to a chapter index. With 200 chapters,
                // row 0 is index 199.
                if (Boolean.parseBoolean(binding.leftBinding.orderText.getTag().toString())) {
                    int p = chapterAdapter.getData().size() - 1 - position;
                    chapterAdapter.setChapter(p);
                    pageLoader.skipToChapter(p);
                } else {
                    pageLoader.skipToChapter(position);
                }
            }
        });

        binding.categoryText.setOnClickListener(view -> onCatalogClick(view));
        binding.settingText.setTag(false);
        binding.settingText.setOnClickListener(view -> onSettingClick(view));
        binding.preChapterText.setOnClickListener(view -> onPreChapterClick(view));
        binding.nextChapterText.setOnClickListener(view -> onNextChapterClick(view));
        binding.nightModeText.setOnClickListener(view -> onNightModeClick(view));
        binding.addBookImage.setOnClickListener(view -> onAddShelfClick(view));
        binding.listenBookImage.setOnClickListener(view -> onListenClick(view));
    }

    /**
     * The listen button appears only when the book can be listened to, the chapter is unlocked,
     * and the audiobook is not already reading this book.
     */
    private void showListenBtn() {
        if (pageLoader.isCanListen()) {
            if (pageLoader.isChapterLock()) {
                binding.listenBookImage.setVisibility(View.GONE);
            } else {
                if (voiceIsCurrentBook()) {
                    binding.listenBookImage.setVisibility(View.GONE);
                } else {
                    binding.listenBookImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.listenBookImage.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the page message view appears while the audiobook reads this book. It is
     * always hidden in scroll mode and on ad, end or locked pages. When progress and a cached
     * event exist for this chapter, a page containing the spoken offset shows it briefly (1.5 s).
     * Any other page shows it until later hidden. Without progress, the stored audio record
     * decides: its page hides the view, and any other page shows it.
     */
    private void showOrHideReadPageTv() {
        if (pageLoader != null && voiceIsCurrentBook()) {
            if (pageLoader.getPageMode() == PageMode.SCROLL) {
                binding.readPageMsgView.setVisibility(View.GONE);
                return;
            }
            if (!pageLoader.pageIsAD() && !pageLoader.pageIsEnd() && !pageLoader.isChapterLock()) {
                // 根据听书进度决定是否显示"回到朗读位置"提示
                if (audioProgress > 0 && lastAudioEvent != null) {
                    if (lastAudioEvent.chapterIndex == pageLoader.getChapterPos()) {
                        if (pageLoader.voiceISCurrentPage(audioProgress + 1)) {
                            binding.readPageMsgView.setVisibility(View.VISIBLE);
                            binding.readPageMsgView.postDelayed(hideVoiceTipRunnable, 1500);
                            return;
                        }
                        binding.readPageMsgView.removeCallbacks(hideVoiceTipRunnable);
                        binding.readPageMsgView.setVisibility(View.VISIBLE);
                        return;
                    }
                    binding.readPageMsgView.removeCallbacks(hideVoiceTipRunnable);
                    binding.readPageMsgView.setVisibility(View.VISIBLE);
                    return;
                }
                ReadRecordEntity audioBook = AudioBookHelper.getInstance().getCurrentAudioBook();
                if (audioBook != null) {
                    int chapterIndex = audioBook.getChapterIndex();
                    int chapterOffset = audioBook.getChapterOffset();
                    if (chapterIndex == pageLoader.getChapterPos()) {
                        if (pageLoader.voiceISCurrentPage(chapterOffset)) {
                            binding.readPageMsgView.setVisibility(View.GONE);
                        } else {
                            binding.readPageMsgView.removeCallbacks(hideVoiceTipRunnable);
                            binding.readPageMsgView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.readPageMsgView.removeCallbacks(hideVoiceTipRunnable);
                        binding.readPageMsgView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.readPageMsgView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the bottom native ad when the book allows ads. It stops early in three cases: ad-free
     * mode is on, the read-bottom switch is off, or the container already holds a view. That last
     * check makes repeated calls reuse the loaded ad.
     */
    private void initBottomAd() {
        Log.e("ReadActivity", "initBottomAd");

        if (AppConfigManager.isAdEnabled) {
            binding.bottomAdLayout.setVisibility(View.GONE);
            return;
        }
        if (!AppConfigManager.getInstance().getReadBottomSwitch()) {
            binding.bottomAdLayout.setVisibility(View.GONE);
            return;
        }

        if (binding.bottomAdLayout.getChildCount() > 0) {
            return;
        }
        binding.bottomAdLayout.setVisibility(View.VISIBLE);
        NovelNativeAdRequestParams params = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_BOTTOM_AD_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_BOTTOM_AD_CODE_ID")
                .setAdSenseId("10006")
                .setAppId("YOUR_AD_APP_ID")
                .setAdStyleCodeId(10002)
                .build();

        NovelNativeAd novelAd = new NovelNativeAd();
        novelAd.loadNovelNativeAd(this, params, new INovelAdListener<INovelNativeAdData>() {
            @Override
            public void onNovelAdLoaded(INovelNativeAdData novelNativeAdData) {
                // An empty result counts as a failure only before the first success, so that it
                // triggers a retry.
                if (novelNativeAdData == null || novelNativeAdData.getAdView() == null) {
                    Log.e("ReadActivity", "view is null");
                    if (isFirstAdLoad) {
                        onNovelAdFailed("");
                    }
                    return;
                }
                // The first real ad cancels any retry still waiting.
                if (isFirstAdLoad) {
                    isFirstAdLoad = false;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                }
                Log.e("ReadActivity", "onNovelAdLoaded");
                // 获取到广告之后的处理代码
                binding.bottomAdLayout.removeAllViews();
                binding.bottomAdLayout.addView(novelNativeAdData.getAdView());
            }

            @Override
            public void onNovelAdClick() {
                Log.e("ReadActivity", "onNovelAdClick");
            }

            @Override
            public void onNovelAdShow() {
                Log.e("ReadActivity", "onNovelAdShow");
            }

            @Override
            public void onNovelAdClose() {
                Log.e("ReadActivity", "onNovelAdClose");
            }

            // Before the first success, each failure schedules one more attempt. interval(3 s)
            // combined with take(1) emits a single tick and completes, and onComplete calls
            // initBottomAd again on the main thread. This repeats every 3 s until an ad arrives or
            // one of the early returns in initBottomAd stops it.
            @Override
            public void onNovelAdFailed(String failMsg) {
                //加载广告失败后的回调，首次加载失败时三秒后重试
                Log.e("ReadActivity", "onNovelAdFailed" + isFirstAdLoad);
                if (isFirstAdLoad) {
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    Observable.interval(3, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .take(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                    subscription = d;
                                }

                                @Override
                                public void onNext(@io.reactivex.annotations.NonNull Long aLong) {

                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    Log.e("ReadActivity", "onComplete");
                                    initBottomAd();
                                }
                            });
                }
            }
        });
    }

    /**
     * Re-acquires the 10-minute wake lock. When returning from an audiobook page for this book, it
     * reloads to line up with the voice. With the menu closed, it hides the system bars after the
     * page view's next layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");

        if (wakeLock != null) wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        if (isPaused) {
            if (returnFromVoice && voiceIsCurrentBook()) {
                reloadData();
            }
            isPaused = false;
        }

        if (binding.readAppBar.getVisibility() != View.VISIBLE) {
            BookReaderActivity that = this;
            binding.readPageView.post(() -> that.hideSystemBar());
        }
    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The brightness observer is active only between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerBrightObserver();
    }

    /**
     * Releases the wake lock. When finishing, it also drops the settings dialog. Any throwable
     * here is ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        try {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            if (isFinishing()) {
                setSettingDialogNull();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
    }

    /**
     * Leaves the event bus before teardown, so no event handler runs against a closed loader.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        destroyBook();
        super.onDestroy();
    }

    /**
     * Clears the catalog, the settings dialog, the battery receiver, the ad retry and the loader.
     * Exceptions are printed and ignored, so a failing step skips the steps after it.
     */
    public void destroyBook() {
        try {
            mBookChapterListInfo = null;
            setSettingDialogNull();
            if (batteryReceiver != null) unregisterReceiver(batteryReceiver);

            if (subscription != null) {
                subscription.dispose();
            }

            if (pageLoader != null) {
                pageLoader.closeBook();
                pageLoader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always hides the system bars. It returns true only when the menu was open and has now been
     * closed.
     */
    public boolean hideReadMenu() {
        hideSystemBar();
        if (binding.readAppBar.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens or closes the top and bottom menus. On closing, hideStatusBar set to true hides all
     * system bars, and false hides only the status bar. Opening re-applies the bottom inset
     * margin, shows the add-to-shelf button while bookshelfStatus is 0, and shows the system bars.
     */
    public void toggleMenu(boolean hideStatusBar) {
        initMenuAnim();
        if (binding.readAppBar.getVisibility() == View.VISIBLE) {
            // 关闭
            //设置隐藏
            dismissSettingDialog();
            binding.readAppBar.startAnimation(slideTopOut);
            binding.readBottomMenuLayout.startAnimation(slideBottomOut);
            binding.readAppBar.setVisibility(View.GONE);
            binding.readBottomMenuLayout.setVisibility(View.GONE);
            binding.readTipLayout.setVisibility(View.GONE);
            binding.addBookImage.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBar();
            } else {
                hideStatusBar();
            }
        } else {
            //开启
            //设置显示
            StatisticUtils.umengEvent("ReadPage_Operate");
            if (pageLoader != null && mBookChapterListInfo != null && mBookChapterListInfo.getBook_info() != null) {
                BookChapterListInfo.BookInfoDTO bookInfoDTO = mBookChapterListInfo.getBook_info();
                new NovelStatisticBuilder().setEid("655")
                        .addExtendParams("listen", 1 == bookInfoDTO.getListen() ? "show" : "no_show")
                        .addExtendParams("order", pageLoader.getChapterPos() + 1)
                        .addExtendParams("bid", mBookId).upload();
            }
            initBottomMenu();
            binding.readAppBar.setVisibility(View.VISIBLE);
            binding.readBottomMenuLayout.setVisibility(View.VISIBLE);
            binding.readAppBar.startAnimation(slideTopIn);
            binding.readBottomMenuLayout.startAnimation(slideBottomIn);
            if (bookshelfStatus == 0) {
                binding.addBookImage.setVisibility(View.VISIBLE);
            }
            showSystemBar();
        }
    }

    /**
     * Resets the settings tag and icon together with the dismissal, so the next click shows the
     * dialog again.
     */
    public void dismissSettingDialog() {
        if (readSettingDialog != null && readSettingDialog.isShowing()) {
            //隐藏设置弹窗
            binding.settingText.setTag(false);
            setSettingDrawable();
            readSettingDialog.dismiss();
        }
    }

    private void onCatalogClick(View view) {
        StatisticUtils.umengEvent("ReadPage_Operate_catalog");
        new NovelStatisticBuilder().setEid("286").setSrcEid("9").upload();

        if (chapterAdapter != null && chapterAdapter.getData() != null) {
            // Scrolls the list so that the current chapter's row sits a third of the way down the
            // screen, then closes the menu and opens the drawer.
            binding.leftBinding.chapterListView.setSelectionFromTop(pageLoader.getChapterPos(), ScreenUtils.getScreenHeight() / 3);
        }
        toggleMenu(true);
        binding.drawerLayout.openDrawer(Gravity.START);
    }


    /**
     * True only when the audiobook is running and its current record belongs to this book id.
     */
    private boolean voiceIsCurrentBook() {
        boolean isAudioRunning = AudioBookHelper.getInstance().isRunning();
        if (isAudioRunning) { //如果有语音播放
            ReadRecordEntity audioBook = AudioBookHelper.getInstance().getCurrentAudioBook();
            if (audioBook != null && TextUtils.equals(mBookId, audioBook.getBookId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The settings tag holds the open state. When opening, the dialog is placed 230 dp above the
     * bottom menu's top edge. Example: a menu top at y = 1800 on a 3x screen puts the dialog at y
     * = 1110.
     */
    private void onSettingClick(View view) {
        StatisticUtils.umengEvent("ReadPage_Operate_setting");
        if (Boolean.parseBoolean(binding.settingText.getTag().toString())) {
            //隐藏设置弹窗
            dismissSettingDialog();
        } else {
            //显示设置弹窗
            int[] location = new int[2];
            binding.bottomMenuLayout.getLocationOnScreen(location);
            int x = location[0]; //获取控件在屏幕的x，y坐标
            //在底部菜单上方显示设置弹窗
            if (readSettingDialog != null) {
                DebugLog.e("showAtLocation", "showAtLocation" + x + "--" + location[1]);
                readSettingDialog.showAtLocation(binding.bottomMenuLayout, Gravity.NO_GRAVITY, x, location[1] - ScreenUtils.dip2px(this, 230));
            }
            binding.settingText.setTag(true);
            //修改为选中图片
            setSettingDrawable();
        }
    }

    /**
     * Shows an interstitial ad on every readInterPage-th page. The checks run from cheapest first:
     * VIP users, ad-free mode, running audio, books without ads, ad pages, and the global switch.
     * Example: with readInterPage 5, positions 4, 9 and 14 qualify, and the final
     * isShowReadInterAd check still applies.
     */
    private void showInterstitialAd(int position) {

        DebugLog.e("onChapterChange--onPageChange" + position);
        if (LoginManager.isUserVip()) return;
        if (pageLoader == null || AppConfigManager.isAdEnabled) return;
        if (AudioBookProvider.getInstance().isAudioBookRunning()) return;
        if (!pageLoader.isBookShowAd() || pageLoader.pageIsAD()) return;
        AppConfigManager config = AppConfigManager.getInstance();
        if (!config.getReadInterAdSwitch()) return;
        //每隔指定页数展示一次插屏
        if ((position + 1) % AppConfigManager.readInterPage != 0) return;
        if (!config.isShowReadInterAd()) return;
        InterstitialAdRequestParams params = new InterstitialAdRequestParams.Builder()
                .setAdSenseId("10012")
                .setAdGdtCodeId("YOUR_GDT_INTERSTITIAL_AD_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_INTERSTITIAL_AD_CODE_ID")
                .setExpressAdTTCodeID("YOUR_TOUTIAO_EXPRESS_AD_CODE_ID")
                .setIsDelayClose(false)
                .setIsCallBackView(true)
                .build();
        NovelStatisticBuilder.upLoadAdRequest("reader_insert");
        InterstitialAd interstitialAd = new InterstitialAd();
        interstitialAd.loadInterstitialAd(BookReaderActivity.this, params, new InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded(View view) {
                // Only the callback that carries a view shows the dialog; the view-less overload
                // just reports the statistic.
                if (view != null) {
                    interstitialDialog = new InterstitialAdDialog();
                    interstitialDialog.setAdView(view);
                    interstitialDialog.show(getSupportFragmentManager(), "InterstitialAd");
                }
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.e("interstitial", "onInterstitialAdLoaded");
                NovelStatisticBuilder.upLoadAdResult("reader_insert", "success", "");
            }

            @Override
            public void onInterstitialAdFailed(String failMsg) {
                Log.e("interstitial", "onInterstitialAdFailed:" + failMsg);
                NovelStatisticBuilder.upLoadAdResult("reader_insert", "fail", failMsg);
            }

            @Override
            public void onInterstitialAdShow() {
                Log.e("interstitial", "onInterstitialAdShow");
                NovelStatisticBuilder.upLoadAdShow("reader_insert");
            }

            @Override
            public void onInterstitialAdClick() {
                Log.e("interstitial", "onInterstitialAdClick");
                NovelStatisticBuilder.upLoadAdClick("reader_insert");
            }

            @Override
            public void onInterstitialAdClose() {
                Log.e("interstitial", "onInterstitialAdClose");
                NovelStatisticBuilder.upLoadAdClose("reader_insert");
                if (interstitialDialog != null) {
                    interstitialDialog.dismiss();
                }
            }
        });
    }

    /**
     * Scroll mode jumps directly to the next index. Page mode moves only when skipNextChapter
     * succeeds. With the audiobook on this book, the tip is shown so the reader can return to the
     * voice.
     */
    private void onNextChapterClick(View view) {
        if (pageLoader.getPageMode() == PageMode.SCROLL) {
            pageLoader.skipToChapter(pageLoader.getChapterPos() + 1);
            chapterAdapter.setChapter(pageLoader.getChapterPos());
        } else if (pageLoader.skipNextChapter()) {
            chapterAdapter.setChapter(pageLoader.getChapterPos());
        }
        if (voiceIsCurrentBook()) {
            binding.readPageMsgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repaints every menu, drawer and tip element for the current nightMode and updates the
     * settings dialog and the adapter. It reads pageLoader and readSettingManager, so it must run
     * after createPageLoader and initData.
     */
    private void toggleNightMode() {
        if (readSettingDialog != null) {
            readSettingDialog.setNightMode(nightMode);
        }
        if (nightMode) {
            binding.bottomLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bookreader_read_menu_bg_night));
            binding.readAppBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bookreader_read_menu_bg_night));
            binding.leftBinding.catalogLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bookreader_read_menu_bg_night));
        } else {
            String bgColor = readSettingManager.getPageStyle().getBgColor();
            binding.bottomLayout.setBackgroundColor(Color.parseColor(bgColor));
            binding.readAppBar.setBackgroundColor(Color.parseColor(bgColor));
            binding.leftBinding.catalogLayout.setBackgroundColor(Color.parseColor(bgColor));
        }
        binding.pageTipReadText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_A2A2A2 : R.color.white));
        binding.pageTipText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_A2A2A2 : R.color.white));
        Drawable playImageDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_start_play_night : R.mipmap.bookreader_start_play);
        binding.readPageMsgView.setCompoundDrawablesWithIntrinsicBounds(null, null, playImageDrawable, null);
        binding.readPageMsgView.setBackgroundColor(ContextCompat.getColor(this, nightMode ? R.color.bookreader_read_222227 : R.color.bookreader_read_6b6b6b));
        binding.readPageMsgView.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.bookreader_read_font_night : R.color.white));
        binding.listenBookImage.setImageResource(nightMode ? R.mipmap.bookreader_listen_night : R.mipmap.bookreader_listen);
        binding.titleText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.bookreader_read_font_night : R.color.bookreader_read_text_default));
        binding.readTipLayout.setBackground(ContextCompat.getDrawable(this, nightMode ? R.drawable.bookreader_shape_tips_night_bg : R.drawable.bookreader_shape_tips_bg));
        binding.addBookImage.setImageResource(nightMode ? R.mipmap.bookreader_add_book_night : R.mipmap.bookreader_add_book);
        setChapterBtnColor(pageLoader.getChapterPos());
        binding.categoryText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_5D5D5D));
        binding.nightModeText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_5D5D5D));
        binding.settingText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_5D5D5D));
        Drawable categoryDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_category_night : R.mipmap.bookreader_ic_read_menu_category);
        binding.categoryText.setCompoundDrawablesWithIntrinsicBounds(null, categoryDrawable, null, null);
        Drawable nightDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_ic_read_menu_morning : R.mipmap.bookreader_ic_read_menu_night);
        binding.nightModeText.setCompoundDrawablesWithIntrinsicBounds(null, nightDrawable, null, null);
        binding.nightModeText.setText(nightMode ? "日间" : "夜间");
        // A newly loaded drawable starts with empty bounds, so the old progress drawable's bounds
        // are captured before the swap and applied to the new one.
        Rect bounds = binding.chapterProgressSeekBar.getProgressDrawable().getBounds();
        binding.chapterProgressSeekBar.setThumb(ContextCompat.getDrawable(this, nightMode ? R.drawable.bookreader_seekbar_thumb_night : R.drawable.bookreader_seekbar_thumb));
        binding.chapterProgressSeekBar.setProgressDrawable(ContextCompat.getDrawable(this, nightMode ? R.drawable.bookreader_seekbar_bg_night : R.drawable.bookreader_seekbar_bg));
        binding.chapterProgressSeekBar.getProgressDrawable().setBounds(bounds);
        setSettingDrawable();
        binding.leftBinding.catalogTitleText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_37373B));
        binding.leftBinding.chapterCountText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_949BAD));
        binding.leftBinding.orderText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_949BAD));
        // initWidget calls this method before initDrawer sets the tag, so the tag is defaulted
        // here to avoid a null dereference.
        if (binding.leftBinding.orderText.getTag() == null) {
            binding.leftBinding.orderText.setTag(false);
        }
        if (Boolean.parseBoolean(binding.leftBinding.orderText.getTag().toString())) {
            Drawable orderDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_order_fall_night : R.mipmap.bookreader_order_fall);
            binding.leftBinding.orderText.setCompoundDrawablesWithIntrinsicBounds(orderDrawable, null, null, null);
        } else {
            Drawable orderDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_order_up_night : R.mipmap.bookreader_order_up);
            binding.leftBinding.orderText.setCompoundDrawablesWithIntrinsicBounds(orderDrawable, null, null, null);
        }
        if (chapterAdapter != null) {
            chapterAdapter.setNightMode(nightMode);
        }
        setFastScroller();
    }

    private void setSettingDrawable() {
        // The settings tag is first set in initClick, after the early toggleNightMode call, so it
        // too may still be null here.
        if (binding.settingText.getTag() == null) {
            binding.settingText.setTag(false);
        }
        if (Boolean.parseBoolean(binding.settingText.getTag().toString())) {
            Drawable settingDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_setting_select_night : R.mipmap.bookreader_setting_select);
            binding.settingText.setCompoundDrawablesWithIntrinsicBounds(null, settingDrawable, null, null);
        } else {
            Drawable settingDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.bookreader_ic_read_menu_font_night : R.mipmap.bookreader_ic_read_menu_font);
            binding.settingText.setCompoundDrawablesWithIntrinsicBounds(null, settingDrawable, null, null);
        }
    }

    /**
     * Greys the previous-chapter button on the first chapter and the next-chapter button on the
     * last. With a one-chapter book, index 0 matches the first branch, so only the previous button
     * is greyed. Nothing changes before the catalog arrives.
     */
    private void setChapterBtnColor(int chapterPos) {
        //判断是不是第一章，第一章上一章按钮变灰色
        if (mBookChapterListInfo == null || mBookChapterListInfo.getList() == null) {
            return;
        }
        if (chapterPos == 0) {
            binding.preChapterText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.bookreader_color_2D2D31 : R.color.color_3337373B));
            binding.nextChapterText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_37373B));
        } else if (chapterPos == mBookChapterListInfo.getList().size() - 1) {
            binding.preChapterText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_37373B));
            binding.nextChapterText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.bookreader_color_2D2D31 : R.color.color_3337373B));
        } else {
            binding.preChapterText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_37373B));
            binding.nextChapterText.setTextColor(ContextCompat.getColor(this, nightMode ? R.color.color_57575F : R.color.color_37373B));
        }
    }

    /**
     * Mirror of onNextChapterClick for the previous chapter.
     */
    private void onPreChapterClick(View view) {
        if (pageLoader.getPageMode() == PageMode.SCROLL) {
            pageLoader.skipToChapter(pageLoader.getChapterPos() - 1);
            chapterAdapter.setChapter(pageLoader.getChapterPos());
        } else if (pageLoader.skipPreChapter()) {
            chapterAdapter.setChapter(pageLoader.getChapterPos());
        }
        if (voiceIsCurrentBook()) {
            binding.readPageMsgView.setVisibility(View.VISIBLE);
        }
    }

    private void onNightModeClick(View view) {
        StatisticUtils.umengEvent("ReadPage_Operate_nightmode");
        new NovelStatisticBuilder().setEid("287").setSrcEid("9").upload();
        if (nightMode) {
            nightMode = false;
        } else {
            nightMode = true;
        }
        // The loader is switched first so the page repaints, and then the system bars and menus
        // are restyled.
        pageLoader.setNightMode(nightMode);
        showSystemBar();
        toggleNightMode();
    }

    /**
     * Shows a server message in one reused dialog that cannot be cancelled. Back and other keys
     * are swallowed while it shows. Its button routes to the main screen with position 1. A null
     * message or empty text shows nothing.
     */
    private void showMsgDialog(BookChapterInfo.ShowMsg showMsg) {
        if (showMsg == null || TextUtils.isEmpty(showMsg.getMsg())) {
            return;
        }
        if (warningDialog == null) {
            warningDialog = new WarningDialog(this);
            warningDialog.setCancelable(false);
        }

        warningDialog.setDialogTitle(showMsg.getTitle());
        warningDialog.setDialogContent(showMsg.getMsg());
        warningDialog.setDialogButtonTxt(showMsg.getButton());
        warningDialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/main/MainActivity").withInt("position", 1).navigation();
            }
        });
        warningDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (warningDialog.isShowing()) {
                    return true;
                }
                return false;
            }
        });
        if (!warningDialog.isShowing()) {
            warningDialog.show();
        }
    }

    private void onAddShelfClick(View view) {
        mPresenter.addBookToShelf(mBookId);
        //添加书籍到书架
        new NovelStatisticBuilder().setEid("656").addExtendParams("item", "bookshelf").upload();
    }

    @Override
    public void loadBookChapterListInfoFailed() {
        ToastUtils.showToastShort("获取章节信息失败，请重试！");
        finish();
    }

    /**
     * 0 lets the add-to-shelf button appear when the menu opens. It is taken from book info and
     * set to 1 after a successful add.
     */
    int bookshelfStatus = 0;

    /**
     * Receives content for one-based chapter pos and hands it to the loader at index pos - 1. In
     * page mode the loader jumps to the chapter only in three cases: page status 1, a chapter
     * error, or a reload requested by switchReadModeSuccess. Example: after the first mode switch,
     * the reply for pos 8 calls setIsFirst(true) and skipToChapter(7), then clears both flags.
     */
    @Override
    public void loadBookInfoSuccess(int pos, BookChapterInfo bookChapterInfo) {
        dismissLoadingDialog();
        if (null == bookChapterInfo) return;
        // A daily gift reloads the catalog, since lock states may have changed.
        if (bookChapterInfo.isToday_give()) {
            mPresenter.loadListInfo(mBookId,"refresh",-1);
        }

        if (TextUtils.equals(source, "nonstop")) {
            new NovelStatisticBuilder().setEid("473").upload();
        }
        //设置弹窗
        showMsgDialog(bookChapterInfo.getShowMsg());

        BookChapterInfo.BookInfoDTO bookInfo = bookChapterInfo.getBook_info();
        if (null != pageLoader) {
            int chapter = pos - 1;
            if (pageLoader.getPageMode() == PageMode.SCROLL) {
                pageLoader.resetScrollState(chapter);
                if (needReload) {
                    needReload = false;
                    pageLoader.clearScrollList();
                }
                pageLoader.setChapterContent(chapter, bookChapterInfo);
                pageLoader.refreshRecycler(bookChapterInfo, chapter);
            } else {
                pageLoader.resetScrollState(chapter);
                pageLoader.setChapterContent(chapter, bookChapterInfo);
                if (pageLoader.getPageStatus() == 1 || pageLoader.isChapterError() || needReload) {
                    needReload = false;
                    pageLoader.setIsFirst(resetOnLoad);
                    pageLoader.skipToChapter(chapter);
                    resetOnLoad = false;
                }
            }
        }
        if (bookInfo != null) {
            bookshelfStatus = bookInfo.getIs_bookshelf();
        }
    }

    /**
     * Closes the batch dialog and reloads the catalog only for ret_code 1, passing the chapter
     * number for the "payUnlock" jump, and then lets paused audio resume. The server message is
     * shown either way.
     */
    @Override
    public void batchBuySuccess(BatchMsgBean bean, int measureWordCount) {
        new NovelStatisticBuilder().setEid("660").setSrcEid("692")
                .addExtendParams("result", "success")
                .addExtendParams("unlock_form", "hand")
                .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                .addExtendParams("bid", mBookId)
                .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                .addExtendParams("cid", pageLoader.getCid())
                .upload();
        if (!TextUtils.isEmpty(bean.getRet_msg())) {
            ToastUtils.showToastShort(bean.getRet_msg());
        }
        if (bean.getRet_code() == 1) {
            if (batchBuyDialog != null && batchBuyDialog.isShow()) {
                batchBuyDialog.dismiss();
            }
            mPresenter.loadListInfo(mBookId,"payUnlock",measureWordCount);
            notifyVoiceUnLock();
        }
    }

    /**
     * Clears the audio lock, then resumes playback only from auto-resume pause, idle, error or
     * complete. A manual pause stays paused.
     */
    private void notifyVoiceUnLock() {
        AudioBookHelper.getInstance().notifyLock(false);
        if (ttsStatus == TtsStatusEnum.PAUSE_AUTO_RESUME || ttsStatus == TtsStatusEnum.IDLE
                || ttsStatus == TtsStatusEnum.PLAYING_ERROR
                || ttsStatus == TtsStatusEnum.COMPLETE) {
            AudioBookProvider.getInstance().resumeAudioBook();
        }
    }


    @Override
    public void batchBuyFail() {
        new NovelStatisticBuilder().setEid("660").setSrcEid("692")
                .addExtendParams("result", "fail")
                .addExtendParams("unlock_form", "hand")
                .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                .addExtendParams("bid", mBookId)
                .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                .addExtendParams("cid", pageLoader.getCid())
                .upload();

    }

    /**
     * Clears the reload flags so that a later success does not force a jump. A position below 1
     * means the initial request failed, so the screen closes. Otherwise that chapter is marked as
     * errored.
     */
    @Override
    public void loadBookInfoFailed(int pos) {
        needReload = false;
        resetOnLoad = false;
        //隐藏dialog
        dismissLoadingDialog();
        if (pos < 1) {
            ToastUtils.showToastShort("获取章节信息失败\n请检查网络连接后重试！");
            finish();
        } else {
            pageLoader.chapterError(pos - 1);
        }
    }

    /**
     * Uploads chapter statistics and picks the lock-show source id. An id set by onBookEvent
     * ("657", "355", "694") survives the first change to the chapter recorded in chapterEventPos,
     * and is cleared on any other chapter. For locked chapters, the pay side uses "351" when empty
     * and "449" after that. Example: the first locked chapter reports "351" and the next reports
     * "449". The free side uses the reverse and forces the pay id to "449".
     */
    private void uploadChapterChangeEvent(int chapterPos) {
        StatisticUtils.umengEvent("NewChapter");
        uploadReadShow();

        Log.e("ChangeEvent1", "mPayBookSrcEid--" + paySrcEid + "mFreeBookSrcEi--" + freeSrcEid);
        Log.e("mEventChapterPos", "mEventChapterPos" + chapterEventPos + "--" + chapterPos);
        if (TextUtils.equals(paySrcEid, "657") || TextUtils.equals(paySrcEid, "355") || TextUtils.equals(paySrcEid, "694")) {
            if (chapterEventPos == chapterPos) {
                return;
            }
            paySrcEid = "";
        } else if (TextUtils.equals(freeSrcEid, "657") || TextUtils.equals(freeSrcEid, "355") || TextUtils.equals(freeSrcEid, "694")) {
            if (chapterEventPos == chapterPos) {
                return;
            }
            freeSrcEid = "";
        }
        chapterEventPos = -1;
        Log.e("ChangeEvent2", "mPayBookSrcEid--" + paySrcEid + "mFreeBookSrcEi--" + freeSrcEid);
        if (pageLoader.isChapterLock()) {
            Log.e("isVideoLock", "isVideoLock-pos-" + chapterPos);
            if (pageLoader.isVideoLock()) {
                boolean freeBookPayMode = pageLoader.isFreeReadPayMode();
                Log.e("isVideoLock", "isVideoLock-freeBookPayMode-" + freeBookPayMode);
                if (freeBookPayMode) {
                    String eid = TextUtils.isEmpty(paySrcEid) ? "351" : "449";
                    paySrcEid = eid;
                    StatisticUtils.uploadPayLockBookShow_351(eid, "free", pageLoader.isPayBookShowAd(),
                            pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, chapterPos + 1,
                            pageLoader.getCid(), "read");
                } else {
                    String eid = TextUtils.isEmpty(freeSrcEid) ? "449" : "351";
                    freeSrcEid = eid;
                    paySrcEid = "449";
                    StatisticUtils.uploadLockBookShow_449(eid,
                            pageLoader.isFreeBookShowPay(),
                            pageLoader.isBookShowVip(), mBookId, "read", chapterPos + 1, pageLoader.getCid());
                }
            } else if (pageLoader.isPayLock()) {
                String eid = TextUtils.isEmpty(paySrcEid) ? "351" : "449";
                paySrcEid = eid;
                StatisticUtils.uploadPayLockBookShow_351(eid, "pay", pageLoader.isPayBookShowAd(),
                        pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, chapterPos + 1,
                        pageLoader.getCid(), "read");
            }
        }
    }

    /**
     * Reports the detention prompt, then asks the presenter to register it. The dialog itself
     * appears in uploadTipsSuccess.
     */
    private void uploadStayTip() {
        if (pageLoader != null) {
            new NovelStatisticBuilder().setEid("737").setSrcEid("352")
                    .addExtendParams("bid", mBookId)
                    .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                    .addExtendParams("cid", pageLoader.getCid())
                    .upload();
            mPresenter.uploadStayTip(mBookId, pageLoader.getChapterPos());
        }
    }

    /**
     * Reports a read view for unlocked chapters only, with the font size, turn mode (slide for
     * scroll, flip otherwise), background color and the one-based chapter number.
     */
    private void uploadReadShow() {
        if (pageLoader != null && !pageLoader.isChapterLock()) {
            ReadSettingManager setting = ReadSettingManager.getInstance();
            String turnMode = "flip";
            if (setting.getPageMode() == PageMode.SCROLL) {
                turnMode = "slide";
            }
            new NovelStatisticBuilder().setEid("664").setSrcEid(srcEid)
                    .addExtendParams("font", setting.getTextSize())
                    .addExtendParams("turn_mode", turnMode)
                    .addExtendParams("bgcolor", setting.getPageStyle().getBgColor())
                    .addExtendParams("v6", v6Code)
                    .addExtendParams("type", "read")
                    .addExtendParams("bid", mBookId)
                    .addExtendParams("chid", pageLoader.getCid())
                    .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                    .upload();
        }
    }

    /**
     * Chapter index recorded by onBookEvent, against which uploadChapterChangeEvent keeps or
     * clears the event source id.
     */
    int chapterEventPos = -1;

    /**
     * Handles message 10009, whose object is an Integer selecting the source. Value 1 uses the
     * cached audio event's chapter with id "657". Values 2 and 3 use the current chapter with
     * "355" and "694". Any other value leaves an empty id and a position of -1, which falls back
     * to the current chapter. The loader is pointed at that chapter before its lock state is read
     * and reported.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBookEvent(EventBean eventBean) {
        if (eventBean != null && eventBean.getMessage() == 10009) {
            String srcEid = String.valueOf(eventBean.getObject());
            Log.e("onBookEvent", "" + srcEid);
            int pos = -1;
            String eid = "657";
            if ((Integer) eventBean.getObject() == 1) {
                //音频加锁
                if (lastAudioEvent != null) {
                    pos = lastAudioEvent.chapterIndex;
                }
            } else {
                String lockEid = "";
                if ((Integer) eventBean.getObject() == 2) {
                    pos = pageLoader.getChapterPos();
                    lockEid = "355";
                } else if ((Integer) eventBean.getObject() == 3) {
                    pos = pageLoader.getChapterPos();
                    lockEid = "694";
                }
                eid = lockEid;
            }
            chapterEventPos = pos;
            if (pageLoader == null) return;
            if (pos < 0) {
                pos = pageLoader.getChapterPos();
            }
            pageLoader.setCurrentChapterPos(pos);
            if (pageLoader.isChapterLock()) {
                Log.e("isVideoLock", "isVideoLock-pos-" + pos);
                if (pageLoader.isVideoLock()) {
                    boolean freeBookPayMode = pageLoader.isFreeReadPayMode();
                    Log.e("isVideoLock", "isVideoLock-freeBookPayMode-" + freeBookPayMode);
                    if (freeBookPayMode) {
                        paySrcEid = eid;
                        StatisticUtils.uploadPayLockBookShow_351(eid, "free", pageLoader.isPayBookShowAd(),
                                pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, pos + 1,
                                pageLoader.getCid(), "read");
                    } else {
                        freeSrcEid = eid;
                        StatisticUtils.uploadLockBookShow_449(eid,
                                pageLoader.isFreeBookShowPay(),
                                pageLoader.isBookShowVip(), mBookId, "read", pos + 1, pageLoader.getCid());
                    }
                } else if (pageLoader.isPayLock()) {
                    paySrcEid = eid;
                    StatisticUtils.uploadPayLockBookShow_351(eid, "pay", pageLoader.isPayBookShowAd(),
                            pageLoader.isPayBookShowBatch(), pageLoader.isBookShowVip(), mBookId, pos + 1,
                            pageLoader.getCid(), "read");
                }
            }
        }
    }

    /**
     * Receives the same EventBean stream as onBookEvent and filters it by message code. Code 10004
     * buys the current chapter when the new balance covers a numeric need. Code 10008 reloads at
     * the current chapter when the loader does not report a VIP user. It then reopens the batch
     * dialog for pay-locked books.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRechargeSuccessEvent(EventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        if (eventBean.getMessage() == 10004) {
            //充值成功后金币足够则自动购买当前章节
            String coinNeedAmount = pageLoader.getCoinNeedAmount();
            if (!TextUtils.isEmpty(coinNeedAmount) && !"?".equals(coinNeedAmount)) {
                int needCoin = Integer.parseInt(coinNeedAmount);
                if (AppApplication.totalCoin >= needCoin) {
                    String chapterId = pageLoader.getChapterId();
                    if (!TextUtils.isEmpty(chapterId)) {
                        mPresenter.startBuyChapter(mBookId, chapterId, pageLoader.getChapterPos() + 1);
                    }
                }
            }
        }
        if (eventBean.getMessage() == 10008) {
            if (pageLoader != null && !pageLoader.isIsUservip()) {
                lastChapter = pageLoader.getChapterPos() + 1;
                reloadData();
            }
            if (batchBuyDialog != null && batchBuyDialog.isShow()) {
                batchBuyDialog.dismiss();
                if (pageLoader != null && pageLoader.isPayLock()) {
                    showMultipleBuyDialog(pageLoader.getChapterPos());
                }
            }
        }
    }

    BatchBuyBean batchBuyBean;
    BatchBuyDialog batchBuyDialog;

    /**
     * Needs the catalog's channel; before the catalog arrives this does nothing.
     */
    private void showMultipleBuyDialog(int pos) {
        if (mBookChapterListInfo != null && mBookChapterListInfo.getBook_info() != null) {
            String channel = mBookChapterListInfo.getBook_info().getChannel();
            mPresenter.getBatchBuyList(mBookId, pos + 1, channel);
        }
    }

    /**
     * Shows the batch-purchase dialog and handles its buttons. Tourist accounts are sent to login.
     * An enough_payment of "1" pays with coins through startBatchBuy. Otherwise a cash order is
     * prepared with source "4" and the tier's cash price, after the order state is reset. The VIP
     * button uploads its choice and opens the VIP page.
     */
    @Override
    public void getBatchBuyListSuccess(BatchBuyBean bean) {
        if (bean == null) {
            return;
        }
        if (pageLoader != null) {
            StatisticUtils.uploadBatchBuyDialogShow_692(pageLoader.isPayLock() ? "pay" : "free", TextUtils.isEmpty(bean.getVip_button_text()) ? "no_vip" : "vip", mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid(), "read");
        }
        batchBuyBean = bean;
        batchBuyDialog = BatchBuyDialog.show(this, bean, mBookId);
        batchBuyDialog.setOnStartBuyClick(new BatchBuyDialog.OnStartBuyClick() {
            @Override
            public void startPay(BatchBuyBean.PriceListBean bean) {
                if (LoginManager.isTouristLogin()) {
                    ARouter.getInstance().build("/main/LoginActivity")
                            .navigation();
                    return;
                }
                String buyType = "";
                if (TextUtils.equals(bean.getEnough_payment(), "1")) {
                    buyType = "buy";
                    //使用金币购买
                    mPresenter.startBatchBuy(mBookId, pageLoader.getChapterPos() + 1,
                            pageLoader.getChapterId(), bean.getId(), bean.getPrice());
                } else {
                    buyType = "charge";
                    //使用现金购买
                    orderNo = "";
                    checkRetryCount = 0;
                    payParams = new PayParamsBean();
                    payParams.setSource("4");
                    payParams.setPrice(bean.getCash_payment());
                    payParams.setBook_id(mBookId);
                    payParams.setChapter_id(pageLoader.getChapterId());
                    payParams.setSort(String.valueOf(pageLoader.getChapterPos() + 1));
                    payParams.setBatch_id(bean.getId());
                    returnFromVoice = false;
                    startWxPay(payParams);
                }
                //付费类型点击按钮
                StatisticUtils.uploadBatchBuyDialogClick_693(pageLoader.isPayLock() ? "pay" : "free", "buy", buyType, mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid(), "read");
            }

            @Override
            public void vipClick(BatchBuyBean.PriceListBean bean) {
                String buyType = "";
                if (TextUtils.equals(bean.getEnough_payment(), "1")) {
                    buyType = "buy";
                } else {
                    buyType = "charge";
                }
                StatisticUtils.uploadBatchBuyDialogClick_693(pageLoader.isPayLock() ? "pay" : "free", "vip", buyType, mBookId, pageLoader.getChapterPos() + 1, pageLoader.getCid(), "read");
                showSystemBar();
                returnFromVoice = false;
                //跳转vipactivity
                ARouter.getInstance().build("/mine/VipActivity")
                        .withString("srcEid", "692")
                        .withString("book_id", mBookId)
                        .withString("sort", String.valueOf(pageLoader.getChapterPos() + 1))
                        .withString("cid", pageLoader.getCid())
                        .navigation();
            }

        });
    }

    /**
     * While the audiobook runs, volume keys keep their normal role. Otherwise, if the setting is
     * enabled, volume up and down turn pages, and the key counts as consumed when the loader
     * moved. Exceptions fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (AudioBookProvider.getInstance().isAudioBookRunning()) {
                return super.onKeyDown(keyCode, event);
            }
            boolean turnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (turnPage && pageLoader != null) {
                        return pageLoader.skipToPrePage();
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (turnPage && pageLoader != null) {
                        return pageLoader.skipToNextPage();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes an open menu or drawer first. For a pay-locked book, every branch goes to the
     * detention check instead of leaving. For other books a single press both closes the menu or
     * drawer and leaves.
     */
    @Override
    public void onBackPressed() {
        if (binding.readAppBar.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            if (pageLoader != null && pageLoader.isPayLock()) {
                showDetentionDialog();
                return;
            }
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            if (pageLoader != null && pageLoader.isPayLock()) {
                showDetentionDialog();
                return;
            }
        } else if (pageLoader != null && pageLoader.isPayLock()) {
            showDetentionDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * A detention unlock reloads the catalog and jumps to the returned chapter number, then lets
     * paused audio resume.
     */
    @Override
    public void unlockStaySuccess(int measureWordCount) {
        if (null != pageLoader) {
            mPresenter.loadListInfo(mBookId,"payUnlock",measureWordCount);
            notifyVoiceUnLock();
        }
    }

    /**
     * Shows the detention dialog after the prompt is registered. It counts the showing and records
     * the chapter for onChapterChange. Dismissing the dialog marks the reader as retained, then
     * clears and reloads the current chapter so that its lock state redraws. The video button uses
     * reward state 3.
     */
    @Override
    public void uploadTipsSuccess() {
        //显示挽留弹窗
        mDetentionDialogTime++;
        BookReaderActivity.isDetentionDialogPos = pageLoader.getChapterPos();
        BookChapterInfo.BookVipStay bookVipStay = pageLoader.getBookVipStay();
        DetentionDialog detentionDialog = new DetentionDialog(this);
        detentionDialog.setBookVipStay(bookVipStay);
        detentionDialog.setOnDetentionDialogListener(new DetentionDialog.OnDetentionDialogListener() {
            @Override
            public void onEvent(String item) {
                if (pageLoader != null) {
                    //上传挽留弹框按钮点击事件
                    new NovelStatisticBuilder().setEid("738").setSrcEid("352")
                            .addExtendParams("item", item)
                            .addExtendParams("bid", mBookId)
                            .addExtendParams("sort", pageLoader.getChapterPos())
                            .addExtendParams("cid", pageLoader.getCid())
                            .upload();
                }
            }

            @Override
            public void openVideo() {
                openRewardVideo(3, pageLoader.getChapterPos());
            }

            @Override
            public void giveUp() {
            }
        });

        detentionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PageLoader.isVipReader = true;
                pageLoader.removeAllChapter();
                pageLoader.skipToChapter(pageLoader.getChapterPos());
            }
        });
        detentionDialog.show();
    }

    /**
     * Set by switchReadModeSuccess and consumed by the next loadBookInfoSuccess: needReload forces
     * the loader to jump, and resetOnLoad is passed to setIsFirst.
     */
    boolean needReload = false;
    boolean resetOnLoad = false;

    @Override
    public int getLayoutId() {
        return R.layout.bookreader_book_read;
    }

    private void registerBrightObserver() {
        try {
            if (brightnessObserver != null && !brightnessObserverRegistered) {
                final ContentResolver resolver = getContentResolver();
                // Unregisters first so that a repeated register cannot add the observer twice;
                // descendant URIs are not watched.
                resolver.unregisterContentObserver(brightnessObserver);
                resolver.registerContentObserver(brightnessModeUri,
                        false, brightnessObserver);
                resolver.registerContentObserver(brightnessUri,
                        false, brightnessObserver);
                resolver.registerContentObserver(autoBrightnessAdjUri,
                        false, brightnessObserver);
                brightnessObserverRegistered = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void unregisterBrightObserver() {
        try {
            if (brightnessObserver != null && brightnessObserverRegistered) {
                final ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(brightnessObserver);
                brightnessObserverRegistered = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Applies a new catalog to the drawer, the seek bar, the player view and the listen button,
     * then acts on the flag. "unlock" hands the catalog to the loader. "payUnlock" reloads the
     * chapter given by the third argument, which is one-based. In page mode, for example, a
     * purchase of chapter 12 clears the chapters and calls skipToChapter(11). An empty list only
     * shows a toast.
     */
    @Override
    public void loadBookChapterListInfo(BookChapterListInfo bookChapterListInfo, String flag,int measureWordCount) {
        if (bookChapterListInfo.getList().isEmpty()) {
            ToastUtils.showToastShort("获取章节目录失败，请重试！");
        } else {
            mBookChapterListInfo = bookChapterListInfo;
            binding.leftBinding.bookNameText.setText(mBookChapterListInfo.getBook_info().getName());
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.equals(mBookChapterListInfo.getBook_info().getEnd(), "1") ? "完结 " : "连载 ");
            if (mBookChapterListInfo.getList() != null) {
                builder.append("共");
                builder.append(mBookChapterListInfo.getList().size());
                builder.append("章");
                // The seek bar range is zero-based chapter indexes, with a floor of 0 so a tiny
                // catalog cannot make the maximum negative.
                binding.chapterProgressSeekBar.setMax(Math.max(0, mBookChapterListInfo.getList().size() - 1));
            }
            binding.leftBinding.chapterCountText.setText(builder.toString());
            binding.titleText.setText(mBookChapterListInfo.getBook_info().getName());

            //获取推荐书籍列表
            if (recommendList == null) {
                String channel = mBookChapterListInfo.getBook_info().getChannel();
                mPresenter.getRecList(channel);
            }

            //更新目录管理器的目录数据
            if (null != pageLoader) {
                List<BookChapter> list = bookChapterListInfo.getList();
                if (null != binding.leftBinding.orderText.getTag()
                        && Boolean.parseBoolean(binding.leftBinding.orderText.getTag().toString())) {
                    // A copy is reversed, so the catalog's own list keeps its natural order.
                    list = new ArrayList<>(list);
                    Collections.reverse(list);
                }
                chapterAdapter.setList(list);
                int chapterPos;
                int listSize = list.size();
                // 如果选择的倒序，则重新设置当前的位置
                if (null != binding.leftBinding.orderText.getTag()
                        && Boolean.parseBoolean(binding.leftBinding.orderText.getTag().toString())) {
                    chapterPos = listSize - 1 - pageLoader.getChapterPos();
                    chapterAdapter.setChapter(chapterPos);
                } else {
                    chapterPos = pageLoader.getChapterPos();
                    chapterAdapter.setChapter(chapterPos);
                }
            }
            if (AudioBookHelper.getInstance().isRunning()) {
                binding.dragView.setVisibility(View.VISIBLE);
            } else {
                binding.dragView.setVisibility(View.GONE);
            }
            binding.dragView.setPlayerListener(playerListener);
            showListenBtn();

            if ("unlock".equals(flag)) {
                pageLoader.unLock(bookChapterListInfo);
            } else if ("payUnlock".equals(flag)) {
                if (pageLoader.getPageMode() == PageMode.SCROLL) {
                    pageLoader.clearScrollList();
                    mPresenter.getBookInfo(mBookId,measureWordCount);
                } else {
                    pageLoader.removeAllChapter();
                    pageLoader.skipToChapter(measureWordCount - 1);
                }
            }

        }
    }

    /**
     * Asks the server to unlock the current chapter, as a one-based number, with the loader's
     * token. Without a token, nothing is sent. autoPurchase is true only on the AdActivity
     * fallback path.
     */
    private void startUnlock(boolean autoPurchase) {
        if (pageLoader != null) {
            String unLockToken = pageLoader.getUnLockToken();
            int chapterPos = pageLoader.getChapterPos() + 1;
            DebugLog.e("unLock", "chapterPos" + chapterPos);
            if (!TextUtils.isEmpty(unLockToken)) {
                mPresenter.unLockChapter(unLockToken, mBookId, chapterPos, autoPurchase);
            }
        }
    }

    /**
     * State of one cash payment. orderNo comes from the prepay response. payPending marks an open
     * payment round whose SDK result should be handled. checkRetryCount counts order polls.
     */
    String orderNo;
    PayParamsBean payParams;
    boolean payPending = false;
    int checkRetryCount = 0;

    /**
     * Handles the payment SDK result only while a payment is pending. Code 0 starts order polling.
     * Code -2 shows the retry dialog after 50 ms. Any other code shows a failure toast. Each
     * outcome uploads a statistic with the price.
     */
    public void handleWxPayEvent(int resultCode) {
        if (!payPending) {
            return;
        }
        if (resultCode == 0) {
            new NovelStatisticBuilder().setEid("360").setSrcEid("692")
                    .addExtendParams("result", "success")
                    .addExtendParams("pay_amount", payParams != null ? payParams.getPrice() : "")
                    .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                    .addExtendParams("bid", mBookId)
                    .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                    .addExtendParams("cid", pageLoader.getCid())
                    .upload();
            orderCheck();
        } else {
            if (resultCode == -2) {
                NovelStatisticBuilder novelStatisticBuilder = new NovelStatisticBuilder().setEid("360").setSrcEid("692")
                        .addExtendParams("result", "fail")
                        .addExtendParams("pay_amount", payParams != null ? payParams.getPrice() : "")
                        .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                        .addExtendParams("bid", mBookId)
                        .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                        .addExtendParams("cid", pageLoader.getCid());
                novelStatisticBuilder.upload();
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showStartPayError();
                    }
                }, 50);
            } else {
                NovelStatisticBuilder novelStatisticBuilder = new NovelStatisticBuilder().setEid("360")
                        .setSrcEid("692")
                        .addExtendParams("result", "fail")
                        .addExtendParams("pay_amount", payParams != null ? payParams.getPrice() : "")
                        .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                        .addExtendParams("bid", mBookId)
                        .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                        .addExtendParams("cid", pageLoader.getCid());
                novelStatisticBuilder.upload();
                ToastUtils.showToastShort("支付失败");
            }
        }
    }

    /**
     * Resets the order state and requests prepay data. The reply arrives in getPayRequestSuccess
     * or getPayRequestFailed.
     */
    private void startWxPay(PayParamsBean payParams) {
        if (payParams != null) {
            orderNo = "";
            checkRetryCount = 0;
            mPresenter.getPayRequest(payParams);
        }
    }

    private void orderCheck() {
        if (!TextUtils.isEmpty(orderNo)) {
            mPresenter.checkOrder(orderNo);
        }
    }

    /**
     * Setting the count to 11 puts later polls, such as the refresh button's, past the limit. A
     * further unpaid answer therefore shows the error again without more automatic retries.
     */
    @Override
    public void checkOrderFailed() {
        checkRetryCount = 11;
        showEndPayError();
    }

    /**
     * A status of 1 finishes the purchase: it closes the dialog, reloads the catalog at the
     * current chapter, and lets paused audio resume. Other statuses poll again immediately. Trace:
     * responses arriving with counts 0 to 10 each trigger a re-check, and the response arriving
     * with count 11 shows the error. That gives 12 unpaid answers at most.
     */
    @Override
    public void checkOrderSuccess(OrderCheckBean result) {
        if (1 == result.getStatus()) {
            if (pageLoader != null) {
                new NovelStatisticBuilder().setEid("361").setSrcEid("692")
                        .addExtendParams("result", "success")
                        .addExtendParams("pay_amount", payParams != null ? payParams.getPrice() : "")
                        .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                        .addExtendParams("bid", mBookId)
                        .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                        .addExtendParams("cid", pageLoader.getCid())
                        .upload();
            }
            checkRetryCount = 0;
            orderNo = "";
            if (batchBuyDialog != null && batchBuyDialog.isShow()) {
                batchBuyDialog.dismiss();
            }
            ToastUtils.showToastShort("支付成功！");
            mPresenter.loadListInfo(mBookId,"payUnlock",pageLoader.getChapterPos() + 1);
            notifyVoiceUnLock();
        } else {
            //订单未完成时重试查询，超过次数后提示失败
            if (checkRetryCount > 10) {
                showEndPayError();
            } else {
                orderCheck();
            }
            checkRetryCount++;
        }
    }

    /**
     * The retry button reuses the last payParams. Any dismissal, including after retry, clears
     * payPending; a new prepay success sets it again.
     */
    private void showStartPayError() {
        BTDialog btDialog = new BTDialog(this);
        btDialog.setCancelable(true);
        btDialog.setDialogTitle("支付失败");
        btDialog.setLeftStr("取消");
        btDialog.setRightStr("重新支付");
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void rightClick() {
                startWxPay(payParams);
            }

            @Override
            public void leftClick() {

            }
        });
        btDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                payPending = false;
            }
        });
        btDialog.show();
    }

    /**
     * Reports the failed order. Refresh polls once more. The support button abandons the payment
     * and opens the contact page.
     */
    private void showEndPayError() {
        new NovelStatisticBuilder().setEid("361").setSrcEid("692")
                .addExtendParams("result", "fail")
                .addExtendParams("pay_amount", payParams != null ? payParams.getPrice() : "")
                .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                .addExtendParams("bid", mBookId)
                .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                .addExtendParams("cid", pageLoader.getCid())
                .upload();
        BTDialog btDialog = new BTDialog(this);
        btDialog.setCancelable(true);
        btDialog.setDialogTitle("充值失败");
        btDialog.setLeftStr("联系客服");
        btDialog.setRightStr("结果刷新");
        btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void rightClick() {
                ToastUtils.showToastShort("刷新中...");
                orderCheck();
            }

            @Override
            public void leftClick() {
                payPending = false;
                showSystemBar();
                returnFromVoice = false;
                ARouter.getInstance().build("/mine/LinkUsActivity").navigation();
            }

        });
        btDialog.show();
    }

    /**
     * Shows the server message and clears the audio lock. Paused audio resumes under the same
     * status rule as notifyVoiceUnLock. The catalog is then reloaded with the "unlock" flag so the
     * loader redraws the chapter.
     */
    @Override
    public void unLockSuccess(UnLockBean unLockBean, int chapterPos, boolean fromPayBook) {
        if (unLockBean != null) {
            ToastUtils.showToastShort(unLockBean.getUnlock_msg());
            AudioBookHelper.getInstance().notifyLock(false);
            if (pageLoader != null) {
                new NovelStatisticBuilder().setEid("453").addExtendParams("result", "success")
                        .addExtendParams("position", "reader_unlock")
                        .addExtendParams("pattern", fromPayBook ? "bigcard_pic" : "motivational")
                        .addExtendParams("bid", mBookId)
                        .addExtendParams("sort", chapterPos)
                        .addExtendParams("cid", pageLoader.getCid())
                        .upload();
            }
        }
        if (ttsStatus == TtsStatusEnum.PAUSE_AUTO_RESUME || ttsStatus == TtsStatusEnum.IDLE
                || ttsStatus == TtsStatusEnum.PLAYING_ERROR
                || ttsStatus == TtsStatusEnum.COMPLETE) {
            AudioBookProvider.getInstance().resumeAudioBook();
        }

        mPresenter.loadListInfo(mBookId,"unlock",chapterPos);
    }

    @Override
    public void unLockFailed() {
        unlocking = false;
        ToastUtils.showToastShort("解锁失败，请重试！");
        if (pageLoader != null) {
            new NovelStatisticBuilder().setEid("453").addExtendParams("result", "fail")
                    .addExtendParams("position", "reader_unlock")
                    .addExtendParams("pattern", "motivational")
                    .addExtendParams("bid", mBookId)
                    .addExtendParams("sort", pageLoader.getChapterPos() + 1)
                    .addExtendParams("cid", pageLoader.getCid())
                    .upload();
        }
    }

    /**
     * Takes the coin balance from the response. The server message is shown only for manual
     * purchases, so auto-pay stays silent. The catalog is reloaded to the bought chapter.
     */
    @Override
    public void buyChapterSuccess(LockBean lockBean, int chapterPos) {
        AppApplication.totalCoin = lockBean.getCoin_balance();
        if (!AppApplication.autoPay) {
            ToastUtils.showToastShort(lockBean.getRet_msg());
        }
        mPresenter.loadListInfo(mBookId,"payUnlock",chapterPos);
        notifyVoiceUnLock();
        if (pageLoader != null) {
            new NovelStatisticBuilder().setEid("660")
                    .setSrcEid("351")
                    .addExtendParams("result", "success")
                    .addExtendParams("unlock_form", AppApplication.autoPay ? "auto" : "hand")
                    .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                    .addExtendParams("bid", mBookId)
                    .addExtendParams("sort", chapterPos)
                    .addExtendParams("cid", pageLoader.getCid())
                    .upload();
        }
    }

    @Override
    public void buyChapterFailed(int chapterPos) {
        if (pageLoader != null) {
            new NovelStatisticBuilder().setEid("660")
                    .setSrcEid("351")
                    .addExtendParams("result", "fail")
                    .addExtendParams("unlock_form", AppApplication.autoPay ? "auto" : "hand")
                    .addExtendParams("book_pay_type", pageLoader.isPayLock() ? "pay" : "free")
                    .addExtendParams("bid", mBookId)
                    .addExtendParams("sort", chapterPos)
                    .addExtendParams("cid", pageLoader.getCid())
                    .upload();
        }
    }

    @Override
    public BookReaderPresenter createPresenter() {
        return new BookReaderPresenter();
    }

    /**
     * Plays the unlock reward video. On close, chapterState 1 unlocks the current chapter and 3
     * registers a detention unlock for position. Other values do nothing. If the video fails,
     * AdActivity opens with request code 2 for state 3 and 1 otherwise, and onActivityResult
     * finishes the unlock.
     */
    public void openRewardVideo(int chapterState, int position) {
        NovelStatisticBuilder.upLoadAdRequest("read_motivate_unlock");
        RewardRequestParams rewardRequestParams = new RewardRequestParams.RewardParamsBuilder()
                .setAdSenseId("10008")
                .setToutiaoAdCodeId("YOUR_TOUTIAO_UNLOCK_AD_CODE_ID")
                .setGdtAdCodeId("YOUR_GDT_UNLOCK_AD_CODE_ID")
                .setSigMobCodeId("YOUR_SIGMOB_UNLOCK_AD_CODE_ID")
                .build();
        RewardVideoAd rewardVideoAd = new RewardVideoAd();
        ToastUtils.showToastShort("视频加载中...");
        rewardVideoAd.openRewardVideo(this, rewardRequestParams, new IRewardAdListener() {

            @Override
            public void onRewardAdLoaded() {
                Log.e("rewardAd", "onRewardAdLoaded");
                NovelStatisticBuilder.upLoadAdResult("read_motivate_unlock", "success", "");
            }

            @Override
            public void onRewardAdSuccess() {
                Log.e("rewardAd", "onRewardAdSuccess");
            }

            @Override
            public void onRewardAdShow() {
                Log.e("rewardAd", "onRewardAdShow");
                NovelStatisticBuilder.upLoadAdShow("read_motivate_unlock");
                ToastUtils.cancel();

                //付费章节，先停止声音播放
                if (AudioBookProvider.getInstance().isAudioBookRunning()) {
                    // Audio is paused during the ad only when it is playing or in a playback error
                    // state.
                    if (ttsStatus == TtsStatusEnum.PLAYING || ttsStatus == TtsStatusEnum.PLAYING_ERROR) {
                        AudioBookProvider.getInstance().pauseAudioBook();
                    }
                }
            }

            @Override
            public void onRewardAdClose() {
                Log.e("rewardAd", "onRewardAdClose");
                NovelStatisticBuilder.upLoadAdClose("read_motivate_unlock");
                if (1 == chapterState) {
                    //使用广告解锁
                    startUnlock(false);
                } else if (3 == chapterState) {
                    mPresenter.unlockStay(mBookId, position);
                }
            }

            @Override
            public void onRewardVideoAdFinish() {
                Log.e("rewardAd", "onRewardVideoAdFinish");
                new NovelStatisticBuilder().setEid("237").addExtendParams("action", "motivate_paly_result")
                        .addExtendParams("result", "full")
                        .addExtendParams("ad_position_name", "read_unlock_motivate")
                        .upload();
            }

            @Override
            public void onRewardSkipAd() {
                Log.e("rewardAd", "onRewardSkipAd");
                new NovelStatisticBuilder().setEid("237").addExtendParams("action", "motivate_paly_result")
                        .addExtendParams("result", "skip")
                        .addExtendParams("ad_position_name", "read_unlock_motivate")
                        .upload();
            }

            @Override
            public void onRewardAdFail() {
                NovelStatisticBuilder.upLoadAdResult("read_motivate_unlock", "fail", "");
                Log.e("rewardAd", "onRewardAdFail");
                //激励视频加载失败时跳转广告页
                int requestCode = 1;
                if (chapterState == 3) {
                    requestCode = 2;
                }
                startActivityForResult(new Intent(BookReaderActivity.this, AdActivity.class), requestCode);
            }

            @Override
            public void onRewardAdClick() {
                Log.e("rewardAd", "onRewardAdClick");
                NovelStatisticBuilder.upLoadAdClick("read_motivate_unlock");
            }
        });
    }

    /**
     * Completes the fallback unlock when AdActivity reports a watched ad. Code 1 unlocks with
     * autoPurchase true, and code 2 registers a detention unlock for the current chapter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == AdActivity.RESULT_WATCHED) {
            startUnlock(true);
        }
        if (requestCode == 2 && resultCode == AdActivity.RESULT_WATCHED) {
            mPresenter.unlockStay(mBookId, pageLoader.getChapterPos());
        }
    }

    @Override
    public void userExpireCoinSuccess(int chapterPos) {
        if (pageLoader != null) {
            mPresenter.loadListInfo(mBookId,"payUnlock",chapterPos);
            notifyVoiceUnLock();
        }
    }

    /**
     * The server accepted the toggle, so the local flag flips and the page redraws its auto-pay
     * control.
     */
    @Override
    public void setAutoPaySuccess() {
        boolean autoPay = AppApplication.autoPay;
        AppApplication.autoPay = !autoPay;
        pageLoader.drawCurrentPage();
    }

    @Override
    public void getRecListSuccess(RecListBean dataBeans) {
        recommendList = dataBeans.getList();
    }

    /**
     * A first switch reloads the chapter with both flags, so the loader restarts it. Type "0", the
     * value sent from free-read-pay mode, plays the unlock video. Any other type reloads with
     * needReload only.
     */
    @Override
    public void switchReadModeSuccess(String type, int pos, SwitchModeBean bean) {
        if (bean != null && bean.isIs_first()) {
            needReload = true;
            resetOnLoad = true;
            pageLoader.removeAllChapter();
            mPresenter.getBookInfo(mBookId,pos + 1);
        } else if ("0".equals(type)) {
            openRewardVideo(1, pos);
        } else {
            needReload = true;
            pageLoader.removeAllChapter();
            mPresenter.getBookInfo(mBookId,pos + 1);
        }
    }

    @Override
    public void getPayRequestFailed() {
        showStartPayError();
    }

    /**
     * Launches the payment with the server's order fields. payPending and orderNo are set before
     * the call so that the SDK callback is accepted and the order can be polled. A null order or
     * any exception shows the retry dialog.
     */
    @Override
    public void getPayRequestSuccess(OrderBean window) {
        if (window != null) {
            try {
                payPending = true;
                orderNo = window.getTrade_no();
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = window.getPartnerid();
                req.prepayId = window.getPrepayid();
                req.packageValue = window.getPackageName();
                req.nonceStr = window.getNoncestr();
                req.timeStamp = window.getTimestamp();
                req.sign = window.getSign();
                WxSDKUtil.getInstance().pay(req, new WxSDKUtil.OnPayCallBack() {
                    @Override
                    public void getRespCode(int resultCode) {
                        handleWxPayEvent(resultCode);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                showStartPayError();
            }
        } else {
            showStartPayError();
        }
    }

    /**
     * Hides the add button and records the shelf state, so that opening the menu later does not
     * show it again.
     */
    @Override
    public void addBookToShelfSuccess() {
        ToastUtils.showToastShort("加入书架成功");
        bookshelfStatus = 1;
        binding.addBookImage.setVisibility(View.GONE);
    }
}
