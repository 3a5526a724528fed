/*
 * Holds one news list item with an int id, a title and a picture string.
 */
package com.draremex.zl.model.home.bean;

/**
 * 资讯列表项
 */
public class NewListBean {

    private int id;
    private String title;
    private String pic;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
