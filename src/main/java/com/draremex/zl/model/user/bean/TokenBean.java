/*
 * Holds the form-token response, with the token under data._token.
 */
package com.draremex.zl.model.user.bean;

/**
 * 表单令牌
 */
public class TokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String _token;

        public String get_token() {
            return _token;
        }
    }
}
