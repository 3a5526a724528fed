package com.socks.library;

import android.util.Log;

/**
 * Stand-in for KLog (com.socks.library): error-level logging through android.util.Log.
 */
public final class KLog {

    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** 以 tag 输出，多个参数用空格连接 */
    public static void e(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object object : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(object);
        }
        Log.e(tag, sb.toString());
    }
}
