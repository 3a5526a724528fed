/*
 * Holds the parsed confirmation data for a car rental order. A root object wraps one DataBean,
 * which carries two store records of the same StoreBean type plus the car's charges. Fields are
 * private and have getters only, so their values can be set only by reflection, for example by a
 * Gson-style mapper that reads keys matching the field names.
 */
package com.draremex.zl.model.home.bean;

/**
 * 租车订单确认
 */
public class RentCarOrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * qstore and hstore share StoreBean, so a field added to that type appears in both stores;
         * either one is null when its key is missing.
         */
        private StoreBean qstore;
        private StoreBean hstore;
        private CarInfoBean car_info;

        public StoreBean getQstore() {
            return qstore;
        }

        public StoreBean getHstore() {
            return hstore;
        }

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public static class StoreBean {

            private String store_name;
            private String store_addr;
            private String store_tel;
            private String store_latlong;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_addr() {
                return store_addr;
            }

            public String getStore_tel() {
                return store_tel;
            }

            public String getStore_latlong() {
                return store_latlong;
            }
        }

        public static class CarInfoBean {

            /**
             * All four charges are strings, so totals need parsing first, and a missing key leaves
             * null rather than zero.
             */
            private String price;
            private String basic_premium;
            private String service_charge;
            private String deductible_insurance;

            public String getPrice() {
                return price;
            }

            public String getBasic_premium() {
                return basic_premium;
            }

            public String getService_charge() {
                return service_charge;
            }

            public String getDeductible_insurance() {
                return deductible_insurance;
            }
        }
    }
}
