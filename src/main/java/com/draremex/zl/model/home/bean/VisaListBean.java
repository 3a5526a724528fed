/*
 * One visa list item with an id, picture URL, name and price, used as the element type by
 * VisaListMainBean and VisaSearchBean.
 */
package com.draremex.zl.model.home.bean;

/**
 * 签证列表项
 */
public class VisaListBean {

    private int id;
    private String pic_url;
    private String visa_name;
    private String price;

    public int getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getVisa_name() {
        return visa_name;
    }

    public String getPrice() {
        return price;
    }
}
