package com.draremex.zl.model.home.bean;

/**
 * 租车详情
 */
public class CarDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private String car_name;
            private String price_sm;
            private String service_info;
            private String service_type;
            private String phone;

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            public String getPrice_sm() {
                return price_sm;
            }

            public void setPrice_sm(String price_sm) {
                this.price_sm = price_sm;
            }

            public String getService_info() {
                return service_info;
            }

            public void setService_info(String service_info) {
                this.service_info = service_info;
            }

            public String getService_type() {
                return service_type;
            }

            public void setService_type(String service_type) {
                this.service_type = service_type;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
