package com.norlavio.reader.baselib.cache;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A small disk cache of JSON values, one file per key in the given directory (the store, shelf,
 * category and device data directories of {@link FilePathManager}). A list of last good server
 * answers lives here so a page can show it when the network fails.
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final DiskCache diskCache;

    private ACache(File cacheDir) {
        diskCache = DiskCache.open(cacheDir);
    }

    /**
     * The cache of the directory (made when first written to); one instance per directory.
     */
    public static ACache get(File cacheDir) {
        synchronized (INSTANCES) {
            String path = cacheDir.getAbsolutePath();
            ACache cache = INSTANCES.get(path);
            if (cache == null) {
                cache = new ACache(cacheDir);
                INSTANCES.put(path, cache);
            }
            return cache;
        }
    }

    public void putObject(String key, Object value) {
        diskCache.put(key, value);
    }

    /**
     * The value stored under the key, or null when there is none or it cannot be read as the class.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        return diskCache.get(key, clazz);
    }

    /**
     * The list stored under the key, read as the given type (a TypeToken's type), or null.
     */
    public <T> T getListObject(String key, Type type) {
        return diskCache.get(key, type);
    }
}
