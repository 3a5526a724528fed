/*
 * Shows a page in a WebView for the URL passed in the WEBURL extra, with a fixed title and a back
 * control that finishes the screen. initView reads the URL and configures the view, and initData
 * loads it. The lifecycle methods pass pause and resume on to the WebView and tear it down on
 * destroy.
 */
package com.draremex.zl.model;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draremex.basecommon.utils.WebViewUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.socks.library.KLog;

public class WebViewActivity extends BaseActivity {

    public static final String WEBURL="web_url";
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }


    @Override
    protected void initView() {
        title.setText("详情");
        if(getIntent()!=null){
            url=getIntent().getStringExtra(WEBURL);
        }
        KLog.e("sss " + url);
        // The view is configured here, before initData calls loadUrl, so its settings apply to the
        // first load.
        WebViewUtils.initWebView(this,web);

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        web.loadUrl(url);
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Forwarding resume and pause lets the WebView resume or pause its work along with the
        // activity.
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
        // The WebView is detached from its parent before destroy() is called, then the field is
        // nulled so later checks skip it.
        if (llParent != null) {
            if (web != null) {
                llParent.removeView(web);
            }
        }
        if (web != null) {
            web.removeAllViews();
            web.destroy();
            web = null;

        }
        super.onDestroy();
    }
}
