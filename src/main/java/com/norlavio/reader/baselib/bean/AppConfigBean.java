package com.norlavio.reader.baselib.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 云控配置信息
 */

public class AppConfigBean implements Serializable {


    /**
     * Gson fills this from the JSON key "ad_config". If that key is missing or null, adConfig
     * stays null, so check it before use.
     */
    @SerializedName("ad_config")
    public AdConfig adConfig;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public static class AdConfig {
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


    }
}
