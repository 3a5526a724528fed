package com.draremex.basecommon.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字解析与格式化，解析失败时返回默认值
 */
public class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** 转 int，"12.5" 取整为 12 */
    public static int getInteger(Object value, int defValue) {
        BigDecimal number = toNumber(value);
        return number == null ? defValue : number.intValue();
    }

    public static long getLong(Object value, long defValue) {
        BigDecimal number = toNumber(value);
        return number == null ? defValue : number.longValue();
    }

    public static double getDouble(Object value, double defValue) {
        BigDecimal number = toNumber(value);
        return number == null ? defValue : number.doubleValue();
    }

    /** 金额显示，保留两位小数 */
    public static String doubleToString(double d) {
        return new DecimalFormat("0.00").format(d);
    }

    private static BigDecimal toNumber(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
