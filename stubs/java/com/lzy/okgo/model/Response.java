package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x (com.lzy.okgo): body, HTTP status code (-1 without a response) and message
 * (HTTP reason phrase, or the exception message on failure).
 */
public final class Response<T> {

    private final T body;
    private final int code;
    private final String message;

    public Response(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + "}";
    }
}
