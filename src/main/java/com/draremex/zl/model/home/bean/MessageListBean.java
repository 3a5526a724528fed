/*
 * Holds a message list, each entry with an int id, an image, a name, a time, the text and an int
 * state.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The list entry carries the id, which the detail bean does not.
         */
        private int m_id;
        private String head_img;
        private String f_name;
        private String add_time;
        private String t_msg;
        /**
         * An int that defaults to 0 when absent; nothing here names its values or checks its
         * range.
         */
        private int r_state;

        public int getM_id() {
            return m_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getF_name() {
            return f_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getT_msg() {
            return t_msg;
        }

        public int getR_state() {
            return r_state;
        }
    }
}
