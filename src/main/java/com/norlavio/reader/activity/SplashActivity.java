/*
 * Runs the launch screen: on first open it shows a non-cancelable agreement dialog, and after
 * consent it records an install time, requests storage and phone-state permissions and starts up;
 * later opens start up at once. Startup logs the show, fetches app config through the presenter
 * and asks the theater service for its config. The config callbacks choose between leaving at once
 * and loading a splash ad into adContainer. readyToJump, set in onResume and cleared in onPause,
 * makes the ad-dismiss path wait until the activity is in the foreground before navigating.
 */
package com.norlavio.reader.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.mob.shell.business.splash.ISplashAdListener;
import com.norlavio.mob.shell.business.splash.SplashAd;
import com.norlavio.mob.shell.business.splash.SplashRequestParams;
import com.norlavio.reader.R;
import com.norlavio.reader.activity.contract.ISplashContract;
import com.norlavio.reader.activity.dialog.AgreementDialog;
import com.norlavio.reader.activity.presenter.SplashPresenter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.bean.AppConfigBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.alreno.game.common.theater.TheaterServiceKt;

import java.util.Calendar;

import me.goldze.mvvmhabit.utils.MMKVUtils;

public class SplashActivity extends BaseAppCompatActivity<ISplashContract.ISplashActivityView, SplashPresenter> implements ISplashContract.ISplashActivityView {

    /**
     * Filled in initView; uriString and toAudioBook are forwarded to the next screen.
     */
    FrameLayout adContainer;
    String uriString;
    boolean toAudioBook;

    /**
     * Two-phase gate: next() navigates only when this is already true, otherwise it arms it. An ad
     * dismissed while paused therefore sets it, and the following onResume sees true and jumps.
     */
    private boolean readyToJump = false;

    @Override
    public boolean isSplash() {
        return true;
    }

    /**
     * Runs after the permission request whatever the result: post-privacy init, then below Android
     * 10 a statistic if phone state was granted, then the same startup a returning user gets.
     */
    private void initAfterPermissions(RxPermissions rxPermissions, Boolean hasPermission) throws Throwable {
        ApplicationDelegate.app.initAfterPrivacy();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            boolean read_phone_state = rxPermissions.isGranted("android.permission.READ_PHONE_STATE");
            Log.e("granted", "granted" + read_phone_state);
            if (read_phone_state) {
                new NovelStatisticBuilder()
                        .setEid("470")
                        .upload();
            }
        }
        splashShowLog();
        mPresenter.getAppConfig();
        TheaterServiceKt.getTheaterService().getConfig();
    }

    private void jumpToMainActivity() {
        // A market package goes to the main activity with both extras; otherwise the theater route
        // receives only uriString.
        if (TheaterServiceKt.getTheaterService().isMarketPackage()) {
            ARouter.getInstance()
                    .build("/main/MainActivity")
                    .withString("uriString", uriString)
                    .withBoolean("toAudioBook", toAudioBook)
                    .navigation();
        } else {
            ARouter.getInstance().build("/theater/main")
                    .withString("uriString", uriString)
                    .navigation();
        }
        finish();
    }

    private void next() {
        if (readyToJump) {
            jumpToMainActivity();
        } else {
            readyToJump = true;
        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            new NovelStatisticBuilder()
                    .setEid("466")
                    .upload();
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Both permissions are requested together, and the result flag isn't checked, so startup
        // continues even if they are denied.
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE").subscribe(hasPermission -> initAfterPermissions(rxPermissions, hasPermission));
    }

    //设置初次安装时间
    private void setUserInstallTime() {
        // Sets the current time to hour, minute and second zero of today before storing it as
        // sp_new_user_time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        SharedPreUtils.getInstance().putLong("sp_new_user_time", calendar.getTimeInMillis());
    }

    private void showAgreementDialog() {
        AgreementDialog agreementDialog = new AgreementDialog();
        // Not cancelable, so the user must choose; cancel closes the splash, confirm leads into
        // startup.
        agreementDialog.setCancelable(false);
        agreementDialog.show(getSupportFragmentManager(), SplashActivity.class.getSimpleName());
        agreementDialog.setOnConfirmListener(new AgreementDialog.OnConfirmListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void confirm() {
                // Install time is recorded before permissions; sp_first_open is only set later in
                // the config callbacks.
                setUserInstallTime();
                requestPermission();
            }
        });
    }

    private void splashShowLog() {
        StatisticUtils.umengEvent("Splash_Show");
        new NovelStatisticBuilder()
                .setEid("443")
                .upload();
        //获取token
        HttpHelper.refreshToken();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so an ad dismissed while in the background only arms the gate instead of
        // navigating.
        readyToJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal that arrived while paused is completed here; otherwise the gate is armed for
        // the next next() call.
        if (readyToJump) {
            next();
        }
        readyToJump = true;
    }

    @Override
    public void getConfigFailed() {
        // On failure, marks the first open as done and leaves at once without an ad.
        if (!MMKVUtils.getInstance().decodeBoolean("sp_first_open", false)) {
            MMKVUtils.getInstance().encode("sp_first_open", Boolean.TRUE);
        }
        jumpToMainActivity();
    }

    @Override
    public void getConfigSuccess(AppConfigBean appConfigBean) {
        StatisticUtils.umengEvent("splash_show");
        // Listen config is saved only for a non-null bean, while ad config is saved with the bean
        // as received.
        if (appConfigBean != null) {
            AppConfigManager.getInstance().saveListenConfig(appConfigBean.getListen());
        }

        AppConfigManager.getInstance().saveADConfig(appConfigBean);
        // The very first successful open is marked and skips the ad; later opens show one unless
        // the user is VIP or no ad config came back.
        if (!MMKVUtils.getInstance().decodeBoolean("sp_first_open", false)) {
            MMKVUtils.getInstance().encode("sp_first_open", Boolean.TRUE);
            jumpToMainActivity();
        } else {
            //判断是否为vip
            if (LoginManager.isUserVip()) {
                jumpToMainActivity();
            } else {
                if (appConfigBean == null || appConfigBean.getAd_config() == null) {
                    jumpToMainActivity();
                } else {
                    // A value of 1 enables hot-start support in the ad request.
                    int splash_hot_sdk_render = appConfigBean.getSplash_hot_sdk_render();
                    
                    // Ad request for adContainer with ad sense 10002 and a 5000 ms timeout.
                    SplashRequestParams splashRequestParams = new SplashRequestParams.Builder()
                            .activity(this)
                            .adContainer(adContainer)
                            .setAdSenseId("10002")
                            .setAdGdtCodeId("YOUR_GDT_CODE_ID")
                            .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID")
                            .timeoutMillis(5000)
                            .setSupportHotStart(splash_hot_sdk_render == 1)
                            .build();

                    SplashAd splashAd = new SplashAd();
                    StatisticUtils.umengEvent("start_load_splash_ad");
                    NovelStatisticBuilder.upLoadAdRequest("start_cold");
                    // Dismissal goes through next() so the readyToJump gate applies; a failure
                    // navigates at once.
                    splashAd.loadAd(splashRequestParams, new ISplashAdListener() {

                        @Override
                        public void onSplashAdClicked() {
                            NovelStatisticBuilder.upLoadAdClick("start_cold");
                        }

                        @Override
                        public void onSplashAdDismissed() {
                            NovelStatisticBuilder.upLoadAdClose("start_cold");
                            next();
                        }

                        @Override
                        public void onSplashAdFail(String reason) {
                            Log.e("onSplashAdFail", reason + "---");
                            StatisticUtils.umengEvent("load_splash_ad_fail");
                            NovelStatisticBuilder.upLoadAdResult("start_cold", "fail", reason);
                            jumpToMainActivity();
                        }

                        @Override
                        public void onSplashAdPresent() {
                            StatisticUtils.umengEvent("splash_ad_present");
                            NovelStatisticBuilder.upLoadAdResult("start_cold", "success", "");
                            NovelStatisticBuilder.upLoadAdShow("start_cold");
                        }

                        @Override
                        public void onSplashAdExposure() {

                        }

                        @Override
                        public void onSplashAdTick(long tick) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void initView() {
        adContainer = findViewById(R.id.fl_ad_container);
        uriString = getIntent().getStringExtra("uriString");
        toAudioBook = getIntent().getBooleanExtra("toAudioBook", false);

        // From Lollipop on, the top inset is replaced by 0 so content draws under the status bar,
        // which is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(20)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });

            // Asks for insets to be applied again so the listener above takes effect.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // A changed version code resets the install time; the current code is then stored for the
        // next comparison.
        String last_app_version = SharedPreUtils.getInstance().getString("bt_app_version");
        String current_app_version = AppUtils.getVersionCode(AppApplication.getApplication());
        if (!TextUtils.equals(last_app_version, current_app_version)) {
            setUserInstallTime();
        }
        SharedPreUtils.getInstance().putString("bt_app_version", current_app_version);
        // Until sp_first_open is set in a config callback, each launch shows the agreement dialog
        // again.
        if (!MMKVUtils.getInstance().decodeBoolean("sp_first_open", false)) {
            showAgreementDialog();
        } else {
            splashShowLog();
            mPresenter.getAppConfig();
            TheaterServiceKt.getTheaterService().getConfig();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
