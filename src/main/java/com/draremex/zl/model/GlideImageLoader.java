/*
 * Adapts the banner library's image-loading hook to the app's ImageLoaderUtil: the banner asks
 * createImageView for each page's view, then displayImage fills it from a path.
 */
package com.draremex.zl.model;

import android.content.Context;
import android.widget.ImageView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.youth.banner.loader.ImageLoader;

/**
 *
 * 图片加载
 */
public class GlideImageLoader extends ImageLoader {

    private	ImageView imageView;
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is turned into a string URL here, so a null path throws.
        new ImageLoaderUtil().loadImage(context,
                new ImageLoaders.Builder()
                        .imgView(imageView)
                        .url(path.toString())
                        .build());

    }

    @Override
    public ImageView createImageView(Context context) {
        imageView =new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
