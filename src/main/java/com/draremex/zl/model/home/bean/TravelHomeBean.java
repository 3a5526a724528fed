package com.draremex.zl.model.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旅游首页
 */
public class TravelHomeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        private List<VisaListBean> visa_list;
        private List<LbggBean> lbgg;
        private List<ThlyBean> thly;
        private List<TsclassBean> tsclass;
        private List<LbggBean> thgg;
        private List<LbggBean> tsgg;
        private List<LbggBean> gnlygg;
        private List<GnlyClassBean> gnly_class;
        private List<JwlyClassBean> jwly_class;

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public List<VisaListBean> getVisa_list() {
            return visa_list;
        }

        public void setVisa_list(List<VisaListBean> visa_list) {
            this.visa_list = visa_list;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public void setLbgg(List<LbggBean> lbgg) {
            this.lbgg = lbgg;
        }

        public List<ThlyBean> getThly() {
            return thly;
        }

        public void setThly(List<ThlyBean> thly) {
            this.thly = thly;
        }

        public List<TsclassBean> getTsclass() {
            return tsclass;
        }

        public void setTsclass(List<TsclassBean> tsclass) {
            this.tsclass = tsclass;
        }

        public List<LbggBean> getThgg() {
            return thgg;
        }

        public void setThgg(List<LbggBean> thgg) {
            this.thgg = thgg;
        }

        public List<LbggBean> getTsgg() {
            return tsgg;
        }

        public void setTsgg(List<LbggBean> tsgg) {
            this.tsgg = tsgg;
        }

        public List<LbggBean> getGnlygg() {
            return gnlygg;
        }

        public void setGnlygg(List<LbggBean> gnlygg) {
            this.gnlygg = gnlygg;
        }

        public List<GnlyClassBean> getGnly_class() {
            return gnly_class;
        }

        public void setGnly_class(List<GnlyClassBean> gnly_class) {
            this.gnly_class = gnly_class;
        }

        public List<JwlyClassBean> getJwly_class() {
            return jwly_class;
        }

        public void setJwly_class(List<JwlyClassBean> jwly_class) {
            this.jwly_class = jwly_class;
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

            private int id;
            private String visa_name;
            private String pic_url;
            private String price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVisa_name() {
                return visa_name;
            }

            public void setVisa_name(String visa_name) {
                this.visa_name = visa_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class ThlyBean implements Serializable {

            private int id;
            private String class_name;
            private List<String> tour_label;
            private String tour_pic;
            private String tour_name;
            private String yang_price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public List<String> getTour_label() {
                return tour_label;
            }

            public void setTour_label(List<String> tour_label) {
                this.tour_label = tour_label;
            }

            public String getTour_pic() {
                return tour_pic;
            }

            public void setTour_pic(String tour_pic) {
                this.tour_pic = tour_pic;
            }

            public String getTour_name() {
                return tour_name;
            }

            public void setTour_name(String tour_name) {
                this.tour_name = tour_name;
            }

            public String getYang_price() {
                return yang_price;
            }

            public void setYang_price(String yang_price) {
                this.yang_price = yang_price;
            }
        }

        public static class TsclassBean implements Serializable {

            private String class_name;
            private List<TslyBean> tsly;

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public List<TslyBean> getTsly() {
                return tsly;
            }

            public void setTsly(List<TslyBean> tsly) {
                this.tsly = tsly;
            }

            public static class TslyBean implements Serializable {

                private int id;
                private String class_name;
                private List<String> tour_label;
                private String tour_pic;
                private String tour_name;
                private String yang_price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }

                public List<String> getTour_label() {
                    return tour_label;
                }

                public void setTour_label(List<String> tour_label) {
                    this.tour_label = tour_label;
                }

                public String getTour_pic() {
                    return tour_pic;
                }

                public void setTour_pic(String tour_pic) {
                    this.tour_pic = tour_pic;
                }

                public String getTour_name() {
                    return tour_name;
                }

                public void setTour_name(String tour_name) {
                    this.tour_name = tour_name;
                }

                public String getYang_price() {
                    return yang_price;
                }

                public void setYang_price(String yang_price) {
                    this.yang_price = yang_price;
                }
            }
        }

        public static class GnlyClassBean implements Serializable {

            private String class_name;
            private List<GnlyBean> gnly;

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public List<GnlyBean> getGnly() {
                return gnly;
            }

            public void setGnly(List<GnlyBean> gnly) {
                this.gnly = gnly;
            }

            public static class GnlyBean implements Serializable {

                private int id;
                private String class_name;
                private List<String> tour_label;
                private String tour_pic;
                private String tour_name;
                private String yang_price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }

                public List<String> getTour_label() {
                    return tour_label;
                }

                public void setTour_label(List<String> tour_label) {
                    this.tour_label = tour_label;
                }

                public String getTour_pic() {
                    return tour_pic;
                }

                public void setTour_pic(String tour_pic) {
                    this.tour_pic = tour_pic;
                }

                public String getTour_name() {
                    return tour_name;
                }

                public void setTour_name(String tour_name) {
                    this.tour_name = tour_name;
                }

                public String getYang_price() {
                    return yang_price;
                }

                public void setYang_price(String yang_price) {
                    this.yang_price = yang_price;
                }
            }
        }

        public static class JwlyClassBean implements Serializable {

            private String class_name;
            private List<JwlyBean> jwly;

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public List<JwlyBean> getJwly() {
                return jwly;
            }

            public void setJwly(List<JwlyBean> jwly) {
                this.jwly = jwly;
            }

            public static class JwlyBean implements Serializable {

                private int id;
                private String class_name;
                private List<String> tour_label;
                private String tour_pic;
                private String tour_name;
                private String yang_price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getClass_name() {
                    return class_name;
                }

                public void setClass_name(String class_name) {
                    this.class_name = class_name;
                }

                public List<String> getTour_label() {
                    return tour_label;
                }

                public void setTour_label(List<String> tour_label) {
                    this.tour_label = tour_label;
                }

                public String getTour_pic() {
                    return tour_pic;
                }

                public void setTour_pic(String tour_pic) {
                    this.tour_pic = tour_pic;
                }

                public String getTour_name() {
                    return tour_name;
                }

                public void setTour_name(String tour_name) {
                    this.tour_name = tour_name;
                }

                public String getYang_price() {
                    return yang_price;
                }

                public void setYang_price(String yang_price) {
                    this.yang_price = yang_price;
                }
            }
        }
    }
}
