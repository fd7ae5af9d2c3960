/*
 * Hosts the main tabbed screen and routes what arrives from outside it. init builds a pager of
 * shelf, store, an optional second store page, category and mine pages, and every index used by
 * handlePushJump, onNewIntent and onEvent depends on that order. pushUri and jumpToAudioBook are
 * filled at launch by routing injection or replaced in onNewIntent, then consumed by
 * handlePushJump to switch tabs or open other screens. At startup initView resets the daily
 * counters and then starts a presenter chain: privacy result, then version check, then either the
 * update dialog or an interstitial ad. On back press, recommendList from the presenter and
 * exitAdCount choose between an exit dialog, a recommendation and a double-press toast.
 */
package com.norlavio.reader.activity;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.mob.shell.business.interstitial.InterstitialAd;
import com.norlavio.mob.shell.business.interstitial.InterstitialAdListener;
import com.norlavio.mob.shell.business.interstitial.InterstitialAdRequestParams;
import com.norlavio.reader.R;
import com.norlavio.reader.activity.bean.PrivacyUpdateBean;
import com.norlavio.reader.activity.contract.IMainContract;
import com.norlavio.reader.activity.dialog.ExitDialog;
import com.norlavio.reader.activity.dialog.PrivacyUpdateDialog;
import com.norlavio.reader.activity.dialog.RecommendDialog;
import com.norlavio.reader.activity.presenter.MainPresenter;
import com.norlavio.reader.activity.widget.BottomBar;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.InterstitialAdDialog;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.TabBarBean;
import com.norlavio.reader.baselib.bean.VersionInfoBean;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.ConfigUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.baselib.widget.BookPagerAdapter;
import com.norlavio.reader.baselib.widget.UpdateDialog;
import com.norlavio.reader.bookshelf.fragment.BookShelfFragment;
import com.norlavio.reader.bookshelf.widget.EditPopWindowUtils;
import com.norlavio.reader.bookstore.fragment.BookStoreFragment;
import com.norlavio.reader.databinding.ActivityMainBinding;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.alreno.game.common.theater.TheaterServiceKt;
import com.alreno.game.common.ui.BtWebViewActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainActivity")
public class MainActivity extends BindingAppCompatActivity<ActivityMainBinding, IMainContract.IMainActivityView, MainPresenter> implements IMainContract.IMainActivityView {

    /**
     * Comes from the app config's appended tab bar. When it is non-null, init inserts an extra
     * store page at index 2, which moves category and mine one slot later, so onEvent picks 3
     * instead of 2 for the category page.
     */
    TabBarBean tabBarBean;

    BookPagerAdapter pagerAdapter;

    EditPopWindowUtils editPopWindowUtils;

    /**
     * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
     * lets the activity close.
     */
    private long lastBackPressTime;

    /**
     * Filled from the "uriString" extra by routing injection and replaced in onNewIntent.
     * handlePushJump reads it.
     */
    @Autowired
    String pushUri;

    /**
     * When true, handlePushJump opens the audiobook cover and ignores pushUri.
     */
    @Autowired
    boolean jumpToAudioBook;

    BookShelfFragment bookShelfFragment;
    BookStoreFragment bookStoreFragment;

    /**
     * Set by getRecListSuccess and may be null, so back-press handling checks both null and size
     * before showing a recommendation.
     */
    List<RecListBean.DataBean> recommendList;

    InterstitialAdDialog interstitialAdDialog;

    /**
     * Incremented each time a back press shows an exit dialog or a recommendation. isShowInterAd
     * takes it modulo the configured ratio.
     */
    int exitAdCount = 0;
    /**
     * Position in recommendList of the next recommendation to show. It wraps to 0 in
     * showRecommendDialog.
     */
    int recommendIndex = 0;
    /**
     * Copy of the persisted "main_inter_frequency" count. It is read fresh before each ad request
     * and written back when an ad is shown.
     */
    private int mainInterAdShowCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Splits a raw query on "&" and then on "=", taking the text between the first and second "="
     * as the value. For example, "a=1&b&a=2" gives {a=2, b=""}, because later duplicates overwrite
     * earlier ones. Values are not URL-decoded, and a null query throws inside the try, so an
     * empty map comes back.
     */
    public static Map<String, String> getQueryParams(String query) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            String[] strings = query.split("&");
            for (String s : strings) {
                String[] split = s.split("=");
                map.put(split[0], split.length > 1 ? split[1] : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    private void handlePushJump() {
        // The audiobook flag is checked before the URI, so a push carrying both only opens the
        // audiobook cover.
        if (jumpToAudioBook) {
            AudioBookProvider.getInstance().navToAudioBookCover(MainActivity.this, null, "notification", "9", "9");
            return;
        }
        // A launch without a push URI, or with a URI that has no query, returns here and changes
        // nothing.
        if (TextUtils.isEmpty(pushUri)) {
            return;
        }
        Uri uri = Uri.parse(pushUri);
        if (uri.getQueryParameterNames().size() == 0) {
            return;
        }

        // The "fullpath" query value picks the destination below. An unknown or missing value only
        // logs and sends the click statistic.
        String path = uri.getQueryParameter("fullpath");

        Log.e("handleJump", "uriString--" + pushUri);
        Log.e("handleJump", "path--" + path);

        Map<String, String> map = new HashMap<String, String>();
        map.put("category", path);
        StatisticUtils.umengEvent("notification_click", map);

        if ("bookstore".equals(path)) {
            // Pages are addressed by the index order built in init: 0 is the bookshelf and 1 is
            // the bookstore. Bar and pager are set together so the highlighted tab matches the
            // shown page.
            binding.bottomBar.setCurrentItem(1);
            binding.contentPager.setCurrentItem(1, false);
        } else if ("history".equals(path)) {
            binding.bottomBar.setCurrentItem(0);
            binding.contentPager.setCurrentItem(0, false);
            // The sub-tab on the shelf page is chosen through the fragment: 0 for "history" and 1
            // for "bookshelf".
            if (bookShelfFragment != null) {
                bookShelfFragment.checkItem(0);
            }
        } else if ("bookshelf".equals(path)) {
            if (bookShelfFragment != null) {
                bookShelfFragment.checkItem(1);
            }
            binding.bottomBar.setCurrentItem(0);
            binding.contentPager.setCurrentItem(0, false);
        } else if ("charge".equals(path)) {
            ARouter.getInstance().build("/mine/RechargeActivity")
                    .withString("source", "1")
                    .navigation();
        } else if ("detail".equals(path)) {
            // Book-detail navigation happens only when a non-empty "bookid" is present; otherwise
            // this branch does nothing.
            String bookId = uri.getQueryParameter("bookid");
            if (!TextUtils.isEmpty(bookId)) {
                ARouter.getInstance().build("/bookreader/BookDetailActivity")
                        .withString("mBookId", bookId)
                        .withString("readSrcEid", "9")
                        .withString("source", "notification")
                        .withString("top_source", "notification")
                        .navigation();
            }
        } else if ("bookstore/h5".equals(path)) {
            String url = uri.getQueryParameter("url");
            ARouter.getInstance().build("/main/WebActivity")
                    .withString("mUrl", url)
                    .withString("mTitle", "")
                    .navigation();
        } else if ("reader".equals(path)) {
            // Opening the reader needs both "bookid" and "sort". sort is parsed as an int and
            // passed as "lastChapter".
            String bookId = uri.getQueryParameter("bookid");
            String sort = uri.getQueryParameter("sort");
            if (!TextUtils.isEmpty(bookId)) {
                if (!TextUtils.isEmpty(sort)) {
                    ARouter.getInstance().build("/bookreader/BookReaderActivity")
                            .withString("startPage", "9")
                            .withString("srcEid", "9")
                            .withString("source", "notification")
                            .withString("top_source", "notification")
                            .withString("mBookId", bookId)
                            .withInt("lastChapter", Integer.parseInt(sort))
                            .navigation();
                }
            }
        } else if ("theater/play".equals(path)) {
            // Both query values are passed on as found and may be null.
            String vid = uri.getQueryParameter("vid");
            String id = uri.getQueryParameter("id");
            TheaterServiceKt.getTheaterService().navTheaterList(vid, id);
        } else if ("theater/web".equals(path)) {
            String url = uri.getQueryParameter("url");
            BtWebViewActivity.startActivity(url, null);
        }

    }

    /**
     * Fixes the page order: 0 bookshelf, 1 bookstore, then a second store page only when
     * tabBarBean is non-null, then category and mine. It also sets the start tab from the config.
     */
    private void init() {
        tabBarBean = AppConfigManager.getInstance().getAppendTabBar();
        binding.bottomBar.init(this, tabBarBean);

        binding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabId, int position) {
                // The tab id is used directly as the pager index, so tab ids must follow the page
                // order built below.
                binding.contentPager.setCurrentItem(tabId, false);
            }

            @Override
            public void onTabReselected(int tabId) {
            }

            @Override
            public void onTabUnselected(int position) {
            }
        });


        binding.contentPager.setNoScroll(true);

        pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
        bookShelfFragment = (BookShelfFragment) FragmentServiceFactory.getInstance().getBookShelfFragmentService().getFragment("bookshelf");
        pagerAdapter.addFragment(bookShelfFragment);
        bookStoreFragment = (BookStoreFragment) FragmentServiceFactory.getInstance().getBookStoreFragmentService().getFragment("bookstore");
        pagerAdapter.addFragment(bookStoreFragment);

        if(tabBarBean!=null) {
            BookStoreFragment bookStore2Fragment = (BookStoreFragment) FragmentServiceFactory.getInstance().getBookStoreFragmentService().getFragment("jingping");
            pagerAdapter.addFragment(bookStore2Fragment);
        }

        pagerAdapter.addFragment(FragmentServiceFactory.getInstance().getCategoryFragmentService().getFragment("bookcategory"));
        pagerAdapter.addFragment(FragmentServiceFactory.getInstance().getMineFragmentService().getFragment("bookmine"));

        // Setting the offscreen limit to the page count keeps every page attached once created, so
        // switching tabs does not rebuild them.
        binding.contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.contentPager.setAdapter(pagerAdapter);

        editPopWindowUtils = new EditPopWindowUtils();
        // Bridges the shelf's edit mode to a popup anchored on the bottom bar. Select and delete
        // actions from the popup are sent back to the shelf fragment.
        bookShelfFragment.setOnEditPopEventListener(new EditPopWindowUtils.OnEditPopEventListener() {
            @Override
            public void setSelectContent(boolean hasSelectContent) {
                editPopWindowUtils.setContent(hasSelectContent);
            }

            @Override
            public void select(boolean hasSelectContent) {
                bookShelfFragment.setSelect(hasSelectContent);
            }

            @Override
            public void show() {
                editPopWindowUtils.showPopWindow(MainActivity.this, binding.bottomBar, this);
            }

            @Override
            public void dismiss() {
                editPopWindowUtils.dismiss();
            }

            @Override
            public void delete() {
                bookShelfFragment.deleteBook();
            }
        });

        // Config values 1, 2, 3 and 6 open on page 1. Any other value selects tab 0 and leaves the
        // pager on its initial page 0.
        int homePageIndex = AppConfigManager.getInstance().getHomePageIndex();
        if (homePageIndex == 1 || homePageIndex == 2 || homePageIndex == 3 || homePageIndex == 6) {
            binding.bottomBar.setCurrentItem(1);
            binding.contentPager.setCurrentItem(1, false);
        } else {
            binding.bottomBar.setCurrentItem(0);
        }

    }

    private void initPush() {
        // 适配安卓8.0, 必须先创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; creating a channel with an id that already exists does not add a
            // second channel.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel("default_message", "默认通知", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }

        // 开启调试日志开关
        boolean enable = false;
        XGPushConfig.enableDebug(MainActivity.this, enable);
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        // On success, the token goes to the presenter's uploadRegistrationId only if it is
        // non-empty. Failure is only logged, with no retry here.
        XGPushManager.registerPush(MainActivity.this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    mPresenter.uploadRegistrationId(data.toString());
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });

        //各个厂商推送AppId配置:
        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setOppoPushAppId(getApplicationContext(), "YOUR_OPPO_PUSH_APP_ID");
        XGPushConfig.setOppoPushAppKey(getApplicationContext(), "YOUR_OPPO_PUSH_APP_KEY");
        XGPushConfig.enableAutoStart(getApplicationContext(), true);

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        // Registered first so that events posted during the setup below reach onEvent. init must
        // run before handlePushJump, because the jump uses the pager and shelf fragment that init
        // creates.
        EventBus.getDefault().register(this);

        this.init();

        handlePushJump();

        // Logged-in users get recommendations, push setup and the page-view event now. Others get
        // them when event 10001 arrives.
        if (LoginManager.getUserInfo() != null) {
            loginSuccessInit();
        }

        // Runs before the chain below starts, so the daily ad counter is already reset when
        // showInterstitialAd reads it.
        initSpData();

        // Starts the startup chain: the privacy result leads to checkVersion, whose result leads
        // to the update dialog or the interstitial ad.
        mPresenter.getPrivacyUpdate();

        binding.dragView.setBookCoverImgRes();
        binding.dragView.setOnClickListener(v -> {
            Intent intent = new Intent(this, TheaterMainActivity.class);
            startActivity(intent);
        });
        // The floating entry to the theater screen is shown only when the config enables the video
        // entry.
        binding.dragView.setVisibility(ConfigUtils.getConfig().isOpenVideoEntry() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the day as formatted text. On the first call of a new day, or when nothing is stored
     * yet, it zeroes both daily frequency counters. The date uses the device's default time zone.
     */
    private void initSpData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = SharedPreUtils.getInstance().getString("today_date");
        String todayString = sdf.format(new Date());
        if (!TextUtils.equals(todayString, dateString)) {
            SharedPreUtils.getInstance().putString("today_date", todayString);
            SharedPreUtils.getInstance().putInt("read_flash_frequency", 0);
            SharedPreUtils.getInstance().putInt("main_inter_frequency", 0);
        }
    }

    /**
     * Reached from initView for a user already logged in and from event 10001, so the
     * recommendation fetch and push registration can run more than once per activity.
     */
    private void loginSuccessInit() {
        StatisticUtils.umengEvent("MainPage_View");
        mPresenter.getRecList();
        initPush();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // super writes into a new empty Bundle instead of outState, so what super records is not
        // kept in the state the system saves for recreation.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (binding != null) {
            // A missing "position" extra counts as 0, so a new intent without it switches to the
            // shelf tab. A negative value skips tab switching and only handles the push below.
            int position = intent.getIntExtra("position", 0);
            if (position >= 0) {
                if (position == 0) {
                    int subPosition = intent.getIntExtra("subPosition", 0);
                    if (bookShelfFragment != null) {
                        bookShelfFragment.checkItem(subPosition);
                    }
                } else if (position == 1) {
                    int subPosition = intent.getIntExtra("subPosition", 0);
                    if (bookStoreFragment != null) {
                        bookStoreFragment.checkItem(subPosition);
                    }
                }
                // Clamps an index past the last page. For example, with 4 pages, position 7
                // becomes 3.
                if (pagerAdapter != null && position >= pagerAdapter.getCount()) {
                    position = pagerAdapter.getCount() - 1;
                }
                binding.bottomBar.setCurrentItem(position);
                binding.contentPager.setCurrentItem(position, false);
            }

            // Both push fields are overwritten from the new intent, and the audiobook flag
            // defaults to false, so values from an earlier launch are not replayed.
            pushUri = intent.getStringExtra("uriString");
            jumpToAudioBook = intent.getBooleanExtra("toAudioBook", false);

            handlePushJump();
        }

    }

    @Override
    public void onBackPressed() {
        // Outside the market package, the normal back behaviour applies and none of the exit
        // dialogs or the toast run.
        if (!TheaterServiceKt.getTheaterService().isMarketPackage()){
            super.onBackPressed();
            return;
        }
        // While the shelf edit popup is open, back only leaves edit mode through the fragment and
        // keeps the activity open.
        if (editPopWindowUtils.isShowing()) {
            if (bookShelfFragment != null) {
                bookShelfFragment.setCancelViewGone();
            }
            return;
        }

        AppConfigManager instance = AppConfigManager.getInstance();

        // With both exit-ad switches on, the ratio picks the exit dialog, or else a
        // recommendation. If neither applies, the activity closes at once without the double-press
        // toast.
        if (instance.getHomeExitAdSwitch() && instance.isShowExitInterAd()) {
            if (isShowInterAd()) {
                showExitInterstitialAd();
                exitAdCount++;
                return;
            } else if (recommendList != null && recommendList.size() > 0) {
                showRecommendDialog();
                exitAdCount++;
                return;
            }
        } else if (recommendList != null && recommendList.size() > 0) {
            showRecommendDialog();
            exitAdCount++;
            return;
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToastShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reads a ratio "i-j" (default "1-1" when empty) and returns true when exitAdCount mod (i+j)
     * is at least i. With "1-1" the result alternates false, true. With "2-1", counts 0 and 1 give
     * false, 2 gives true, and 3 starts over. A parse error, a missing "-", or i+j of 0 returns
     * false.
     */
    private boolean isShowInterAd() {
        try {
            String adShieldRatio = AppConfigManager.homeExitShieldRatio;
            if (TextUtils.isEmpty(adShieldRatio)) {
                adShieldRatio = "1-1";
            }
            String[] split = adShieldRatio.split("-");
            int i = Integer.parseInt(split[0]);
            int j = Integer.parseInt(split[1]);
            if (exitAdCount % (i + j) > i - 1) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showExitInterstitialAd() {
        ExitDialog exitDialog = new ExitDialog(this);
        // The left button closes the activity; the right button adds no action here.
        exitDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        exitDialog.show();
    }

    /**
     * Needs a non-empty recommendList, which both callers check before calling.
     */
    private void showRecommendDialog() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("category", "new_book");
        StatisticUtils.umengEvent("quit_pop_show", map);

        RecListBean.DataBean dataBean = recommendList.get(recommendIndex);
        RecommendDialog recommendDialog = new RecommendDialog(dataBean);
        recommendDialog.show(getSupportFragmentManager(), "RecommendDialog");

        // Advances after each show and, after the last item, wraps to 0 and requests a fresh list.
        // For example, with 3 items it shows 0, 1 and 2, then refetches and starts at 0 again.
        if (++recommendIndex >= recommendList.size()) {
            recommendIndex = 0;
            mPresenter.getRecList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs this on the thread that posted the event, with no switch to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBean event) {
        if (event != null) {
            if (event.getMessage() == 10000) {
                binding.bottomBar.setCurrentItem(1);
                binding.contentPager.setCurrentItem(1, false);
            } else if (event.getMessage() == 10002) {
                // Index of the category page: 2 normally, or 3 when tabBarBean made init add the
                // extra store page.
                int currentItem = 2;
                if (tabBarBean != null) {
                    currentItem = 3;
                }
                binding.bottomBar.setCurrentItem(currentItem);
                binding.contentPager.setCurrentItem(currentItem, false);
            } else if (event.getMessage() == 10001) {
                loginSuccessInit();
            }else if (event.getMessage() == 10011) {
                // Selects the last tab, using the size of the bar's own tab list as the index. The
                // pager call here uses its default scrolling rather than passing false.
                List<TabBarBean> tabBarBeans = binding.bottomBar.getTabBarBeanList();
                if (tabBarBeans != null && tabBarBeans.size() > 0) {
                    binding.bottomBar.setCurrentItem(tabBarBeans.size() - 1);
                    binding.contentPager.setCurrentItem(tabBarBeans.size() - 1);
                }
            }
        }
    }

    @Override
    public void getRecListSuccess(RecListBean bean) {
        // Replaces the list used by back-press recommendations; a null list turns them off.
        recommendList = bean.getList();
    }

    @Override
    public void checkVersionSuccess(VersionInfoBean versionInfoBean) {
        if (versionInfoBean != null) {
            // A stored "not remind" time suppresses the update dialog. Once that time is more than
            // 7 days old (604,800,000 ms), it is cleared so the dialog can show again.
            long notRemindTime = SharedPreUtils.getInstance().getLong("update_not_remind_time", 0);
            if (notRemindTime > 0 && System.currentTimeMillis() - notRemindTime > 1000 * 60 * 60 * 24 * 7) {
                SharedPreUtils.getInstance().putLong("update_not_remind_time", 0);
                notRemindTime = 0;
            }
            // The update dialog and the interstitial are alternatives: each call of this method
            // leads to one or the other, never both.
            if (versionInfoBean.getIs_new_version() > 0 && notRemindTime == 0) {
                UpdateDialog mUpdateDialog = new UpdateDialog(this);
                mUpdateDialog.setInfoBean(versionInfoBean);
                mUpdateDialog.setCancelable(false);
                mUpdateDialog.setButtonClickListener(new UpdateDialog.OnUpdateDialogClick() {
                    @Override
                    public void topClick() {
                    }

                    @Override
                    public void bottomClick() {
                        // The bottom button records the current time, muting the dialog for the
                        // next 7 days.
                        SharedPreUtils.getInstance().putLong("update_not_remind_time", System.currentTimeMillis());
                    }
                });

                mUpdateDialog.show();
            } else {
                showInterstitialAd();
            }
        } else {
            showInterstitialAd();
        }
    }

    /**
     * No ad is requested for VIP users, when either switch is off, or when this activity is not
     * the task root. After those checks, a daily cap applies from the persisted counter; for
     * example, with a cap of 3 and a count of 3, it returns.
     */
    private void showInterstitialAd() {
        if (LoginManager.isUserVip()) {
            return;
        }

        AppConfigManager instance = AppConfigManager.getInstance();

        // 插屏广告
        if (!instance.getMainInterAdSwitch() || !instance.isShowMainInterAd() || !isTaskRoot()) {
            return;
        }

        mainInterAdShowCount = SharedPreUtils.getInstance().getInt("main_inter_frequency", 0);
        if (mainInterAdShowCount >= AppConfigManager.mainInterFrequency) {
            return;
        }

        InterstitialAdRequestParams.Builder builder = new InterstitialAdRequestParams.Builder()
                .setAdSenseId("10011")
                .setAdGdtCodeId("YOUR_GDT_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID");
        // Value type 1 also adds an express code id to the request.
        if (1 == AppConfigManager.mainInterValueType) {
            builder.setExpressAdTTCodeID("YOUR_TOUTIAO_EXPRESS_CODE_ID");
        }
        InterstitialAdRequestParams adRequestParams = builder
                .setIsDelayClose(false)
                .setIsCallBackView(true)
                .build();

        NovelStatisticBuilder.upLoadAdRequest("book_store_insert");
        InterstitialAd interstitialAd = new InterstitialAd();
        interstitialAd.loadInterstitialAd(this, adRequestParams, new InterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e("interstitial", "onInterstitialAdLoaded");
                NovelStatisticBuilder.upLoadAdResult("book_store_insert", "success", "");
            }

            @Override
            public void onInterstitialAdLoaded(View view) {
                if (view != null) {
                    interstitialAdDialog = new InterstitialAdDialog();
                    interstitialAdDialog.setAdView(view);
                    interstitialAdDialog.show(getSupportFragmentManager(), "InterstitialAd");
                }
            }

            @Override
            public void onInterstitialAdShow() {
                Log.e("interstitial", "onInterstitialAdShow");
                // The daily cap counts shows, not requests. The count is saved right away so it
                // survives a restart.
                mainInterAdShowCount++;
                SharedPreUtils.getInstance().putInt("main_inter_frequency", mainInterAdShowCount);
                NovelStatisticBuilder.upLoadAdShow("book_store_insert");
            }

            @Override
            public void onInterstitialAdFailed(String error) {
                Log.e("interstitial", "onInterstitialAdFailed:" + error);
                NovelStatisticBuilder.upLoadAdResult("book_store_insert", "fail", error);
            }

            @Override
            public void onInterstitialAdClick() {
                Log.e("interstitial", "onInterstitialAdClick");
                NovelStatisticBuilder.upLoadAdClick("book_store_insert");
            }

            @Override
            public void onInterstitialAdClose() {
                Log.e("interstitial", "onInterstitialAdClose");
                NovelStatisticBuilder.upLoadAdClose("book_store_insert");
                if (interstitialAdDialog != null) {
                    interstitialAdDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getPrivacyUpdateSuccess(PrivacyUpdateBean bean) {
        long privacy_update_time = SharedPreUtils.getInstance().getLong("privacy_update_time", 0);
        if (privacy_update_time > 0) {
            if (bean.getTime() > privacy_update_time) {
                showPrivacyUpdateDialog(bean);
            } else {
                mPresenter.checkVersion();
            }
        } else {
            SharedPreUtils.getInstance().putLong("privacy_update_time", bean.getTime());
            mPresenter.checkVersion();
        }
    }

    @Override
    public void getPrivacyUpdateFailed() {
        mPresenter.checkVersion();
    }

    /**
     * Cancel closes the activity; confirm adds no action here.
     */
    private void showPrivacyUpdateDialog(PrivacyUpdateBean bean) {
        PrivacyUpdateDialog privacyUpdateDialog = new PrivacyUpdateDialog();
        privacyUpdateDialog.show(getSupportFragmentManager(), "PrivacyUpdateDialog");
        privacyUpdateDialog.setPrivacyUpdateBean(bean);
        privacyUpdateDialog.setOnConfirmListener(new PrivacyUpdateDialog.OnConfirmListener() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

}
