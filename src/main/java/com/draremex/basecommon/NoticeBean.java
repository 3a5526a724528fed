package com.draremex.basecommon;

import java.io.Serializable;

/**
 * 公告（NoticeView 显示的一条）
 */
public class NoticeBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String img;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
