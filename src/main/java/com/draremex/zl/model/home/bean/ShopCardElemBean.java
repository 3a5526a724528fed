/*
 * Plain data holder for one element entry: ids, flags and create_time kept as ints, text fields as
 * Strings, and a menu list of ShopCardMenuBean, so each element carries its own nested menu items.
 * Each getter returns the stored value or reference as it is, and each setter stores its argument
 * without checks, so null lists and strings pass through unchanged. ShopCardLanmuInfoBean holds a
 * list of these objects as its elem field, which forms a tree of lanmu info, then elements, then
 * menus.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

public class ShopCardElemBean {

    /**
     * If a reflection-based mapper such as Gson fills this class, these snake_case field names are
     * the keys it matches, so renaming a field changes which key it reads.
     */
    private int class_id;
    private String class_name;
    private String class_comment;
    private String keyword;
    private String class_img;
    private int class_parent;
    private int class_status;
    private int is_show;
    private int series;
    private int create_user;
    private String type;
    /**
     * create_time is an int while update_time is a String, so the two timestamps cannot be
     * compared without converting one of them first.
     */
    private int create_time;
    private String update_time;
    private String spe_id;
    private String fpe_url;

    /**
     * Returns the same list instance that was set, not a copy, so a caller that modifies it
     * changes this bean's menu; it stays null until something sets it.
     */
    public List<ShopCardMenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<ShopCardMenuBean> menu) {
        this.menu = menu;
    }

    private List<ShopCardMenuBean> menu;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_comment() {
        return class_comment;
    }

    public void setClass_comment(String class_comment) {
        this.class_comment = class_comment;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getClass_img() {
        return class_img;
    }

    public void setClass_img(String class_img) {
        this.class_img = class_img;
    }

    public int getClass_parent() {
        return class_parent;
    }

    public void setClass_parent(int class_parent) {
        this.class_parent = class_parent;
    }

    public int getClass_status() {
        return class_status;
    }

    public void setClass_status(int class_status) {
        this.class_status = class_status;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSpe_id() {
        return spe_id;
    }

    public void setSpe_id(String spe_id) {
        this.spe_id = spe_id;
    }

    public String getFpe_url() {
        return fpe_url;
    }

    public void setFpe_url(String fpe_url) {
        this.fpe_url = fpe_url;
    }

}
