package com.norlavio.reader.baselib.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA SDK for the device's OAID and hands a supported, non-empty one to the updater.
 */
public class OaidHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String id);
    }

    private final AppIdsUpdater updater;

    public OaidHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, false, (isSupport, supplier) -> {
            if (isSupport && supplier != null && supplier.getOAID() != null && !supplier.getOAID().isEmpty()) {
                updater.OnIdsAvalid(supplier.getOAID());
            }
        });
    }
}
