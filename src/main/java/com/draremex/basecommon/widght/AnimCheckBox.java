/*
 * CheckBox whose listener setter adapts the framework's two-argument checked-change callback to a
 * one-argument interface that receives only the new checked state.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/** 勾选框：点击切换选中状态并回调 */
public class AnimCheckBox extends CheckBox {

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Different parameter type from the inherited setter, so this overloads it; each call replaces
     * the framework listener set before.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener onCheckedChangeListener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckedChangeListener.onChange(isChecked);
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onChange(boolean checked);
    }
}
