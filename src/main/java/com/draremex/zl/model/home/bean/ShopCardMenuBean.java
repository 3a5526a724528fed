/*
 * One orderable dish, serializable so it can be put in a Bundle or Intent extra, with a quantity
 * that callers change in place.
 */
package com.draremex.zl.model.home.bean;

import java.io.Serializable;

/**
 * 点餐菜品
 */
public class ShopCardMenuBean implements Serializable {

    private int id;
    private String room_name;
    private String room_price;
    private String pic_url;
    private String room_content;
    /**
     * count is public and has no setter, so it is written directly; it starts at 0 and travels
     * with the object when it is serialized.
     */
    public int count;

    public int getId() {
        return id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_price() {
        return room_price;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getRoom_content() {
        return room_content;
    }

    public int getCount() {
        return count;
    }
}
