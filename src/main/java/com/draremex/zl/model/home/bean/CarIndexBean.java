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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        private List<LbggBean> lbgg;
        private List<CarListBean> car_list;

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public void setLbgg(List<LbggBean> lbgg) {
            this.lbgg = lbgg;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListBean> car_list) {
            this.car_list = car_list;
        }

        public static class NavBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class CarListBean implements Serializable {

            private int id;
            private String pic_url;
            private String car_name;
            private String content;
            private String price;
            private String car_type;
            private String store_opentime;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public String getStore_opentime() {
                return store_opentime;
            }

            public void setStore_opentime(String store_opentime) {
                this.store_opentime = store_opentime;
            }
        }
    }
}
