/*
 * Base activity for presenter-driven screens. onCreate restores saved fields or lets ARouter
 * inject extras, sets the layout when getLayoutId is non-zero, styles the status bar, creates and
 * attaches the presenter, and then calls initView. onDestroy detaches the presenter. The static
 * mIsAppForeground is refreshed in onPause and onStop and read in onResume to detect a return from
 * background, which can open a hot-start screen. A draggable audio player is added to the decor
 * view on resume while an audio book runs, and removed on stop.
 */
package com.norlavio.reader.baselib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.savestate.InstanceStateManager;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.baselib.utils.DialogIUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.visible.VisibleHelper;
import com.norlavio.reader.baselib.widget.DragPlayerView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import me.goldze.mvvmhabit.utils.MMKVUtils;

public abstract class BaseAppCompatActivity<V extends BaseIView, T extends BasePresenter<V>> extends AppCompatActivity implements BaseIView {

    /**
     * Static, so it is shared by all activities: the last onPause or onStop writes it, and the
     * next onResume of any activity reads it.
     */
    public static boolean mIsAppForeground = true;
    /**
     * prensenter对象
     */
    public T mPresenter;
    protected Dialog loadingDialog;

    public DragPlayerView mDragPlayerView;
    /**
     * Callbacks from the floating player. They read mDragPlayerView, which addVoiceView creates
     * before registering this listener.
     */
    public DragPlayerView.IPlayerListener playerListener = new DragPlayerView.IPlayerListener() {
        @Override
        public void click() {
            if (mDragPlayerView != null && !TextUtils.isEmpty(mDragPlayerView.getBookId())) {
                AudioBookProvider.getInstance().navToAudioBookCover(BaseAppCompatActivity.this, mDragPlayerView.getBookId(),
                        "play_float", "9", "9");
            }
        }

        @Override
        public void close() {
            // Removes the view and stops audio, but mDragPlayerView keeps its reference, so a
            // later addVoiceView reuses the same view.
            if (mDragPlayerView != null) {
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.removeView(mDragPlayerView);
                AudioBookProvider.getInstance().closeAudioBook();
            }
        }

        @Override
        public void start(String bookId) {
            // A book id of "0" opens the cover page for the view's current book, if it has one;
            // any other id toggles playback through pauseAndResume. stop below does the same.
            if ("0".equals(bookId)) {
                if (!TextUtils.isEmpty(mDragPlayerView.getBookId())) {
                    AudioBookProvider.getInstance().navToAudioBookCover(BaseAppCompatActivity.this, mDragPlayerView.getBookId(),
                            "play_float", "9", "9");
                }
            } else {
                AudioBookProvider.getInstance().pauseAndResume();
            }
        }

        @Override
        public void stop(String bookId) {
            if ("0".equals(bookId)) {
                if (!TextUtils.isEmpty(mDragPlayerView.getBookId())) {
                    AudioBookProvider.getInstance().navToAudioBookCover(BaseAppCompatActivity.this, mDragPlayerView.getBookId(),
                            "play_float", "9", "9");
                }
            } else {
                AudioBookProvider.getInstance().pauseAndResume();
            }
        }
    };

    public BaseAppCompatActivity() {
    }

    private void setStatusBarColor() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor("#000000")
                .init();
    }


    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * The view is created once per activity and reused afterwards. Its position comes from the
     * static mBeforeX and mBeforeY on DragPlayerView, so a spot set in one activity carries into
     * the next. A value of 0 counts as unset and is replaced by the status bar height and 10 dp.
     * Splash screens and subclasses that return false from isShowDragView get no view.
     */
    public void addVoiceView(int statuBarHeight) {
        Log.e("addVoiceView", "addVoiceView---" + DragPlayerView.mBeforeX + "--" + DragPlayerView.mBeforeY);
        if (isSplash())
            return;
        if (isShowDragView()) {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            if (mDragPlayerView == null) {
                mDragPlayerView = new DragPlayerView(this);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mDragPlayerView.setLayoutParams(lp);
                if (DragPlayerView.mBeforeY == 0) {
                    DragPlayerView.mBeforeY = statuBarHeight;
                }
                if (DragPlayerView.mBeforeX == 0) {
                    DragPlayerView.mBeforeX = ScreenUtils.dip2px(AppApplication.getApplication(), 10.0);
                }
                mDragPlayerView.setPlayerListener(playerListener);
            }
            // A View can have only one parent, so it is detached from any earlier parent before
            // being added again; adding a view that already has a parent throws.
            removeVoiceView();
            decorView.addView(mDragPlayerView);
            Log.e("mIsDrug", "adddview" + DragPlayerView.mBeforeX + "---" + DragPlayerView.mBeforeY);
            mDragPlayerView.setX(DragPlayerView.mBeforeX);
            mDragPlayerView.setY(DragPlayerView.mBeforeY);
        }
    }

    public boolean isShowDragView() {
        return true;
    }

    protected void setContentLayout(int layId) {
        setContentView(layId);
    }

    /**
     * The dialog is built once and reused. show is skipped while the activity is finishing, and
     * any exception is printed rather than thrown.
     */
    protected void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = DialogIUtils.showLoadingDialog(this);
            }
            if (!isFinishing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // keep the font scale fixed at 1.0 regardless of system settings
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    public void loadDataError(int code) {
    }


    public void hideInputManager() {
        try {
            // getCurrentFocus returns null when nothing has focus; the resulting exception is
            // caught below. Flag 2 is HIDE_NOT_ALWAYS.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle means the activity is being recreated, so saved fields are restored
        // instead of injecting ARouter extras again.
        if (savedInstanceState != null) {
            InstanceStateManager.restoreInstanceState(this, savedInstanceState);
        } else {
            ARouter.getInstance().inject(this);
        }
        int lay = getLayoutId();
        if (lay != 0) {
            setContentLayout(lay);
        }
        Log.e("savedInstanceState", "onCreate " + savedInstanceState);
        if (!isSplash()) {
            setStatusBarColor();
        }
        // The presenter is created after the content view is set and attached before initView, so
        // initView can call into it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
        }
        Log.e("savedInstanceState", "initView " + this);
        initView();
    }


    @Override
    protected void onDestroy() {
        // Resets the shared foreground flag and closes the loading dialog before the framework
        // teardown; the presenter is detached last.
        mIsAppForeground = true;
        dismissLoadingDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.deAttach();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume calls are sent only when the MMKV flag "sp_first_open" is
        // true; onResume checks the same flag.
        boolean isFirstOpen = MMKVUtils.getInstance().decodeBoolean("sp_first_open", false);
        if (isFirstOpen) {
            MobclickAgent.onPause(this);
        }
        // Read after super.onPause; a false value here tells the next onResume that the app left
        // the foreground.
        mIsAppForeground = AppUtils.isAppOnForeground(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isFirstOpen = MMKVUtils.getInstance().decodeBoolean("sp_first_open", false);
        if (isFirstOpen) {
            MobclickAgent.onResume(this);
            StatisticUtils.uploadHeartEvent();
        }
        // Gap since the time stored under "hot_splashad_time"; abs keeps it positive if the clock
        // moved back.
        long time = Math.abs(System.currentTimeMillis() - SharedPreUtils.getInstance().getLong("hot_splashad_time", 0));
        boolean isHot = AppConfigManager.getInstance().getIsHotSwitch();
        float hotMax = AppConfigManager.getInstance().getHotMaxFrequency();
        boolean isHotSdkRender = AppConfigManager.getInstance().getHotSdkRenderSwitch();
        // The hot-start screen opens only when the flag is set, the hot switch is on, SDK
        // rendering is off, the app was in the background, and the gap exceeds hotMax minutes.
        // With hotMax 0.5, that is 30,000 ms.
        if (isFirstOpen && isHot && !isHotSdkRender && !mIsAppForeground && time > hotMax * 60 * 1000) {
            ARouter.getInstance().build("/main/HotStartActivity").navigation();
        }

        // Event 467 is uploaded on each return from background while the flag is set.
        if (!mIsAppForeground && isFirstOpen) {
            new NovelStatisticBuilder()
                    .setEid("467")
                    .upload();
        }
        //处理显示drag
        if (AudioBookProvider.getInstance().isAudioBookRunning()) {
            // Passing 0 keeps the stored position; if no y was stored, it stays 0.
            addVoiceView(0);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("savedInstanceState", "onSaveInstanceState" + outState);
        InstanceStateManager.saveInstanceState(this, outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsAppForeground = AppUtils.isAppOnForeground(this);
        // Removing the player here pairs with re-adding it in onResume, so the player moves to
        // whichever activity resumes next while audio runs.
        removeVoiceView();
    }

    public void removeVoiceView() {
        if (mDragPlayerView != null) {
            ViewGroup parent = (ViewGroup) mDragPlayerView.getParent();
            if (parent != null) {
                parent.removeView(mDragPlayerView);
            }
        }
    }

    public abstract int getLayoutId();

    /**
     * A subclass returning true skips the status bar styling and gets no floating player.
     */
    public boolean isSplash() {
        return false;
    }

    public abstract void initView();

    /**
     * 创建Presenter
     */
    public abstract T createPresenter();

    @Override
    public VisibleHelper getVisibleHelper() {
        return null;
    }
}
