/*
 * Holds the "my coupons" response: data.coupon_list, where each coupon carries a minimum amount, a
 * name, start and end times, and a nested info object with its content text.
 */
package com.draremex.zl.model.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        /**
         * Serializable so a coupon can be put into an Intent or Bundle. The nested CouponInfoBean
         * must be Serializable too, or writing the coupon would throw NotSerializableException.
         */
        public static class CouponListBean implements Serializable {

            private int full_money;
            private String coupon_name;
            private String starttime;
            private String endtime;
            private CouponInfoBean coupon_info;

            public int getFull_money() {
                return full_money;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public CouponInfoBean getCoupon_info() {
                return coupon_info;
            }

            public static class CouponInfoBean implements Serializable {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
