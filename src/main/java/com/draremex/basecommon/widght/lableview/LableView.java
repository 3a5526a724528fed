/*
 * A plain TextView subclass whose two-argument constructor lets it be inflated from XML layouts.
 */
package com.draremex.basecommon.widght.lableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** 资料页的标签文字 */
public class LableView extends TextView {

    public LableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
