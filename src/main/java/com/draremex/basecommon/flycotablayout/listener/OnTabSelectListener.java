package com.draremex.basecommon.flycotablayout.listener;

/** 标签点击回调 */
public interface OnTabSelectListener {

    /** 选中了另一个标签 */
    void onTabSelect(int position);

    /** 再次点击当前标签 */
    void onTabReselect(int position);
}
