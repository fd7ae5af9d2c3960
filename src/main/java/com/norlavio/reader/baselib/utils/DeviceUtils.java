/*
 * Reads the device's brand, OS release, Android ID, per-slot IMEI and Wi-Fi hardware address
 * straight from the platform on each call, with nothing cached. The id getters turn null results,
 * a missing system service or a refused permission into an empty string.
 */
package com.norlavio.reader.baselib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * Device identifiers reported with the user's device info. An id the system does not hand out (no
 * permission, or Android 10+ for the IMEI) is "".
 */
public class DeviceUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The IMEI of the given SIM slot (0 or 1). Apps may read it only with READ_PHONE_STATE and only
     * before Android 10.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context, int slotIndex) {
        // The version test runs first, so on Android 10 and later the permission is not even
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        try {
            String imei;
            // Each API level uses its own call: getImei(slot) from Android 8, getDeviceId(slot) on
            // 6 and 7. Before 6, only slot 0 can be read, so any other slot gives "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei(slotIndex);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imei = telephonyManager.getDeviceId(slotIndex);
            } else {
                imei = slotIndex == 0 ? telephonyManager.getDeviceId() : null;
            }
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // A SecurityException thrown by the telephony call also ends as an empty string.
            return "";
        }
    }

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff"; "" when there is none.
     */
    public static String getMac(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0, in any case, is used. The first match decides
                // the result, even when it has no address.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // %02x prints each byte as two lower-case hex digits and a negative byte as
                    // its unsigned value, e.g. -85 as "ab" and 2 as "02". A colon goes before
                    // every byte but the first.
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }
}
