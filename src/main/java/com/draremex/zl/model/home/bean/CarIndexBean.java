/*
 * Models the car rental index response as a data wrapper with three lists: navigation titles,
 * banner image items and car entries. Every class in it implements Serializable, and the shared
 * LbggBean does too, so the whole object graph can be written by Java serialization. Nothing
 * assigns the fields in this code, so an unfilled instance has null lists, null strings and zero
 * ids.
 */
package com.draremex.zl.model.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 租车首页
 */
public class CarIndexBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each nav item carries only a title.
         */
        private List<NavBean> nav;
        /**
         * Uses the top-level LbggBean, whose items expose only ad_thumb.
         */
        private List<LbggBean> lbgg;
        private List<CarListBean> car_list;

        public List<NavBean> getNav() {
            return nav;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public static class NavBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * These car entries carry content, car_type and store_opentime; HomeIndexBean has a
         * separate class with the same name that carries intro instead, and the two do not convert
         * into each other.
         */
        public static class CarListBean implements Serializable {

            /**
             * An int, so a missing id reads as 0 rather than null.
             */
            private int id;
            private String pic_url;
            private String car_name;
            private String content;
            /**
             * The price is text; callers must parse it before doing any arithmetic.
             */
            private String price;
            private String car_type;
            private String store_opentime;

            public int getId() {
                return id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getStore_opentime() {
                return store_opentime;
            }
        }
    }
}
