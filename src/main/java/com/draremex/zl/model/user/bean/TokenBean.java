package com.draremex.zl.model.user.bean;

/**
 * 表单令牌
 */
public class TokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String _token;

        public String get_token() {
            return _token;
        }

        public void set_token(String _token) {
            this._token = _token;
        }
    }
}
