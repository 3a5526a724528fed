package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 租车列表
 */
public class RentCarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String pic_url;
        private String car_name;
        private String car_label;
        private String price;
        private String car_type;
        private StoreInfoBean store_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCar_label() {
            return car_label;
        }

        public void setCar_label(String car_label) {
            this.car_label = car_label;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public static class StoreInfoBean {

            private String store_name;
            private String store_addr;
            private String store_opentime;
            private String store_tel;
            private String store_jinglatlong;
            private String store_weilatlong;

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_addr() {
                return store_addr;
            }

            public void setStore_addr(String store_addr) {
                this.store_addr = store_addr;
            }

            public String getStore_opentime() {
                return store_opentime;
            }

            public void setStore_opentime(String store_opentime) {
                this.store_opentime = store_opentime;
            }

            public String getStore_tel() {
                return store_tel;
            }

            public void setStore_tel(String store_tel) {
                this.store_tel = store_tel;
            }

            public String getStore_jinglatlong() {
                return store_jinglatlong;
            }

            public void setStore_jinglatlong(String store_jinglatlong) {
                this.store_jinglatlong = store_jinglatlong;
            }

            public String getStore_weilatlong() {
                return store_weilatlong;
            }

            public void setStore_weilatlong(String store_weilatlong) {
                this.store_weilatlong = store_weilatlong;
            }
        }
    }
}
