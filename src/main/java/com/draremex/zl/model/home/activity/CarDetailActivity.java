/*
 * Shows one car's details. It reads a car id and an image path from the launching intent and loads
 * the image into the header. It then requests the car's info over HTTP and builds the page from
 * the reply. Each non-empty HTML text field in the reply becomes its own titled WebView section,
 * appended to llWeb in a fixed order. A progress dialog is shown for the request and dismissed on
 * every callback path. Each section's WebView runs scripts after loading so images and tables fit
 * the screen width.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.CarDetailBean;
import com.draremex.zl.util.JsoupUtils;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class CarDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Intent extra keys. Callers must put the car id and the image path under these names before
     * starting the activity.
     */
    public static final String CAR_ID = "carId";
    public static final String CAR_IMG_URL = "carImgUrl";

    private String carId;
    private String carImgUrl;
    private CarDetailBean carDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }



    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.greenbg));
        rlTitle.setBackgroundResource(R.color.greenbg);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this,R.color.white));
        title.setText("车辆详情");

        // Either extra may be absent, and getStringExtra then yields null. The id is passed
        // unchanged into the request below.
        carId = getIntent().getStringExtra(CAR_ID);
        carImgUrl = getIntent().getStringExtra(CAR_IMG_URL);

        // The image path is appended to the service host, so callers pass a path relative to that
        // host rather than a full URL.
        new ImageLoaderUtil().loadImage(this, new ImageLoaders.Builder()
                .url("https://www.service-host.example"+carImgUrl)
                .imgView(ivImg)
                .build());
    }

    @Override
    protected void initData() {
        getCarDetailData();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs once, from initData. The dialog is shown only while the activity is not finishing, so
     * no window is shown on an activity that is going away.
     */
    private void getCarDetailData() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", carId);

        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.service-host.example/api/car/car_info", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // Both keys are read before the code is checked. A reply missing either one
                    // throws and ends in the error toast below, even when the request itself
                    // succeeded.
                    int errcode = object.getInt("errcode");
                    String message = object.getString("message");
                    if (errcode == 0) {
                        // Only an errcode of zero is treated as success. The whole reply is then
                        // mapped onto CarDetailBean.
                        carDetailBean = GsonUtil.GsonToObject(response, CarDetailBean.class);
                        if (carDetailBean != null) {
                            // A non-empty car name replaces the fixed toolbar title and fills the
                            // header text. An empty name leaves the default title.
                            if(!TextUtils.isEmpty(carDetailBean.getData().getInfo().getCar_name())){
                                title.setText(carDetailBean.getData().getInfo().getCar_name());
                                tvTitle.setText(carDetailBean.getData().getInfo().getCar_name());
                            }
                            // Sections are appended in this order: quote notes, service condition,
                            // service items, phone. An empty field adds no section, so a reply
                            // with only a phone yields a single section.
                            if(!TextUtils.isEmpty(carDetailBean.getData().getInfo().getPrice_sm())){
                                llWeb.addView(addWeb("报价说明",carDetailBean.getData().getInfo().getPrice_sm()));
                            }
                            if(!TextUtils.isEmpty(carDetailBean.getData().getInfo().getService_info())){
                                llWeb.addView(addWeb("服务车况",carDetailBean.getData().getInfo().getService_info()));
                            }
                            if(!TextUtils.isEmpty(carDetailBean.getData().getInfo().getService_type())){
                                llWeb.addView(addWeb("服务项目",carDetailBean.getData().getInfo().getService_type()));
                            }
                            if(!TextUtils.isEmpty(carDetailBean.getData().getInfo().getPhone())){
                                llWeb.addView(addWeb("联系电话",carDetailBean.getData().getInfo().getPhone()));
                            }
                        }
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    // Any exception in the block lands here, including a null data or info object
                    // inside the bean. The page is then left without the remaining sections.
                    ToastUtils.error("数据错误");
                }
            }

            // Failure and error only dismiss the dialog, and no message is shown to the user.
            @Override
            public void onFailure(String message) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the added WebView sections before the base teardown. The null check guards
        // against the field already being cleared.
        if(llWeb!=null){
            llWeb.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Inflates one titled section and loads the given HTML fragment into its WebView, wrapped in
     * headHtml and footHtml. The caller must add the returned view to a parent.
     */
    public View addWeb(String title, String context) {
        final View contentView = View.inflate(this, R.layout.layout_car_detail_web, null);
        TextView text_title = (TextView) contentView.findViewById(R.id.title);
        WebView wb_content = (WebView) contentView.findViewById(R.id.web);
        // Consuming every touch means the WebView itself never scrolls, zooms or follows a tapped
        // link. It only displays content.
        wb_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        String newContext = context;

        text_title.setText(title);
        wb_content.setVerticalScrollBarEnabled(false);
        WebSettings settings = wb_content.getSettings();
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置自适应
        settings.setLoadWithOverviewMode(true);//设置缩放比例

        // Fixes text zoom at 100 percent so the system font size setting does not rescale the 44px
        // body text.
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setBuiltInZoomControls(true);//设置放大和缩小控件
        settings.setDisplayZoomControls(false);
        wb_content.getSettings().setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        // This replaces the SINGLE_COLUMN algorithm set above, so NARROW_COLUMNS is the one in
        // effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        wb_content.setWebViewClient(new MyWebViewClient(wb_content));
        // The base URL lets relative image and link paths in the fragment resolve against the
        // service host.
        wb_content.loadDataWithBaseURL("https://www.service-host.example", headHtml + JsoupUtils.getNewContent(newContext) + footHtml, "text/html", "charset=UTF-8", null);


        return contentView;
    }



    /**
     * Each fragment is placed inside a body with a fixed 44px grey font. These two strings are
     * joined around the processed content in addWeb.
     */
    String headHtml = "<html><head></head><body style=\"font-size: 44px;color:#555555;\">";
    String footHtml = "</body></html>";

    /**
     * Holds the WebView it was built for and runs the sizing scripts against it after each page
     * load.
     */
    private class MyWebViewClient extends WebViewClient {
        WebView webView;

        public MyWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //对图片进行重置大小，宽度就是屏幕的宽度，高度会重新按比例计算
            imgReset(webView);
            tableReset(webView);
        }

        /**
         * Keeps navigation inside the same WebView. Returning true tells the WebView the load was
         * handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Injects a script that caps every img at the container width and lets its height follow. For
     * example, a 1200px-wide image on a narrower screen shrinks while keeping its aspect ratio.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Uses the same approach for tables: each one is stretched to full width with automatic
     * height.
     */
    private void tableReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                        "var tables = document.getElementsByTagName('table');" +
                        "for(var i = 0; i<tables.length; i++){" +
                            "tables[i].style.width = '100%';" +
                        "tables[i].style.height = 'auto';" +
                        "}" +
                        "})()");
    }

    /**
     * Tapping the back area closes the activity.
     */
    @OnClick({R.id.ll_left, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_img:
                break;
        }
    }
}
