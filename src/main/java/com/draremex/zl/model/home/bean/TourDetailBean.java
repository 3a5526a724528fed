package com.draremex.zl.model.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旅游详情
 */
public class TourDetailBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<PriceBean> price;
        private List<ImgsBean> imgs;
        private InfoBean info;

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class PriceBean implements Serializable {

            private String date;
            private String price;
            private String child_price;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getChild_price() {
                return child_price;
            }

            public void setChild_price(String child_price) {
                this.child_price = child_price;
            }
        }

        public static class ImgsBean implements Serializable {

            private int img_id;
            private String url;

            public int getImg_id() {
                return img_id;
            }

            public void setImg_id(int img_id) {
                this.img_id = img_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class InfoBean implements Serializable {

            private int id;
            private String tour_pic;
            private String tour_city;
            private String tour_name;
            private String tour_content;
            private String yang_price;
            private String tour_product;
            private String trip_content;
            private String price_content;
            private String tour_notes;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTour_pic() {
                return tour_pic;
            }

            public void setTour_pic(String tour_pic) {
                this.tour_pic = tour_pic;
            }

            public String getTour_city() {
                return tour_city;
            }

            public void setTour_city(String tour_city) {
                this.tour_city = tour_city;
            }

            public String getTour_name() {
                return tour_name;
            }

            public void setTour_name(String tour_name) {
                this.tour_name = tour_name;
            }

            public String getTour_content() {
                return tour_content;
            }

            public void setTour_content(String tour_content) {
                this.tour_content = tour_content;
            }

            public String getYang_price() {
                return yang_price;
            }

            public void setYang_price(String yang_price) {
                this.yang_price = yang_price;
            }

            public String getTour_product() {
                return tour_product;
            }

            public void setTour_product(String tour_product) {
                this.tour_product = tour_product;
            }

            public String getTrip_content() {
                return trip_content;
            }

            public void setTrip_content(String trip_content) {
                this.trip_content = trip_content;
            }

            public String getPrice_content() {
                return price_content;
            }

            public void setPrice_content(String price_content) {
                this.price_content = price_content;
            }

            public String getTour_notes() {
                return tour_notes;
            }

            public void setTour_notes(String tour_notes) {
                this.tour_notes = tour_notes;
            }
        }
    }
}
