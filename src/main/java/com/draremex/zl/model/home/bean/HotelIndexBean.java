/*
 * Models the hotel index response as a header image, navigation items, one featured room and three
 * room lists. The three list types hold the same fields but are separate classes, so one cannot
 * stand in for another. Each getter returns the stored value, which is null when unfilled.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 酒店首页
 */
public class HotelIndexBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object holding one ad_thumb string, not a list.
         */
        private TitleImgBean title_img;
        private List<NavBean> nav;
        /**
         * A single room that adds room_content; the three lists below carry only id, name and
         * image.
         */
        private MeetingBean meeting;
        private List<MeetingtouBean> meetingtou;
        private List<MeetingsanBean> meetingsan;
        private List<MeetingwuBean> meetingwu;

        public TitleImgBean getTitle_img() {
            return title_img;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public MeetingBean getMeeting() {
            return meeting;
        }

        public List<MeetingtouBean> getMeetingtou() {
            return meetingtou;
        }

        public List<MeetingsanBean> getMeetingsan() {
            return meetingsan;
        }

        public List<MeetingwuBean> getMeetingwu() {
            return meetingwu;
        }

        public static class TitleImgBean {

            private String ad_thumb;

            public String getAd_thumb() {
                return ad_thumb;
            }
        }

        /**
         * id is a String, while app_id is an int that defaults to 0; lanmu_url is kept as text.
         */
        public static class NavBean {

            private String id;
            private String lanmu_name;
            private int app_id;
            private String lanmu_url;

            public String getId() {
                return id;
            }

            public String getLanmu_name() {
                return lanmu_name;
            }

            public int getApp_id() {
                return app_id;
            }

            public String getLanmu_url() {
                return lanmu_url;
            }
        }

        /**
         * Unlike the list item types, this class adds room_content.
         */
        public static class MeetingBean {

            private int id;
            private String room_name;
            private String pic_url;
            private String room_content;

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getRoom_content() {
                return room_content;
            }
        }

        /**
         * Has the same fields as MeetingsanBean and MeetingwuBean, but because they are distinct
         * classes, shared code needs a conversion step.
         */
        public static class MeetingtouBean {

            private int id;
            private String room_name;
            private String pic_url;

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * Same layout as MeetingtouBean.
         */
        public static class MeetingsanBean {

            private int id;
            private String room_name;
            private String pic_url;

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * Same layout as MeetingtouBean.
         */
        public static class MeetingwuBean {

            private int id;
            private String room_name;
            private String pic_url;

            public int getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getPic_url() {
                return pic_url;
            }
        }
    }
}
