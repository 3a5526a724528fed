package com.youth.banner;

/**
 * Stand-in for youth Banner 1.4.x (com.youth.banner): the style and indicator-gravity constants the app uses.
 */
public class BannerConfig {
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 指示器靠右 */
    public static final int RIGHT = 7;
}
