/*
 * A NestedScrollView that reports each onOverScrolled call to one optional listener. The report
 * carries the new offsets, the previous offsets, and whether each axis was clamped at an edge.
 */
package com.draremex.zl.widght;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** 可监听滚动（含是否滚到边界）的 NestedScrollView */
public class ObservableScrollView extends NestedScrollView {
    private OnObservableScrollViewScrollChanged mOnObservableScrollViewScrollChanged;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // These are read before super, which moves the view to the new position, so they hold the
        // offsets from before this step.
        int oldX = getScrollX();
        int oldY = getScrollY();
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mOnObservableScrollViewScrollChanged != null) {
            mOnObservableScrollViewScrollChanged.onObservableScrollViewScrollChanged(scrollX, scrollY, oldX, oldY,
                    clampedX, clampedY);
        }
    }

    public void setOnObservableScrollViewScrollChanged(OnObservableScrollViewScrollChanged listener) {
        mOnObservableScrollViewScrollChanged = listener;
    }

    public interface OnObservableScrollViewScrollChanged {
        void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt, boolean clampedX, boolean clampedY);
    }
}
