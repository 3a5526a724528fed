/*
 * Holds one hotel news list item as a flat object with an int id and picture, title, intro and
 * time strings, with no data wrapper.
 */
package com.draremex.zl.model.home.bean;

/**
 * 酒店资讯列表项
 */
public class HotelTravelListBean {

    private int id;
    private String pic;
    private String title;
    private String intro;
    /**
     * The time is kept as text and never parsed here.
     */
    private String addtime;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getAddtime() {
        return addtime;
    }
}
