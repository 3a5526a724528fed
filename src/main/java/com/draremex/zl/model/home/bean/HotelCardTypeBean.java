/*
 * Holds a list of hotel ID document types, each with an id and a display name.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店证件类型
 */
public class HotelCardTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is a String here, not an int as in most other beans.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
