/*
 * ScrollView subclass that adds only the XML-inflation constructor and scrolls exactly like its
 * parent.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** 页面滚动容器 */
public class ReboundScrollView extends ScrollView {

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
