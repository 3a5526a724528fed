/*
 * Shows one news article. The newsId extra is sent as a GET request; on success the title and time
 * fill two text views, and the HTML body, processed by JsoupUtils, is wrapped in headHtml and
 * footHtml and loaded into the WebView. The progress dialog shows before the request and is
 * dismissed on every callback unless the activity is finishing. onDestroy detaches and destroys
 * the WebView before the base class teardown.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.WebViewUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.NewsDetailBean;
import com.draremex.zl.util.JsoupUtils;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends BaseActivity {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    LinearLayout llParent;
    TextView tvTitle;
    TextView tvTime;
    WebView web;

    private String newsId;

    /**
     * The body style sets the base font size and colour; the article HTML is placed between
     * headHtml and footHtml.
     */
    String headHtml = "<html><head></head><body style=\"font-size: 44px;color:#555555;\">";
    String footHtml = "</body></html>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        title = (TextView) findViewById(R.id.title);
        viewLineTitle = findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        web = (WebView) findViewById(R.id.web);

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("资讯详情");
        // Read here before initData's request uses it; a missing extra puts null into the id
        // parameter.
        newsId = getIntent().getStringExtra("newsId");
        // The WebView is set up here so it is ready before the response loads content into it.
        WebViewUtils.initWebView(this, web);
    }

    @Override
    protected void initData() {
        getNewsInfo();
    }

    @Override
    protected void initListener() {
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取资讯详情
     */
    private void getNewsInfo() {
        // The isFinishing checks skip showing or dismissing the dialog once the activity is
        // finishing.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", newsId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.portal.example/api/newsInfo", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // errcode 0 means success, and any other code shows the server's message.
                    // Missing keys or a body that is not JSON throw JSONException, which the catch
                    // below turns into a data-error toast.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // The whole response is parsed again into NewsDetailBean; a null data
                        // object throws here and also ends in the data-error toast.
                        NewsDetailBean newsDetailBean = GsonUtil.GsonToObject(response, NewsDetailBean.class);
                        tvTitle.setText(newsDetailBean.getData().getTitle());
                        tvTime.setText(newsDetailBean.getData().getAddtime());
                        // A base URL is given so relative links and image paths inside the article
                        // resolve against the site.
                        web.loadDataWithBaseURL("https://www.portal.example", headHtml + JsoupUtils.getNewContent(newsDetailBean.getData().getContent()) + footHtml, "text/html", "charset=UTF-8", null);
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    ToastUtils.error("数据错误");
                }
            }

            @Override
            public void onFailure(String message) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from llParent before destroy(), and the field is nulled so a
        // second pass skips this block.
        if (web != null) {
            llParent.removeView(web);
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }
}
