package com.draremex.basecommon.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /** json 转对象，json 为 null 时返回 null */
    public static <T> T GsonToObject(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /** 对象转 json */
    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    /** json 数组转可修改的 List，元素为 cls 的实例 */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    /** 同 GsonToList */
    public static <T> List<T> getObjectList(String jsonString, Class<T> cls) {
        return GsonToList(jsonString, cls);
    }
}
