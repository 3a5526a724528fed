/*
 * Wraps a list of report entries, each with an id, title, content and picture, read from a
 * response whose data field is an array.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 活动报道
 */
public class ReportsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a primitive, so an entry without it reads as 0 instead of null.
         */
        private int id;
        private String title;
        private String content;
        private String pic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }
    }
}
