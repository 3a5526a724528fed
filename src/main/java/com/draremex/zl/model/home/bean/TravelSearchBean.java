/*
 * Wraps the search results as a list of TravelListBean tours directly under data.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 旅游搜索结果
 */
public class TravelSearchBean {

    private List<TravelListBean> data;

    public List<TravelListBean> getData() {
        return data;
    }
}
