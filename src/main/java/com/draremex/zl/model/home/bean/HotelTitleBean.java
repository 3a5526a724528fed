/*
 * Holds a list of hotel sections, each with an int id, a section name and an image string.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店栏目
 */
public class HotelTitleBean {

    /**
     * A list at the top level, so callers must handle null or empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String lanmu_name;
        private String img;

        public int getId() {
            return id;
        }

        public String getLanmu_name() {
            return lanmu_name;
        }

        public String getImg() {
            return img;
        }
    }
}
