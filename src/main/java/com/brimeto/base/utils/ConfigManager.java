/*
 * Reads the install channel from the app's manifest meta-data and keeps the chosen API environment
 * in MMKV under one key, all through one shared instance.
 */
package com.brimeto.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.goldze.mvvmhabit.utils.MMKVUtils;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * App-wide settings of the base module: the install channel (manifest meta-data "CHANNEL", empty for the
 * market package) and the chosen API environment, kept in MMKV.
 */
public class ConfigManager {

    public enum EnvironmentType {
        TEST, PRE, PRODUCT
    }

    private static final String APP_ENV_KEY = "app_env";
    private static final ConfigManager DEFAULT = new ConfigManager();

    public static ConfigManager getDefault() {
        return DEFAULT;
    }

    public String getAppChannel() {
        Context context = Utils.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing meta-data bundle, a missing key or a value that is not a string each give
            // null here, and the next line turns that null into "".
            String channel = metaData == null ? null : metaData.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public EnvironmentType getAppEnv() {
        // With nothing saved, the result is PRODUCT. The enum's name is what gets stored, so
        // saveAppEnv(TEST) reads back as TEST. valueOf throws IllegalArgumentException for stored
        // text that names no constant.
        String env = MMKVUtils.getInstance().decodeString(APP_ENV_KEY, EnvironmentType.PRODUCT.name());
        return EnvironmentType.valueOf(env);
    }

    public void saveAppEnv(EnvironmentType type) {
        MMKVUtils.getInstance().encode(APP_ENV_KEY, type.name());
    }
}
