package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店栏目
 */
public class HotelTitleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String lanmu_name;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanmu_name() {
            return lanmu_name;
        }

        public void setLanmu_name(String lanmu_name) {
            this.lanmu_name = lanmu_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
