/*
 * Mutable holder for one video list item: a thumbnail image, a title, a video address and the
 * isguanzhu flag, each with a getter and a setter. Being Serializable, it can be put in a Bundle
 * or Intent extra as a Serializable.
 */
package com.draremex.zl.video;

import java.io.Serializable;

/**
 * 视频列表项
 */
public class VideoJCBean implements Serializable {

    private String img;
    private String title;
    private String video;
    private boolean isguanzhu;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public boolean isguanzhu() {
        return isguanzhu;
    }

    public void setIsguanzhu(boolean isguanzhu) {
        this.isguanzhu = isguanzhu;
    }
}
