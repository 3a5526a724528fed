package com.draremex.zl.model.home.bean;

/**
 * 签证详情
 */
public class VisaDetailBean {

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

            private int id;
            private String class_name;
            private String visa_name;
            private String pic_url;
            private String time;
            private String range;
            private String addr;
            private String effect_time;
            private String stop_time;
            private String num;
            private String price;
            private String datum_con;
            private String pro_con;
            private String notice_con;
            private String pro_detail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getVisa_name() {
                return visa_name;
            }

            public void setVisa_name(String visa_name) {
                this.visa_name = visa_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getEffect_time() {
                return effect_time;
            }

            public void setEffect_time(String effect_time) {
                this.effect_time = effect_time;
            }

            public String getStop_time() {
                return stop_time;
            }

            public void setStop_time(String stop_time) {
                this.stop_time = stop_time;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDatum_con() {
                return datum_con;
            }

            public void setDatum_con(String datum_con) {
                this.datum_con = datum_con;
            }

            public String getPro_con() {
                return pro_con;
            }

            public void setPro_con(String pro_con) {
                this.pro_con = pro_con;
            }

            public String getNotice_con() {
                return notice_con;
            }

            public void setNotice_con(String notice_con) {
                this.notice_con = notice_con;
            }

            public String getPro_detail() {
                return pro_detail;
            }

            public void setPro_detail(String pro_detail) {
                this.pro_detail = pro_detail;
            }
        }
    }
}
