package com.draremex.basecommon.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 文件缓存：每个 key 一个文件，存放在应用缓存目录下
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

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
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    /** 读取字符串，没有时返回 null */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
