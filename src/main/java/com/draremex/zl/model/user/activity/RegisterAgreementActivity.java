/*
 * Shows a web page in a WebView. The URL and an optional title come from the intent extras "URL"
 * and "title". Without a passed title the bar shows a default text, which is then replaced by the
 * page's own title once the page reports one. The WebView's resume and pause follow the
 * activity's. On destroy it is removed from its container and destroyed.
 */
package com.draremex.zl.model.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.WebViewUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;

/**
 * 协议/条款网页（注册协议、隐私政策、预订条款）
 */
public class RegisterAgreementActivity extends BaseActivity {

    WebView web;
    LinearLayout llParent;
    LinearLayout llLeft;
    TextView title;

    private String url;
    private String titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        web = (WebView) findViewById(R.id.web);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        title = (TextView) findViewById(R.id.title);
        // Both extras may be absent. The title falls back below, and the URL is passed to loadUrl
        // as given.
        url = getIntent().getStringExtra("URL");
        titleText = getIntent().getStringExtra("title");
        // A null or empty extra gives the default title.
        title.setText(TextUtils.isEmpty(titleText) ? "用户协议" : titleText);
        WebViewUtils.initWebView(this, web);
    }

    @Override
    protected void initData() {
        web.loadUrl(url);
    }

    @Override
    protected void initListener() {
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //未传标题时使用网页标题
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title passed by the caller always wins. The page title is used only when none
                // was passed and the page's title is not empty.
                if (TextUtils.isEmpty(titleText) && !TextUtils.isEmpty(pageTitle)) {
                    title.setText(pageTitle);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        if (web != null) {
            web.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (web != null) {
            web.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of llParent before destroy, then nulled so later onPause or
        // onResume guards skip it.
        if (web != null) {
            llParent.removeView(web);
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }
}
