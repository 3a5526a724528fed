/*
 * Holds one hotel news article with title, content, intro and picture strings nested under a data
 * wrapper, all null until filled.
 */
package com.draremex.zl.model.home.bean;

/**
 * 酒店资讯详情
 */
public class HotelTravelDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * content and intro are separate strings, and nothing here derives one from the other.
         */
        private String content;
        private String intro;
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIntro() {
            return intro;
        }

        public String getPic() {
            return pic;
        }
    }
}
