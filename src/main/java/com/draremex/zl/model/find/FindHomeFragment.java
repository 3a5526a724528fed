/*
 * Shows a discovery home screen: a scrolling list whose single header view holds a banner, a
 * headline ticker, a tabbed news section and a tabbed tour section, all filled from a
 * HomeIndexBean. The bean first comes from the fragment arguments, and a pull-to-refresh fetch can
 * later replace it, after which setHeadData redraws the header from the new data. Tapping a tour's
 * reservation button fetches that tour's details and, when it has price dates, opens the booking
 * screen with them. Requests are tagged with the activity's class name so onDestroyView can cancel
 * whatever is still in flight.
 */
package com.draremex.zl.model.find;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.NoticeBean;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.widght.NoticeView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.baseadapter.BlankFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.activity.NewsDetailActivity;
import com.draremex.zl.model.home.activity.TravelDeatilActivity;
import com.draremex.zl.model.home.activity.TravelListActivity;
import com.draremex.zl.model.home.activity.TravelOrderDayActivitiy;
import com.draremex.zl.model.home.adapter.HomeGnlyClassAdapter;
import com.draremex.zl.model.home.adapter.HomeRecommendAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeAdapter;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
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

/**
 * 发现首页界面
 */
public class FindHomeFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which stores the bean under it, and initData, which reads
     * the bean back.
     */
    public static final String HOMEBEAN = "findhomeBean";
    RecyclerView rvHead;
    SmartRefreshLayout refresh;
    ImageView ivBackTop;
    LinearLayout llRecommend;
    RecyclerView rvReservation;
    Banner bannerHome;
    NoticeView noticeView;
    TabLayout tabRecommend;
    ViewPager vpRecommend;
    RecyclerView rvRecommend;
    ImageView ivAdvertisingOne;
    LinearLayout llFeaturesProject;
    TabLayout tabFeaturesProject;
    ViewPager vpFeaturesProject;
    RecyclerView rvFeaturesProject;
    ImageView ivAdvertisingTwo;
    RelativeLayout rlBoutiqueTitle;
    TextView tvBoutiqueMore;
    RecyclerView rvBoutique;
    RelativeLayout rlDomesticTitle;
    TextView tvDomesticTitle;
    TextView tvDomesticMore;

    LinearLayout llDomestic;

    TabLayout tabDomestic;
    ViewPager vpDomestic;
    RecyclerView rvDomestic;
    RelativeLayout rlAttractionsTitle;
    TextView tvAttractionsMore;
    TextView tvAttractionsContent;
    ImageView ivAttractions;
    ImageView ivAdvertisingThree;
    ImageView ivAdvertisingFour;
    TextView tvDestineCarMore;
    RecyclerView rvAttractions;
    RelativeLayout rlDestineCar;
    private HomeRecommendAdapter recommendAdapter;
    private HomeGnlyClassAdapter gnlyClassAdapter;
    /**
     * Activity class name, set in setupViews; it is the request tag passed to HttpHelper and the
     * same string onDestroyView cancels by.
     */
    private String TAG;
    /**
     * Full banner image URLs, rebuilt from the ad thumbnails each time setHeadData runs.
     */
    private List<String> imgs = new ArrayList<>();
    private HomeIndexBean homeIndexBean;
    /**
     * Tab titles for the news section, one per news group; the index of each title matches the
     * index of its group in getNews().
     */
    private String[] home_recommend;
    private String[] domestic;
    /**
     * Placeholder pages, one per tab, that exist only so each ViewPager has pages to link to its
     * TabLayout; the visible items are shown by the RecyclerViews below the tabs.
     */
    List<Fragment> recommendFragments = new ArrayList<>();
    List<Fragment> domesticFragments = new ArrayList<>();
    /**
     * Last tour detail fetched by getTravelDetail; it is passed on to the booking screen.
     */
    private TourDetailBean tourDetailBean;
    /**
     * Used only for its current year, which is appended to the first price date when building the
     * booking date.
     */
    private Calendar calendar;

    /**
     * 传递参数
     *
     * @param homeIndexBean1    请求结果
     * @return                  当前Fragment
     */
    public static FindHomeFragment newInstance(HomeIndexBean homeIndexBean1) {
        // The bean must be Serializable for putSerializable; initData casts it back to
        // HomeIndexBean under the same key.
        Bundle args = new Bundle();
        args.putSerializable(HOMEBEAN, homeIndexBean1);
        FindHomeFragment fragment = new FindHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentView() {
        // Root layout for the fragment; the header section views come from a separate layout in
        // getHeadView.
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews(View v) {
        // Taken before any request is made, since getHomeIndex and getTravelDetail both pass TAG
        // to HttpHelper.
        TAG = getActivity().getLocalClassName();
        calendar = Calendar.getInstance(Locale.CANADA);
        // Order matters: initData inflates the header and binds most fields, and initListener then
        // attaches listeners that use bannerHome.
        initView();
        initData();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Keeps the banner from auto-scrolling while the fragment is off screen; the null checks
        // cover calls that arrive before getHeadView has bound bannerHome.
        if (isVisibleToUser) {
            if (bannerHome != null){
                bannerHome.startAutoPlay();
            }
        } else {
            if (bannerHome != null){
                bannerHome.stopAutoPlay();
            }
        }
    }

    private void initView() {
        // Only pull-to-refresh is used; load-more and over-scroll bounce are turned off.
        if (refresh != null){
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    private void initData() {
        // Reads the bean stored by newInstance; if it is null, setHeadData draws nothing and the
        // header keeps its layout defaults.
        homeIndexBean = (HomeIndexBean) getArguments().getSerializable(HOMEBEAN);
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list itself starts empty; all visible content here lives in the header view attached
        // on the next lines.
        TravelHomeAdapter travelHomeAdapter = new TravelHomeAdapter(new ArrayList<>());
        rvHead.setAdapter(travelHomeAdapter);
        // getHeadView binds the header fields, so this call has to come before any code below that
        // touches tvDomesticTitle, rlDomesticTitle, rvRecommend or rvDomestic.
        travelHomeAdapter.setHeaderView(getHeadView());
        //精品路线Title
        tvDomesticTitle.setText("旅游精品推荐");
        //路线精品下方Title的顶部距离
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlDomesticTitle.getLayoutParams();
        // Replaces whatever top margin the layout gave the tour section title with 1 dp, converted
        // to pixels.
        layoutParams.setMargins(0, AppUtil.dip2px(1), 0, 0);
        rlDomesticTitle.setLayoutParams(layoutParams);
        // Both section lists start with empty adapters; setHeadData later swaps in the data of the
        // selected tab with setNewData.
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new HomeRecommendAdapter(new ArrayList<HomeIndexBean.DataBean.NewsBean.ListBean>());
        rvRecommend.setAdapter(recommendAdapter);
        rvDomestic.setHasFixedSize(true);
        rvDomestic.setLayoutManager(new LinearLayoutManager(getActivity()));
        gnlyClassAdapter = new HomeGnlyClassAdapter(new ArrayList<HomeIndexBean.DataBean.GnlyClassBean.GnlyBean>());
        rvDomestic.setAdapter(gnlyClassAdapter);
        // Runs last, after both adapters exist, because setHeadData loads the first tab's items
        // into them.
        setHeadData();
    }

    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Waits 500 ms before fetching; getHomeIndex ends the refresh animation in each of
                // its callbacks.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHomeIndex();
                    }
                }, 500);
            }
        });
        /**
         * 滑动时根据第一个可见项的位置控制轮播图自动播放
         */
        rvHead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check is posted to run after the current scroll callback, so the layout
                // manager reports positions after this scroll step.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //获取可视的第一个view
                        int topPosition = layoutManager.findFirstVisibleItemPosition();
                        // Any position above 0 means the header is fully off screen, so the banner
                        // stops.
                        if (topPosition > 0) {
                            bannerHome.stopAutoPlay();
                        } else {
                            View firstVisiView = layoutManager.findViewByPosition(topPosition);
                            int top = Math.abs(firstVisiView.getTop());
                            // The expression reduces to top itself, for example top 150 gives 150
                            // and starts autoplay while top 300 gives 300 and stops it, so the
                            // banner keeps playing while the header has scrolled no more than 220
                            // pixels.
                            int percent = 220 * top / 220;
                            if (percent <= 220 && percent > 0) {
                                bannerHome.startAutoPlay();
                            } else if (percent <= 0) {
                                bannerHome.startAutoPlay();
                            } else {
                                bannerHome.stopAutoPlay();
                            }
                        }
                    }
                });
            }
        });
    }

    private void setHeadData() {
        if (homeIndexBean != null) {
            // Shows the banner only when there is at least one ad; an empty list hides it.
            if (homeIndexBean.getData().getLbgg().size()>0){
                bannerHome.setVisibility(View.VISIBLE);
                // Cleared first so a refresh replaces the old image list instead of adding to it.
                imgs.clear();
                for (int i = 0; i < homeIndexBean.getData().getLbgg().size(); i++) {
                    // Each ad thumbnail is a path, so it is prefixed with the server address to
                    // form a full image URL.
                    imgs.add("https://www.travelapp.example" + homeIndexBean.getData().getLbgg().get(i).getAd_thumb());
                }
                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                bannerHome.setImageLoader(new GlideImageLoader());
                bannerHome.setImages(imgs);
                bannerHome.setBannerAnimation(Transformer.Default);
                // Autoplay is switched on here, but setUserVisibleHint and the scroll listener
                // start and stop it afterwards.
                bannerHome.isAutoPlay(true);
                bannerHome.setDelayTime(3000);
                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                bannerHome.start();
                //设置bannner点击事件
                bannerHome.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
            }else {
                bannerHome.setVisibility(View.GONE);
            }
            // These sections are hidden on every render whatever the bean holds, because none of
            // them is filled by this method.
            rvReservation.setVisibility(View.GONE);
            llFeaturesProject.setVisibility(View.GONE);
            ivAdvertisingOne.setVisibility(View.GONE);
            ivAdvertisingTwo.setVisibility(View.GONE);
            ivAdvertisingThree.setVisibility(View.GONE);
            ivAdvertisingFour.setVisibility(View.GONE);
            rvBoutique.setVisibility(View.GONE);
            rlBoutiqueTitle.setVisibility(View.GONE);
            rvAttractions.setVisibility(View.GONE);
            rlDestineCar.setVisibility(View.GONE);
            //今日要闻
            if (homeIndexBean.getData().getRmtjnews().size()>0){
                noticeView.setVisibility(View.VISIBLE);
                // Clicks map back to news items by position, so the ticker order must match the
                // order of getRmtjnews().
                noticeView.addNotice(homeIndexBean.getData().getRmtjnews());
                noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                    @Override
                    public void onNoticeClick(int position, NoticeBean bean) {
                        Bundle bundle = new Bundle();
                        // The id goes out as a string built by concatenation, whatever its type in
                        // the bean.
                        bundle.putString("newsId", "" + homeIndexBean.getData().getRmtjnews().get(position).getId());
                        openActivity(NewsDetailActivity.class, bundle);
                    }
                });
            }else {
                noticeView.setVisibility(View.GONE);
            }
            //今日推荐
            if (homeIndexBean.getData().getNews().size() > 0) {
                llRecommend.setVisibility(View.VISIBLE);
                // Cleared so a refresh rebuilds the pages instead of adding to the ones already
                // there.
                recommendFragments.clear();
                home_recommend = new String[homeIndexBean.getData().getNews().size()];
                for (int i = 0; i < homeIndexBean.getData().getNews().size(); i++) {
                    home_recommend[i] = homeIndexBean.getData().getNews().get(i).getTitle();
                    recommendFragments.add(BlankFragment.newInstance());
                }
                // The title array and the placeholder pages have the same length, one per news
                // group, so each tab gets a page.
                vpRecommend.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), home_recommend, recommendFragments));
                tabRecommend.setupWithViewPager(vpRecommend);
                // Up to four tabs share the width equally; five or more switch to a scrollable
                // strip.
                if (home_recommend.length > 4) {
                    tabRecommend.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabRecommend.setTabMode(TabLayout.MODE_FIXED);
                }
                // Shows the first group at once, since selecting a tab is what loads the others.
                recommendAdapter.setNewData(homeIndexBean.getData().getNews().get(0).getList());
                tabRecommend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The tab position is the group index; the bean is read at click time, so
                        // after a refresh it comes from the new data.
                        recommendAdapter.setNewData(homeIndexBean.getData().getNews().get(tab.getPosition()).getList());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        Bundle bundle = new Bundle();
                        // Reads the id from the adapter's current list, which holds the items of
                        // the selected tab.
                        bundle.putString("newsId", "" + recommendAdapter.getData().get(pos).getId());
                        openActivity(NewsDetailActivity.class, bundle);
                    }
                });
            } else {
                llRecommend.setVisibility(View.GONE);
            }
            //旅游精品推荐
            if (homeIndexBean.getData().getGnly_class().size() > 0) {
                rlDomesticTitle.setVisibility(View.VISIBLE);
                llDomestic.setVisibility(View.VISIBLE);
                // Built the same way as the news tabs: one title and one placeholder page per tour
                // class.
                domestic = new String[homeIndexBean.getData().getGnly_class().size()];
                domesticFragments.clear();
                for (int i = 0; i < homeIndexBean.getData().getGnly_class().size(); i++) {
                    domestic[i] = homeIndexBean.getData().getGnly_class().get(i).getClass_name();
                    domesticFragments.add(BlankFragment.newInstance());
                }
                vpDomestic.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), domestic, domesticFragments));
                tabDomestic.setupWithViewPager(vpDomestic);
                if (domestic.length > 4) {
                    tabDomestic.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabDomestic.setTabMode(TabLayout.MODE_FIXED);
                }
                // The first tour class is shown at once; selecting a tab swaps in that class's
                // tours.
                gnlyClassAdapter.setNewData(homeIndexBean.getData().getGnly_class().get(0).getGnly());
                tabDomestic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        gnlyClassAdapter.setNewData(homeIndexBean.getData().getGnly_class().get(tab.getPosition()).getGnly());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                gnlyClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        Bundle bundle = new Bundle();
                        // Opens the tour detail screen, passing the tour id as a string under the
                        // key travel_id.
                        bundle.putString("travel_id", "" + gnlyClassAdapter.getData().get(pos).getId());
                        openActivity(TravelDeatilActivity.class, bundle);
                    }
                });
                //预定
                gnlyClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                        if (view.getId() == R.id.btn_reservation){
                            // Only the reservation button inside a row starts a booking; other
                            // child views with click handlers do nothing here.
                            getTravelDetail(""+gnlyClassAdapter.getData().get(pos).getId());
                        }

                    }
                });
                // Opens the full tour list and passes the section title as the list name.
                tvDomesticMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tourName","旅游精品推荐");
                        openActivity(TravelListActivity.class, bundle);
                    }
                });
            } else {
                rlDomesticTitle.setVisibility(View.GONE);
                llDomestic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 路程详情，并预定，此处是为跳转准备
     *
     * @param travelId string 线路id
     */
    private void getTravelDetail(String travelId) {
        // The dialog is shown only while the host activity is alive, and each callback below
        // dismisses it under the same check.
        if (getActivity()!=null&&!getActivity().isFinishing()){
            customProgressDialogIos.show();
        }

        // The single query parameter is the tour id as received, already a string.
        Map<String, String> tourDetailMap = new HashMap<>();
        tourDetailMap.put("id",travelId);
        HttpHelper.getInstance().requestGet(TAG, "https://www.travelapp.example/api/tour/tour_detail", tourDetailMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Dismissed before parsing, so a parse error still closes the dialog.
                if (getActivity()!=null&&!getActivity().isFinishing()){
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject json = new JSONObject(result.trim());
                    int errcode = json.getInt("errcode");
                    String mes = json.getString("message");
                    // Only errcode 0 counts as success; any other code shows the server's message,
                    // and JSON that fails to parse lands in the catch block.
                    if (errcode == 0) {
                        tourDetailBean = GsonUtil.GsonToObject(result, TourDetailBean.class);
                        // The booking screen opens only when ButtonUtils.isClickAllowed returns
                        // true for this call.
                        if (ButtonUtils.isClickAllowed()) {
                            if (tourDetailBean != null) {
                                // At least one price entry is needed, because the first entry's
                                // date becomes the default booking date; an empty list shows a
                                // warning instead.
                                if ((tourDetailBean.getData().getPrice().size()) > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("travel_detail", tourDetailBean);
                                    // The first price date gets a slash and the current year
                                    // appended before TimeUtils.stringToDate converts it, so that
                                    // date is expected to carry no year.
                                    bundle.putSerializable("selectDate", TimeUtils.stringToDate(tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                                    openActivity(TravelOrderDayActivitiy.class, bundle);
                                } else {
                                    ToastUtils.warning("近期本旅行路线没有安排旅行计划，请去其他地方看看");
                                }

                            }
                        }
                    } else {
                        // Shows the message the server sent with the non-zero errcode.
                        ToastUtils.error(mes);
                    }
                } catch (Exception e) {
                    // Covers missing JSON fields, invalid JSON and exceptions from the Gson
                    // mapping or date conversion alike.
                    ToastUtils.error("数据错误");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Network failures and errors only close the dialog; no message is shown to the
                // user.
                if (getActivity()!=null&&!getActivity().isFinishing()){
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getActivity()!=null&&!getActivity().isFinishing()){
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    private View getHeadView() {
        // Inflated without a parent; initData attaches it as the list header, and every field
        // bound below belongs to this header.
        View view = View.inflate(getActivity(), R.layout.find_home_head, null);
        llRecommend = (LinearLayout) view.findViewById(R.id.ll_recommend_find);
        rvReservation = (RecyclerView) view.findViewById(R.id.rv_reservation_find);
        bannerHome = (Banner) view.findViewById(R.id.banner_home_find);
        noticeView = (NoticeView) view.findViewById(R.id.notice_view_find);
        tabRecommend = (TabLayout) view.findViewById(R.id.tab_recommend_find);
        vpRecommend = (ViewPager) view.findViewById(R.id.vp_recommend_find);
        rvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend_find);
        ivAdvertisingOne = (ImageView) view.findViewById(R.id.iv_advertising_one_find);
        llFeaturesProject = (LinearLayout) view.findViewById(R.id.ll_features_project_find);
        tabFeaturesProject = (TabLayout) view.findViewById(R.id.tab_features_project_find);
        vpFeaturesProject = (ViewPager) view.findViewById(R.id.vp_features_project_find);
        rvFeaturesProject = (RecyclerView) view.findViewById(R.id.rv_features_project_find);
        ivAdvertisingTwo = (ImageView) view.findViewById(R.id.iv_advertising_two_find);
        rlBoutiqueTitle = (RelativeLayout) view.findViewById(R.id.rl_boutique_title_find);
        tvBoutiqueMore = (TextView) view.findViewById(R.id.tv_boutique_more_find);
        tvDomesticTitle = (TextView) view.findViewById(R.id.tv_domestic_title_find);
        rvBoutique = (RecyclerView) view.findViewById(R.id.rv_boutique_find);
        rlDomesticTitle = (RelativeLayout) view.findViewById(R.id.rl_domestic_title_find);
        tvDomesticMore = (TextView) view.findViewById(R.id.tv_domestic_more_find);
        llDomestic = (LinearLayout) view.findViewById(R.id.ll_domestic_find);
        tabDomestic = (TabLayout) view.findViewById(R.id.tab_domestic_find);
        vpDomestic = (ViewPager) view.findViewById(R.id.vp_domestic_find);
        rvDomestic = (RecyclerView) view.findViewById(R.id.rv_domestic_find);
        rlAttractionsTitle = (RelativeLayout) view.findViewById(R.id.rl_attractions_title_find);
        tvAttractionsMore = (TextView) view.findViewById(R.id.tv_attractions_more_find);
        tvAttractionsContent = (TextView) view.findViewById(R.id.tv_attractions_content_find);
        ivAttractions = (ImageView) view.findViewById(R.id.iv_attractions_find);
        ivAdvertisingThree = (ImageView) view.findViewById(R.id.iv_advertising_three_find);
        ivAdvertisingFour = (ImageView) view.findViewById(R.id.iv_advertising_four_find);
        tvDestineCarMore = (TextView) view.findViewById(R.id.tv_destine_car_more_find);
        rvAttractions = (RecyclerView) view.findViewById(R.id.rv_attractions_find);
        rlDestineCar = (RelativeLayout) view.findViewById(R.id.rl_destine_car_find);
        return view;
    }

    /**
     * 请求数据
     */
    private void getHomeIndex() {
        // Reloads the home data, with no parameters, under the same TAG that onDestroyView
        // cancels.
        HttpHelper.getInstance().requestGet(TAG, "https://www.travelapp.example/api/findone", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Ends the refresh animation first in every callback, so the indicator stops
                // whatever the outcome.
                refresh.finishRefresh();
                try {
                    JSONObject json = new JSONObject(result.trim());
                    int errcode = json.getInt("errcode");
                    String mes = json.getString("message");
                    if (errcode == 0) {
                        // Replaces the bean and redraws the header; setHeadData clears and
                        // rebuilds its lists and tab pages on each run.
                        homeIndexBean = GsonUtil.GsonToObject(result, HomeIndexBean.class);
                        setHeadData();
                    } else {
                        ToastUtils.error(mes);
                    }
                } catch (Exception e) {
                    ToastUtils.error("数据错误");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures are only logged; the header keeps showing the previous data.
                refresh.finishRefresh();
                KLog.e("sss 22  " + errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                refresh.finishRefresh();
                KLog.e("sss 33  " + errorMsg);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
                // Scrolls back to the first row, which is the header.
                rvHead.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The tag cancelled below is the same activity class name stored in TAG, so both requests
        // this fragment can start are covered.
        super.onDestroyView();
        //Fragment销毁时取消请求
        OkGo.getInstance().cancelTag(getActivity().getLocalClassName());
    }
}
