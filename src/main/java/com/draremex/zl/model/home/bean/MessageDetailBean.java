/*
 * Holds one message detail, with name, text, time and image strings under a data wrapper and no id
 * or state.
 */
package com.draremex.zl.model.home.bean;

/**
 * 消息详情
 */
public class MessageDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String f_name;
        private String t_msg;
        /**
         * The time is text and never parsed here.
         */
        private String add_time;
        private String head_img;

        public String getF_name() {
            return f_name;
        }

        public String getT_msg() {
            return t_msg;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getHead_img() {
            return head_img;
        }
    }
}
