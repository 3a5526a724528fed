package com.draremex.zl.model.home.bean;

/**
 * 关于我们
 */
public class AboutUsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String about_us_img;
        private String about_us_content;

        public String getAbout_us_img() {
            return about_us_img;
        }

        public void setAbout_us_img(String about_us_img) {
            this.about_us_img = about_us_img;
        }

        public String getAbout_us_content() {
            return about_us_content;
        }

        public void setAbout_us_content(String about_us_content) {
            this.about_us_content = about_us_content;
        }
    }
}
