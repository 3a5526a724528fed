/*
 * A ScrollView that maps its vertical scroll offset to an alpha from 0 to 255. It paints transView
 * with transColor at that alpha and reports the alpha to a listener. When a header view is set, it
 * also enlarges that header while the user drags down at the top. The fade distance is the header
 * height, or a third of this view's height without one. Zoom state lives in startY and
 * zoomViewInitHeight: a drag at the top records both, and lifting or cancelling restores the
 * height and resets startY to -1.
 */
package com.draremex.zl.test.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** 滚动时标题栏渐变、顶部下拉放大的 ScrollView */
public class TranslucentScrollView extends ScrollView {
    private TranslucentChangedListener translucentChangedListener;
    private View transView;
    private int transColor = Color.WHITE;
    private View zoomView;
    private int zoomViewInitHeight;
    private float startY = -1;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener listener) {
        translucentChangedListener = listener;
    }

    /** 随滚动改变背景透明度的控件 */
    public void setTransView(View transView) {
        this.transView = transView;
    }

    public void setTransColor(int transColor) {
        this.transColor = transColor;
    }

    /** 下拉放大的头部 */
    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Falls back to a third of the view height until the header has been measured.
        int distance = zoomView != null && zoomView.getHeight() > 0 ? zoomView.getHeight() : getHeight() / 3;
        // Alpha grows linearly and is clamped: with distance 300, t = 150 gives 127, and any t of
        // 300 or more gives 255.
        int alpha = distance <= 0 ? 255 : Math.min(255, Math.max(0, t * 255 / distance));
        if (transView != null) {
            transView.setBackgroundColor(Color.argb(alpha, Color.red(transColor), Color.green(transColor),
                    Color.blue(transColor)));
        }
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(alpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Only a drag made while already scrolled to the top starts a zoom.
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                            zoomViewInitHeight = zoomView.getHeight();
                        }
                        // The header grows by half the finger movement: startY 200 and current y
                        // 400 give dy 100.
                        int dy = (int) ((ev.getY() - startY) * 0.5f);
                        if (dy > 0) {
                            setZoomHeight(zoomViewInitHeight + dy);
                            // Consuming the event keeps the scroll view from scrolling while the
                            // header is stretched.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // startY of 0 or more means a zoom is in progress, so only then is the height
                    // restored.
                    if (startY >= 0) {
                        setZoomHeight(zoomViewInitHeight);
                        startY = -1;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }

    public interface TranslucentChangedListener {
        /** @param transAlpha 0-255 */
        void onTranslucentChanged(int transAlpha);
    }
}
