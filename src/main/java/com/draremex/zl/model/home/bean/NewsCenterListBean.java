/*
 * Wraps a list of top-level NewListBean items under data.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 资讯栏目列表
 */
public class NewsCenterListBean {

    private List<NewListBean> data;

    public List<NewListBean> getData() {
        return data;
    }
}
