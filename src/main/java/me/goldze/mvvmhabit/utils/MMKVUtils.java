/*
 * Wraps an MMKV store. Each getInstance first makes sure MMKV.initialize ran for the current Utils
 * context object, then returns a new wrapper over the default or a named store. encode picks the
 * MMKV overload from the value's runtime type. The single-argument decode methods read with the
 * defaults false, 0, 0L and "".
 */
package me.goldze.mvvmhabit.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the app on MMKV: {@link #getInstance()} is the default store, {@link #getInstance(String)}
 * a named one. {@link #encode(String, Object)} takes booleans, numbers, strings and Parcelables.
 */
public class MMKVUtils {

    /** The application context MMKV was initialised with. */
    private static Object initializedFor;
    /**
     * The store that every call on this wrapper reads and writes.
     */
    private final MMKV mmkv;

    private MMKVUtils(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    /**
     * Compares by identity, so a different context object from Utils triggers initialisation
     * again.
     */
    private static void ensureInit() {
        if (initializedFor != Utils.getContext()) {
            MMKV.initialize(Utils.getContext());
            initializedFor = Utils.getContext();
        }
    }

    public static MMKVUtils getInstance() {
        ensureInit();
        return new MMKVUtils(MMKV.defaultMMKV());
    }

    public static MMKVUtils getInstance(String id) {
        ensureInit();
        return new MMKVUtils(MMKV.mmkvWithID(id));
    }

    /**
     * The checks run in order. Double, Short, Byte and any other type fall through to the last
     * line, which stores the toString text, so read such values back with decodeString.
     */
    public boolean encode(String key, Object value) {
        if (value instanceof Boolean) return mmkv.encode(key, (Boolean) value);
        if (value instanceof Integer) return mmkv.encode(key, (Integer) value);
        if (value instanceof Long) return mmkv.encode(key, (Long) value);
        if (value instanceof Float) return mmkv.encode(key, (Float) value);
        if (value instanceof Parcelable) return mmkv.encode(key, (Parcelable) value);
        return mmkv.encode(key, value == null ? null : value.toString());
    }

    public boolean encodeParcelable(String key, Parcelable value) {
        return mmkv.encode(key, value);
    }

    public boolean decodeBoolean(String key) {
        return decodeBoolean(key, false);
    }

    public boolean decodeBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * A missing key yields "" rather than null with this overload.
     */
    public String decodeString(String key) {
        return decodeString(key, "");
    }

    public String decodeString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key, tClass);
    }

    /**
     * Removes the key, whatever type was stored under it.
     */
    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * Removes every key in this store only; other named stores keep theirs.
     */
    public void clearAll() {
        mmkv.clearAll();
    }
}
