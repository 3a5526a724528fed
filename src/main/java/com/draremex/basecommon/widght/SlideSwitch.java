/*
 * Switch that maps each checked-state change, whether from a tap, a drag or a setChecked call, to
 * open when it turns on and close when it turns off.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/** 开关：点击或滑动在开 / 关之间切换并回调 */
public class SlideSwitch extends Switch {

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Installs a framework listener, so a later setOnCheckedChangeListener call replaces this one.
     */
    public void setSlideListener(final SlideListener slideListener) {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    slideListener.open();
                } else {
                    slideListener.close();
                }
            }
        });
    }

    public interface SlideListener {
        void open();

        void close();
    }
}
