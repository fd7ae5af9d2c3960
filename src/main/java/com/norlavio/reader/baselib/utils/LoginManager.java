/*
 * Keeps the signed-in user's data in SharedPreUtils under fixed keys and caches a
 * LoginBean.InfoBean built from them. saveUserInfo writes the login fields and drops the cache;
 * getUserInfo rebuilds it on the next call if a token exists; logOut removes the user's keys and
 * the cache. isNotLogin and isTouristLogin both go through getUserInfo, while the VIP checks read
 * storage directly. getUserDeviceInfo separately gathers device identifiers into a map.
 */
package com.norlavio.reader.baselib.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * description：登录信息管理类
 */
public class LoginManager {

    /**
     * Cache of the stored user; null means it is not yet built or was cleared by saveUserInfo or
     * logOut.
     */
    static LoginBean.InfoBean mInfoBean;

    public static String getOpenId() {
        return SharedPreUtils.getInstance().getString("sp_wx_open_id");
    }

    public static String getToken() {
        return SharedPreUtils.getInstance().getString("sp_user_token");
    }

    public static String getUid() {
        return SharedPreUtils.getInstance().getString("sp_user_id");
    }

    /**
     * Each identifier is stored, with "" when unavailable, so the map always has the same eight
     * keys plus an optional "uuid".
     */
    public static Map<String, String> getUserDeviceInfo() {
        Map<String, String> map = new HashMap<>();
        String oaid = AppApplication.oaid;
        oaid = TextUtils.isEmpty(oaid) ? "" : oaid;
        map.put("oaid", oaid);

        String imei = DeviceUtils.getImei(AppApplication.getApplication(), 0);
        Log.e("getUserDeviceInfo", "getUserDeviceInfo" + imei);
        imei = TextUtils.isEmpty(imei) ? "" : imei;
        map.put("imei1", imei);

        String imei2 = DeviceUtils.getImei(AppApplication.getApplication(), 1);
        Log.e("getUserDeviceInfo", "getUserDeviceInfo" + imei2);
        imei2 = TextUtils.isEmpty(imei2) ? "" : imei2;
        map.put("imei2", imei2);

        String android_id = DeviceUtils.getAndroidId(AppApplication.getApplication());
        android_id = TextUtils.isEmpty(android_id) ? "" : android_id;
        map.put("android_id", android_id);

        String mac = DeviceUtils.getMac(AppApplication.getApplication());
        mac = TextUtils.isEmpty(mac) ? "" : mac;
        map.put("mac", mac);

        String brand = DeviceUtils.getBrand();
        brand = TextUtils.isEmpty(brand) ? "" : brand;
        map.put("brand", brand);

        String os_version = DeviceUtils.getOsVersion();
        os_version = TextUtils.isEmpty(os_version) ? "" : os_version;
        map.put("os_version", os_version);

        String utdid = UTDevice.getUtdid(AppApplication.getApplication());
        utdid = TextUtils.isEmpty(utdid) ? "" : utdid;
        map.put("utdid", utdid);

        // 没有任何设备标识时使用uuid
        if (TextUtils.isEmpty(map.get("oaid"))
                && TextUtils.isEmpty(map.get("imei1"))
                && TextUtils.isEmpty(map.get("imei2"))
                && TextUtils.isEmpty(map.get("android_id"))
                && TextUtils.isEmpty(map.get("mac"))) {

            // Added only when oaid, both IMEIs, android_id and mac are all empty; brand,
            // os_version and utdid do not count toward this check.
            map.put("uuid", AppUtils.getUUID());

        }

        return map;
    }

    public static synchronized LoginBean.InfoBean getUserInfo() {
        if (mInfoBean != null) {
            return mInfoBean;
        }

        String token = SharedPreUtils.getInstance().getString("sp_user_token");
        // No token means not logged in: null is returned and nothing is cached, so the next call
        // reads storage again.
        if (TextUtils.isEmpty(token)) {
            return null;
        }

        String id = SharedPreUtils.getInstance().getString("sp_user_id");
        String icon = SharedPreUtils.getInstance().getString("sp_user_icon");
        String name = SharedPreUtils.getInstance().getString("sp_user_name");
        String loginType = SharedPreUtils.getInstance().getString("sp_user_login_type");
        // is_auth defaults to 0 when never stored.
        int is_auth = SharedPreUtils.getInstance().getInt("sp_user_auth", 0);

        mInfoBean = new LoginBean.InfoBean();
        mInfoBean.setAvatar(icon);
        mInfoBean.setId(id);
        mInfoBean.setNickname(name);
        mInfoBean.setToken(token);
        mInfoBean.setIs_auth(is_auth);
        mInfoBean.setLoginType(loginType);


        return mInfoBean;
    }

    /**
     * Stored value 1 maps to "vip", 2 to "overdue_vip", and anything else, including the default
     * 0, to "no_vip".
     */
    public static String getUserVipType() {

        int vipState = SharedPreUtils.getInstance().getInt("sp_user_is_vip", 0);
        if (2 == vipState)
            return "overdue_vip";
        else if(1 == vipState)
            return "vip";
        else
            return "no_vip";

    }

    /**
     * Has a side effect: when no user is stored, it opens the login screen through ARouter before
     * returning true.
     */
    public static boolean isNotLogin() {
        boolean isNot = getUserInfo() == null;
        if (isNot) {
            ARouter.getInstance().build("/main/LoginActivity").navigation();
        }
        return isNot;
    }

    public static boolean isTouristLogin()
    {
        String channel = AppUtils.getChannel();
        LoginBean.InfoBean infoBean = getUserInfo();
        // True only on channel "bt_vivo" for a stored user whose is_auth is not 1, e.g. is_auth 0
        // counts as a tourist.
        return TextUtils.equals(channel, "bt_vivo") && infoBean != null && infoBean.getIs_auth() != 1;
    }

    public static boolean isUserVip() {
        // Only state 1 counts; the overdue state 2 returns false.
        return SharedPreUtils.getInstance().getInt("sp_user_is_vip", 0) == 1;
    }

    /**
     * Removes the user's own keys (login fields, VIP state, device uid, WeChat open id); the app's
     * settings stay.
     */
    public static void logOut() {
        // The cache is cleared first so getUserInfo cannot return the old user; once the token key
        // is gone, it returns null.
        mInfoBean = null;
        for (String key : new String[]{"sp_user_name", "sp_user_icon", "sp_user_id", "sp_user_token", "sp_user_auth",
                "sp_user_login_type", "sp_user_is_vip", "device_uid", "sp_wx_open_id"}) {
            SharedPreUtils.getInstance().removeKey(key);
        }
    }

    /**
     * Writes only the token key; the cached InfoBean is not touched.
     */
    public static void saveToken(String token) {
        SharedPreUtils.getInstance().putString("sp_user_token", token);
    }

    /**
     * Replaces the stored login fields; every other key is kept. bean must be non-null.
     */
    public static synchronized void saveUserInfo(LoginBean.InfoBean bean) {
        // Dropping the cache makes the next getUserInfo rebuild from the values written below; the
        // VIP state and WeChat open id are not written here.
        mInfoBean = null;

        SharedPreUtils.getInstance().putString("sp_user_name", bean.getNickname());
        SharedPreUtils.getInstance().putString("sp_user_icon", bean.getAvatar());
        SharedPreUtils.getInstance().putString("sp_user_id", bean.getId());
        SharedPreUtils.getInstance().putString("sp_user_token", bean.getToken());
        SharedPreUtils.getInstance().putInt("sp_user_auth", bean.getIs_auth());
        SharedPreUtils.getInstance().putString("sp_user_login_type", bean.getLoginType());
        SharedPreUtils.getInstance().putString("device_uid", bean.getDevice_uid());
    }

    public static void saveWxOpenId(String openId) {
        SharedPreUtils.getInstance().putString("sp_wx_open_id", openId);
    }
}
