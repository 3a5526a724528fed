/*
 * Holds the personal-center response: one DataBean under data with the member's id, avatar, names,
 * phone, score and coupon count, read through getters only.
 */
package com.draremex.zl.model.user.bean;

/**
 * 我的（个人中心）
 */
public class UserInfoHomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing in these classes assigns the fields, so a field left unfilled reads as 0 for an int
     * and null for a String.
     */
    public static class DataBean {

        private int member_id;
        private String headpic;
        private String nickname;
        private String username;
        private String phone;
        private int score;
        private int coupon_count;

        public int getMember_id() {
            return member_id;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public int getScore() {
            return score;
        }

        public int getCoupon_count() {
            return coupon_count;
        }
    }
}
