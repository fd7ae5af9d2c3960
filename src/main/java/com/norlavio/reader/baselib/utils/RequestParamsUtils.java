/*
 * Builds request parameters. commonParams copies the caller's map and adds device id, OAID,
 * version, channel, platform, time and nonce. The logged-in variant also adds token and uid. Both
 * sign the map last, so api_sign covers every other entry.
 */
package com.norlavio.reader.baselib.utils;

import android.text.TextUtils;

import com.norlavio.reader.baselib.AppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The common parameters of every reader request (user, device, app version, channel, time, nonce), added to the
 * request's own and signed last.
 */
public class RequestParamsUtils {

    public static Map<String, String> getRequestParams(Map<String, String> params) {
        Map<String, String> map = commonParams(params);
        map.put("token", nonNull(LoginManager.getToken()));
        map.put("uid", nonNull(LoginManager.getUid()));
        // Must come after every other put; an entry added afterwards would not be covered by the
        // signature.
        map.put("api_sign", NetParamsUtils.getSign(map));
        return map;
    }

    /** For the SMS code request: sent before login, so without user parameters. */
    public static Map<String, String> getCodeRequestParams(Map<String, String> params) {
        Map<String, String> map = commonParams(params);
        map.put("api_sign", NetParamsUtils.getSign(map));
        return map;
    }

    private static Map<String, String> commonParams(Map<String, String> params) {
        Map<String, String> map = new HashMap<>();
        // A fresh map, so the caller's map is left as it was; null params give only the common
        // entries.
        if (params != null) map.putAll(params);
        map.put("device_uid", nonNull(SharedPreUtils.getInstance().getString("device_uid")));
        map.put("oaid", nonNull(AppApplication.oaid));
        map.put("version", AppUtils.getVersionCode(AppApplication.getApplication()));
        map.put("channel", nonNull(AppUtils.getChannel()));
        map.put("platform", "android");
        // A time_stamp or nonce_str from the caller is kept; otherwise seconds since the epoch and
        // a new 8-digit nonce are used.
        if (!map.containsKey("time_stamp")) map.put("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (!map.containsKey("nonce_str")) map.put("nonce_str", NetParamsUtils.getRandomNumber());
        return map;
    }

    private static String nonNull(String value) {
        // Null and empty both become "", so these keys are never dropped by getSign's null check.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
