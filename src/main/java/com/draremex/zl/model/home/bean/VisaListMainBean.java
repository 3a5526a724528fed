package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 签证列表
 */
public class VisaListMainBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String class_name;
        private List<VisaListBean> list;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public List<VisaListBean> getList() {
            return list;
        }

        public void setList(List<VisaListBean> list) {
            this.list = list;
        }
    }
}
