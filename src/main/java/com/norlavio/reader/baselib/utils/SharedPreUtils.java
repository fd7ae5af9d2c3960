package com.norlavio.reader.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The reader's settings and login state, all in one SharedPreferences file. Objects are kept as JSON.
 */
public class SharedPreUtils {

    private static final String SHARED_NAME = "bt_novel_sp";
    private static volatile SharedPreUtils sInstance;

    private final SharedPreferences sharedReadable;
    /** The application context the file was opened with. */
    private final Context context;

    private SharedPreUtils() {
        context = Utils.getContext();
        sharedReadable = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance() {
        if (sInstance == null || sInstance.context != Utils.getContext()) {
            synchronized (SharedPreUtils.class) {
                if (sInstance == null || sInstance.context != Utils.getContext()) {
                    sInstance = new SharedPreUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * An editor on the file; the caller commits it.
     */
    public SharedPreferences.Editor getSharedWritable() {
        return sharedReadable.edit();
    }

    /**
     * The stored text, or "" when the key is absent.
     */
    public String getString(String key) {
        return sharedReadable.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sharedReadable.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sharedReadable.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedReadable.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedReadable.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedReadable.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sharedReadable.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedReadable.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedReadable.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the object as JSON (null is stored as "null" and reads back as null).
     */
    public void putObject(String key, Object value) {
        putString(key, Utils.getGson().toJson(value));
    }

    /**
     * The object stored under the key, or null when there is none or it no longer parses as the class.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = sharedReadable.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return Utils.getGson().fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void removeKey(String key) {
        sharedReadable.edit().remove(key).apply();
    }

    /**
     * Clears every key of the file.
     */
    public void removeAll() {
        sharedReadable.edit().clear().apply();
    }
}
