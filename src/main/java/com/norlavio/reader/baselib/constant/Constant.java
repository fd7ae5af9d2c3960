/*
 * Holds string constants only, with no behavior. One group of keys uses an SP_ prefix, and three
 * more keys have values equal to their own field names.
 */
package com.norlavio.reader.baselib.constant;

public class Constant {


    public static final String SP_USER_TOKEN = "sp_user_token";
    public static final String SP_CHANNEL_JUMP = "sp_channel_jump";
    public static final String SP_NEW_USER_TIME = "sp_new_user_time";
    public static final String SP_USER_ID = "sp_user_id";
    public static final String SP_USER_NAME = "sp_user_name";
    public static final String SP_USER_ICON = "sp_user_icon";
    public static final String SP_USER_LOGIN_TYPE = "sp_user_login_type";
    public static final String SP_WX_OPENID = "sp_wx_open_id";
    public static final String SP_QQ_OPENID = "sp_qq_open_id";
    public static final String SP_FIRST_OPEN = "sp_first_open";
    public static final String SP_USER_VIP = "sp_user_is_vip";
    public static final String SP_USER_AUTH = "sp_user_auth";
    /**
     * Unlike the other SP_ keys, this value has no "sp_" prefix.
     */
    public static final String SP_USER_DEVICE_UID = "device_uid";

    /**
     * Each of these three values is exactly its field name.
     */
    public static final String isFreeMode = "isFreeMode";
    public static final String ad_config = "ad_config";
    public static final String unLockFreeTime = "unLockFreeTime";
}
