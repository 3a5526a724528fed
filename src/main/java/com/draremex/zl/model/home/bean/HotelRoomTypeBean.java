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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ImglogoBean> imglogo;
        private List<MeetingtouBean> meetingtou;

        public List<ImglogoBean> getImglogo() {
            return imglogo;
        }

        public void setImglogo(List<ImglogoBean> imglogo) {
            this.imglogo = imglogo;
        }

        public List<MeetingtouBean> getMeetingtou() {
            return meetingtou;
        }

        public void setMeetingtou(List<MeetingtouBean> meetingtou) {
            this.meetingtou = meetingtou;
        }

        public static class ImglogoBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class MeetingtouBean implements Serializable {

            private int id;
            private String room_name;
            private String room_price;
            private int room_stock;
            private String pic_url;
            private String room_content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getRoom_price() {
                return room_price;
            }

            public void setRoom_price(String room_price) {
                this.room_price = room_price;
            }

            public int getRoom_stock() {
                return room_stock;
            }

            public void setRoom_stock(int room_stock) {
                this.room_stock = room_stock;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getRoom_content() {
                return room_content;
            }

            public void setRoom_content(String room_content) {
                this.room_content = room_content;
            }
        }
    }
}
