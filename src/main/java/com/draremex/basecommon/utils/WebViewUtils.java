/*
 * Applies one fixed set of WebView settings: JavaScript and DOM storage on, the page laid out to
 * the wide viewport and zoomed out to fit, and zoom off.
 */
package com.draremex.basecommon.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 通用设置
 */
public class WebViewUtils {

    private WebViewUtils() {
    }

    /** 开启 JS、DOM 存储、自适应屏幕，链接在本 WebView 内打开；loadUrl 由调用方执行 */
    public static void initWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
    }
}
