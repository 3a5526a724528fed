package com.draremex.basecommon;

import java.io.Serializable;

/**
 * 接口返回的公共字段
 */
public class BaseBean implements Serializable {

    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
