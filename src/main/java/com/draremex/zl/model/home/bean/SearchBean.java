/*
 * Holds the two word lists for a search page, hot and recommended, under one data object.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 搜索热词
 */
public class SearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HotBean> hot;
        private List<RecommendBean> recommend;

        public List<HotBean> getHot() {
            return hot;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * HotBean and RecommendBean have the same single field but are separate classes, so a list
         * of one cannot be passed where the other is expected.
         */
        public static class HotBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class RecommendBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
