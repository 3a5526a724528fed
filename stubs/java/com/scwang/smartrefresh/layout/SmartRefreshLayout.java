/*
 * A pull-down refresh container that moves every child by half the finger's downward travel, once
 * the content under the touch can no longer scroll up; releasing at 60dp or more of offset holds
 * the children there and calls onRefresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a FrameLayout around its content; pulling the
 * content down while it can't scroll up moves it down, and releasing it far enough starts a refresh (onRefresh),
 * which keeps the content lowered and isRefreshing() true until finishRefresh(). No load-more, no over-scroll bounce.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float triggerOffset;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = 60 * getResources().getDisplayMetrics().density;
    }

    /** 上拉加载未实现，只接受关闭 */
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        return this;
    }

    /** 上拉加载未实现，只接受关闭 */
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        return this;
    }

    /** 越界回弹未实现，只接受关闭 */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** 下拉触发 onRefresh 之后、finishRefresh() 之前为 true */
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The children jump straight back to offset 0 with no animation, unlike the library, which
     * animates the header closing.
     */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        setOffset(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDragStart(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDragStart(ev)) {
                    setOffset(Math.max(0, ev.getY() - downY) * DRAG_RATE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if ((ev.getY() - downY) * DRAG_RATE >= triggerOffset) {
                        refreshing = true;
                        setOffset(triggerOffset);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh(this);
                        }
                    } else {
                        setOffset(0);
                    }
                }
                break;
        }
        return true;
    }

    /** 手指向下移动超过 touchSlop 且按下处的内容已滚到顶部时开始下拉 */
    private boolean checkDragStart(MotionEvent ev) {
        if (!refreshing && !dragging && ev.getY() - downY > touchSlop && !canScrollUp(this, downX, downY)) {
            dragging = true;
        }
        return dragging;
    }

    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
