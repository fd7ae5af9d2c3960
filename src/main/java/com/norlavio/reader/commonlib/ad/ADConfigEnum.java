package com.norlavio.reader.commonlib.ad;

public enum ADConfigEnum {


    /**
     * Declaration order fixes ordinal(); adding or reordering constants shifts those values.
     */
    SPLASH_AD, //闪屏
    READ_MID,//阅读插屏
    FLOAT_BOOK_SHOP,//书城浮窗
    HOT_START,//热启动
    AD_BOTTOM//底部横幅

}
