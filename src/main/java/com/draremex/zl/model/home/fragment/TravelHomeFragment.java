/*
 * Renders a travel home screen from a TravelHomeBean passed in through the fragment arguments, and
 * can reload that bean by pull-to-refresh. Every visible section lives in one header view, which
 * getHeadView inflates and attaches to rvHead's adapter, whose own item list stays empty.
 * setHeadData shows, fills and wires each section from homeIndexBean, or hides it when its list is
 * empty; a successful refresh replaces homeIndexBean and runs setHeadData again. Reservation
 * buttons fetch a tour detail and open the order screen. Requests are tagged with the activity's
 * class name, and onDestroyView cancels requests under that tag.
 */
package com.draremex.zl.model.home.fragment;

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
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.baseadapter.BlankFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.activity.TravelDeatilActivity;
import com.draremex.zl.model.home.activity.TravelListActivity;
import com.draremex.zl.model.home.activity.TravelOrderDayActivitiy;
import com.draremex.zl.model.home.activity.VisaActivity;
import com.draremex.zl.model.home.activity.VisaDetailActivity;
import com.draremex.zl.model.home.adapter.TravelHomeAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeGjAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeGnAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeThAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeTsAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeVisaAdapter;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.model.home.bean.TravelHomeBean;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Uses members it does not declare, including openActivity and customProgressDialogIos, so these
 * are inherited through BaseFragment; setupViews is the entry point that builds everything.
 */
public class TravelHomeFragment extends BaseFragment {


    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * One adapter per section list; initData creates each with an empty list, and setHeadData
     * later fills it with setNewData, both at first display and after each refresh.
     */
    private TravelHomeTsAdapter travelHomeTsAdapter;
    private TravelHomeThAdapter travelHomeThAdapter;
    private TravelHomeGnAdapter travelHomeGnAdapter;
    private TravelHomeGjAdapter travelHomeGjAdapter;
    /**
     * Argument key shared by newInstance, which writes the bean, and initData, which reads it
     * back.
     */
    public static final String HOMEBEAN = "travelhomeBean";
    /**
     * Read only in getTravelDetail, where it supplies the current year for the order screen's
     * start date.
     */
    private Calendar calendar;
    /**
     * Holds the most recently parsed tour detail response; it is overwritten on every successful
     * reservation lookup.
     */
    private TourDetailBean tourDetailBean;

    /**
     * Create the fragment through this factory, because initData reads the bean from getArguments
     * and the arguments would otherwise be null.
     */
    public static TravelHomeFragment newInstance(TravelHomeBean homeBean) {
        Bundle args = new Bundle();
        args.putSerializable(HOMEBEAN, homeBean);
        TravelHomeFragment fragment = new TravelHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts as the bean from the arguments and is replaced by each successful response in
     * getHomeIndex; tab listeners read this field at click time.
     */
    private TravelHomeBean homeIndexBean;
    /**
     * Full banner image addresses; setHeadData clears the list before rebuilding it, so a refresh
     * does not append a second copy of the images.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * These header views come from the separately inflated header layout, not from ButterKnife,
     * and remain null until getHeadView runs inside initData.
     */
    private Banner bannerHome;
    private RelativeLayout rlThly;
    private TextView tvMoreThly;
    private RecyclerView reThly;
    private ImageView ivAdvertisingOne;
    private RelativeLayout rlTsclass;
    private TextView tvMoreTsclass;
    private LinearLayout llTsclass;
    private TabLayout tabTsclass;
    private ViewPager vpTsclass;
    private RecyclerView rvTsclass;
    private ImageView ivAdvertisingTwo;
    private RelativeLayout rlDomesticTitle;
    private TextView tvDomesticMore;
    private LinearLayout llDomestic;
    private TabLayout tabDomestic;
    private ViewPager vpDomestic;
    private RecyclerView rvDomestic;
    private ImageView ivAdvertisingThree;
    private RelativeLayout rlJwlyTitle;
    private TextView tvJwlyMore;
    private LinearLayout llJwly;
    private TabLayout tabJwly;
    private ViewPager vpJwly;
    private RecyclerView rvJwly;
    private TextView tvDestineCarMore;
    private RecyclerView rvQz;

    private TravelHomeVisaAdapter homeQzAdapter;


    /**
     * Backing pages for the three tabbed sections. Each page is a BlankFragment; the pager only
     * gives TabLayout one titled tab per class, while the content is shown in the recycler below
     * the tabs.
     */
    List<Fragment> recommendFragments = new ArrayList<>();
    List<Fragment> featureProjectsFragments = new ArrayList<>();
    List<Fragment> domesticFragments = new ArrayList<>();
    /**
     * Set in setupViews to the host activity's local class name; it tags every request, and
     * onDestroyView cancels requests under the same string.
     */
    private String TAG;
    // 推荐分类
    private String[] home_recommend;
    // 国内游分类
    private String[] domestic;
    // 境外游分类
    private String[] featureProjects;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    /**
     * The order matters. initView only touches the refresh layout. initData inflates the header
     * and must run before initListener, whose scroll listener uses bannerHome and whose refresh
     * handler ends by calling setHeadData.
     */
    @Override
    public void setupViews(View view) {
        TAG = getActivity().getLocalClassName();
        calendar = Calendar.getInstance(Locale.CANADA);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != bannerHome) {
            bannerHome.stopAutoPlay();
        }
    }

    /**
     * Also called before the view exists when this fragment sits in a pager; bannerHome is still
     * null then, so both branches check it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (null != bannerHome) {
                bannerHome.startAutoPlay();
            }
        } else {
            if (null != bannerHome) {
                bannerHome.stopAutoPlay();
            }
        }
    }

    /**
     * Configures the refresh layout for pull-down refresh only: load-more, auto load-more at the
     * bottom and over-scroll bounce are switched off.
     */
    private void initView() {
        if(refresh != null){
            refresh.setEnableLoadmore(false);//禁止上拉加载更多
            refresh.setEnableAutoLoadmore(false);//滑动到底是否加载更多
            refresh.setEnableOverScrollBounce(false);//反弹效果
        }
    }

    /**
     * getHeadView must run before any header field is used, and setHeadData must run last, because
     * it calls setNewData on the adapters created here.
     */
    private void initData() {
        homeIndexBean = (TravelHomeBean) getArguments().getSerializable(HOMEBEAN);
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This adapter gets an empty list and is never given items here, so rvHead's only row is
        // the header returned by getHeadView.
        TravelHomeAdapter travelHomeAdapter = new TravelHomeAdapter(new ArrayList<>());
        rvHead.setAdapter(travelHomeAdapter);
        travelHomeAdapter.setHeaderView(getHeadView());

        // The visa list scrolls horizontally; every other section list is a vertical
        // LinearLayoutManager.
        rvQz.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeQzAdapter = new TravelHomeVisaAdapter(new ArrayList<>());
        rvQz.setAdapter(homeQzAdapter);

        reThly.setHasFixedSize(true);
        reThly.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelHomeThAdapter = new TravelHomeThAdapter(new ArrayList<>());
        reThly.setAdapter(travelHomeThAdapter);

        rvTsclass.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelHomeTsAdapter = new TravelHomeTsAdapter(new ArrayList<>());
        rvTsclass.setAdapter(travelHomeTsAdapter);

        rvDomestic.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelHomeGnAdapter = new TravelHomeGnAdapter(new ArrayList<>());
        rvDomestic.setAdapter(travelHomeGnAdapter);

        rvJwly.setHasFixedSize(false);
        rvJwly.setLayoutManager(new LinearLayoutManager(getActivity()));
        travelHomeGjAdapter = new TravelHomeGjAdapter(new ArrayList<>());
        rvJwly.setAdapter(travelHomeGjAdapter);
        setHeadData();
    }

    private void initListener() {

        // Each pull waits 500 ms, then calls getHomeIndex; the refresh header stays shown until
        // one of that request's callbacks calls finishRefresh.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHomeIndex();
                    }
                }, 500);
            }
        });
        rvHead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A new Handler on the main thread is created for every scroll callback, and the
                // visibility check runs as a later message instead of inside onScrolled.
                Handler headerHandler = new Handler();
                headerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // rvHead's list is empty, so position 0 is the header holding the
                            // banner; any position above 0 means the header has scrolled off.
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            // banner 只在头部位于顶部附近时自动播放
                            if (firstVisibleItemPosition > 0) {
                                bannerHome.stopAutoPlay();
                            } else {
                                //获取第一个Item的view
                                View firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition);
                                // Because the scale factor is 220/220, sumDy equals the header's
                                // top offset in pixels after integer math. A top of -150 gives
                                // 150, so the banner plays; -300 gives 300, so it stops; 0 gives
                                // 0, so it plays. Auto-play therefore runs while the header has
                                // moved up at most 220 pixels.
                                int mBannerHeight = 220;//定义banner高度
                                int sumDy = Math.abs(firstVisibleItem.getTop()) * 220 / mBannerHeight;
                                if (sumDy <= 220 && sumDy > 0) {
                                    bannerHome.startAutoPlay();
                                } else if (sumDy <= 0) {
                                    bannerHome.startAutoPlay();
                                } else {
                                    bannerHome.stopAutoPlay();
                                }
                            }
                        }
                    }
                );
            }
        });
    }

    /**
     * Does nothing when homeIndexBean is null. Otherwise it handles each section independently: a
     * non-empty list shows the section, loads its data and sets its listeners, while an empty list
     * hides it. Each call re-registers listeners, so it can run again after a refresh.
     */
    private void setHeadData() {
        if (homeIndexBean != null) {
            // Unlike the other sections, an empty visa list has no else branch, so the visa views
            // keep whatever state and data they already had.
            if (homeIndexBean.getData().getVisa_list().size() > 0) {
                homeQzAdapter.setNewData(homeIndexBean.getData().getVisa_list());
                homeQzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The numeric id goes into the bundle as a string under the key "vise_id"
                        // by appending an empty string.
                        bundle.putString("vise_id", homeQzAdapter.getData().get(position).getId() + "");
                        openActivity(VisaDetailActivity.class, bundle);
                    }
                });
                tvDestineCarMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivity(VisaActivity.class);
                    }
                });
            }

            // The banner is rebuilt from scratch each time. Every ad_thumb is appended to a fixed
            // host prefix, then style, loader, images, animation, a 3000 ms slide delay and a
            // right-aligned indicator are set before start().
            if (homeIndexBean.getData().getLbgg().size() > 0) {
                bannerHome.setVisibility(View.VISIBLE);
                imgs.clear();
                for (int i = 0; i < homeIndexBean.getData().getLbgg().size(); i++) {
                    imgs.add("https://www.tour-service.example" + homeIndexBean.getData().getLbgg().get(i).getAd_thumb());
                }
                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                bannerHome.setImageLoader(new GlideImageLoader());
                bannerHome.setImages(imgs);
                bannerHome.setBannerAnimation(Transformer.Default);
                bannerHome.isAutoPlay(true);
                bannerHome.setDelayTime(3000);
                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                bannerHome.start();

                // Banner clicks are accepted but do nothing.
                bannerHome.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                });
            } else {
                bannerHome.setVisibility(View.GONE);
            }

            // Row clicks open the detail screen with "travel_id". Child clicks on btn_reservation
            // start getTravelDetail, and the more link opens the list screen with a section title
            // under "tourName".
            if (homeIndexBean.getData().getThly().size() > 0) {
                rlThly.setVisibility(View.VISIBLE);
                reThly.setVisibility(View.VISIBLE);
                travelHomeThAdapter.setNewData(homeIndexBean.getData().getThly());
                travelHomeThAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", travelHomeThAdapter.getData().get(position).getId() + "");
                        openActivity(TravelDeatilActivity.class, bundle);
                    }
                });
                travelHomeThAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only btn_reservation is handled; a child click from any other view id
                        // falls through the switch and does nothing.
                        switch (view.getId()) {
                            case R.id.btn_reservation:
                                int id = travelHomeThAdapter.getData().get(position).getId();
                                getTravelDetail(id + "");
                                break;
                        }
                    }
                });
                tvMoreThly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tourName", "特惠专区");
                        openActivity(TravelListActivity.class, bundle);
                    }
                });
            } else {
                rlThly.setVisibility(View.GONE);
                reThly.setVisibility(View.GONE);
            }

            // Builds one tab title and one blank page per tsclass entry. The tab row only chooses
            // which class's tsly list the recycler below shows.
            if (homeIndexBean.getData().getTsclass().size() > 0) {
                rlTsclass.setVisibility(View.VISIBLE);
                rvTsclass.setVisibility(View.VISIBLE);
                recommendFragments.clear();
                home_recommend = new String[homeIndexBean.getData().getTsclass().size()];
                for (int i = 0; i < homeIndexBean.getData().getTsclass().size(); i++) {
                    home_recommend[i] = homeIndexBean.getData().getTsclass().get(i).getClass_name();
                    recommendFragments.add(BlankFragment.newInstance());
                }
                // The pager uses the activity's support fragment manager rather than this
                // fragment's child manager.
                vpTsclass.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), home_recommend, recommendFragments));
                tabTsclass.setupWithViewPager(vpTsclass);
                // More than four tabs switches to scrolling tabs; for example, five classes
                // scroll, while four or fewer share the width in fixed mode.
                if (home_recommend.length > 4) {
                    tabTsclass.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabTsclass.setTabMode(TabLayout.MODE_FIXED);
                }
                // The tab listener is added after setupWithViewPager, so the first class's list is
                // loaded here directly instead of through onTabSelected.
                travelHomeTsAdapter.setNewData(homeIndexBean.getData().getTsclass().get(0).getTsly());
                tabTsclass.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The tab position indexes the same tsclass list that built the titles,
                        // read from the current homeIndexBean when the tab is tapped.
                        travelHomeTsAdapter.setNewData(homeIndexBean.getData().getTsclass().get(tab.getPosition()).getTsly());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                travelHomeTsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", travelHomeTsAdapter.getData().get(position).getId() + "");
                        openActivity(TravelDeatilActivity.class, bundle);
                    }
                });
                travelHomeTsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.btn_reservation:
                                int id = travelHomeTsAdapter.getData().get(position).getId();
                                getTravelDetail(id + "");
                                break;
                        }
                    }
                });
                tvMoreTsclass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tourName", "特色旅游");
                        openActivity(TravelListActivity.class, bundle);
                    }
                });
            } else {
                rlTsclass.setVisibility(View.GONE);
                rvTsclass.setVisibility(View.GONE);
            }

            // Each advertising slot uses only the first entry of its list; the thumb path is
            // trimmed and appended to the fixed host prefix before loading.
            if (homeIndexBean.getData().getThgg().size() > 0) {
                ivAdvertisingOne.setVisibility(View.VISIBLE);
                new ImageLoaderUtil().loadImage(getActivity(), new ImageLoaders.Builder()
                        .imgView(ivAdvertisingOne)
                        .url("https://www.tour-service.example" + homeIndexBean.getData().getThgg().get(0).getAd_thumb().trim())
                        .build());
            } else {
                ivAdvertisingOne.setVisibility(View.GONE);
            }

            if (homeIndexBean.getData().getTsgg().size() > 0) {
                ivAdvertisingTwo.setVisibility(View.VISIBLE);
                new ImageLoaderUtil().loadImage(getActivity(), new ImageLoaders.Builder()
                        .imgView(ivAdvertisingTwo)
                        .url("https://www.tour-service.example" + homeIndexBean.getData().getTsgg().get(0).getAd_thumb().trim())
                        .build());
            } else {
                ivAdvertisingTwo.setVisibility(View.GONE);
            }

            if (homeIndexBean.getData().getGnlygg().size() > 0) {
                ivAdvertisingThree.setVisibility(View.VISIBLE);

                new ImageLoaderUtil().loadImage(getActivity(), new ImageLoaders.Builder()
                        .imgView(ivAdvertisingThree)
                        .url("https://www.tour-service.example" + homeIndexBean.getData().getGnlygg().get(0).getAd_thumb().trim())
                        .build());
            } else {
                ivAdvertisingThree.setVisibility(View.GONE);
            }


            // Follows the same pattern as the tsclass section: one blank page and tab per
            // gnly_class entry, the first class's gnly list loaded up front, tab selection
            // swapping the list, and the same click, reservation and more-link handling.
            if (homeIndexBean.getData().getGnly_class().size() > 0) {
                rlDomesticTitle.setVisibility(View.VISIBLE);
                llDomestic.setVisibility(View.VISIBLE);
                domestic = new String[homeIndexBean.getData().getGnly_class().size()];
                domesticFragments.clear();
                for (int i = 0; i < homeIndexBean.getData().getGnly_class().size(); i++) {
                    domestic[i] = homeIndexBean.getData().getGnly_class().get(i).getClass_name();
                    domesticFragments.add(BlankFragment.newInstance());
                }
                vpDomestic.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), domestic, domesticFragments));
                tabDomestic.setupWithViewPager(vpDomestic);
                // The tab mode uses the same rule as above: scrolling above four titles, fixed
                // otherwise.
                if (domestic.length > 4) {
                    tabDomestic.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabDomestic.setTabMode(TabLayout.MODE_FIXED);
                }
                travelHomeGnAdapter.setNewData(homeIndexBean.getData().getGnly_class().get(0).getGnly());
                tabDomestic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        travelHomeGnAdapter.setNewData(homeIndexBean.getData().getGnly_class().get(tab.getPosition()).getGnly());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                travelHomeGnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", travelHomeGnAdapter.getData().get(position).getId() + "");
                        openActivity(TravelDeatilActivity.class, bundle);
                    }
                });
                travelHomeGnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.btn_reservation:
                                int id = travelHomeGnAdapter.getData().get(position).getId();
                                getTravelDetail(id + "");
                                break;
                        }
                    }
                });
                tvDomesticMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tourName", "国内游");
                        openActivity(TravelListActivity.class, bundle);
                    }
                });
            } else {
                rlDomesticTitle.setVisibility(View.GONE);
                llDomestic.setVisibility(View.GONE);
            }

            // Follows the same pattern for jwly_class, using each class's jwly list, the
            // featureProjects titles and the "境外旅游" title for the more link.
            if (homeIndexBean.getData().getJwly_class().size() > 0) {
                rlJwlyTitle.setVisibility(View.VISIBLE);
                llJwly.setVisibility(View.VISIBLE);
                featureProjects = new String[homeIndexBean.getData().getJwly_class().size()];
                featureProjectsFragments.clear();
                for (int i = 0; i < homeIndexBean.getData().getJwly_class().size(); i++) {
                    featureProjects[i] = homeIndexBean.getData().getJwly_class().get(i).getClass_name();
                    featureProjectsFragments.add(BlankFragment.newInstance());
                }
                vpJwly.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), featureProjects, featureProjectsFragments));
                tabJwly.setupWithViewPager(vpJwly);
                if (featureProjects.length > 4) {
                    tabJwly.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabJwly.setTabMode(TabLayout.MODE_FIXED);
                }
                travelHomeGjAdapter.setNewData(homeIndexBean.getData().getJwly_class().get(0).getJwly());
                tabJwly.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        travelHomeGjAdapter.setNewData(homeIndexBean.getData().getJwly_class().get(tab.getPosition()).getJwly());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                travelHomeGjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("travel_id", travelHomeGjAdapter.getData().get(position).getId() + "");
                        openActivity(TravelDeatilActivity.class, bundle);
                    }
                });
                travelHomeGjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.btn_reservation:
                                int id = travelHomeGjAdapter.getData().get(position).getId();
                                getTravelDetail(id + "");
                                break;
                        }
                    }
                });
                tvJwlyMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tourName", "境外旅游");
                        openActivity(TravelListActivity.class, bundle);
                    }
                });
            } else {
                rlJwlyTitle.setVisibility(View.GONE);
                llJwly.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the progress dialog only when the activity is still alive, then sends a GET request
     * with the tour id. Each callback dismisses the dialog under the same check. Success only
     * proceeds when errcode is 0; any other code shows the server message as an error toast.
     */
    private void getTravelDetail(String id) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpHelper.getInstance().requestGet(TAG, "https://www.tour-service.example/api/tour/tour_detail",
                map, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data.trim());
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            if (errcode == 0) {
                                tourDetailBean = GsonUtil.GsonToObject(data, TourDetailBean.class);
                                // The order screen opens only when ButtonUtils.isClickAllowed
                                // returns true and the parsed bean is non-null; otherwise the
                                // response is parsed and stored but nothing opens.
                                if (ButtonUtils.isClickAllowed()) {
                                    if (tourDetailBean != null) {
                                        // An empty price list has no date to start from, so a
                                        // warning toast is shown instead of opening the order
                                        // screen.
                                        if (tourDetailBean.getData().getPrice().size() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("travel_detail", tourDetailBean);
                                            // The start date is the first price entry's date with
                                            // "/" and the current year appended, converted by
                                            // TimeUtils.stringToDate; the price date therefore
                                            // carries no year of its own.
                                            bundle.putSerializable("selectDate", TimeUtils.stringToDate(tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                                            openActivity(TravelOrderDayActivitiy.class, bundle);
                                        } else {
                                            ToastUtils.warning("近期本旅行路线没有安排旅行计划，请去其他地方看看");
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.error(message);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Both failure paths only dismiss the dialog; the user sees no message.
                    @Override
                    public void onFailure(String errorMsg) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }

    /**
     * Inflates the header with no parent and caches every section view in its field. initData must
     * call this before anything reads those fields, including setHeadData and the scroll listener.
     */
    private View getHeadView() {
        View view = View.inflate(getActivity(), R.layout.travel_home_head, null);
        bannerHome = view.findViewById(R.id.banner_home);
        rlThly = view.findViewById(R.id.rl_thly);
        tvMoreThly = view.findViewById(R.id.tv_more_thly);
        reThly = view.findViewById(R.id.re_thly);
        ivAdvertisingOne = view.findViewById(R.id.iv_advertising_one);
        rlTsclass = view.findViewById(R.id.rl_tsclass);
        tvMoreTsclass = view.findViewById(R.id.tv_more_tsclass);
        llTsclass = view.findViewById(R.id.ll_tsclass);
        tabTsclass = view.findViewById(R.id.tab_tsclass);
        vpTsclass = view.findViewById(R.id.vp_tsclass);
        rvTsclass = view.findViewById(R.id.rv_tsclass);
        ivAdvertisingTwo = view.findViewById(R.id.iv_advertising_two);
        rlDomesticTitle = view.findViewById(R.id.rl_domestic_title);
        tvDomesticMore = view.findViewById(R.id.tv_domestic_more);
        llDomestic = view.findViewById(R.id.ll_domestic);
        tabDomestic = view.findViewById(R.id.tab_domestic);
        vpDomestic = view.findViewById(R.id.vp_domestic);
        rvDomestic = view.findViewById(R.id.rv_domestic);
        ivAdvertisingThree = view.findViewById(R.id.iv_advertising_three);
        rlJwlyTitle = view.findViewById(R.id.rl_jwly_title);
        tvJwlyMore = view.findViewById(R.id.tv_jwly_more);
        llJwly = view.findViewById(R.id.ll_jwly);
        tabJwly = view.findViewById(R.id.tab_jwly);
        vpJwly = view.findViewById(R.id.vp_jwly);
        rvJwly = view.findViewById(R.id.rv_jwly);
        tvDestineCarMore = view.findViewById(R.id.tv_destine_car_more);
        rvQz = view.findViewById(R.id.rv_qz);
        return view;
    }

    /**
     * Every callback calls finishRefresh first, so the pull-to-refresh indicator stops whether the
     * request succeeds, fails or errors.
     */
    private void getHomeIndex() {
        HttpHelper.getInstance().requestGet(TAG, "https://www.tour-service.example/api/tour/index",
                new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        refresh.finishRefresh();
                        try {
                            JSONObject jsonObject = new JSONObject(data.trim());
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            if (errcode == 0) {
                                // Replaces the bean and re-renders all sections. A response with a
                                // non-zero errcode keeps the previous data and shows the message
                                // instead.
                                homeIndexBean = GsonUtil.GsonToObject(data, TravelHomeBean.class);
                                setHeadData();
                            } else {
                                ToastUtils.error(message);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        KLog.e("sss 22  " + errorMsg);
                        refresh.finishRefresh();


                    }

                    @Override
                    public void onError(String error) {
                        KLog.e("sss 33  " + error);
                        refresh.finishRefresh();

                    }
                });
    }


    /**
     * Smooth-scrolls rvHead back to position 0, the header.
     */
    @OnClick(R.id.iv_back_top)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back_top) {
            rvHead.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any outstanding requests tagged with the activity's local class name, the same
        // value stored in TAG, so their callbacks do not arrive after the view is gone.
        OkGo.getInstance().cancelTag(getActivity().getLocalClassName());
    }
}
