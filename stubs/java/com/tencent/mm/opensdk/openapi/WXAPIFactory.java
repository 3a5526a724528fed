package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): creates an IWXAPI that asks the PackageManager
 * whether WeChat (com.tencent.mm) is installed. Nothing is sent to WeChat.
 */
public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWXAppSupportAPI() {
                // This only checks that WeChat is installed. The SDK also checks the API level the
                // installed WeChat supports.
                return isWXAppInstalled();
            }
        };
    }
}
