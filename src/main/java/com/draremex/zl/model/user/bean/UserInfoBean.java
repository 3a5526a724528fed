/*
 * Holds the profile response under data. Every field is a String, birthday and sex included, so
 * values arrive exactly as sent. Nothing is parsed or checked here, and there are no setters, so a
 * screen that edits a field cannot write it back to this object.
 */
package com.draremex.zl.model.user.bean;

/**
 * 个人资料
 */
public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String phone;
        private String headpic;
        private String username;
        private String company;
        private String birthday;
        private String sex;
        private String realname;
        private String post;
        private String email;

        public String getPhone() {
            return phone;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getUsername() {
            return username;
        }

        public String getCompany() {
            return company;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getRealname() {
            return realname;
        }

        public String getPost() {
            return post;
        }

        public String getEmail() {
            return email;
        }
    }
}
