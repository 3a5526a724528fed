/*
 * Holds an about-us response as a data wrapper around one image string and one content string,
 * each read only through getters and null until set.
 */
package com.draremex.zl.model.home.bean;

/**
 * 关于我们
 */
public class AboutUsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String about_us_img;
        private String about_us_content;

        public String getAbout_us_img() {
            return about_us_img;
        }

        public String getAbout_us_content() {
            return about_us_content;
        }
    }
}
