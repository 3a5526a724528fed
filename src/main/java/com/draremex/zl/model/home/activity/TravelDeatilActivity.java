/*
 * Shows one tour product: it reads the tour id from the launching intent, fetches the detail, then
 * fills a banner or single cover image, the texts, a price line and a five-column grid of dated
 * prices. It also builds four HTML sections and shows one of them in a WebView, which is swapped
 * whenever one of the four tabs is picked. Tapping a price cell, its "more" child or the booking
 * button opens the order-by-day screen, passing the whole detail bean and a date made from a price
 * date plus the current year. Company contact data is first read from a disk cache and then
 * refreshed from the network, and the consult button opens a dialog built from the first company
 * entry. A scroll listener moves the tab strip between the scrolling header and a fixed container
 * once the scroll passes the header's top offset.
 */
package com.draremex.zl.model.home.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.IntentUtils;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.baseadapter.BlankFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.adapter.TravelDetailPriceAdapter;
import com.draremex.zl.model.home.bean.CompanyBean;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.JsoupUtils;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.draremex.zl.widght.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * initListener uses priceAdapter, which is only created in initData, so initData has to have run
 * before listeners are attached.
 */
public class TravelDeatilActivity extends BaseActivity {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_zixun)
    TextView tvZixun;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_day_price)
    RecyclerView rvDayPrice;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.ll_fixed_view)
    LinearLayout llFixedView;
    @BindView(R.id.nsv)
    ObservableScrollView nsv;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;

    /**
     * Read from the TRAVEL_ID extra and sent as the "id" query parameter; getStringExtra gives
     * null when the extra is absent.
     */
    private String travelId;
    /**
     * Stays null until a detail response with errcode 0 is parsed; the booking button checks for
     * null before using it.
     */
    private TourDetailBean tourDetailBean;
    private TravelDetailPriceAdapter priceAdapter;
    private Calendar calendar;
    /**
     * Tab titles from a string array resource, handed to the pager adapter together with the four
     * placeholder fragments.
     */
    private String[] travelDetailType;
    /**
     * Absolute banner image URLs, each made by prefixing the site host to a relative path from the
     * response.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * The pages themselves are blank; the tabs only select an index, and the visible text is the
     * WebView placed in llWeb.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<WebView> textViewList = new ArrayList<>();
    /**
     * HTML documents indexed by tab position: product, trip, price and notes, in that order,
     * appended in setTravelDate.
     */
    private List<String> webContent = new ArrayList<>();
    /**
     * Top offset of llTopView, measured after layout. It is 0 until the measurement runs, so
     * before that any scroll places the tab strip in the fixed container.
     */
    private int mHeight;
    public static final String TRAVEL_ID = "travel_id";
    /**
     * Disk cache shared by initData (read) and getCompanyData (write) under the key
     * "home_company_cache".
     */
    private ACache cache;
    /**
     * Null until the cached or fetched company JSON parses with errcode 0; the consult button
     * checks this before opening the dialog.
     */
    private CompanyBean companyBean;
    private CustomDialog customDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_detail;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        setStatusBar(ContextCompat.getColor(TravelDeatilActivity.this, R.color.red));
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(TravelDeatilActivity.this, R.color.white));
        title.setText("产品详情");
        travelId = getIntent().getStringExtra(TRAVEL_ID);
        customDialog = new CustomDialog(this);
        travelDetailType = getResources().getStringArray(R.array.travel_detail_type);
        nsv.setFillViewport(true);
        // Only used to read the current year, which is appended to price dates before they are
        // parsed.
        calendar = Calendar.getInstance(Locale.CANADA);
        cache = ACache.get(this);
        // Clearing first ensures the pager gets exactly four pages even if this runs again.
        fragments.clear();
        fragments.add(BlankFragment.newInstance());
        fragments.add(BlankFragment.newInstance());
        fragments.add(BlankFragment.newInstance());
        fragments.add(BlankFragment.newInstance());
        vp.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(), travelDetailType, fragments));
        // With the limit equal to the page count, all four fragments stay alive instead of being
        // rebuilt while paging.
        vp.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(vp);


    }

    /**
     * Puts a fresh WebView into llWeb that shows webContent at the given tab position. It does
     * nothing while that index is not loaded, e.g. when the tab changes before the detail arrives
     * and the list is still empty.
     */
    public void showTv(int position) {
        if (webContent.size() > position) {
            // Only one WebView is kept at a time; the old one is dropped before the new one is
            // added.
            llWeb.removeAllViews();
            WebView webView = new WebView(TravelDeatilActivity.this);
            // 去除右侧滚动条
            webView.setVerticalScrollBarEnabled(false);
            // Consuming every touch skips the WebView's own touch handling, so links and zoom
            // gestures inside the page never react.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 拦截所有触摸事件
                    return true;
                }
            });
            android.webkit.WebSettings webSettings = webView.getSettings();
            // 支持缩放
            webSettings.setSupportZoom(true);
            // 使用宽视口
            webSettings.setUseWideViewPort(true);
            // 设置自适应屏幕，两者合用
            webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            webSettings.setTextZoom(100); // 设置文字大小 100%
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
            webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮，支持缩放
            webSettings.setDisplayZoomControls(false); // 隐藏原生缩放控件
            webSettings.setUseWideViewPort(true); // 使用宽视口
            // This call comes after the SINGLE_COLUMN one above, so NARROW_COLUMNS is the
            // algorithm in effect.
            webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setLoadWithOverviewMode(true);
            // The base URL lets relative image and link paths in the HTML resolve against the site
            // host.
            webView.loadDataWithBaseURL("https://www.travel-site.example", webContent.get(position), "text/html", "charset=UTF-8", null);
            llWeb.addView(webView);

        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the current WebView from the layout before the activity is torn down.
        if (null != llWeb) {
            llWeb.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Five dated price cells per row; the adapter starts empty and is filled in setTravelDate.
        rvDayPrice.setLayoutManager(new GridLayoutManager(this, 5));
        priceAdapter = new TravelDetailPriceAdapter(new ArrayList<>());
        rvDayPrice.setAdapter(priceAdapter);
        // The request is asynchronous, so the cache read below runs before any detail arrives.
        getTravelDetail();
        // Cached company JSON lets the consult button work at once. Bad or non-zero-errcode cache
        // leaves companyBean null, and the network refresh below may fill it later.
        String homeCache = cache.getAsString("home_company_cache");
        if (!TextUtils.isEmpty(homeCache)) {
            try {
                JSONObject jsonObject = new JSONObject(homeCache.trim());
                int errcode = jsonObject.getInt("errcode");
                String msg = jsonObject.getString("message");
                if (errcode == 0) {
                    //请求正常
                    companyBean = GsonUtil.GsonToObject(homeCache, CompanyBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getCompanyData();

    }

    @Override
    protected void initListener() {
        // The "more" child always opens with the first price entry's date, not the tapped one. If
        // that date string is D and the year is Y, the parsed text is D/Y.
        priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_more) {
                    //查看更多
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("travel_detail", tourDetailBean);
                    bundle.putSerializable("selectDate", TimeUtils.stringToDate(tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                    openActivity(TravelOrderDayActivitiy.class, bundle);
                }
            }
        });
        // A plain cell tap uses the tapped entry's date from the adapter's current data, combined
        // with the current year the same way.
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("travel_detail", tourDetailBean);
                bundle.putSerializable("selectDate", TimeUtils.stringToDate(priceAdapter.getData().get(position).getDate() + "/" + calendar.get(Calendar.YEAR)));
                openActivity(TravelOrderDayActivitiy.class, bundle);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the shown HTML section to match the selected tab.
                showTv(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Once the scroll offset t reaches mHeight, the tab strip moves into llFixedView, and
        // below it the strip moves back. With mHeight 600, t 650 pins it and t 300 returns it. The
        // parent checks stop it from being re-added on every scroll event, and it is removed first
        // because a view can have only one parent.
        nsv.setOnObservableScrollViewScrollChanged(new ObservableScrollView.OnObservableScrollViewScrollChanged() {
            @Override
            public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt, boolean clampedX, boolean clampedY) {
                if (t >= mHeight) {
                    if (tabLayout.getParent() != llFixedView) {
                        llTopView.removeView(tabLayout);
                        llFixedView.addView(tabLayout);
                    }
                } else {
                    if (tabLayout.getParent() != llTopView) {
                        llFixedView.removeView(tabLayout);
                        llTopView.addView(tabLayout);
                    }
                }
            }
        });

    }


    /**
     * Shows the progress dialog, GETs the tour detail by id and, on errcode 0, stores the bean and
     * fills the screen. A non-zero errcode shows the server message as an error toast. A parse
     * exception is swallowed, and failure or error only dismisses the dialog.
     */
    private void getTravelDetail() {
        // Showing a dialog on a finishing window is skipped.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", travelId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.travel-site.example/api/tour/tour_detail", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s.trim());
                    int errcode = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("message");
                    if (errcode == 0) {
                        //请求正常
                        tourDetailBean = GsonUtil.GsonToObject(s, TourDetailBean.class);
                        setTravelDate();
                    } else {
                        ToastUtils.error(msg);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String s) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String s) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });

    }

    /**
     * Fills every view from tourDetailBean and returns early if the activity is finishing.
     */
    private void setTravelDate() {
        if (isFinishing()) {
            return;
        }
        if (null != tourDetailBean) {
            // A non-empty image list drives the auto-playing banner, switching every 3000 ms with
            // a circle indicator on the right. Otherwise the single cover image tour_pic is shown,
            // or neither when it is empty.
            if (tourDetailBean.getData().getImgs().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                bannerImg.setVisibility(View.GONE);
                imgs.clear();
                for (TourDetailBean.DataBean.ImgsBean imgsBean : tourDetailBean.getData().getImgs()) {
                    imgs.add("https://www.travel-site.example" + imgsBean.getUrl().trim());
                }
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imgs);
                banner.setBannerAnimation(Transformer.Default);
                banner.isAutoPlay(true);
                banner.setDelayTime(3000);
                banner.setIndicatorGravity(BannerConfig.RIGHT);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ToastUtils.success(tourDetailBean.getData().getImgs().get(0).getImg_id() + "");
                    }
                });
            } else {
                banner.setVisibility(View.GONE);
                // Any exception while reading the cover image path is caught here and printed,
                // leaving the rest of the screen to be filled.
                try {
                    if (null != tourDetailBean.getData() && null != tourDetailBean.getData().getInfo() && !TextUtils.isEmpty(tourDetailBean.getData().getInfo().getTour_pic())) {
                        bannerImg.setVisibility(View.VISIBLE);
                        new ImageLoaderUtil().loadImage(TravelDeatilActivity.this, new ImageLoaders.Builder().imgView(bannerImg).url("https://www.travel-site.example" + tourDetailBean.getData().getInfo().getTour_pic()).build());
                    } else {
                        bannerImg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Without a departure city, the label falls back to a fixed text.
            if (!TextUtils.isEmpty(tourDetailBean.getData().getInfo().getTour_city())) {
                tvStartAddress.setText(tourDetailBean.getData().getInfo().getTour_city());
            } else {
                tvStartAddress.setText("出发");
            }
            if (!TextUtils.isEmpty(tourDetailBean.getData().getInfo().getTour_name())) {
                tvName.setText(tourDetailBean.getData().getInfo().getTour_name());
            }
            if (!TextUtils.isEmpty(tourDetailBean.getData().getInfo().getTour_content())) {
                tvContent.setText(AppUtil.delHTMLTag(tourDetailBean.getData().getInfo().getTour_content()));
            }
            // Builds a spanned price line: the currency sign, the yang_price value and a
            // per-person suffix, written into tvPrice. It is left unchanged when the price is
            // empty.
            if (!TextUtils.isEmpty(tourDetailBean.getData().getInfo().getYang_price())) {
                TextToolUtils.getBuilder("¥")
                        .append(tourDetailBean.getData().getInfo().getYang_price()).setProportion(1.5f)
                        .append("/人起").setForegroundColor(ContextCompat.getColor(TravelDeatilActivity.this, R.color.textColor))
                        .into(tvPrice);
            }
            // Hides the grid when there are no dated prices, so no cell can be tapped without a
            // date.
            if (null != tourDetailBean.getData() && tourDetailBean.getData().getPrice().size() > 0) {
                rvDayPrice.setVisibility(View.VISIBLE);
                priceAdapter.setNewData(tourDetailBean.getData().getPrice());
            } else {
                rvDayPrice.setVisibility(View.GONE);
            }
            // Posting delays the read until after layout, when getTop holds the header's real
            // offset instead of 0.
            llTopView.post(new Runnable() {
                @Override
                public void run() {
                    mHeight = llTopView.getTop();
                }
            });

            // Each section is wrapped in a body with 44px grey text; the order here fixes which
            // tab index shows which section.
            webContent.add("<html><head></head><body style=\"font-size: 44px;color:#555555;\">" + JsoupUtils.getNewContent(tourDetailBean.getData().getInfo().getTour_product()) + "</body></html>");
            webContent.add("<html><head></head><body style=\"font-size: 44px;color:#555555;\">" + JsoupUtils.getNewContent(tourDetailBean.getData().getInfo().getTrip_content()) + "</body></html>");
            webContent.add("<html><head></head><body style=\"font-size: 44px;color:#555555;\">" + JsoupUtils.getNewContent(tourDetailBean.getData().getInfo().getPrice_content()) + "</body></html>");
            webContent.add("<html><head></head><body style=\"font-size: 44px;color:#555555;\">" + JsoupUtils.getNewContent(tourDetailBean.getData().getInfo().getTour_notes()) + "</body></html>");
            // Shows the first tab's section, matching the pager's initial page.
            showTv(0);
        }
    }

    /**
     * The back area closes the screen. Booking is throttled by ButtonUtils.isClickAllowed and
     * needs a loaded bean with at least one dated price, using the first date. Consult uses a
     * slower throttle and retries the company request when no data is loaded yet.
     */
    @OnClick({R.id.ll_left, R.id.btn_yuding, R.id.tv_zixun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_yuding:
                if (ButtonUtils.isClickAllowed()) {
                    //预定
                    if (null != tourDetailBean) {
                        if (tourDetailBean.getData().getPrice().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("travel_detail", tourDetailBean);
                            bundle.putSerializable("selectDate", TimeUtils.stringToDate(tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                            openActivity(TravelOrderDayActivitiy.class, bundle);
                        } else {
                            ToastUtils.warning("近期本旅行路线没有安排旅行计划，请去其他地方看看");
                        }

                    }
                }
                break;
            case R.id.tv_zixun:
                if (ButtonUtils.isSlowClickAllowed()) {
                    if (companyBean == null) {
                        // This tap only starts the reload; a later tap opens the dialog once
                        // companyBean is set.
                        ToastUtils.warning("正在加载客服信息");
                        getCompanyData();
                    } else {
                        showServerDialog();
                    }
                }
                break;
        }
    }

    /**
     * Runs a script in the page that caps every img at 100% width with automatic height, so images
     * scale to the view width.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Same approach for tables: each table is set to full width with automatic height.
     */
    private void tableReset(WebView webView) {
        webView.loadUrl("javascript:(function(){var tables = document.getElementsByTagName('table');for(var i = 0; i<tables.length; i++){tables[i].style.width = '100%';tables[i].style.height = 'auto';}})()");
    }

    /**
     * Loads any clicked URL in the same WebView, returning true to stop other apps from handling
     * it. Once a page finishes, it applies the image and table resets to the WebView given at
     * construction.
     */
    private class MyWebViewClient extends WebViewClient {
        WebView webView;

        public MyWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(webView);
            tableReset(webView);
        }
    }


    /**
     * Fetches company info. On errcode 0 it writes the raw response to the cache key that initData
     * reads and then parses it. Failures and parse errors are ignored, keeping any companyBean
     * already loaded.
     */
    private void getCompanyData() {
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.travel-site.example/api/company_info/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s.trim());
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        cache.put("home_company_cache", s);
                        //请求正常
                        companyBean = GsonUtil.GsonToObject(s, CompanyBean.class);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Needs a non-null companyBean, which the caller checks, and uses only the first company
     * entry; with an empty list no dialog appears.
     */
    private void showServerDialog() {
        if (companyBean.getData().size() > 0) {
            customDialog.showServerDialog(companyBean.getData().get(0).getCompany_name(),
                    companyBean.getData().get(0).getKefu_phone(),
                    "https://www.travel-site.example" + companyBean.getData().get(0).getKefu_erweima(),
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // 剪贴板管理器
                            cm.setText(companyBean.getData().get(0).getKefu_weixin()); // 复制微信号到手机剪贴板
                            customDialog.saveTip(TravelDeatilActivity.this, "微信号已成功复制，是否前往微信搜索并添加好友？", "", new CustomDialog.PositiveOnClick() {
                                @Override
                                public void onPositiveClick() {
                                    getWechatApi();
                                }
                            });
                            return false;
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.saveTip(TravelDeatilActivity.this, "需要跳转拨号页面吗？", "", new CustomDialog.PositiveOnClick() {
                                @Override
                                public void onPositiveClick() {
                                    TravelDeatilActivity.this.startActivity(IntentUtils.getDialIntent(companyBean.getData().get(0).getKefu_phone()));
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Opens the launcher activity of another app through an explicit component in a new task; if
     * that activity does not exist, ActivityNotFoundException is caught and a toast says the app
     * is not installed.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.success("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
