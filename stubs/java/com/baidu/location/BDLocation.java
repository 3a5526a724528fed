package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK (com.baidu.location): one position result. Made from the platform's
 * location (WGS84 coordinates, no address or POIs), or without coordinates and with an error code.
 */
public class BDLocation {

    /** GPS 定位结果 */
    public static final int TypeGpsLocation = 61;
    /** 无法定位（没有可用的位置） */
    public static final int TypeCriteriaException = 62;
    /** 网络定位结果 */
    public static final int TypeNetWorkLocation = 161;
    /** 定位失败（如没有定位权限） */
    public static final int TypeServerError = 167;

    private final int locType;
    private double latitude;
    private double longitude;
    private float radius;

    BDLocation(int locType) {
        this.locType = locType;
    }

    BDLocation(Location location) {
        locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return "wgs84";
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    /** 周边 POI 名称（没有地址服务，总是空列表） */
    public List<String> getPoiList() {
        return new ArrayList<>();
    }
}
