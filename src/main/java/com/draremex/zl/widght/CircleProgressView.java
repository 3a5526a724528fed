/*
 * Draws a circular progress indicator: a full background ring, an arc in the text color
 * proportional to progress, an optional hint line and a percentage text. Each setter stores its
 * value, clamping progress, and calls invalidate. onDraw reads the current view size on every
 * pass.
 */
package com.draremex.zl.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.draremex.zl.R;

/** 圆形进度：圆环 + 提示文字 + 百分比 */
public class CircleProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String mTxtHint1;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The 3dp stroke and 10dp text size are scaled by density once here, and onDraw reuses
        // them.
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.red));
    }

    /** 进度文字上方的提示 */
    public void setmTxtHint1(String txtHint1) {
        mTxtHint1 = txtHint1;
        invalidate();
    }

    /** 进度 0-100 */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The drawing fits a square of the smaller side at the top-left, inset by the stroke
        // width.
        float size = Math.min(getWidth(), getHeight());
        oval.set(stroke, stroke, size - stroke, size - stroke);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.tv_color));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(textPaint.getColor());
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise, so progress 25 gives 90
        // degrees. The ring paint takes the text color, so the arc and the text match.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        float cx = size / 2;
        if (mTxtHint1 != null) {
            // The hint sits just above the center, and the percentage sits one text height below
            // it.
            canvas.drawText(mTxtHint1, cx, size / 2 - textPaint.getTextSize() * 0.2f, textPaint);
        }
        canvas.drawText(progress + "%", cx, size / 2 + textPaint.getTextSize(), textPaint);
    }
}
