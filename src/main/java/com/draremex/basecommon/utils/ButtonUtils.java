package com.draremex.basecommon.utils;

/**
 * 防止按钮连点：返回 true 表示可以响应本次点击，false 表示与上次点击间隔太短
 */
public class ButtonUtils {

    private static final long FAST_DELAY = 500;
    private static final long FFAST_DELAY = 1000;

    private static long lastFastClickTime;
    private static long lastFFastClickTime;

    private ButtonUtils() {
    }

    /** 间隔 500ms 内的重复点击返回 false */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (lastFastClickTime != 0 && now - lastFastClickTime < FAST_DELAY) {
            return false;
        }
        lastFastClickTime = now;
        return true;
    }

    /** 间隔 1000ms 内的重复点击返回 false（提交类操作） */
    public static synchronized boolean isFFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (lastFFastClickTime != 0 && now - lastFFastClickTime < FFAST_DELAY) {
            return false;
        }
        lastFFastClickTime = now;
        return true;
    }
}
