package com.draremex.basecommon.flycotablayout.listener;

import android.support.annotation.DrawableRes;

/** CommonTabLayout 的标签数据：标题与选中/未选中图标 */
public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
