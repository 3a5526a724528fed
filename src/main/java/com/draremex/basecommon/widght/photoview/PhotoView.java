/*
 * A plain ImageView subclass with only the constructor needed for inflation from XML layouts.
 */
package com.draremex.basecommon.widght.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 大图浏览用的图片控件 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
