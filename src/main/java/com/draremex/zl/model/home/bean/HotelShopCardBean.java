/*
 * Holds the hotel ordering menu response, wrapping a list of ShopCardLanmuInfoBean items under
 * data.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店点餐菜单
 */
public class HotelShopCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as stored, so it may be null.
         */
        private List<ShopCardLanmuInfoBean> lanmuInfo;

        public List<ShopCardLanmuInfoBean> getLanmuInfo() {
            return lanmuInfo;
        }
    }
}
