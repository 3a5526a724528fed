package com.draremex.zl.model.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签证首页
 */
public class VisaHomeIndexBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        private List<LbggBean> lbgg;
        private List<VisaListBean> visa_list;

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public void setLbgg(List<LbggBean> lbgg) {
            this.lbgg = lbgg;
        }

        public List<VisaListBean> getVisa_list() {
            return visa_list;
        }

        public void setVisa_list(List<VisaListBean> visa_list) {
            this.visa_list = visa_list;
        }

        public static class NavBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class VisaListBean implements Serializable {

            private int class_id;
            private String class_name;
            private List<VisaBean> visa;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public List<VisaBean> getVisa() {
                return visa;
            }

            public void setVisa(List<VisaBean> visa) {
                this.visa = visa;
            }

            public static class VisaBean implements Serializable {

                private int id;
                private String pic_url;
                private String visa_name;
                private String price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                public String getVisa_name() {
                    return visa_name;
                }

                public void setVisa_name(String visa_name) {
                    this.visa_name = visa_name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
