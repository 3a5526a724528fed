/*
 * Holds one news article with title, time and content strings under a data wrapper.
 */
package com.draremex.zl.model.home.bean;

/**
 * 资讯详情
 */
public class NewsDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * The time is text and never parsed here.
         */
        private String addtime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}
