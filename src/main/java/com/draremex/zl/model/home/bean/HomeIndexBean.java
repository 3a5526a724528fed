package com.draremex.zl.model.home.bean;

import com.draremex.basecommon.NoticeBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */
public class HomeIndexBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<NavBean> nav;
        private List<CarListBean> car_list;
        private List<LbggBean> lbgg;
        private List<BtnBean> btn;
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
        private HotelBean hotel;

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListBean> car_list) {
            this.car_list = car_list;
        }

        public List<LbggBean> getLbgg() {
            return lbgg;
        }

        public void setLbgg(List<LbggBean> lbgg) {
            this.lbgg = lbgg;
        }

        public List<BtnBean> getBtn() {
            return btn;
        }

        public void setBtn(List<BtnBean> btn) {
            this.btn = btn;
        }

        public List<NoticeBean> getRmtjnews() {
            return rmtjnews;
        }

        public void setRmtjnews(List<NoticeBean> rmtjnews) {
            this.rmtjnews = rmtjnews;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<TsxmBean> getTsxm() {
            return tsxm;
        }

        public void setTsxm(List<TsxmBean> tsxm) {
            this.tsxm = tsxm;
        }

        public List<LbggBean> getTsgg() {
            return tsgg;
        }

        public void setTsgg(List<LbggBean> tsgg) {
            this.tsgg = tsgg;
        }

        public List<LbggBean> getRmtjgg() {
            return rmtjgg;
        }

        public void setRmtjgg(List<LbggBean> rmtjgg) {
            this.rmtjgg = rmtjgg;
        }

        public List<LbggBean> getHousegg() {
            return housegg;
        }

        public void setHousegg(List<LbggBean> housegg) {
            this.housegg = housegg;
        }

        public List<LbggBean> getCargg() {
            return cargg;
        }

        public void setCargg(List<LbggBean> cargg) {
            this.cargg = cargg;
        }

        public List<RmtjBean> getRmtj() {
            return rmtj;
        }

        public void setRmtj(List<RmtjBean> rmtj) {
            this.rmtj = rmtj;
        }

        public List<GnlyClassBean> getGnly_class() {
            return gnly_class;
        }

        public void setGnly_class(List<GnlyClassBean> gnly_class) {
            this.gnly_class = gnly_class;
        }

        public List<HotelListBean> getHotel_list() {
            return hotel_list;
        }

        public void setHotel_list(List<HotelListBean> hotel_list) {
            this.hotel_list = hotel_list;
        }

        public HotelBean getHotel() {
            return hotel;
        }

        public void setHotel(HotelBean hotel) {
            this.hotel = hotel;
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

        public static class CarListBean implements Serializable {

            private int id;
            private String pic_url;
            private String car_name;
            private String intro;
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

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class BtnBean implements Serializable {

            private String type;
            private String title;
            private String pic_url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }

        public static class NewsBean implements Serializable {

            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {

                private int id;
                private String pic;
                private String title;
                private String intro;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }
            }
        }

        public static class TsxmBean implements Serializable {

            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public static class ListBeanX implements Serializable {

                private int id;
                private String pic;
                private String title;
                private String addtime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }
            }
        }

        public static class RmtjBean implements Serializable {

            private int id;
            private String tour_pic;
            private String tour_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

        public static class HotelListBean implements Serializable {

            private int id;
            private String room_name;
            private String pic_url;
            private String room_price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getRoom_price() {
                return room_price;
            }

            public void setRoom_price(String room_price) {
                this.room_price = room_price;
            }
        }

        public static class HotelBean implements Serializable {

            private String content;
            private String intro;
            private String pic;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
