/*
 * Format checks that each return true only for a non-null string whose whole content matches a
 * precompiled pattern, so null always gives false.
 */
package com.draremex.basecommon.utils;

import java.util.regex.Pattern;

/**
 * 格式校验，true 表示格式正确
 */
public class VerifyUtils {

    /**
     * Eleven digits in total: a 1, then a digit from 3 to 9, then nine more digits, so 13800000000
     * passes and 12800000000 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    private static final Pattern NICK_NAME = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]{2,8}$");

    private VerifyUtils() {
    }

    /** 大陆手机号：1 开头的 11 位数字，第二位 3~9 */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 密码：6~12 位数字或字母 */
    public static boolean IsPassword(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /** 昵称：2~8 位数字、字母或汉字 */
    public static boolean IsNickName(String name) {
        return name != null && NICK_NAME.matcher(name).matches();
    }
}
