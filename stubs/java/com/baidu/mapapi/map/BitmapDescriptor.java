package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): the picture of a map item. The real SDK draws the view
 * into a bitmap; the stand-in map shows the view itself.
 */
public final class BitmapDescriptor {

    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
