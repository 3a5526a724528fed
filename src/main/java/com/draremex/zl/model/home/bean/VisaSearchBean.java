/*
 * Wraps visa search results as a list of VisaListBean directly under data.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 签证搜索结果
 */
public class VisaSearchBean {

    private List<VisaListBean> data;

    public List<VisaListBean> getData() {
        return data;
    }
}
