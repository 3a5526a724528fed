/*
 * Plain data holder for one travel list item: a numeric id and class id, a name, picture, colour
 * and content, a price kept as a String, and a list of label strings. Its accessors read and write
 * the fields directly without checks.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 独特的旅行体
 */
public class TravelListBean {

    private int id;
    private String tour_name;
    private int class_id;
    private String tour_pic;
    private List<String> tour_label;
    private String tour_color;
    private String tour_content;
    private String yang_price;
    private String tour_class_name; //商品所属贱类名称

    /**
     * Despite the name, this getter and setClass_name read and write tour_class_name, so code
     * calling getClass_name receives the tour class name.
     */
    public String getClass_name() {
        return tour_class_name;
    }

    public void setClass_name(String tour_class_name) {
        this.tour_class_name = tour_class_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTour_name() {
        return tour_name;
    }

    public void setTour_name(String tour_name) {
        this.tour_name = tour_name;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getTour_pic() {
        return tour_pic;
    }

    public void setTour_pic(String tour_pic) {
        this.tour_pic = tour_pic;
    }

    public String getTour_color() {
        return tour_color;
    }

    public void setTour_color(String tour_color) {
        this.tour_color = tour_color;
    }

    public String getTour_content() {
        return tour_content;
    }

    public void setTour_content(String tour_content) {
        this.tour_content = tour_content;
    }

    /**
     * The price is a String, so any arithmetic needs parsing first, and the caller must handle a
     * null or non-numeric value.
     */
    public String getYang_price() {
        return yang_price;
    }

    public void setYang_price(String yang_price) {
        this.yang_price = yang_price;
    }

    public List<String> getTour_label() {
        return tour_label;
    }

    public void setTour_label(List<String> tour_label) {
        this.tour_label = tour_label;
    }



}
