/*
 * Answers questions about the Android bottom navigation bar for the reader screen.
 * getVisibleNavigationBarHeight chains the checks: it returns 0 unless hasNavBar says the device
 * has a bar and isNavBarHide says it is not hidden, and only then reads the platform's
 * navigation_bar_height dimension. hasNavBar starts from the platform config flag and lets the
 * qemu.hw.mainkeys system property, read through reflection, override it. isNavBarHide compares
 * the content frame's height with the screen height. isNavigationBarExist instead reports
 * visibility later, from window insets.
 */
package com.norlavio.reader.bookreader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;

import com.norlavio.reader.baselib.utils.ScreenUtils;

import java.lang.reflect.Method;

public class NavigationUtil {

    private static final String LOG_TAG = "NavigationUtil";

    /**
     * 获取内容区域的高度(不包含底部虚拟按键栏)
     */
    public static int getContentHeight(Activity activity) {
        // Every failure path yields 0, the same value a content frame has before its first layout.
        if (activity == null) {
            return 0;
        }
        View view = null;
        try {
            view = activity.getWindow().getDecorView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view == null) {
            return 0;
        }
        View frameView = view.findViewById(android.R.id.content);
        if (frameView == null) {
            return 0;
        }
        // getHeight stays 0 until the content frame has been laid out, so calls made earlier
        // report 0.
        return frameView.getHeight();
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (context == null) {
            return result;
        }
        try {
            Resources resources = context.getResources();
            // The platform dimension is looked up by name at run time; getIdentifier gives 0 when
            // it is absent, which leaves result at 0.
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            // Any failure during the lookup is printed and 0 is returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same lookup as getNavigationBarHeight but without the try/catch, so a resource exception
     * reaches the caller; a null context still gives 0.
     */
    public static int getNavigationHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 显示状态下的底部导航栏高度,如果底部导航栏是隐藏状态那么返回 0
     */
    public static int getVisibleNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // Both gates give 0: a device with no bar at all, or a bar the layout check sees as
        // hidden; only a present, shown bar reaches the dimension lookup.
        if (!hasNavBar(activity)) {
            return 0;
        }

        if(isNavBarHide(activity)){
            return 0;
        }
        
        return getNavigationBarHeight(activity);
    }

    /***
     *  判断底部导航栏 是否存在
     */
    public static boolean hasNavBar(Context context) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            Resources rs = context.getResources();
            // When the platform has no config_showNavigationBar flag, a device without a permanent
            // menu key is taken to have an on-screen bar.
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id == 0) {
                result = !ViewConfiguration.get(context).hasPermanentMenuKey();
            } else {
                result = rs.getBoolean(id);
                // 检测虚拟按键的隐藏状态
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", new Class[]{String.class});
                m.setAccessible(true);
                String navBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    result = false;
                } else if ("0".equals(navBarOverride)) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 底部导航栏是否被隐藏
     * @return true,底部导航栏处于隐藏状态，false 表示显示出来
     */
    public static boolean isNavBarHide(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean result = false;

        // Hidden means the content frame fills the full screen height; for example, screen 2340
        // and content 2340 gives true, while content 2214 gives false. Content 0 before layout
        // also gives false.
        int realHeight = ScreenUtils.getScreenHeight();
        int contentHeight = getContentHeight(activity);
        Log.e(LOG_TAG, "isNavBarHide() realHeight=" + realHeight
                + " contentHeight=" + contentHeight);
        if (contentHeight == realHeight) {
            result = true;
        }
        return result;
    }

    /**
     * Receives the bar visibility decided from window insets.
     */
    public interface OnNavigationStateListener{
        void onNavigationIsShow(boolean isShow);
    }

    /**
     * Sets the decor view's insets listener, replacing any listener already set there; nothing is
     * reported until the system next dispatches insets.
     */
    public static void isNavigationBarExist(Activity activity, final OnNavigationStateListener listener) {
        if (activity == null) {
            return ;
        }
        final int contentHeight = getNavigationHeight(activity);
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(
                new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        boolean isShowing = false;
                        int h = 0;
                        if (insets != null) {
                            // A positive bottom system-window inset counts as a showing bar, and
                            // null insets count as hidden. The listener is called on every
                            // dispatch, and the insets are returned unchanged.
                            h = insets.getSystemWindowInsetBottom();
                            isShowing = h > 0;
                        }
                        Log.e("isShowing", "h--" + h + "--height--" + contentHeight + "--isShowing---" + isShowing);
                       listener.onNavigationIsShow(isShowing);
                        return insets;
                    }
                });
    }
}
