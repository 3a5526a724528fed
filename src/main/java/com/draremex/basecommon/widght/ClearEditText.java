/*
 * EditText that shows a clear icon in the right compound-drawable slot only while focused and
 * non-empty, and empties the text when a touch is released over that icon. Focus and text-change
 * callbacks both re-run updateClearIcon, so the icon follows each change. The touch handler checks
 * the same slot to decide whether a tap can hit the icon.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.draremex.zl.R;

/** 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds are set here because setCompoundDrawables draws the drawable with whatever bounds
        // it already has.
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.basecommon_clear);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; the hit zone runs from the icon's left edge (width minus
        // total right padding) to the inner edge of the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    /** 获得焦点且有内容时显示清除图标 */
    private void updateClearIcon() {
        // Skips calls that arrive before the constructor has assigned mClearDrawable.
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = isFocused() && length() > 0 ? mClearDrawable : null;
        // The drawables are reset only when the right slot actually changes, not on every
        // keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }
}
