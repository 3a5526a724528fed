package com.draremex.basecommon.imageloader;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 一次图片加载的参数，由 Builder 构建后交给 ImageLoaderUtil
 */
public class ImageLoaders {

    private final Object url;
    private final ImageView imgView;
    private final int placeHolder;
    private final int errorHolder;

    private ImageLoaders(Builder builder) {
        this.url = builder.url;
        this.imgView = builder.imgView;
        this.placeHolder = builder.placeHolder;
        this.errorHolder = builder.errorHolder;
    }

    Object getUrl() {
        return url;
    }

    ImageView getImgView() {
        return imgView;
    }

    int getPlaceHolder() {
        return placeHolder;
    }

    int getErrorHolder() {
        return errorHolder;
    }

    public static class Builder {

        private Object url;
        private ImageView imgView;
        private int placeHolder;
        private int errorHolder;

        /** 图片地址：String 网址或本地 File */
        public Builder url(Object url) {
            this.url = url;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }

        public Builder placeHolder(@DrawableRes int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder errorHolder(@DrawableRes int errorHolder) {
            this.errorHolder = errorHolder;
            return this;
        }

        public ImageLoaders build() {
            return new ImageLoaders(this);
        }
    }
}
