package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): the map of a MapView. It keeps the map status and the
 * info window it is given (getMapStatus / getInfoWindow) and shows the info window's view in the middle of
 * its MapView, where a click calls the window's listener. There are no map tiles.
 */
public class BaiduMap {

    private final FrameLayout mapView;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private InfoWindow infoWindow;

    BaiduMap(FrameLayout mapView) {
        this.mapView = mapView;
    }

    /** 清除地图上的覆盖物和信息窗 */
    public void clear() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.bitmapDescriptor.view);
            infoWindow = null;
        }
    }

    /** 显示信息窗（同时只有一个） */
    public void showInfoWindow(final InfoWindow window) {
        clear();
        infoWindow = window;
        View view = window.bitmapDescriptor.view;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setTranslationY(window.yOffset);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window.listener != null) {
                    window.listener.onInfoWindowClick();
                }
            }
        });
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
