/*
 * Holds the login response: the member id, username and phone under data. The fields are read-only
 * and named after the JSON keys.
 */
package com.draremex.zl.model.user.bean;

/**
 * 登录
 */
public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int member_id;
        private String username;
        private String phone;

        public int getMember_id() {
            return member_id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }
    }
}
