/*
 * Holds the hotel job listing response: a header image, footer text values and job entries. The
 * outer wrapper is DataBeanX because its own list field named data holds DataBean items, so
 * reading the jobs takes getData().getData().
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店招聘
 */
public class HotelVitaListBean {

    /**
     * Typed DataBeanX rather than DataBean, which is the nested job entry type.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String title_img;
        /**
         * Each footer item carries only a value string.
         */
        private List<FooterBean> footer;
        private List<DataBean> data;

        public String getTitle_img() {
            return title_img;
        }

        public List<FooterBean> getFooter() {
            return footer;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class FooterBean {

            private String value;

            public String getValue() {
                return value;
            }
        }

        /**
         * One job entry; its int fields rec_id and rec_num default to 0 when absent.
         */
        public static class DataBean {

            private int rec_id;
            private String rec_name;
            private String rec_xli;
            private int rec_num;
            /**
             * rec_time is text and is not parsed here.
             */
            private String rec_time;
            private String rec_content;

            public int getRec_id() {
                return rec_id;
            }

            public String getRec_name() {
                return rec_name;
            }

            public String getRec_xli() {
                return rec_xli;
            }

            public int getRec_num() {
                return rec_num;
            }

            public String getRec_time() {
                return rec_time;
            }

            public String getRec_content() {
                return rec_content;
            }
        }
    }
}
