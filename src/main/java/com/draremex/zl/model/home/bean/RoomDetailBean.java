/*
 * Holds one room's detail record: text fields plus a list of image objects, each of which carries
 * only a URL string.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 客房详情
 */
public class RoomDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String room_content;
        private String room_intro;
        /**
         * Images come as objects with a url field, not as bare strings, so callers map each entry
         * through getUrl(); a missing key gives null, not an empty list.
         */
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public String getRoom_content() {
            return room_content;
        }

        public String getRoom_intro() {
            return room_intro;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
