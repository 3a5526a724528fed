/*
 * Builds the subclass's okhttp3 request, tags it and enqueues it on OkGo's client, then posts the
 * string body to the main thread; canceled calls never reach the callback.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): common part of GET/POST requests: tag, string params and the asynchronous
 * execution on OkGo's OkHttpClient. Only text bodies are supported (the app passes only StringCallbacks).
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Handler DELIVERY = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** 添加参数，params 可为 null，值为 null 的参数忽略；同名参数后加的覆盖先加的 */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return (R) this;
    }

    /** 生成 okhttp 请求（url、方法和请求体） */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** 异步执行，结果在主线程回调；被 OkGo.cancelTag 取消的请求不回调 */
    public void execute(final StringCallback callback) {
        okhttp3.Request request = generateRequest().tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(callback, new Response<String>(null, -1, e.getMessage()), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) {
                    deliver(callback, new Response<>(body, response.code(), response.message()), true);
                }
            }
        });
    }

    /**
     * Only onSuccess or onError is called here, unlike OkGo, whose callbacks also get onStart and
     * onFinish.
     */
    private static void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
        DELIVERY.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
