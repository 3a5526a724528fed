/*
 * Shows one visa's details: it fetches the record by id, fills header text views and four WebViews
 * with HTML sections, and keeps a four-tab strip in step with the scroll position. initView builds
 * the tabs, the blank pager pages and the list of four section title views. initData starts
 * getVisaDetail, whose success callback parses the response and calls setVisaData, which loads the
 * WebViews and records mHeight after layout. The scroll listener moves the tab container between
 * llTopView and llFixedView around mHeight and picks the tab from the section title positions.
 * tabInterceptTouchEventTag decides whether tab taps drive scrolling or scrolling drives the
 * selected tab.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.flycotablayout.CommonTabLayout;
import com.draremex.basecommon.flycotablayout.listener.CustomTabEntity;
import com.draremex.basecommon.flycotablayout.listener.OnTabSelectListener;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.WeakHandler;
import com.draremex.zl.R;
import com.draremex.zl.TabEntity;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.baseadapter.BlankFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.VisaDetailBean;
import com.draremex.zl.util.JsoupUtils;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 签证详情
 */

public class VisaDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the visa id that initView reads.
     */
    public static final String VISE_ID = "vise_id";
    ImageView back;
    ImageView banner;
    ObservableScrollView nsv;
    FrameLayout fmTablayout;
    LinearLayout llFixedView;
    FrameLayout fmBlank;
    TextView tvName;
    TextView tvTime;
    TextView tvRange;
    TextView tvAddress;
    TextView tvEffectTime;
    TextView tvStopTime;
    TextView tvNum;
    TextView tvPrice;
    LinearLayout llTopView;
    CommonTabLayout tableLayout;
    WebView tvHtml;
    WebView tvHtml2;
    WebView tvHtml3;
    WebView tvHtml4;
    TextView tvButton;
    RelativeLayout rlTitle;
    LinearLayout llLeft;
    TextView title;
    TextView tvHmTitle1;
    TextView tvHmTitle2;
    TextView tvHmTitle3;
    TextView tvHmTitle4;
    ViewPager vp;
    private VisaDetailBean visaDetailBean;
    private String visaId;
    private String[] visaTypes;
    private List<Fragment> fragments = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Icon arrays are indexed by the position in visaTypes, so the visa_detail_type string array
     * must have at most four entries or initView throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};
    /**
     * msg.what carries a tab index into textViewList. The target offset is the title's top minus
     * its height, so the title ends up one title-height below the top edge: a title at top 1200
     * with height 60 gives a scroll to 1140.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            nsv.smoothScrollTo(0, textViewList.get(msg.what).getTop() - textViewList.get(msg.what).getHeight());
            return false;
        }
    });

    /**
     * headHtml and footHtml wrap every section's HTML in initWebview, so the 44px grey body style
     * applies to all four WebViews.
     */
    String headHtml = "<html><head></head><body style=\"font-size: 44px;color:#555555;\">";
    String footHtml = "</body></html>";

    /**
     * mHeight is the scroll offset at which the header has scrolled away. It stays 0 until
     * setVisaData's posted runnable runs, so before then any offset t >= 0 counts as past the
     * header.
     */
    private int mHeight;
    //TabLayout拦截事件
    private boolean tabInterceptTouchEventTag = true;
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa_detail;
    }

    /**
     * Colours the title bar, reads the visa id, then builds four fixed BlankFragment pages and one
     * tab entity per visa type. textViewList order matters: index i must be the title of section
     * i, because the handler and the scroll listener index it by tab position.
     */
    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.vise_list_color));
        rlTitle.setBackgroundResource(R.color.vise_list_color);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("签证详情");

        visaId=getIntent().getStringExtra(VISE_ID);
        visaTypes = getResources().getStringArray(R.array.visa_detail_type);
        nsv.setFillViewport(true);
        fragments.clear();
        fragments.add(BlankFragment.newInstance());
        fragments.add(BlankFragment.newInstance());
        fragments.add(BlankFragment.newInstance());
        fragments.add(BlankFragment.newInstance());
        for (int i = 0; i < visaTypes.length; i++) {
            mTabEntities.add(new TabEntity(visaTypes[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        vp.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(), visaTypes, fragments));
        // The limit equals the page count of four, so the pager keeps every blank page alive
        // instead of recreating them.
        vp.setOffscreenPageLimit(fragments.size());
        tableLayout.setTabData(mTabEntities);
        // Clearing before adding keeps exactly four entries if initView runs again.
        textViewList.clear();
        textViewList.add(tvHmTitle1);
        textViewList.add(tvHmTitle2);
        textViewList.add(tvHmTitle3);
        textViewList.add(tvHmTitle4);
    }

    @Override
    protected void initData() {
        getVisaDetail();
    }

    /**
     * Shows the progress dialog unless the activity is finishing, then sends a GET with the
     * visa_id parameter. Each of the three callbacks dismisses the dialog under the same
     * isFinishing check.
     */
    private void getVisaDetail() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("visa_id", visaId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.visa-portal.example/api/visa/visa_detail", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("errcode");
                    // message is read before errcode is checked, so a response without a "message"
                    // key throws into the catch even when errcode is 0. Any exception there leaves
                    // the screen unfilled.
                    String msg = jsonObject.getString("message");
                    if (code == 0) {
                        // The whole response string, not just a nested field, is mapped onto
                        // VisaDetailBean before the views are filled.
                        visaDetailBean = GsonUtil.GsonToObject(data, VisaDetailBean.class);
                        setVisaData();
                    } else {
                        ToastUtils.error(msg);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String data) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String data) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    /**
     * The touch listener returns true, which consumes every touch on the WebView so it never
     * handles taps or zoom gestures itself.
     */
    public void initWebview(WebView mWebView, String str) {
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mWebView.setVerticalScrollBarEnabled(false);
        //声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();

        //支持缩放
        webSettings.setSupportZoom(true);
        // These three settings are repeated below, and the later calls take effect.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //字体设置
        webSettings.setTextZoom(100);

        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView缩放显示按钮
        webSettings.setBuiltInZoomControls(true);
        // Built-in zoom is enabled above, but its on-screen buttons stay hidden.
        webSettings.setDisplayZoomControls(false);

        //打开页面时，自适应屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        // This replaces the SINGLE_COLUMN algorithm set above, because the last value set wins.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Each WebView gets its own client, so onPageFinished resizes images and tables in that
        // view. The section HTML passes through JsoupUtils.getNewContent, is wrapped in
        // headHtml/footHtml, and loads with the site as base URL so relative paths resolve against
        // it.
        mWebView.setWebViewClient(new MyWebViewClient(mWebView));

        //webView加载HTML/CSS
        mWebView.loadDataWithBaseURL("https://www.visa-portal.example",
                headHtml + JsoupUtils.getNewContent(str) + footHtml,
                "text/html", "charset=UTF-8", null);

    }

    /**
     * Only the bean is null-checked; getData() and getInfo() are dereferenced directly. The four
     * WebViews receive datum_con, pro_con, notice_con and pro_detail in that order, matching
     * tvHtml to tvHtml4.
     */
    private void setVisaData() {
        if (visaDetailBean != null) {
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getClass_name())) {
                title.setText(visaDetailBean.getData().getInfo().getClass_name());
            }
            initWebview(tvHtml, visaDetailBean.getData().getInfo().getDatum_con());
            initWebview(tvHtml2, visaDetailBean.getData().getInfo().getPro_con());
            initWebview(tvHtml3, visaDetailBean.getData().getInfo().getNotice_con());
            initWebview(tvHtml4, visaDetailBean.getData().getInfo().getPro_detail());

            // pic_url is a path appended to the site host. When it is empty the banner is hidden
            // instead of loaded.
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getPic_url())) {
                banner.setVisibility(View.VISIBLE);
                ImageLoaderUtil mImageLoaderUtil = new ImageLoaderUtil();
                mImageLoaderUtil.loadImage(this, new ImageLoaders.Builder()
                        .url("https://www.visa-portal.example" + visaDetailBean.getData().getInfo().getPic_url())
                        .imgView(banner)
                        .build());
            } else {
                banner.setVisibility(View.GONE);
            }
            // Each optional field below either shows its label plus value or hides its view
            // entirely, so no label appears without a value.
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getVisa_name())) {
                tvName.setText(visaDetailBean.getData().getInfo().getVisa_name());
            } else {
                tvName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getTime())) {
                TextToolUtils.getBuilder("办理时间:").append(visaDetailBean.getData().getInfo().getTime()).into(tvTime);
            } else {
                tvTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getRange())) {
                TextToolUtils.getBuilder("受理范围:").append(visaDetailBean.getData().getInfo().getRange()).into(tvRange);
            } else {
                tvRange.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getAddr())) {
                TextToolUtils.getBuilder("办理地点:").append(visaDetailBean.getData().getInfo().getAddr()).into(tvAddress);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getEffect_time())) {
                TextToolUtils.getBuilder("有效时间:").append(visaDetailBean.getData().getInfo().getEffect_time()).into(tvEffectTime);
            } else {
                tvEffectTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getStop_time())) {
                TextToolUtils.getBuilder("停留时间:").append(visaDetailBean.getData().getInfo().getStop_time()).into(tvStopTime);
            } else {
                tvStopTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getNum())) {
                TextToolUtils.getBuilder("入境次数:").append(visaDetailBean.getData().getInfo().getNum()).into(tvNum);
            } else {
                tvNum.setVisibility(View.GONE);
            }
            // This field has no else branch: an empty price leaves tvPrice visible with whatever
            // text the layout gave it.
            if (!TextUtils.isEmpty(visaDetailBean.getData().getInfo().getPrice())) {
                TextToolUtils.getBuilder("¥").append(visaDetailBean.getData().getInfo().getPrice()).setProportion(1.5f)
                        .append("/人").setForegroundColor(ContextCompat.getColor(this, R.color.textColor)).into(tvPrice);
            }

            // Posting defers the read until after layout. Reading getTop() right after setting the
            // texts could still return the old position, 0 before the first pass.
            llTopView.post(new Runnable() {
                @Override
                public void run() {
                    mHeight = llTopView.getTop();
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // Returning false lets the touch continue to the normal handlers; the listener only flips
        // the flag.
        fmBlank.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                tabInterceptTouchEventTag = true;
                return false;
            }
        });
        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the flag is false the selection came from scrolling, so the method returns
                // before requesting a scroll and cannot fight the user's drag.
                currentPosition = position;
                //tab 滑动
                if (!tabInterceptTouchEventTag) {
                    return;
                }
                // The scroll request goes through the handler rather than calling smoothScrollTo
                // here.
                nsv.computeScroll();
                handler.sendEmptyMessage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Every callback is empty; the tab strip, not the pager, drives navigation.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Any touch on the scroll view switches to scroll-drives-tab mode until fmBlank is touched
        // again.
        nsv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                tabInterceptTouchEventTag = false;
                return false;
            }
        });

        nsv.setOnObservableScrollViewScrollChanged(new ObservableScrollView.OnObservableScrollViewScrollChanged() {
            @Override
            public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt, boolean clampedX, boolean clampedY) {
                // The tab container can have only one parent, so it is removed from one layout
                // before being added to the other. The getParent checks skip the move on every
                // scroll event after the first.
                if (t >= mHeight) {//不是scrollView头部，tab始终固定高度，tab悬浮在scrollView上方，也就不再需要显示顶部的tab
                    if (fmTablayout.getParent() != llFixedView) {
                        llTopView.removeView(fmTablayout);
                        llFixedView.addView(fmTablayout);
                    }
                    if (!tabInterceptTouchEventTag) {//表示scrollView正常流畅滑动 反之则不需要再次赋值
                        // clampedY means the scroll hit its limit, so the last tab is selected.
                        if (clampedY) {
                            tableLayout.setCurrentTab(3);
                        } else {
                            // Boundary i is the title's top minus its height, the same offset the
                            // handler scrolls to. With mHeight 500 and boundaries 1140, 2000 and
                            // 2900, t=1500 selects tab 1 and t=3000 selects tab 3. t equal to
                            // mHeight matches no branch because the first test is strict.
                            if (mHeight < t && t < textViewList.get(1).getTop() - textViewList.get(1).getHeight()) {
                                tableLayout.setCurrentTab(0);
                            } else if (textViewList.get(1).getTop() - textViewList.get(1).getHeight() <= t && t < textViewList.get(2).getTop() - textViewList.get(2).getHeight()) {
                                tableLayout.setCurrentTab(1);
                            } else if (textViewList.get(2).getTop() - textViewList.get(2).getHeight() <= t && t < textViewList.get(3).getTop() - textViewList.get(3).getHeight()) {
                                tableLayout.setCurrentTab(2);
                            } else if (textViewList.get(3).getTop() - textViewList.get(3).getHeight() <= t) {
                                tableLayout.setCurrentTab(3);
                            }
                        }
                    }
                } else {
                    // Above the threshold the tab strip returns to its place inside llTopView and
                    // scrolls with the content.
                    if (fmTablayout.getParent() != llTopView) {
                        llFixedView.removeView(fmTablayout);
                        llTopView.addView(fmTablayout);
                    }
                }

            }
        });
    }

    @Override
    protected void onPause() {
        // Each WebView is paused before the activity's own onPause, with a null check per view.
        if (tvHtml != null) {
            tvHtml.onPause();
        }
        if (tvHtml2 != null) {
            tvHtml2.onPause();
        }
        if (tvHtml3 != null) {
            tvHtml3.onPause();
        }
        if (tvHtml4 != null) {
            tvHtml4.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (tvHtml != null) {
            tvHtml.onResume();
        }
        if (tvHtml2 != null) {
            tvHtml2.onResume();
        }
        if (tvHtml3 != null) {
            tvHtml3.onResume();
        }
        if (tvHtml4 != null) {
            tvHtml4.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy, and the field is nulled so the lifecycle null
        // checks skip the destroyed view.
        if (tvHtml != null) {
            tvHtml.removeAllViews();
            tvHtml.destroy();
            tvHtml = null;
        }
        if (tvHtml2 != null) {
            tvHtml2.removeAllViews();
            tvHtml2.destroy();
            tvHtml2 = null;
        }
        if (tvHtml3 != null) {
            tvHtml3.removeAllViews();
            tvHtml3.destroy();
            tvHtml3 = null;
        }
        if (tvHtml4 != null) {
            tvHtml4.removeAllViews();
            tvHtml4.destroy();
            tvHtml4 = null;
        }
        super.onDestroy();
    }

    /**
     * ll_left closes the screen. tv_button opens the order screen with the visa name, id and price
     * as strings. The ""+ concatenation turns a null price into the text "null". If the detail has
     * not loaded, an empty bundle is sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_button:
                Bundle bundle=new Bundle();
                if(visaDetailBean!=null){
                    bundle.putString("visaTitle",visaDetailBean.getData().getInfo().getVisa_name());
                    bundle.putString("visaId",""+visaDetailBean.getData().getInfo().getId());
                    bundle.putString("price",""+visaDetailBean.getData().getInfo().getPrice());
                }
                openActivity(VisaCommitOrderActivity.class,bundle);
                break;
        }
    }

    /**
     * Holds the WebView it was created for, so the resize scripts target that view.
     */
    private class MyWebViewClient extends WebViewClient {
        WebView webView;

        private MyWebViewClient(WebView webView) {
            this.webView = webView;
        }

        /**
         * Returning true after loadUrl keeps any followed link inside this WebView instead of
         * handing it to a browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            view.loadUrl(url);
            return true;
        }

        /**
         * After each page load, the image and table scripts run against the stored WebView.
         */
        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            imgReset(webView);
            tableReset(webView);
        }

    }

    /**
     * Injected JavaScript caps every img at the view width and lets its height follow the aspect
     * ratio.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Injected JavaScript stretches every table to full width with automatic height.
     */
    private void tableReset(WebView webView) {
        webView.loadUrl("javascript:(function(){var tables = document.getElementsByTagName('table');"
                + "for(var i = 0; i<tables.length; i++){" +
                "tables[i].style.width = '100%';" +
                "tables[i].style.height = 'auto';}})()");
    }

}
