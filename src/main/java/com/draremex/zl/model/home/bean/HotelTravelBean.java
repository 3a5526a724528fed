/*
 * Holds the hotel news section titles, each an int id with a section name, as a list nested under
 * data.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店资讯栏目
 */
public class HotelTravelBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A list despite its singular name; it may be null.
         */
        private List<TitleBean> title;

        public List<TitleBean> getTitle() {
            return title;
        }

        public static class TitleBean {

            private int id;
            private String lanmu_name;

            public int getId() {
                return id;
            }

            public String getLanmu_name() {
                return lanmu_name;
            }
        }
    }
}
