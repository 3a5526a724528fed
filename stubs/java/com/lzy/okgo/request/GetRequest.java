package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): GET request, params appended to the URL as query string.
 */
public class GetRequest<T> extends BaseRequest<GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(builder.build()).get();
    }
}
