package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): result of a request, called on the main thread; the body is the response text.
 */
public abstract class StringCallback {

    /** 收到 HTTP 响应（任何状态码） */
    public abstract void onSuccess(Response<String> response);

    /** 网络/IO 失败，code 为 -1 */
    public void onError(Response<String> response) {
    }
}
