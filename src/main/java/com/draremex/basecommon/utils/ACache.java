package com.draremex.basecommon.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 文件缓存：每个 key 一个文件，存放在应用缓存目录下
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context ctx) {
        return get(ctx, "ACache");
    }

    public static ACache get(Context ctx, String cacheName) {
        File dir = new File(ctx.getCacheDir(), cacheName);
        dir.mkdirs();
        return new ACache(dir);
    }

    /** 保存字符串，value 为 null 时删除 */
    public void put(String key, String value) {
        File file = file(key);
        if (value == null) {
            file.delete();
            return;
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(value);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** 读取字符串，没有时返回 null */
    public String getAsString(String key) {
        try (BufferedSource source = Okio.buffer(Okio.source(file(key)))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
