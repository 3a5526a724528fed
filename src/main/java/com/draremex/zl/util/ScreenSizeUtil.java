/*
 * Reads the screen width and converts dp to px with the display density, taken from either a given
 * context or the application instance.
 */
package com.draremex.zl.util;

import android.content.Context;

import com.draremex.zl.app.BaseApplication;

/** 屏幕尺寸工具 */
public class ScreenSizeUtil {

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp 转 px */
    public static int Dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * scale + 0.5f);
    }

    /** dp 转 px（应用上下文） */
    public static int Dp2Px(float dp) {
        return Dp2Px(BaseApplication.getmInstance(), dp);
    }
}
