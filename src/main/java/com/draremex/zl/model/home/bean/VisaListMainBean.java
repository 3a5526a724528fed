/*
 * Holds a visa list page under data: the class name for the list and its items, each a top-level
 * VisaListBean; either getter returns null when its key is absent.
 */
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

    public static class DataBean {

        private String class_name;
        private List<VisaListBean> list;

        public String getClass_name() {
            return class_name;
        }

        public List<VisaListBean> getList() {
            return list;
        }
    }
}
