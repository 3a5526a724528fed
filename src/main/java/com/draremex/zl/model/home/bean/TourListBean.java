/*
 * Wraps a list of TravelListBean tour entries nested one level down, under data and then list.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 旅游列表
 */
public class TourListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TravelListBean> list;

        public List<TravelListBean> getList() {
            return list;
        }
    }
}
