/*
 * Holds one banner item whose only field is an ad_thumb string. Several home and car beans share
 * this type.
 */
package com.draremex.zl.model.home.bean;

import java.io.Serializable;

/**
 * 轮播广告
 */
public class LbggBean implements Serializable {

    private String ad_thumb;

    public String getAd_thumb() {
        return ad_thumb;
    }
}
