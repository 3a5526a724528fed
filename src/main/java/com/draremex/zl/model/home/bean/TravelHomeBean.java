/*
 * Holds everything the travel home page shows, parsed into one tree: a nav list, a visa list, four
 * ad lists that share LbggBean, a flat tour list, and three grouped tour lists in which each group
 * is a class name plus its own tours. The root and all nested classes implement Serializable so
 * the tree can travel in a Bundle or Intent, which also requires LbggBean and the String lists
 * inside to be serializable. Each list getter returns null when its key is absent, so callers
 * check before iterating.
 */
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

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        /**
         * This field uses the nested VisaListBean below, which shadows the top-level VisaListBean
         * of the same package inside this class; the two are distinct types and cannot be swapped.
         */
        private List<VisaListBean> visa_list;
        /**
         * lbgg, thgg, tsgg and gnlygg all hold LbggBean, so one adapter or view written for that
         * type can show any of the four lists.
         */
        private List<LbggBean> lbgg;
        private List<ThlyBean> thly;
        private List<TsclassBean> tsclass;
        private List<LbggBean> thgg;
        private List<LbggBean> tsgg;
        private List<LbggBean> gnlygg;
        /**
         * The two grouped lists have the same shape, a class name with a nested tour list, but
         * they use separate types, so code for one does not accept the other.
         */
        private List<GnlyClassBean> gnly_class;
        private List<JwlyClassBean> jwly_class;

        public List<NavBean> getNav() {
            return nav;
        }

        public List<VisaListBean> getVisa_list() {
            return visa_list;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public List<ThlyBean> getThly() {
            return thly;
        }

        public List<TsclassBean> getTsclass() {
            return tsclass;
        }

        public List<LbggBean> getThgg() {
            return thgg;
        }

        public List<LbggBean> getTsgg() {
            return tsgg;
        }

        public List<LbggBean> getGnlygg() {
            return gnlygg;
        }

        public List<GnlyClassBean> getGnly_class() {
            return gnly_class;
        }

        public List<JwlyClassBean> getJwly_class() {
            return jwly_class;
        }

        public static class NavBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * Price is a string, so sorting or adding needs parsing; id reads as 0 when absent.
         */
        public static class VisaListBean implements Serializable {

            private int id;
            private String visa_name;
            private String pic_url;
            private String price;

            public int getId() {
                return id;
            }

            public String getVisa_name() {
                return visa_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * ThlyBean, TslyBean, GnlyBean and JwlyBean declare the same six fields yet are unrelated
         * classes, so a change to one field must be repeated in each, and a list of one cannot be
         * assigned to a list of another.
         */
        public static class ThlyBean implements Serializable {

            private int id;
            private String class_name;
            /**
             * tour_label is a list of plain strings, possibly null, not a list of label objects.
             */
            private List<String> tour_label;
            private String tour_pic;
            private String tour_name;
            private String yang_price;

            public int getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }

            public List<String> getTour_label() {
                return tour_label;
            }

            public String getTour_pic() {
                return tour_pic;
            }

            public String getTour_name() {
                return tour_name;
            }

            public String getYang_price() {
                return yang_price;
            }
        }

        /**
         * Each group pairs a class_name with its tours; the tours also carry their own class_name
         * field, which is read separately from the group's.
         */
        public static class TsclassBean implements Serializable {

            private String class_name;
            private List<TslyBean> tsly;

            public String getClass_name() {
                return class_name;
            }

            public List<TslyBean> getTsly() {
                return tsly;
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

                public String getClass_name() {
                    return class_name;
                }

                public List<String> getTour_label() {
                    return tour_label;
                }

                public String getTour_pic() {
                    return tour_pic;
                }

                public String getTour_name() {
                    return tour_name;
                }

                public String getYang_price() {
                    return yang_price;
                }
            }
        }

        /**
         * Like TsclassBean, this is a named group whose tours sit in gnly, and the list is null
         * when its key is missing.
         */
        public static class GnlyClassBean implements Serializable {

            private String class_name;
            private List<GnlyBean> gnly;

            public String getClass_name() {
                return class_name;
            }

            public List<GnlyBean> getGnly() {
                return gnly;
            }

            public static class GnlyBean implements Serializable {

                /**
                 * id is a primitive and reads as 0 when a tour omits it.
                 */
                private int id;
                private String class_name;
                private List<String> tour_label;
                private String tour_pic;
                private String tour_name;
                private String yang_price;

                public int getId() {
                    return id;
                }

                public String getClass_name() {
                    return class_name;
                }

                public List<String> getTour_label() {
                    return tour_label;
                }

                public String getTour_pic() {
                    return tour_pic;
                }

                public String getTour_name() {
                    return tour_name;
                }

                public String getYang_price() {
                    return yang_price;
                }
            }
        }

        /**
         * The same group shape again, with getJwly() returning the tours held under the group
         * name.
         */
        public static class JwlyClassBean implements Serializable {

            private String class_name;
            private List<JwlyBean> jwly;

            public String getClass_name() {
                return class_name;
            }

            public List<JwlyBean> getJwly() {
                return jwly;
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

                public String getClass_name() {
                    return class_name;
                }

                public List<String> getTour_label() {
                    return tour_label;
                }

                public String getTour_pic() {
                    return tour_pic;
                }

                public String getTour_name() {
                    return tour_name;
                }

                public String getYang_price() {
                    return yang_price;
                }
            }
        }
    }
}
