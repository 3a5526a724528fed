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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String room_content;
        private String room_intro;
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoom_content() {
            return room_content;
        }

        public void setRoom_content(String room_content) {
            this.room_content = room_content;
        }

        public String getRoom_intro() {
            return room_intro;
        }

        public void setRoom_intro(String room_intro) {
            this.room_intro = room_intro;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class ImagesBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
