/*
 * Holds the rental car list: each entry has an id, an image, a name, a label, a price and a type,
 * plus nested store details. Reading a store field takes getData(), an index, then
 * getStore_info(), and each step can be null because nothing here fills or defaults these fields.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 租车列表
 */
public class RentCarListBean {

    /**
     * A list at the top level, so a missing or empty list must be handled before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String pic_url;
        private String car_name;
        private String car_label;
        /**
         * The price is text, so sorting or arithmetic must parse it first.
         */
        private String price;
        private String car_type;
        /**
         * A single object per car, so cars at the same store each hold their own copy.
         */
        private StoreInfoBean store_info;

        public int getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getCar_label() {
            return car_label;
        }

        public String getPrice() {
            return price;
        }

        public String getCar_type() {
            return car_type;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public static class StoreInfoBean {

            private String store_name;
            private String store_addr;
            private String store_opentime;
            /**
             * The phone is a string and is not validated here.
             */
            private String store_tel;
            /**
             * store_jinglatlong and store_weilatlong are kept as raw strings, so any numeric use
             * must parse them and handle null or badly formed text.
             */
            private String store_jinglatlong;
            private String store_weilatlong;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_addr() {
                return store_addr;
            }

            public String getStore_opentime() {
                return store_opentime;
            }

            public String getStore_tel() {
                return store_tel;
            }

            public String getStore_jinglatlong() {
                return store_jinglatlong;
            }

            public String getStore_weilatlong() {
                return store_weilatlong;
            }
        }
    }
}
