package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): the stand-in map needs no engine, key or
 * coordinate setting, so initialisation has nothing to do.
 */
public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
