/*
 * Builds absolute directory paths for the app's cached data and hands them out through one lazily
 * created shared instance. checkPermission picks the base directory on every call, and getPathData
 * appends a fixed folder to it. Each per-category getter appends its own subfolder constant to
 * that, so the base is checked again on every path request.
 */
package com.norlavio.reader.baselib.cache;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.utils.FileUtils;

public class FilePathManager {

    public static final String storeDataDir = "/storeData";
    public static final String recordDataDir = "/recordData";
    public static final String shelfDataDir = "/shelfData";
    public static final String categoryDataDir = "/categoryData";
    public static final String deviceDataDir = "/deviceData";

    /**
     * Returns the same instance on every call; the holder class below is only initialized, and the
     * instance only created, on the first call.
     */
    public static FilePathManager getInstance() {
        return Inner.instance;
    }

    /**
     * JVM class initialization runs once and is thread-safe, so no locking is needed to keep a
     * single instance.
     */
    private static class Inner {
        private static FilePathManager instance = new FilePathManager();
    }


    /**
     * Returns the base directory instead of checking anything. It returns an empty string when no
     * application is registered, so the getters then return only their relative suffix.
     */
    public String checkPermission() {
        if (AppApplication.getApplication() == null) {
            return "";
        }
        String fileSavePath;
        int permission = ContextCompat.checkSelfPermission(AppApplication.getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is used only when write permission is granted and the card is
        // available; otherwise app-private internal storage is used, which needs no permission.
        if ((permission == PackageManager.PERMISSION_GRANTED)
                && FileUtils.isSdCardAvailable()) {
            fileSavePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            fileSavePath = AppApplication.getApplication().getFilesDir().getAbsolutePath();
        }
        return fileSavePath;
    }

    // 书城数据路径
    public String getPathStoreData(){
        // For example, with external storage granted this yields the external root followed by
        // "/btreader/storeData".
        return getPathData() + storeDataDir;
    }

    // 记录数据路径
    public String getPathRecordData(){
        return getPathData() + recordDataDir;
    }

    // 书架数据路径
    public String getPathShelfData(){
        return getPathData() + shelfDataDir;
    }

    // 类别数据路径
    public String getPathCategoryData(){
        return getPathData() + categoryDataDir;
    }


    // 设备数据路径
    public String getPathDeviceData(){
        return getPathData() + deviceDataDir;
    }

    public String getDeviceData(){
        // Uses the base directory directly rather than getPathData, so this folder sits beside the
        // main data folder instead of inside it.
        return checkPermission() + "/wxdevice";
    }

    // 主数据路径
    public String getPathData(){
        return checkPermission() + "/btreader";
    }
}
