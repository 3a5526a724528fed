package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): builds BitmapDescriptors.
 */
public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
