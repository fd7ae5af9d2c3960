package com.norlavio.reader.baselib.cache;

import android.content.Context;

import java.io.File;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Where the app keeps its cache files: the app's external cache directory when there is one,
 * otherwise its internal cache directory.
 */
public class StoragePathManager {

    private static final StoragePathManager INSTANCE = new StoragePathManager();

    public static StoragePathManager getInstance() {
        return INSTANCE;
    }

    public String getCacheDirPath() {
        Context context = Utils.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
