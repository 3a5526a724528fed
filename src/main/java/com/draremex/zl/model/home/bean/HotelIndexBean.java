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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private TitleImgBean title_img;
        private List<NavBean> nav;
        private MeetingBean meeting;
        private List<MeetingtouBean> meetingtou;
        private List<MeetingsanBean> meetingsan;
        private List<MeetingwuBean> meetingwu;

        public TitleImgBean getTitle_img() {
            return title_img;
        }

        public void setTitle_img(TitleImgBean title_img) {
            this.title_img = title_img;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public void setNav(List<NavBean> nav) {
            this.nav = nav;
        }

        public MeetingBean getMeeting() {
            return meeting;
        }

        public void setMeeting(MeetingBean meeting) {
            this.meeting = meeting;
        }

        public List<MeetingtouBean> getMeetingtou() {
            return meetingtou;
        }

        public void setMeetingtou(List<MeetingtouBean> meetingtou) {
            this.meetingtou = meetingtou;
        }

        public List<MeetingsanBean> getMeetingsan() {
            return meetingsan;
        }

        public void setMeetingsan(List<MeetingsanBean> meetingsan) {
            this.meetingsan = meetingsan;
        }

        public List<MeetingwuBean> getMeetingwu() {
            return meetingwu;
        }

        public void setMeetingwu(List<MeetingwuBean> meetingwu) {
            this.meetingwu = meetingwu;
        }

        public static class TitleImgBean {

            private String ad_thumb;

            public String getAd_thumb() {
                return ad_thumb;
            }

            public void setAd_thumb(String ad_thumb) {
                this.ad_thumb = ad_thumb;
            }
        }

        public static class NavBean {

            private String id;
            private String lanmu_name;
            private int app_id;
            private String lanmu_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLanmu_name() {
                return lanmu_name;
            }

            public void setLanmu_name(String lanmu_name) {
                this.lanmu_name = lanmu_name;
            }

            public int getApp_id() {
                return app_id;
            }

            public void setApp_id(int app_id) {
                this.app_id = app_id;
            }

            public String getLanmu_url() {
                return lanmu_url;
            }

            public void setLanmu_url(String lanmu_url) {
                this.lanmu_url = lanmu_url;
            }
        }

        public static class MeetingBean {

            private int id;
            private String room_name;
            private String pic_url;
            private String room_content;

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

            public String getRoom_content() {
                return room_content;
            }

            public void setRoom_content(String room_content) {
                this.room_content = room_content;
            }
        }

        public static class MeetingtouBean {

            private int id;
            private String room_name;
            private String pic_url;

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
        }

        public static class MeetingsanBean {

            private int id;
            private String room_name;
            private String pic_url;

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
        }

        public static class MeetingwuBean {

            private int id;
            private String room_name;
            private String pic_url;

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
        }
    }
}
