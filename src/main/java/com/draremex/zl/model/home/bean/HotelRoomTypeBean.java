/*
 * Holds the hotel room type response: image url items plus room entries with price, stock and
 * content. All classes here are Serializable.
 */
package com.draremex.zl.model.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店房型
 */
public class HotelRoomTypeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ImglogoBean> imglogo;
        /**
         * Uses this file's own MeetingtouBean, which differs from the same-named class in
         * HotelIndexBean because it adds price, stock and content.
         */
        private List<MeetingtouBean> meetingtou;

        public List<ImglogoBean> getImglogo() {
            return imglogo;
        }

        public List<MeetingtouBean> getMeetingtou() {
            return meetingtou;
        }

        /**
         * Each image item carries only a url string.
         */
        public static class ImglogoBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class MeetingtouBean implements Serializable {

            private int id;
            private String room_name;
            /**
             * The price is text while the stock is an int, so only the stock can be compared
             * directly.
             */
            private String room_price;
            /**
             * An int that defaults to 0 when absent; nothing here stops it from being negative.
             */
            private int room_stock;
            private String pic_url;
            private String room_content;

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getRoom_price() {
                return room_price;
            }

            public int getRoom_stock() {
                return room_stock;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getRoom_content() {
                return room_content;
            }
        }
    }
}
