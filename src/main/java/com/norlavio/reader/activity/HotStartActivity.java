/*
 * Shows a splash ad when the app returns to the foreground, then closes itself. onCreate lays the
 * content under a transparent status bar and calls initSplashAd, which builds the request with the
 * configured timeout and loads the ad while logging events. The activity finishes at once on load
 * failure. On dismissal it finishes through next(), which works with adShown, onPause and onResume
 * so that it finishes only in the foreground. Back presses are consumed while it is shown.
 */
package com.norlavio.reader.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlavio.mob.shell.business.splash.ISplashAdListener;
import com.norlavio.mob.shell.business.splash.SplashAd;
import com.norlavio.mob.shell.business.splash.SplashRequestParams;
import com.norlavio.reader.R;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.NetUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

@Route(path = "/main/HotStartActivity")
public class HotStartActivity extends AppCompatActivity {
    FrameLayout splashContainer;
    /**
     * Set by onResume and cleared by onPause; next() finishes only when it is true, and otherwise
     * sets it so the coming onResume finishes instead.
     */
    private boolean adShown = false;

    /**
     * Example: the user taps the ad and leaves, so onPause clears the flag. Dismissal then calls
     * next(), which only sets the flag. On return, onResume sees true and calls next() again,
     * which finishes.
     */
    private void next() {
        if (adShown) {
            finish();
        } else {
            // 还没展示图片
            adShown = true;
        }
    }

    public void initSplashAd(ViewGroup adContainer) {
        // The connectivity check gates only this event; the request below is built and loaded
        // regardless of the network.
        if (NetUtils.isNetworkConnected()) {
            StatisticUtils.umengEvent("splash_show");
        }
        NovelStatisticBuilder.upLoadAdRequest("start_hot");
        int splashTimeOut = AppConfigManager.getInstance().getSplashTimeOut();
        SplashRequestParams splashRequestParams = new SplashRequestParams.Builder()
                .activity(this)//activity必填
                .adContainer(adContainer)//开屏容器
                .setAdSenseId("10007")
                .setAdGdtCodeId("YOUR_GDT_CODE_ID")//gdt广告id
                .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID")
                .timeoutMillis(splashTimeOut)
                .setSupportHotStart(false)
                .build();
        SplashAd splashAd = new SplashAd();


        if (NetUtils.isNetworkConnected()) {
            StatisticUtils.umengEvent("start_load_splash_ad");
        }
        //加载开屏
        splashAd.loadAd(splashRequestParams, new ISplashAdListener() {
            @Override
            public void onSplashAdFail(String message) {
                Log.e("onSplashAdFail", message + "---");
                StatisticUtils.umengEvent("load_splash_ad_fail");
                NovelStatisticBuilder.upLoadAdResult("start_hot", "fail", message);
                // On failure the activity closes at once without going through next().
                finish();
            }

            @Override
            public void onSplashAdPresent() {
                // The show time is written both when the ad presents and when it is exposed, so
                // the later of the two stays stored.
                SharedPreUtils.getInstance().putLong("hot_splashad_time", System.currentTimeMillis());
                StatisticUtils.umengEvent("splash_ad_present");
                NovelStatisticBuilder.upLoadAdResult("start_hot", "success", "");
                NovelStatisticBuilder.upLoadAdShow("start_hot");
                //开屏渲染成功
            }

            @Override
            public void onSplashAdExposure() {
                SharedPreUtils.getInstance().putLong("hot_splashad_time", System.currentTimeMillis());
                //开屏曝光
            }

            @Override
            public void onSplashAdClicked() {
                //开屏点击
                NovelStatisticBuilder.upLoadAdClick("start_hot");
            }

            @Override
            public void onSplashAdDismissed() {
                NovelStatisticBuilder.upLoadAdClose("start_hot");
                next();
            }

            @Override
            public void onSplashAdTick(long millisUntilFinished) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.fl_ad_container);

        // setStatusBarColor needs API 21, hence the LOLLIPOP check around all the window changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /**
             * getWindow().getDecorView()和findViewById(android.R.id.content)都可以得到根View，
             * 但是如果在Activity中使用过 setContentView(R.layout.xxxx)，二者是有区别的。
             */
            Window window = getWindow();
            View decorView = window.getDecorView();
            //去掉顶部的系统窗口内边距，让内容延伸到状态栏下方
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(20)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {

                    // Default handling runs first; then the top system inset is replaced by 0
                    // while left, right and bottom are kept, so content starts under the status
                    // bar.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom()
                    );
                }
            });

            // Asks for insets to be dispatched again so the listener just set takes effect now.
            ViewCompat.requestApplyInsets(decorView);
            //将状态栏设置成透明
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        initSplashAd(splashContainer);
        StatisticUtils.umengEvent("Splash_Show");
        new NovelStatisticBuilder()
                .setEid("280")
                .upload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the user cannot leave the splash with it; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adShown = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so nothing finishes; it is then set to mark
        // the activity as in the foreground.
        if (adShown) {
            next();
        }
        adShown = true;
    }
}
