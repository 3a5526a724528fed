/*
 * Holds the visa home page: nav titles, an ad list of LbggBean, and visa groups, where each group
 * has an id, a name and its own visa list. The root and nested classes implement Serializable so
 * the tree can be put in a Bundle, and LbggBean must be serializable too for that to succeed.
 */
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

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        private List<LbggBean> lbgg;
        private List<VisaListBean> visa_list;

        public List<NavBean> getNav() {
            return nav;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public List<VisaListBean> getVisa_list() {
            return visa_list;
        }

        public static class NavBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * This nested VisaListBean shadows the top-level VisaListBean inside this class and stands
         * for a group, not a single visa; the visas themselves sit in getVisa().
         */
        public static class VisaListBean implements Serializable {

            private int class_id;
            private String class_name;
            private List<VisaBean> visa;

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public List<VisaBean> getVisa() {
                return visa;
            }

            /**
             * VisaBean has the same four fields as the top-level VisaListBean but is a separate
             * type.
             */
            public static class VisaBean implements Serializable {

                private int id;
                private String pic_url;
                private String visa_name;
                private String price;

                public int getId() {
                    return id;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public String getVisa_name() {
                    return visa_name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
