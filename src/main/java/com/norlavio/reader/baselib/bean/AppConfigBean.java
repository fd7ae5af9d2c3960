/*
 * Holds the remote config payload as Gson parses it from JSON: each field carries its JSON key in
 * @SerializedName, and Gson writes the fields directly, so no setter runs during parsing. The top
 * level keeps the nested ad block, two int settings, a channel list and two nested beans, while
 * ADConfig keeps the flat ad and audio settings. A value can be reached as a public field, through
 * a camelCase accessor where one exists, or through a snake_case getter. All of these touch the
 * same field, so a write through one shows in the others. No method checks a value or supplies a
 * default.
 */
package com.norlavio.reader.baselib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 云控配置信息
 */

public class AppConfigBean implements Serializable {


    /**
     * Gson fills this from the JSON key "ad_config". If that key is missing or null, adConfig
     * stays null, so check it before use.
     */
    @SerializedName("ad_config")
    public ADConfig adConfig;

    /**
     * Returns the same reference as getAd_config, so a change made to the returned object shows
     * through both names and through the adConfig field.
     */
    public ADConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Replaces the whole block. Passing null makes getAdConfig and getAd_config both return null,
     * the same state as a payload without the key.
     */
    public void setAdConfig(ADConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * An absent key leaves 0, just as a sent 0 would. A non-integer such as 1.5 here makes Gson
     * fail the whole parse instead of truncating it.
     */
    @SerializedName("splash_hot_sdk_render")
    public int splashHotSdkRender;
    @SerializedName("home_page")
    public int homePage;
    /**
     * Null when the key is missing and an empty list for an empty JSON array, so callers have to
     * handle both cases before iterating.
     */
    @SerializedName("channel")
    public List<BookChannelBean> channel;
    /**
     * Nested beans stay null when their keys are missing from the payload.
     */
    @SerializedName("append_tabbar")
    public TabBarBean appendTabbar;
    @SerializedName("listen")
    public ListenAuthInfo listen;

    /**
     * The snake_case accessors below are the names the callers read the JSON keys by.
     */
    public ADConfig getAd_config() {
        return adConfig;
    }

    public int getSplash_hot_sdk_render() {
        return splashHotSdkRender;
    }

    public int getHome_page() {
        return homePage;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * config.
     */
    public List<BookChannelBean> getChannel() {
        return channel;
    }

    /**
     * Hands out the stored bean, so edits made by a caller stay in this config object.
     */
    public TabBarBean getAppend_tabbar() {
        return appendTabbar;
    }

    public ListenAuthInfo getListen() {
        return listen;
    }


    /**
     * Each JSON key maps to exactly one field, and Gson skips keys it does not know. A key renamed
     * on the server therefore leaves its field at the default without any parse error.
     */
    public static class ADConfig implements Serializable {
        /**
         * Keys absent from the payload leave int fields at 0 and String fields at null, so an
         * omitted is_ flag reads as 0.
         */
        @SerializedName("is_splash_screen")
        public int isSplashScreen;
        @SerializedName("is_read_mid")
        public int isReadMid;
        @SerializedName("is_book_shop_floating_window")
        public int isBookShopFloatingWindow;
        /**
         * Both URL fields are null when the server omits them, so callers must not assume a value.
         */
        @SerializedName("book_shop_floating_window_url")
        public String bookShopFloatingWindowUrl;
        @SerializedName("book_shop_floating_window_img_url")
        public String bookShopFloatingWindowImgUrl;
        @SerializedName("is_hot_screen")
        public int isHotScreen;
        /**
         * As with every int here, a 0 cannot be told apart from an absent key.
         */
        @SerializedName("splash_hot_max_time")
        public int splashHotMaxTime;
        @SerializedName("splash_hot_max_frequency")
        public int splashHotMaxFrequency;
        @SerializedName("is_read_flash")
        public int isReadFlash;
        @SerializedName("read_flash_frequency")
        public int readFlashFrequency;
        @SerializedName("is_excitation_video")
        public int isExcitationVideo;
        @SerializedName("excitation_video_time")
        public int excitationVideoTime;


        @SerializedName("read_mid_frequency")
        public int readMidFrequency;
        @SerializedName("is_bottom_banner")
        public int isBottomBanner;


        /**
         * The accessors below are in no fixed order and only copy the field. The public fields
         * give the same access.
         */
        public void setExcitationVideoTime(int excitationVideoTime) {
            // Setters only assign the field. They accept any int, negatives included, and touch no
            // other state.
            this.excitationVideoTime = excitationVideoTime;
        }

        public String getBookShopFloatingWindowImgUrl() {
            return bookShopFloatingWindowImgUrl;
        }

        public int getExcitationVideoTime() {
            return excitationVideoTime;
        }

        public void setIsSplashScreen(int isSplashScreen) {
            this.isSplashScreen = isSplashScreen;
        }

        public void setIsBottomBanner(int isBottomBanner) {
            this.isBottomBanner = isBottomBanner;
        }

        public void setIsExcitationVideo(int isExcitationVideo) {
            this.isExcitationVideo = isExcitationVideo;
        }

        public int getIsBottomBanner() {
            return isBottomBanner;
        }


        public void setIsReadFlash(int isReadFlash) {
            this.isReadFlash = isReadFlash;
        }

        public int getIsHotScreen() {
            return isHotScreen;
        }

        public int getIsReadFlash() {
            return isReadFlash;
        }

        public void setSplashHotMaxFrequency(int splashHotMaxFrequency) {
            this.splashHotMaxFrequency = splashHotMaxFrequency;
        }

        public void setSplashHotMaxTime(int splashHotMaxTime) {
            this.splashHotMaxTime = splashHotMaxTime;
        }

        public int getSplashHotMaxFrequency() {
            return splashHotMaxFrequency;
        }

        public int getSplashHotMaxTime() {
            return splashHotMaxTime;
        }

        public String getBookShopFloatingWindowUrl() {
            return bookShopFloatingWindowUrl;
        }

        public void setBookShopFloatingWindowImgUrl(String bookShopFloatingWindowImgUrl) {
            this.bookShopFloatingWindowImgUrl = bookShopFloatingWindowImgUrl;
        }


        public void setIsReadMid(int isReadMid) {
            this.isReadMid = isReadMid;
        }


        public int getIsBookShopFloatingWindow() {
            return isBookShopFloatingWindow;
        }


        public int getIsReadMid() {
            return isReadMid;
        }


        public int getIsSplashScreen() {
            return isSplashScreen;
        }

        public void setIsHotScreen(int isHotScreen) {
            this.isHotScreen = isHotScreen;
        }

        public int getIsExcitationVideo() {
            return isExcitationVideo;
        }

        public void setReadFlashFrequency(int readFlashFrequency) {
            this.readFlashFrequency = readFlashFrequency;
        }

        public void setReadMidFrequency(int readMidFrequency) {
            this.readMidFrequency = readMidFrequency;
        }

        public int getReadFlashFrequency() {
            return readFlashFrequency;
        }


        public int getReadMidFrequency() {
            return readMidFrequency;
        }

        public void setBookShopFloatingWindowUrl(String bookShopFloatingWindowUrl) {
            this.bookShopFloatingWindowUrl = bookShopFloatingWindowUrl;
        }

        public void setIsBookShopFloatingWindow(int isBookShopFloatingWindow) {
            this.isBookShopFloatingWindow = isBookShopFloatingWindow;
        }



        /**
         * The fields from here on have snake_case getters but no setters, so code that has to
         * change them writes the public field. Gson still fills them like the others, because it
         * sets fields rather than calling methods.
         */
        @SerializedName("home_exit_shield_day")
        public int homeExitShieldDay;
        @SerializedName("read_inter_shield_day")
        public int readInterShieldDay;
        @SerializedName("main_inter_frequency")
        public int mainInterFrequency;
        @SerializedName("main_inter_shield_day")
        public int mainInterShieldDay;
        /**
         * Typed String, unlike the int fields around it. A JSON number such as 0.3 arrives as the
         * text "0.3", because Gson reads numbers into String fields. Converting it to a number is
         * left to whoever reads it, and an absent key leaves null.
         */
        @SerializedName("home_exit_shield_ratio")
        public String homeExitShieldRatio;
        @SerializedName("read_inter_page")
        public int readInterPage;
        /**
         * mainInterValueType and readInterValueType are plain ints. Nothing here restricts them to
         * particular codes, so any int in the JSON comes through unchanged.
         */
        @SerializedName("main_inter_value_type")
        public int mainInterValueType;
        @SerializedName("read_inter_value_type")
        public int readInterValueType;
        @SerializedName("audio_play_switch")
        public int audioPlaySwitch;
        @SerializedName("audio_bottom_switch")
        public int audioBottomSwitch;
        @SerializedName("audio_play_new_user_close")
        public int audioPlayNewUserClose;
        @SerializedName("audio_bottom_new_user_close")
        public int audioBottomNewUserClose;
        /**
         * These interval and time fields carry no unit in this class. Each number is stored
         * exactly as sent, and a missing key makes it 0.
         */
        @SerializedName("audio_play_last_interval")
        public int audioPlayLastInterval;
        @SerializedName("audio_play_stop_interval")
        public int audioPlayStopInterval;
        @SerializedName("audio_bottom_stop_interval")
        public int audioBottomStopInterval;
        @SerializedName("audio_play_max_time")
        public int audioPlayMaxTime;
        @SerializedName("keep_listen_time")
        public int keepListenTime;
        @SerializedName("home_exit_ad_switch")
        public int homeExitAdSwitch;
        @SerializedName("main_inter_ad_switch")
        public int mainInterAdSwitch;
        @SerializedName("free_video_switch")
        public int freeVideoSwitch;
        @SerializedName("free_video_time")
        public int freeVideoTime;
        /**
         * Also a String, so an absent key gives null rather than an empty string.
         */
        @SerializedName("show_style")
        public String showStyle;

        /**
         * Snake_case getters, the names the callers read the config by.
         */
        public int getIs_hot_screen() {
            // getIs_hot_screen and getIsHotScreen return the same field, and the other getter
            // pairs for one key do the same. Changing a field's type therefore means updating both
            // getters.
            return isHotScreen;
        }

        public int getIs_read_mid() {
            return isReadMid;
        }

        public int getRead_mid_frequency() {
            return readMidFrequency;
        }

        public int getIs_book_shop_floating_window() {
            return isBookShopFloatingWindow;
        }

        public String getBook_shop_floating_window_url() {
            return bookShopFloatingWindowUrl;
        }

        public String getBook_shop_floating_window_img_url() {
            return bookShopFloatingWindowImgUrl;
        }

        public int getIs_read_flash() {
            return isReadFlash;
        }

        public int getRead_flash_frequency() {
            return readFlashFrequency;
        }

        public int getSplash_hot_max_time() {
            return splashHotMaxTime;
        }

        public int getSplash_hot_max_frequency() {
            return splashHotMaxFrequency;
        }

        public int getIs_bottom_banner() {
            return isBottomBanner;
        }

        public int getHome_exit_shield_day() {
            return homeExitShieldDay;
        }

        public int getRead_inter_shield_day() {
            return readInterShieldDay;
        }

        public int getMain_inter_frequency() {
            return mainInterFrequency;
        }

        public int getMain_inter_shield_day() {
            return mainInterShieldDay;
        }

        /**
         * Returns the raw text. A caller that converts it, for example with Float.parseFloat, has
         * to handle null first, because that call throws a NullPointerException on null.
         */
        public String getHome_exit_shield_ratio() {
            return homeExitShieldRatio;
        }

        public int getRead_inter_page() {
            return readInterPage;
        }

        public int getMain_inter_value_type() {
            return mainInterValueType;
        }

        public int getRead_inter_value_type() {
            return readInterValueType;
        }

        public int getAudio_play_switch() {
            return audioPlaySwitch;
        }

        public int getAudio_bottom_switch() {
            return audioBottomSwitch;
        }

        public int getAudio_play_new_user_close() {
            return audioPlayNewUserClose;
        }

        public int getAudio_bottom_new_user_close() {
            return audioBottomNewUserClose;
        }

        public int getAudio_play_last_interval() {
            return audioPlayLastInterval;
        }

        public int getAudio_play_stop_interval() {
            return audioPlayStopInterval;
        }

        public int getAudio_bottom_stop_interval() {
            return audioBottomStopInterval;
        }

        public int getAudio_play_max_time() {
            return audioPlayMaxTime;
        }

        public int getKeep_listen_time() {
            return keepListenTime;
        }

        public int getHome_exit_ad_switch() {
            return homeExitAdSwitch;
        }

        public int getMain_inter_ad_switch() {
            return mainInterAdSwitch;
        }

        public int getFree_video_switch() {
            return freeVideoSwitch;
        }

        public int getFree_video_time() {
            return freeVideoTime;
        }

        public String getShow_style() {
            return showStyle;
        }
    }
}
