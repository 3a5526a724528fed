package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): callback whose body is the response text.
 */
public abstract class StringCallback implements Callback<String> {

    @Override
    public void onError(Response<String> response) {
    }
}
