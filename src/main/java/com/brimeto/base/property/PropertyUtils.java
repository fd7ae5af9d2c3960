package com.brimeto.base.property;

import android.text.TextUtils;

import com.brimeto.base.utils.ConfigManager;

import me.goldze.mvvmhabit.utils.MMKVUtils;

/**
 * Server addresses of the app per API environment. They are settings kept in MMKV (set by
 * {@link #setApiTheaterUrl}, e.g. to point the app at a test server); nothing is built in, so an
 * unset address means the API is not configured.
 */
public class PropertyUtils {
    private static final String KEY_API_THEATER_URL = "api_theater_url_";

    /**
     * The API environment in use.
     */
    public static ConfigManager.EnvironmentType environmentMap() {
        return ConfigManager.getDefault().getAppEnv();
    }

    /**
     * The MMKV key holding the theater API address of an environment: "api_theater_url_TEST",
     * "api_theater_url_PRE" or "api_theater_url_PRODUCT".
     */
    public static String apiTheaterUrlKey(ConfigManager.EnvironmentType type) {
        return KEY_API_THEATER_URL + type.name();
    }

    /**
     * The theater API address of the environment in use, "" when not configured.
     */
    public static String getApiTheaterUrl() {
        ConfigManager.EnvironmentType type = environmentMap();
        String url = type == null ? null : MMKVUtils.getInstance().decodeString(apiTheaterUrlKey(type), "");
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public static void setApiTheaterUrl(ConfigManager.EnvironmentType type, String url) {
        MMKVUtils.getInstance().encode(apiTheaterUrlKey(type), url == null ? "" : url);
    }
}
