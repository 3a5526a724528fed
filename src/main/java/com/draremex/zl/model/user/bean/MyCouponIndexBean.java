package com.draremex.zl.model.user.bean;

import java.util.List;

/**
 * 领券中心
 */
public class MyCouponIndexBean {

    private List<CouponListBean> data;

    public List<CouponListBean> getData() {
        return data;
    }

    public void setData(List<CouponListBean> data) {
        this.data = data;
    }

    public static class CouponListBean {

        private int id;
        private int type;
        private String reduce_price;
        private String shop_coupon_name;
        private String content;
        private String str_time;
        private String end_time;
        private int state;
        private int klq_number;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getReduce_price() {
            return reduce_price;
        }

        public void setReduce_price(String reduce_price) {
            this.reduce_price = reduce_price;
        }

        public String getShop_coupon_name() {
            return shop_coupon_name;
        }

        public void setShop_coupon_name(String shop_coupon_name) {
            this.shop_coupon_name = shop_coupon_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStr_time() {
            return str_time;
        }

        public void setStr_time(String str_time) {
            this.str_time = str_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getKlq_number() {
            return klq_number;
        }

        public void setKlq_number(int klq_number) {
            this.klq_number = klq_number;
        }
    }
}
