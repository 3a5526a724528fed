package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): result of a request, called on the main thread.
 */
public interface Callback<T> {

    /** 收到 HTTP 响应（任何状态码） */
    void onSuccess(Response<T> response);

    /** 网络/IO 失败，code 为 -1 */
    void onError(Response<T> response);
}
