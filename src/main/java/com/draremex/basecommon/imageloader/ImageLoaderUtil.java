package com.draremex.basecommon.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.ColorInt;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtil {

    /** 普通加载 */
    public void loadImage(Context context, ImageLoaders img) {
        DrawableRequestBuilder<Object> request = request(context, img);
        if (request != null) {
            request.into(img.getImgView());
        }
    }

    /** 圆角图片，radius 单位 dp */
    public void loadRoundImage(Context context, ImageLoaders img, int radius) {
        DrawableRequestBuilder<Object> request = request(context, img);
        if (request != null) {
            request.transform(new CenterCrop(context), new RoundTransform(context, dp2px(context, radius)))
                    .into(img.getImgView());
        }
    }

    /** 圆形图片（头像），borderWidth 单位 dp，为 0 时不画边框 */
    public void loadCircleImg(Context context, ImageLoaders img, int borderWidth, @ColorInt int borderColor) {
        DrawableRequestBuilder<Object> request = request(context, img);
        if (request != null) {
            request.transform(new CircleTransform(context, dp2px(context, borderWidth), borderColor))
                    .into(img.getImgView());
        }
    }

    private DrawableRequestBuilder<Object> request(Context context, ImageLoaders img) {
        if (context == null || img.getImgView() == null) {
            return null;
        }
        // 页面已销毁（网络回调晚到）时 Glide 会抛异常，直接忽略
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        return Glide.with(context)
                .load(img.getUrl())
                .placeholder(img.getPlaceHolder())
                .error(img.getErrorHolder());
    }

    private static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private static Bitmap obtain(BitmapPool pool, int width, int height) {
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        return result != null ? result : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** 圆角 */
    private static class RoundTransform extends BitmapTransformation {

        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            Bitmap result = obtain(pool, source.getWidth(), source.getHeight());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoaderUtil.RoundTransform" + radius;
        }
    }

    /** 居中裁成圆形，可带边框 */
    private static class CircleTransform extends BitmapTransformation {

        private final float borderWidth;
        private final int borderColor;

        CircleTransform(Context context, float borderWidth, int borderColor) {
            super(context);
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = obtain(pool, size, size);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            Canvas canvas = new Canvas(result);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setStrokeWidth(borderWidth);
                border.setColor(borderColor);
                canvas.drawCircle(r, r, r - borderWidth / 2f, border);
            }
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoaderUtil.CircleTransform" + borderWidth + "_" + borderColor;
        }
    }
}
