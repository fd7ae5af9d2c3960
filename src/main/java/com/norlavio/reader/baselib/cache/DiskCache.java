package com.norlavio.reader.baselib.cache;

import com.google.gson.JsonParseException;
import com.norlavio.reader.baselib.utils.IoUtils;
import com.norlavio.reader.baselib.utils.MD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Values kept as JSON files in a directory, one file per key (the file name is the key's MD5).
 */
public class DiskCache {

    private final File directory;

    private DiskCache(File directory) {
        this.directory = directory;
    }

    public static DiskCache open(File directory) {
        return new DiskCache(directory);
    }

    /**
     * Writes the value as JSON, making the directory if needed.
     */
    public synchronized void put(String key, Object value) {
        directory.mkdirs();
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(fileOf(key)), StandardCharsets.UTF_8);
            Utils.getGson().toJson(value, writer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(writer);
        }
    }

    /**
     * The value read as the type, or null when there is none or it does not parse as the type.
     */
    public synchronized <T> T get(String key, Type type) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            return Utils.getGson().fromJson(reader, type);
        } catch (IOException | JsonParseException e) {
            return null;
        } finally {
            IoUtils.close(reader);
        }
    }

    private File fileOf(String key) {
        return new File(directory, MD5Utils.getMessageDigest(key.getBytes(StandardCharsets.UTF_8)));
    }
}
