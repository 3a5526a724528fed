package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店招聘
 */
public class HotelVitaListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String title_img;
        private List<FooterBean> footer;
        private List<DataBean> data;

        public String getTitle_img() {
            return title_img;
        }

        public void setTitle_img(String title_img) {
            this.title_img = title_img;
        }

        public List<FooterBean> getFooter() {
            return footer;
        }

        public void setFooter(List<FooterBean> footer) {
            this.footer = footer;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class FooterBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class DataBean {

            private int rec_id;
            private String rec_name;
            private String rec_xli;
            private int rec_num;
            private String rec_time;
            private String rec_content;

            public int getRec_id() {
                return rec_id;
            }

            public void setRec_id(int rec_id) {
                this.rec_id = rec_id;
            }

            public String getRec_name() {
                return rec_name;
            }

            public void setRec_name(String rec_name) {
                this.rec_name = rec_name;
            }

            public String getRec_xli() {
                return rec_xli;
            }

            public void setRec_xli(String rec_xli) {
                this.rec_xli = rec_xli;
            }

            public int getRec_num() {
                return rec_num;
            }

            public void setRec_num(int rec_num) {
                this.rec_num = rec_num;
            }

            public String getRec_time() {
                return rec_time;
            }

            public void setRec_time(String rec_time) {
                this.rec_time = rec_time;
            }

            public String getRec_content() {
                return rec_content;
            }

            public void setRec_content(String rec_content) {
                this.rec_content = rec_content;
            }
        }
    }
}
