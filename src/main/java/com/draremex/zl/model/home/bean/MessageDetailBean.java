package com.draremex.zl.model.home.bean;

/**
 * 消息详情
 */
public class MessageDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String f_name;
        private String t_msg;
        private String add_time;
        private String head_img;

        public String getF_name() {
            return f_name;
        }

        public void setF_name(String f_name) {
            this.f_name = f_name;
        }

        public String getT_msg() {
            return t_msg;
        }

        public void setT_msg(String t_msg) {
            this.t_msg = t_msg;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
