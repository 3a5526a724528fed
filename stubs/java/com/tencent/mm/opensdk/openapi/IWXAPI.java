package com.tencent.mm.opensdk.openapi;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the client the app uses to check for WeChat
 * before paying with it.
 */
public interface IWXAPI {

    /** 向微信注册应用；微信未安装时返回 false */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
