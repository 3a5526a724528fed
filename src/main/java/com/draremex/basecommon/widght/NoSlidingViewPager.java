/*
 * ViewPager whose gesture handling can be switched off by one flag, leaving setCurrentItem as the
 * only way to change pages.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 可关闭手势滑动的 ViewPager：setScanScroll(false) 后只能用代码切换页面 */
public class NoSlidingViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 是否允许手势左右滑动 */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false here and in onTouchEvent lets children keep their touches
        // while the pager never starts a drag.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
