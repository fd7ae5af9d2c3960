/*
 * Holds route path strings for screens, each made of a leading slash, a group segment and an
 * activity name. The groups in use are main, mine, bookstore and bookreader.
 */
package com.norlavio.reader.baselib.constant;

public class Router {

    /**
     * Routes in the main group cover startup, login, account, home and web screens.
     */
    public static final String ACTIVITY_HOT_START = "/main/HotStartActivity";
    public static final String ACTIVITY_LOGIN = "/main/LoginActivity";
    public static final String ACTIVITY_ACCOUNT = "/main/AccountActivity";
    public static final String ACTIVITY_MAIN = "/main/MainActivity";
    public static final String ACTIVITY_WEB = "/main/WebActivity";
    public static final String ACTIVITY_PHONE_LOGIN = "/main/PhoneLoginActivity";
    public static final String ACTIVITY_RECHARGE = "/mine/RechargeActivity";
    public static final String ACTIVITY_LINK_US = "/mine/LinkUsActivity";
    public static final String ACTIVITY_BOOK_STORE_NAVIGATION = "/bookstore/BookStoreNavigationActivity";
    public static final String ACTIVITY_BOOK_STORE_MORE = "/bookstore/BookStoreMoreActivity";
    public static final String ACTIVITY_BOOK_STORE_CATE_MORE = "/bookstore/BookStoreCateMoreActivity";
    /**
     * This route belongs to the mine group, although it is declared after the bookstore routes.
     */
    public static final String ACTIVITY_VIP = "/mine/VipActivity";
    public static final String ACTIVITY_BOOK_READER = "/bookreader/BookReaderActivity";
    public static final String ACTIVITY_BOOK_DETAIL = "/bookreader/BookDetailActivity";

}
