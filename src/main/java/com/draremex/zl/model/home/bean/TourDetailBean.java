/*
 * Holds a tour's detail: a price list keyed by date, an image list and one info record. Every
 * nested class implements Serializable so the whole tree can be written to a Bundle or Intent; a
 * nested class without it would make serialization throw NotSerializableException.
 */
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

    public static class DataBean implements Serializable {

        /**
         * There is one PriceBean per date, and each carries its own price and child_price, so a
         * price for a day is found by matching the date string.
         */
        private List<PriceBean> price;
        private List<ImgsBean> imgs;
        private InfoBean info;

        public List<PriceBean> getPrice() {
            return price;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class PriceBean implements Serializable {

            private String date;
            /**
             * Dates and prices stay strings; compare or add them only after parsing, and expect
             * null where a key was absent.
             */
            private String price;
            private String child_price;

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }

            public String getChild_price() {
                return child_price;
            }
        }

        public static class ImgsBean implements Serializable {

            /**
             * img_id is a primitive and reads as 0 when absent.
             */
            private int img_id;
            private String url;

            public int getImg_id() {
                return img_id;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class InfoBean implements Serializable {

            /**
             * id defaults to 0 if the response omits it, while every text field below defaults to
             * null.
             */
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

            public String getTour_pic() {
                return tour_pic;
            }

            public String getTour_city() {
                return tour_city;
            }

            public String getTour_name() {
                return tour_name;
            }

            public String getTour_content() {
                return tour_content;
            }

            public String getYang_price() {
                return yang_price;
            }

            public String getTour_product() {
                return tour_product;
            }

            public String getTrip_content() {
                return trip_content;
            }

            public String getPrice_content() {
                return price_content;
            }

            public String getTour_notes() {
                return tour_notes;
            }
        }
    }
}
