/*
 * Application entry point that stores itself in a static field and configures OkGo with an
 * in-memory cookie jar and a request-rewriting interceptor. The Baidu map SDK is initialised only
 * when a non-empty login_time value is stored in shared preferences. Every outgoing request passes
 * through redirect, which reads the server system property on each call.
 */
package com.draremex.zl.app;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** 应用入口：全局实例、网络（OkGo）初始化 */
public class BaseApplication extends Application {

    /** 服务器地址设置（系统属性），例如 http://127.0.0.1:8321 */
    public static final String SERVER_PROPERTY = "zl.server";

    private static BaseApplication mInstance;

    public static BaseApplication getmInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getmInstance returns null until this assignment runs.
        mInstance = this;
        initOkGo();
        //已同意用户协议时初始化百度地图
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.get(this, "login_time", ""))) {
            SDKInitializer.initialize(this);
            SDKInitializer.setCoordType(CoordType.BD09LL);
        }
    }

    private void initOkGo() {
        // Cookies live only in memory and are lost when the process ends.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(redirect(chain.request()));
                    }
                })
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /** 设置了 zl.server 时，把请求发往该地址（保留路径和参数） */
    private static Request redirect(Request request) {
        // Read per request, so a changed property applies from the next call; a missing, empty or
        // unparsable value leaves the request unchanged.
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return request;
        }
        // Only scheme, host and port are replaced: a request's path /api/a and query b=1 are kept
        // while its scheme, host and port become those of the property value.
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
