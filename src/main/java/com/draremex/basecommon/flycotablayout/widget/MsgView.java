package com.draremex.basecommon.flycotablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** 未读消息角标：圆角背景的数字或小圆点 */
public class MsgView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public MsgView(Context context) {
        super(context);
        mBackground.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        mBackground.setColor(Color.parseColor("#FF4B4B"));
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    /** 只改角标颜色，保留圆角形状 */
    @Override
    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
    }
}
