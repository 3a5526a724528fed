/*
 * Button subclass with only the XML-inflation constructor, so all styling comes from layout
 * attributes.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** 通用按钮：背景、文字等由布局属性决定 */
public class ButtonBgUi extends Button {

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
