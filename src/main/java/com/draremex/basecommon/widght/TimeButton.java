/*
 * Button that counts down from 60 seconds once started, staying disabled and showing the remaining
 * seconds until the count reaches zero or reset is called. A Runnable posted on the view
 * decrements the count each second and re-posts itself. cancel removes it and clears the counting
 * flag; reset also restores the original text, the before-background and the enabled state.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** 获取验证码按钮：enableStarted(true) 后倒计时 60 秒，期间不可点击，结束后恢复 */
public class TimeButton extends Button {

    private static final int LENGTH = 60;
    private static final String TEXT_AFTER = "秒后重新获取";

    private final CharSequence mTextBefore;
    private int mBgBefore;
    private int mBgAfter;
    private int mSeconds;
    private boolean isCounting;

    /**
     * Starting shows 60, the first tick one second later shows 59, and the tick that reaches 0
     * calls reset instead of showing 0.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds--;
            if (mSeconds <= 0) {
                reset();
            } else {
                setText(mSeconds + TEXT_AFTER);
                postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once from XML so reset can bring the text back after the countdown replaced it.
        mTextBefore = getText();
    }

    /** 未计时时的背景 */
    public void setBgBefore(int resId) {
        mBgBefore = resId;
        if (!isCounting) {
            setBackgroundResource(resId);
        }
    }

    /** 计时中的背景 */
    public void setBgAfter(int resId) {
        mBgAfter = resId;
        if (isCounting) {
            setBackgroundResource(resId);
        }
    }

    /** true：开始倒计时；false：停止并恢复 */
    public void enableStarted(boolean start) {
        if (!start) {
            reset();
            return;
        }
        // A repeated start while counting is ignored, so the count neither restarts nor posts a
        // second tick.
        if (isCounting) {
            return;
        }
        isCounting = true;
        mSeconds = LENGTH;
        setEnabled(false);
        // 0 means no background was set, so the current one is kept.
        if (mBgAfter != 0) {
            setBackgroundResource(mBgAfter);
        }
        setText(mSeconds + TEXT_AFTER);
        postDelayed(mTick, 1000);
    }

    /** 停止倒计时，恢复文字、背景和可点击状态 */
    public void reset() {
        cancel();
        setEnabled(true);
        if (mBgBefore != 0) {
            setBackgroundResource(mBgBefore);
        }
        setText(mTextBefore);
    }

    /** 停止计时 */
    public void cancel() {
        isCounting = false;
        removeCallbacks(mTick);
    }

    /** 页面销毁时释放计时 */
    public void onDestroy() {
        cancel();
    }
}
