/*
 * Callback pair that TranslucentActionBar fires when its left or right text is tapped.
 */
package com.draremex.zl.test.impl;

/** 标题栏左右按钮点击 */
public interface ActionBarClickListener {
    void onLeftClick();

    void onRightClick();
}
