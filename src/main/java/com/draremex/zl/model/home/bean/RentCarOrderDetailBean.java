package com.draremex.zl.model.home.bean;

/**
 * 租车订单确认
 */
public class RentCarOrderDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private StoreBean qstore;
        private StoreBean hstore;
        private CarInfoBean car_info;

        public StoreBean getQstore() {
            return qstore;
        }

        public void setQstore(StoreBean qstore) {
            this.qstore = qstore;
        }

        public StoreBean getHstore() {
            return hstore;
        }

        public void setHstore(StoreBean hstore) {
            this.hstore = hstore;
        }

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        public static class StoreBean {

            private String store_name;
            private String store_addr;
            private String store_tel;
            private String store_latlong;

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

            public String getStore_tel() {
                return store_tel;
            }

            public void setStore_tel(String store_tel) {
                this.store_tel = store_tel;
            }

            public String getStore_latlong() {
                return store_latlong;
            }

            public void setStore_latlong(String store_latlong) {
                this.store_latlong = store_latlong;
            }
        }

        public static class CarInfoBean {

            private String price;
            private String basic_premium;
            private String service_charge;
            private String deductible_insurance;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBasic_premium() {
                return basic_premium;
            }

            public void setBasic_premium(String basic_premium) {
                this.basic_premium = basic_premium;
            }

            public String getService_charge() {
                return service_charge;
            }

            public void setService_charge(String service_charge) {
                this.service_charge = service_charge;
            }

            public String getDeductible_insurance() {
                return deductible_insurance;
            }

            public void setDeductible_insurance(String deductible_insurance) {
                this.deductible_insurance = deductible_insurance;
            }
        }
    }
}
