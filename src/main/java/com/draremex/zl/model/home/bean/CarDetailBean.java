/*
 * Holds a car rental detail response nested three levels deep, so a caller reaches a field through
 * getData().getInfo() and must check both levels for null first.
 */
package com.draremex.zl.model.home.bean;

/**
 * 租车详情
 */
public class CarDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only child of DataBean, so all detail fields sit one level below it.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private String car_name;
            private String price_sm;
            /**
             * service_info and service_type are separate strings; nothing here ties one to the
             * other.
             */
            private String service_info;
            private String service_type;
            private String phone;

            public String getCar_name() {
                return car_name;
            }

            /**
             * The price is kept as text and never parsed here, so any arithmetic must parse it and
             * handle null.
             */
            public String getPrice_sm() {
                return price_sm;
            }

            public String getService_info() {
                return service_info;
            }

            public String getService_type() {
                return service_type;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
