/*
 * Reports whether the active network is connected, asking the connectivity service through the
 * application context.
 */
package com.norlavio.reader.baselib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Network state.
 */
public class NetUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline instead of failing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which also reads as offline.
        return info != null && info.isConnected();
    }
}
