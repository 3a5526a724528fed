/*
 * Draws a four-character code and checks typed input against it, ignoring case and surrounding
 * spaces. refresh picks the characters and a new drawing seed, then invalidates. onDraw builds a
 * Random from that seed, so the noise lines, colours, offsets and rotations stay identical across
 * redraws until the next refresh.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/** 图形验证码：绘制随机 4 位字母数字，checkRes() 校验输入（不区分大小写） */
public class RandomCodeView extends View {

    /**
     * Omits 0, 1 and i, l, o in both cases, leaving 54 characters.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;

    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCode;
    /** 本次验证码的绘制种子，保证重绘时图形不变 */
    private long mSeed;

    public RandomCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    /** 换一张 */
    public void refresh() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(mRandom.nextInt(CHARS.length())));
        }
        mCode = builder.toString();
        mSeed = mRandom.nextLong();
        invalidate();
    }

    /** 当前显示的验证码 */
    public String getCode() {
        return mCode;
    }

    /** 输入是否与显示的验证码一致 */
    public boolean checkRes(String input) {
        // Null counts as an empty string, which never equals a four-character code; for code aB3k,
        // input " AB3K " passes.
        return mCode.equalsIgnoreCase(input == null ? "" : input.trim());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 80 by 36 dp scaled by screen density; resolveSize yields to exact or
        // smaller limits from the parent.
        setMeasuredDimension(resolveSize((int) (80 * density), widthMeasureSpec),
                resolveSize((int) (36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Random random = new Random(mSeed);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        mPaint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            mPaint.setColor(randomColor(random));
            // Bounds of width plus one and height plus one let endpoints reach the far edges and
            // keep nextInt's bound positive on a zero-sized view.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1),
                    random.nextInt(width + 1), random.nextInt(height + 1), mPaint);
        }
        mPaint.setTextSize(height * 0.6f);
        mPaint.setFakeBoldText(true);
        // Splits the width into five slots for four characters; with width 200 the step is 40 and
        // characters start at x 24, 64, 104 and 144.
        float step = width / (float) (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            mPaint.setColor(randomColor(random));
            float x = step * (i + 0.6f);
            // Baseline sits at 70% of the height plus up to a sixth of the height lower; max(1, …)
            // keeps nextInt's bound positive when the height is under 6.
            float y = height * 0.7f + random.nextInt(Math.max(1, height / 6));
            canvas.save();
            canvas.rotate(random.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(mCode.charAt(i)), x, y, mPaint);
            canvas.restore();
        }
    }

    private int randomColor(Random random) {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
