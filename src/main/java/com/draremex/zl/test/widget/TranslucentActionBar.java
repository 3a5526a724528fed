/*
 * Builds a vertical title bar in code: a status-bar spacer view that starts at zero height, then a
 * 48dp row holding a left text, a centered title and a right text. setData fills the texts, icons
 * and click callbacks. setStatusBarHeight grows the spacer so the row sits below the system status
 * bar. setNeedTranslucent makes the whole bar's background transparent.
 */
package com.draremex.zl.test.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draremex.zl.test.impl.ActionBarClickListener;

/** 可随滚动渐变透明的标题栏：左按钮、标题、右按钮 */
public class TranslucentActionBar extends LinearLayout {
    public TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private View statusBar;

    public TranslucentActionBar(Context context) {
        this(context, null);
    }

    public TranslucentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusBar = new View(context);
        addView(statusBar, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 48dp in pixels, e.g. 144px at density 3; it is reused as the width of the left and right
        // slots, so both slots are square.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        tvLeft = new TextView(context);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvRight = new TextView(context);
        bar.addView(tvLeft, new LayoutParams(height, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 lets the title take all the space left between the two fixed
        // slots.
        bar.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvRight, new LayoutParams(height, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置标题栏内容，图标为 0 / 文字为 null 时不显示
     */
    public void setData(String title, int leftIcon, String leftText, int rightIcon, String rightText,
                        final ActionBarClickListener listener) {
        tvTitle.setText(title);
        tvLeft.setText(leftText);
        // A resource id of 0 sets no drawable, so passing 0 hides the icon.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
        tvRight.setText(rightText);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
        // With a null listener, any click listeners set by an earlier call stay attached.
        if (listener != null) {
            tvLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLeftClick();
                }
            });
            tvRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClick();
                }
            });
        }
    }

    /** 初始透明，由 TranslucentScrollView 控制背景透明度 */
    public void setNeedTranslucent() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** 沉浸式状态栏占位高度 */
    public void setStatusBarHeight(int statusBarHeight) {
        // Relies on the spacer already having layout params from its addView in the constructor;
        // requestLayout makes the new height take effect.
        statusBar.getLayoutParams().height = statusBarHeight;
        statusBar.requestLayout();
    }
}
