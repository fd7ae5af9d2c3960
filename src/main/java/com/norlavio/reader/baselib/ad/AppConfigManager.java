/*
 * Holds the app-wide ad, audio and tab configuration in a lazily created singleton. saveADConfig
 * keeps a downloaded AppConfigBean in SharedPreUtils under "ad_config" and copies its ad fields
 * into public static fields. Each instance getter first calls checkConfigIsNull, which reloads the
 * stored bean when none is held in memory. The isShow... checks use the static fields, comparing
 * the stored "sp_new_user_time" plus a shield period in days with the current time. Getters return
 * fixed defaults when there is no config or no ad_config section.
 */
package com.norlavio.reader.baselib.ad;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norlavio.reader.baselib.bean.AppConfigBean;
import com.norlavio.reader.baselib.bean.BookChannelBean;
import com.norlavio.reader.baselib.bean.ListenAuthInfo;
import com.norlavio.reader.baselib.bean.TabBarBean;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

public class AppConfigManager {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile AppConfigManager instance = null;

    /**
     * These defaults hold until initAdConfig copies server values. Being static, they are shared
     * by all callers and keep the last loaded values even after adConfig is cleared.
     */
    public static int exitShieldDay = 1;
    public static int readInterShieldDay = 1;
    public static int mainInterShieldDay = 1;
    public static String homeExitShieldRatio = "1-1";
    public static int readFlashFrequency = 1;
    public static int mainInterFrequency = 1;
    public static int mainInterValueType = 1;
    public static int readInterValueType = 1;
    public static int readInterPage = 6;
    public static boolean isAdEnabled = false;
    public static boolean audioPlaySwitch = false;
    public static boolean audioBottomSwitch = false;
    public static int audioPlayNewUserClose = 0;
    public static int audioBottomNewUserClose = 0;
    public static int audioPlayLastInterval = 30;
    public static int audioPlayStopInterval = 90;
    public static int audioBottomStopInterval = 90;
    public static int audioPlayMaxTime = 15;
    public static int keepListenTime = 5;

    /**
     * Null until initAdConfig or setDefaultBookStoreTab fills it; getTabChannel falls back to the
     * defaults, so it does not hand out null.
     */
    List<BookChannelBean> tabChannels;
    //追加的tabbar数据
    TabBarBean appendTabBar;
    /**
     * In-memory copy of the config. Null means not loaded yet, which makes checkConfigIsNull read
     * SharedPreUtils again.
     */
    AppConfigBean adConfig;

    /**
     * If nothing is stored under "ad_config", adConfig stays null, so each later getter repeats
     * the read and returns its default.
     */
    private void checkConfigIsNull() {
        if (adConfig == null) {
            adConfig = SharedPreUtils.getInstance().getObject("ad_config", AppConfigBean.class);
            initAdConfig(adConfig);
        }
    }

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early when the bean or its ad_config section is null. In that case the static fields
     * are untouched and tabChannels stays unset, so getTabChannel supplies the defaults. An
     * exception midway is printed and ends the copy: fields assigned before it keep the new values
     * and the rest keep their old ones.
     */
    private void initAdConfig(AppConfigBean adConfig) {
        if (adConfig == null || adConfig.getAd_config() == null) return;
        AppConfigBean.ADConfig config = adConfig.getAd_config();
        try {

            exitShieldDay = config.getHome_exit_shield_day();
            readFlashFrequency = config.getRead_flash_frequency();
            readInterShieldDay = config.getRead_inter_shield_day();
            mainInterFrequency = config.getMain_inter_frequency();
            mainInterShieldDay = config.getMain_inter_shield_day();
            homeExitShieldRatio = config.getHome_exit_shield_ratio();
            readInterPage = config.getRead_inter_page();
            mainInterValueType = config.getMain_inter_value_type();
            readInterValueType = config.getRead_inter_value_type();
            // Switches arrive as ints and only 1 counts as on, so 0 or any other value turns them
            // off.
            audioPlaySwitch = config.getAudio_play_switch() == 1;
            audioBottomSwitch = config.getAudio_bottom_switch() == 1;
            audioPlayNewUserClose = config.getAudio_play_new_user_close();
            audioBottomNewUserClose = config.getAudio_bottom_new_user_close();

            audioPlayLastInterval = config.getAudio_play_last_interval();
            audioPlayStopInterval = config.getAudio_play_stop_interval();
            audioBottomStopInterval = config.getAudio_bottom_stop_interval();

            audioPlayMaxTime = config.getAudio_play_max_time();
            keepListenTime = config.getKeep_listen_time();

            // An empty channel list is treated like a missing one and replaced by the four
            // built-in tabs.
            if (adConfig.getChannel() != null && adConfig.getChannel().size() > 0) {
                tabChannels = adConfig.getChannel();
            }else {
                setDefaultBookStoreTab();
            }

            TabBarBean appendTabbar = adConfig.getAppend_tabbar();
            // The append tab is kept only when it has a non-empty page title; otherwise the
            // earlier value, possibly null, remains.
            if (appendTabbar != null && !TextUtils.isEmpty(appendTabbar.getPage_title())) {
                appendTabBar = adConfig.getAppend_tabbar();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TabBarBean getAppendTabBar(){
        checkConfigIsNull();
        return appendTabBar;
    }

    public List<BookChannelBean> getTabChannel() {
        checkConfigIsNull();
        if (tabChannels == null) {
            setDefaultBookStoreTab();
        }
        return tabChannels;
    }


    /**
     * Like the getters below, this reads adConfig directly rather than the static fields, and
     * returns a fixed default when no config or ad_config section is loaded.
     */
    public int getReadMidFrequency() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getRead_mid_frequency();
        }
        return 5;
    }


    public boolean getIsHotSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getIs_hot_screen() == 1;
        }
        return false;
    }


    public boolean getHomeExitAdSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getHome_exit_ad_switch() == 1;
        }
        return false;
    }


    public boolean getMainInterAdSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getMain_inter_ad_switch() == 1;
        }
        return false;
    }


    public boolean getReadMidAdSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getIs_read_mid() == 1;
        }
        return false;
    }


    public boolean getBookShopFloatingWindow() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getIs_book_shop_floating_window() == 1;
        }
        return false;
    }


    public String getBookShopFloatingAdUrl() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getBook_shop_floating_window_url();
        }
        return "";
    }

    public String getBookShopFloatingIMG() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getBook_shop_floating_window_img_url();
        }
        return "";
    }


    public boolean getReadInterAdSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getIs_read_flash() == 1;
        }
        return false;
    }


    public boolean getFreeModeSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getFree_video_switch() == 1;
        }
        return false;
    }


    public int getFreeTime() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getFree_video_time();
        }
        return 1200;
    }


    /**
     * Reads a top-level field of the bean, so it needs only adConfig itself, not its ad_config
     * section; getHomePageIndex works the same way.
     */
    public boolean getHotSdkRenderSwitch() {
        checkConfigIsNull();
        if (adConfig != null) {
            return adConfig.getSplash_hot_sdk_render() == 1;
        }
        return false;
    }


    public String getADStyle() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getShow_style();
        }
        return "";
    }


    public int getSplashTimeOut() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getSplash_hot_max_time();
        }
        return 5000;
    }


    /**
     * BaseAppCompatActivity.onResume multiplies this by 60 * 1000, so the default 0.5 becomes a
     * 30,000 ms gap.
     */
    public float getHotMaxFrequency() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getSplash_hot_max_frequency();
        }
        return 0.5f;
    }


    public boolean getReadBottomSwitch() {
        checkConfigIsNull();
        if (adConfig != null && adConfig.getAd_config() != null) {
            return adConfig.getAd_config().getIs_bottom_banner() == 1;
        }
        return false;
    }

    public int getHomePageIndex() {
        checkConfigIsNull();
        if (adConfig != null) {
            return adConfig.getHome_page();
        }
        return 1;
    }

    /**
     * Does not call checkConfigIsNull, so it uses the mainInterShieldDay left by the last
     * initAdConfig, or 1. Example: new-user time T with 1 day gives T + 86,400,000 ms, and the ad
     * shows only after that. The 24L keeps the arithmetic in long so large day counts do not
     * overflow int. A missing "sp_new_user_time" reads as 0, which puts the end of the period near
     * the epoch.
     */
    public boolean isShowMainInterAd() {
        long time = SharedPreUtils.getInstance().getLong("sp_new_user_time", 0) + mainInterShieldDay * 24L * 3600 * 1000;
        return System.currentTimeMillis() > time;
    }

    public boolean isShowExitInterAd() {
        long time = SharedPreUtils.getInstance().getLong("sp_new_user_time", 0) + exitShieldDay * 24L * 3600 * 1000;
        return System.currentTimeMillis() > time;
    }

    /**
     * Two gates apply. First the shield period must be over; then a persisted counter under
     * "read_flash_frequency" must be below readFlashFrequency. Each true result increments the
     * counter and nothing in this class resets it. With readFlashFrequency 2, the first two calls
     * that pass the shield return true and later ones return false.
     */
    public boolean isShowReadInterAd() {
        long freeTime = SharedPreUtils.getInstance().getLong("sp_new_user_time", 0) + readInterShieldDay * 24L * 3600 * 1000;
        if (System.currentTimeMillis() <= freeTime) {
            return false;
        }
        int readFCount = SharedPreUtils.getInstance().getInt("read_flash_frequency", 0);
        if (readFCount < readFlashFrequency) {
            SharedPreUtils.getInstance().putInt("read_flash_frequency", readFCount + 1);
            return true;
        }
        return false;
    }


    /**
     * Same day-based check as isShowMainInterAd, using audioPlayNewUserClose. With its default 0,
     * the period ends at the stored time itself.
     */
    public boolean isShowPlayerTopAd() {
        long time = SharedPreUtils.getInstance().getLong("sp_new_user_time", 0) + audioPlayNewUserClose * 24L * 3600 * 1000;
        return System.currentTimeMillis() > time;
    }

    public boolean isShowPlayerBottomAd() {
        long time = SharedPreUtils.getInstance().getLong("sp_new_user_time", 0) + audioBottomNewUserClose * 24L * 3600 * 1000;
        return System.currentTimeMillis() > time;
    }

    /**
     * The bean is assigned and persisted before the null check. Saving null therefore clears the
     * in-memory copy, so the next getter reloads from storage, while the static fields keep their
     * earlier values.
     */
    public void saveADConfig(AppConfigBean adConfig) {
        this.adConfig = adConfig;
        SharedPreUtils.getInstance().putObject("ad_config", adConfig);
        if (this.adConfig == null) return;
        initAdConfig(adConfig);
    }

    /**
     * Writes the three listen credential strings in one synchronous commit. Nothing is written
     * when the info or the editor is null.
     */
    public void saveListenConfig(ListenAuthInfo listenAuthInfo) {
        if (listenAuthInfo == null) return;
        SharedPreferences.Editor shareWriter = SharedPreUtils.getInstance().getSharedWritable();
        if (shareWriter == null) {
            return;
        }
        shareWriter.putString("bd_app_id", listenAuthInfo.getAppId());
        shareWriter.putString("bd_app_key", listenAuthInfo.getAppKey());
        shareWriter.putString("bd_secret_key", listenAuthInfo.getSecretKey());
        shareWriter.commit();
    }


    /**
     * Replaces tabChannels with a new list of four channels whose sex codes are 2, 1, 3 and 5, in
     * that display order.
     */
    public void setDefaultBookStoreTab(){
        tabChannels = new ArrayList<>();
        BookChannelBean girlChannel = new BookChannelBean();
        girlChannel.setSex(2);
        girlChannel.setName("\u5973\u751f");
        tabChannels.add(girlChannel);

        BookChannelBean boyChannel = new BookChannelBean();
        boyChannel.setSex(1);
        boyChannel.setName("\u7537\u751f");
        tabChannels.add(boyChannel);

        BookChannelBean publishChannel = new BookChannelBean();
        publishChannel.setSex(3);
        publishChannel.setName("\u51fa\u7248");
        tabChannels.add(publishChannel);

        BookChannelBean cartoonChannel = new BookChannelBean();
        cartoonChannel.setSex(5);
        cartoonChannel.setName("\u6545\u4e8b");
        tabChannels.add(cartoonChannel);
    }
}
