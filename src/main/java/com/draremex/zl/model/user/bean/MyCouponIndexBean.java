/*
 * Holds the coupon centre response. Here data is the list of coupons itself, with no wrapping
 * object. The field names match the JSON keys, such as reduce_price and klq_number.
 */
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

        public int getType() {
            return type;
        }

        public String getReduce_price() {
            return reduce_price;
        }

        public String getShop_coupon_name() {
            return shop_coupon_name;
        }

        public String getContent() {
            return content;
        }

        public String getStr_time() {
            return str_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getState() {
            return state;
        }

        /**
         * The only setter in these beans. It lets the app change a coupon's state in memory
         * without reloading the list.
         */
        public void setState(int state) {
            this.state = state;
        }

        public int getKlq_number() {
            return klq_number;
        }
    }
}
