/*
 * Stores an error code, a message and a list of DataBean entries, each made of six String fields.
 * Every accessor only reads or writes one field, so values come back exactly as stored and unset
 * ones read null.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

public class HotelBreakfastBean {

    private String errcode;
    private String message;
    /**
     * getData returns this very list, not a copy, so edits made through it show in this bean; it
     * is null until setData runs.
     */
    private List<DataBean> data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String bre_id;
        private String bre_name;
        /**
         * The price is text, so sums need parsing first: "8.00" + "2" concatenates to "8.002",
         * while Double.parseDouble on each gives 10.0.
         */
        private String bre_price;
        private String bre_time;
        private String bre_del;
        private String bre_show;

        public String getBre_id() {
            return bre_id;
        }

        public void setBre_id(String bre_id) {
            this.bre_id = bre_id;
        }

        public String getBre_name() {
            return bre_name;
        }

        public void setBre_name(String bre_name) {
            this.bre_name = bre_name;
        }

        public String getBre_price() {
            return bre_price;
        }

        public void setBre_price(String bre_price) {
            this.bre_price = bre_price;
        }

        public String getBre_time() {
            return bre_time;
        }

        public void setBre_time(String bre_time) {
            this.bre_time = bre_time;
        }

        public String getBre_del() {
            return bre_del;
        }

        public void setBre_del(String bre_del) {
            this.bre_del = bre_del;
        }

        public String getBre_show() {
            return bre_show;
        }

        public void setBre_show(String bre_show) {
            this.bre_show = bre_show;
        }
    }
}
