/*
 * Holds one visa's detail record, reached through data and then info; all values are read-only
 * once parsed.
 */
package com.draremex.zl.model.home.bean;

/**
 * 签证详情
 */
public class VisaDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * info is null when the response omits it, so getData().getInfo() needs a null check at
         * each level before a field is read.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            /**
             * id is the only primitive and reads as 0 when absent; every other field is a String
             * and reads as null.
             */
            private int id;
            private String class_name;
            private String visa_name;
            private String pic_url;
            private String time;
            /**
             * time, range, num and price are strings even where they look numeric or like dates,
             * so use them as display text or parse them first; nothing here checks their format.
             */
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

            public String getClass_name() {
                return class_name;
            }

            public String getVisa_name() {
                return visa_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getTime() {
                return time;
            }

            public String getRange() {
                return range;
            }

            public String getAddr() {
                return addr;
            }

            public String getEffect_time() {
                return effect_time;
            }

            public String getStop_time() {
                return stop_time;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getDatum_con() {
                return datum_con;
            }

            public String getPro_con() {
                return pro_con;
            }

            public String getNotice_con() {
                return notice_con;
            }

            public String getPro_detail() {
                return pro_detail;
            }
        }
    }
}
