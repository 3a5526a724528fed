/*
 * Reads a whole file into memory and returns it as one Base64 string; a missing or unreadable file
 * throws, and the source is closed either way.
 */
package com.draremex.zl.util;

import java.io.File;

import okio.BufferedSource;
import okio.Okio;

/** Base64 编码工具 */
public class Base64Utils {

    /** 文件内容转 Base64 字符串（不换行） */
    public static String encodeFile(String filePath) throws Exception {
        BufferedSource source = Okio.buffer(Okio.source(new File(filePath)));
        try {
            return source.readByteString().base64();
        } finally {
            source.close();
        }
    }
}
