/*
 * Plays an add-to-cart flight. The given view is placed in a full-screen FrameLayout added on top
 * of the activity's decor view, moves to the cart in 500 ms along a curve, and then the overlay is
 * removed. Horizontal motion is linear while vertical motion accelerates, which bends the path. An
 * optional listener is told when the flight starts and ends and receives this manager.
 */
package com.draremex.zl.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/** 加入购物车的抛物线动画 */
public class AniManager {
    private AnimListener mListener;

    /**
     * 在界面上层把 v 从起点抛到购物车
     *
     * @param cartWidth     购物车图标宽度
     * @param startLocation 起点（窗口坐标）
     * @param endLocation   购物车位置（窗口坐标）
     */
    public void setAnim(Activity activity, int cartWidth, final View v, int[] startLocation, int[] endLocation) {
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout animLayout = new FrameLayout(activity);
        rootView.addView(animLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins place v at the start point; this relies on the decor view sitting at the window
        // origin, since both locations are window coordinates.
        lp.leftMargin = startLocation[0];
        lp.topMargin = startLocation[1];
        // v must not already have a parent, since adding a view that has one throws.
        animLayout.addView(v, lp);

        // Offsets are relative to v's start, and half the cart width aims at the cart's horizontal
        // middle: start (100, 800), cart at (600, 100) and width 40 give endX 520 and endY -700.
        int endX = endLocation[0] - startLocation[0] + cartWidth / 2;
        int endY = endLocation[1] - startLocation[1];
        TranslateAnimation translateX = new TranslateAnimation(0, endX, 0, 0);
        translateX.setInterpolator(new LinearInterpolator());
        TranslateAnimation translateY = new TranslateAnimation(0, 0, 0, endY);
        translateY.setInterpolator(new AccelerateInterpolator());
        AnimationSet set = new AnimationSet(false);
        // Without fill-after, v returns to its start once the set ends, but it has been hidden by
        // then.
        set.setFillAfter(false);
        set.addAnimation(translateY);
        set.addAnimation(translateX);
        set.setDuration(500);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.setAnimBegin(AniManager.this);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // Posting defers removing the overlay until after this callback returns, instead
                // of changing the view tree inside it.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.removeView(animLayout);
                    }
                });
                if (mListener != null) {
                    mListener.setAnimEnd(AniManager.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(set);
    }

    public void setOnAnimListener(AnimListener listener) {
        mListener = listener;
    }

    /** 动画开始/结束回调 */
    public interface AnimListener {
        void setAnimBegin(AniManager aniManager);

        void setAnimEnd(AniManager aniManager);
    }
}
