package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): where {@link com.lzy.okgo.cookie.CookieJarImpl} keeps cookies.
 */
public interface CookieStore {

    /** 保存响应带回的 cookie */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** 该请求应带上的未过期 cookie */
    List<Cookie> loadCookie(HttpUrl url);

    /** 清除全部 cookie */
    boolean removeAllCookie();
}
