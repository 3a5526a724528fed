package com.youth.banner;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for youth Banner 1.4.x (com.youth.banner): page transition effects for
 * {@link Banner#setBannerAnimation}; only the default slide (no transformer of its own) is used.
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = ViewPager.PageTransformer.class;
}
