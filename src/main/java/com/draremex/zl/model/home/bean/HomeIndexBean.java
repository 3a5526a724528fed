/*
 * Models the home page response as a data wrapper with fifteen sections: navigation titles, car
 * entries, several banner lists, buttons, notices, news groups, project groups, recommendations,
 * tour categories, hotel rooms and one hotel summary. Every nested class here is Serializable, so
 * an instance can be passed along by Java serialization as long as NoticeBean allows it. A caller
 * reads a section through getData() and then its getter, checking each for null, because nothing
 * here fills the fields or supplies defaults.
 */
package com.draremex.zl.model.home.bean;

import com.draremex.basecommon.NoticeBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */
public class HomeIndexBean implements Serializable {

    /**
     * Null until filled, so getData() must be checked before any section is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        private List<CarListBean> car_list;
        /**
         * lbgg, tsgg, rmtjgg, housegg and cargg all use the shared LbggBean, so every banner list
         * exposes only an ad_thumb string per item.
         */
        private List<LbggBean> lbgg;
        private List<BtnBean> btn;
        /**
         * The one section whose item type comes from the basecommon package rather than this
         * class.
         */
        private List<NoticeBean> rmtjnews;
        private List<NewsBean> news;
        private List<TsxmBean> tsxm;
        private List<LbggBean> tsgg;
        private List<LbggBean> rmtjgg;
        private List<LbggBean> housegg;
        private List<LbggBean> cargg;
        private List<RmtjBean> rmtj;
        private List<GnlyClassBean> gnly_class;
        private List<HotelListBean> hotel_list;
        /**
         * The only section held as a single object rather than a list.
         */
        private HotelBean hotel;

        public List<NavBean> getNav() {
            return nav;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public List<BtnBean> getBtn() {
            return btn;
        }

        public List<NoticeBean> getRmtjnews() {
            return rmtjnews;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<TsxmBean> getTsxm() {
            return tsxm;
        }

        public List<LbggBean> getTsgg() {
            return tsgg;
        }

        public List<LbggBean> getRmtjgg() {
            return rmtjgg;
        }

        public List<LbggBean> getHousegg() {
            return housegg;
        }

        public List<LbggBean> getCargg() {
            return cargg;
        }

        public List<RmtjBean> getRmtj() {
            return rmtj;
        }

        public List<GnlyClassBean> getGnly_class() {
            return gnly_class;
        }

        public List<HotelListBean> getHotel_list() {
            return hotel_list;
        }

        public HotelBean getHotel() {
            return hotel;
        }

        /**
         * A separate class from CarIndexBean's NavBean even though both carry only a title.
         */
        public static class NavBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * Home-page car entries carry intro and lack the car_type and store_opentime found in
         * CarIndexBean's class of the same name.
         */
        public static class CarListBean implements Serializable {

            /**
             * An int id, so an absent value reads as 0.
             */
            private int id;
            private String pic_url;
            private String car_name;
            private String intro;
            /**
             * Kept as text, so no number formatting or parsing happens here.
             */
            private String price;

            public int getId() {
                return id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getIntro() {
                return intro;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Each button has a type string, a title and an image string; nothing here maps type to an
         * action.
         */
        public static class BtnBean implements Serializable {

            private String type;
            private String title;
            private String pic_url;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * A titled group of news items. Its items use ListBean, which carries intro, while
         * TsxmBean's ListBeanX carries addtime in its place.
         */
        public static class NewsBean implements Serializable {

            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * An int id with pic, title and intro strings.
             */
            public static class ListBean implements Serializable {

                private int id;
                private String pic;
                private String title;
                private String intro;

                public int getId() {
                    return id;
                }

                public String getPic() {
                    return pic;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntro() {
                    return intro;
                }
            }
        }

        /**
         * Has the same layout as NewsBean except for its item type.
         */
        public static class TsxmBean implements Serializable {

            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Named ListBeanX so it does not clash with NewsBean.ListBean; the two are not
             * interchangeable.
             */
            public static class ListBeanX implements Serializable {

                private int id;
                private String pic;
                private String title;
                private String addtime;

                public int getId() {
                    return id;
                }

                public String getPic() {
                    return pic;
                }

                public String getTitle() {
                    return title;
                }

                public String getAddtime() {
                    return addtime;
                }
            }
        }

        /**
         * A recommendation with an id, a tour picture and a tour name.
         */
        public static class RmtjBean implements Serializable {

            private int id;
            private String tour_pic;
            private String tour_name;

            public int getId() {
                return id;
            }

            public String getTour_pic() {
                return tour_pic;
            }

            public String getTour_name() {
                return tour_name;
            }
        }

        /**
         * A titled category whose gnly list holds its tour entries.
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

            /**
             * Each entry keeps its own class_name, separate from the group's, and nothing here
             * checks that the two match.
             */
            public static class GnlyBean implements Serializable {

                private int id;
                private String class_name;
                /**
                 * A list of label strings that may be null or empty.
                 */
                private List<String> tour_label;
                private String tour_pic;
                private String tour_name;
                /**
                 * The price is text and must be parsed before any arithmetic.
                 */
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
         * One room in the hotel_list section, with an id, name, image and price text.
         */
        public static class HotelListBean implements Serializable {

            private int id;
            private String room_name;
            private String pic_url;
            private String room_price;

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getRoom_price() {
                return room_price;
            }
        }

        /**
         * The single hotel summary with content, intro and picture strings.
         */
        public static class HotelBean implements Serializable {

            private String content;
            private String intro;
            private String pic;

            public String getContent() {
                return content;
            }

            public String getIntro() {
                return intro;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
