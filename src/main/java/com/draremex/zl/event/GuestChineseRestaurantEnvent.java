/*
 * Event object carrying a name and an integer type; NAME holds its fixed identifying string.
 */
package com.draremex.zl.event;

public class GuestChineseRestaurantEnvent {
    public static final String NAME = "GuestChineseRestaurant";
    public String name;
    public int type;

    public GuestChineseRestaurantEnvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
