/*
 * Rate-limits clicks per calling site: both public gates lock the class, build a key from the
 * delay and the caller's class and line, and compare the current time with the last accepted time
 * stored for that key.
 */
package com.draremex.basecommon.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止按钮连点：返回 true 表示可以响应本次点击，false 表示与同一处上次点击间隔太短。
 * 按调用处（类和行）分别计时：同一按钮的连点被拦下，点击后在请求回调里的再次检查不受影响。
 */
public class ButtonUtils {

    private static final long CLICK_DELAY = 500;
    private static final long SLOW_CLICK_DELAY = 1000;

    private static final Map<String, Long> lastClickTimes = new HashMap<>();

    private ButtonUtils() {
    }

    /** 同一处间隔 500ms 内的重复点击返回 false */
    public static synchronized boolean isClickAllowed() {
        return accept(CLICK_DELAY);
    }

    /** 同一处间隔 1000ms 内的重复点击返回 false（提交类操作） */
    public static synchronized boolean isSlowClickAllowed() {
        return accept(SLOW_CLICK_DELAY);
    }

    private static boolean accept(long delay) {
        // Frame 0 is accept and frame 1 is the public gate, so frame 2 is the code that asked.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String key = delay + "@" + caller.getClassName() + ":" + caller.getLineNumber();
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(key);
        // A rejected click leaves the stored time alone: with the 500 ms gate, clicks at 1000,
        // 1300 and 1600 ms give true, false, true.
        if (last != null && now - last < delay) {
            return false;
        }
        lastClickTimes.put(key, now);
        return true;
    }
}
