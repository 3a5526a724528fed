/*
 * Shows a travel home screen built from an index bean passed in the fragment arguments, and
 * rebuilds it when the user pulls to refresh. newInstance stores the bean, and setupViews runs
 * initView, initData and initListener in that order. initData inflates a header view, and
 * getHeadView assigns that header's widgets to fields; initData then attaches the header to the
 * head RecyclerView, creates one adapter per section and calls setHeadData, which fills each
 * section or hides it when its list is empty. A refresh waits 500 ms, fetches the index again,
 * replaces the shared homeIndexBean and reruns setHeadData, while banner autoplay follows
 * visibility, pausing and how far the header has scrolled.
 */
package com.draremex.zl.model.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.NoticeBean;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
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
import com.draremex.zl.model.home.activity.CarDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomActivity;
import com.draremex.zl.model.home.activity.GuestRoomDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomTypeListActivity;
import com.draremex.zl.model.home.activity.NewsDetailActivity;
import com.draremex.zl.model.home.activity.RentCarActivity;
import com.draremex.zl.model.home.activity.ReportActivity;
import com.draremex.zl.model.home.activity.TravelActivity;
import com.draremex.zl.model.home.activity.TravelDeatilActivity;
import com.draremex.zl.model.home.activity.TravelListActivity;
import com.draremex.zl.model.home.activity.TravelOrderDayActivitiy;
import com.draremex.zl.model.home.adapter.HomeAdapter;
import com.draremex.zl.model.home.adapter.HomeBoutiqueAdapter;
import com.draremex.zl.model.home.adapter.HomeFeatureProjectAdapter;
import com.draremex.zl.model.home.adapter.HomeGnlyClassAdapter;
import com.draremex.zl.model.home.adapter.HomeHotelAdapter;
import com.draremex.zl.model.home.adapter.HomeRecommendAdapter;
import com.draremex.zl.model.home.adapter.HomeReservationAdapter;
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

public class HomeFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the index bean and initData reads it back; both
     * sides must use this same key or initData gets null.
     */
    public static final String HOMEBEAN="homeBean";

    /**
     * Unlike the header widgets below, these three are not looked up by getHeadView; initView,
     * initData, initListener and onViewClicked use them directly.
     */
    SmartRefreshLayout refresh;
    ImageView ivBackTop;
    RecyclerView rvHead;

    /**
     * Header widgets, each assigned by getHeadView from the home_head layout; they stay null until
     * initData has called getHeadView, which is why onPause and setUserVisibleHint check
     * bannerHome for null.
     */
    Banner bannerHome;
    NoticeView noticeView;
    LinearLayout llRecommend;
    LinearLayout llFeaturesProject;
    LinearLayout llDomestic;
    RecyclerView rvReservation;
    RecyclerView rvRecommend;
    RecyclerView rvFeaturesProject;
    RecyclerView rvBoutique;
    RecyclerView rvDomestic;
    RecyclerView rvAttractions;
    TabLayout tabRecommend;
    TabLayout tabFeaturesProject;
    TabLayout tabDomestic;
    ViewPager vpRecommend;
    ViewPager vpFeaturesProject;
    ViewPager vpDomestic;
    ImageView ivAdvertisingOne;
    ImageView ivAdvertisingTwo;
    ImageView ivAdvertisingThree;
    ImageView ivAdvertisingFour;
    ImageView ivAttractions;
    RelativeLayout rlBoutiqueTitle;
    RelativeLayout rlDomesticTitle;
    RelativeLayout rlAttractionsTitle;
    TextView tvBoutiqueMore;
    TextView tvDomesticMore;
    TextView tvAttractionsMore;
    TextView tvAttractionsContent;
    TextView tvDestineCarMore;

    /**
     * Set in setupViews to the host activity's local class name; it tags every HttpHelper request
     * made here, and onDestroyView cancels by that same name.
     */
    private String TAG;
    private HomeAdapter homeAdapter;
    private HomeReservationAdapter homeReservationAdapter;
    private HomeRecommendAdapter recommendAdapter;
    private HomeBoutiqueAdapter boutiqueAdapter;
    private HomeFeatureProjectAdapter featureProjectAdapter;
    private HomeGnlyClassAdapter gnlyClassAdapter;
    private HomeHotelAdapter hotelAdapter;

    /**
     * Full banner image URLs; setHeadData clears this list before refilling it, so a refresh
     * replaces the images instead of appending a second copy of each.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Current index data, replaced by getHomeIndex on a successful refresh. The click and tab
     * listeners read this field at event time rather than capturing a list, so after a refresh
     * they index into the newest bean.
     */
    private HomeIndexBean homeIndexBean;
    /**
     * Result of the latest getTravelDetail call, handed to the order screen as a serializable
     * extra.
     */
    private TourDetailBean tourDetailBean;
    /**
     * Only its year field is read, in getTravelDetail, to complete the first price date before it
     * is parsed.
     */
    private Calendar calendar;
    /**
     * Tab titles for the three tabbed sections; entry i of each array is the title of entry i of
     * the matching list, so a selected tab position indexes that list directly.
     */
    private String [] home_recommend,featureProjects,domestic;

    /**
     * One BlankFragment per tab. The pagers exist so each TabLayout gets its tabs through
     * setupWithViewPager, while the items themselves are shown by separate RecyclerViews whose
     * data is swapped on tab selection.
     */
    List<Fragment> recommendFragments = new ArrayList<>();
    List<Fragment> featureProjectsFragments = new ArrayList<>();
    List<Fragment> domesticFragments = new ArrayList<>();

    /**
     * Wraps the bean in the arguments Bundle so it is available again when the fragment is
     * recreated; initData expects these arguments to be present.
     */
    public static HomeFragment newInstance(HomeIndexBean homeIndexBean) {
        Bundle args = new Bundle();
        args.putSerializable(HOMEBEAN,homeIndexBean);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews(View view) {
        // Needs an attached activity; the name becomes the request tag used by both HTTP calls and
        // by the cancellation in onDestroyView.
        TAG = this.getActivity().getLocalClassName();
        calendar = Calendar.getInstance(Locale.CANADA);
        // Order matters: initData calls getHeadView, which assigns bannerHome and the section
        // views, and initListener's scroll callback then drives bannerHome, so initListener must
        // run after initData.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // bannerHome is null until getHeadView has run, so a pause before setup skips the call.
        if (bannerHome != null) {
            bannerHome.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before setupViews has built the header, hence the null checks;
        // otherwise autoplay simply follows whether the page is visible.
        if (isVisibleToUser) {
            if (bannerHome != null) {
                bannerHome.startAutoPlay();
            }
        } else {
            if (bannerHome != null) {
                bannerHome.stopAutoPlay();
            }
        }
    }

    private void initView() {
        // Turns off load-more, auto load-more and over-scroll bounce, leaving pull-down refresh as
        // the only gesture the layout reacts to.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    private void initData() {
        // If the fragment was not created through newInstance, getArguments returns null and this
        // line throws; a bean that is null is tolerated later because setHeadData checks for it.
        homeIndexBean = (HomeIndexBean) getArguments().getSerializable(HOMEBEAN);
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeAdapter = new HomeAdapter(new ArrayList<>());
        rvHead.setAdapter(homeAdapter);
        // getHeadView must run before the following lines, because it is what assigns
        // rvReservation, rvRecommend and the other section views they configure.
        homeAdapter.setHeaderView(getHeadView());
        // Reservation buttons and, below, boutique tours and hotels scroll horizontally;
        // recommend, feature and domestic lists scroll vertically inside the header.
        rvReservation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeReservationAdapter = new HomeReservationAdapter(new ArrayList<>());
        rvReservation.setAdapter(homeReservationAdapter);
        // setHasFixedSize tells each list that content changes do not alter its own size, so
        // setNewData does not force a relayout of the list's bounds.
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new HomeRecommendAdapter(new ArrayList<>());
        rvRecommend.setAdapter(recommendAdapter);
        rvFeaturesProject.setHasFixedSize(true);
        rvFeaturesProject.setLayoutManager(new LinearLayoutManager(getActivity()));
        featureProjectAdapter = new HomeFeatureProjectAdapter(new ArrayList<>());
        rvFeaturesProject.setAdapter(featureProjectAdapter);
        rvBoutique.setHasFixedSize(true);
        rvBoutique.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        boutiqueAdapter = new HomeBoutiqueAdapter(new ArrayList<>());
        rvBoutique.setAdapter(boutiqueAdapter);
        rvDomestic.setHasFixedSize(true);
        rvDomestic.setLayoutManager(new LinearLayoutManager(getActivity()));
        gnlyClassAdapter = new HomeGnlyClassAdapter(new ArrayList<>());
        rvDomestic.setAdapter(gnlyClassAdapter);
        rvAttractions.setHasFixedSize(true);
        rvAttractions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hotelAdapter = new HomeHotelAdapter(new ArrayList<>());
        rvAttractions.setAdapter(hotelAdapter);
        // Runs last because it calls setNewData on every adapter created above; calling it earlier
        // would hit null adapters.
        setHeadData();
    }

    private void initListener() {
        // The 500 ms delay is applied before each refetch; getHomeIndex calls finishRefresh in all
        // three callbacks so the spinner stops on success, failure or error.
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
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Posting defers the check until the current scroll callback has returned, and the
                // layout manager is queried inside that deferred run.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        // Position 0 is the header that holds the banner, so any larger first
                        // position means the banner is fully off screen.
                        if (firstVisibleItemPosition > 0) { //头部已滑出，停止轮播
                            bannerHome.stopAutoPlay();
                        } else {
                            //根据头部滑动的距离决定轮播是否继续
                            View firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition);
                            // Because the factor 220 / 220 cancels, alpha is just the absolute
                            // header offset in pixels: scrolled 100 px gives itemTop -100 and
                            // alpha 100, so autoplay continues; scrolled 300 px gives alpha 300,
                            // so autoplay stops.
                            int itemTop = firstVisibleItem.getTop();
                            int titleBarHeight = 220;
                            int alpha = Math.abs(itemTop) * 220 / titleBarHeight;
                            // The first and third branches both start autoplay, so the banner
                            // plays whenever the header is within 220 px of the top, including
                            // when it is unscrolled with alpha 0.
                            if (alpha <= 220 && alpha > 0) {
                                bannerHome.startAutoPlay();
                            } else if (alpha > 220) {
                                bannerHome.stopAutoPlay();
                            } else if (alpha<=0) {
                                bannerHome.startAutoPlay();
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Fills every header section from homeIndexBean, showing a section only when its list has
     * entries; it is called once from initData and again after each successful refresh. It reads
     * getData() and each list without null checks, so the parsed bean is expected to carry all of
     * them.
     */
    private void setHeadData() {
        if (homeIndexBean != null) {
            // Unlike the other sections there is no else branch here: an empty car list hides
            // nothing and leaves whatever the adapter already held.
            if (homeIndexBean.getData().getCar_list().size() > 0) {
                homeAdapter.setNewData(homeIndexBean.getData().getCar_list());
                homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Each navigation in this class is gated by ButtonUtils.isClickAllowed;
                        // when it returns false the tap does nothing.
                        if (ButtonUtils.isClickAllowed()) {
                            // Appending an empty string turns the id into a String; a null id
                            // would become the text "null".
                            bundle.putString("carId", homeAdapter.getData().get(position).getId() + "");
                            bundle.putString("carImgUrl", homeAdapter.getData().get(position).getPic_url() + "");
                            openActivity(CarDetailActivity.class, bundle);
                        }
                    }
                });
                tvDestineCarMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtils.isClickAllowed()) {
                            openActivity(RentCarActivity.class);
                        }
                    }
                });
            }
            if (homeIndexBean.getData().getLbgg().size() > 0) {
                bannerHome.setVisibility(View.VISIBLE);
                // Cleared first so a refresh does not double the banner images.
                imgs.clear();
                for (int i = 0; i < homeIndexBean.getData().getLbgg().size(); i++) {
                    // Each ad thumb is a path appended to a fixed host prefix to form the image
                    // URL.
                    imgs.add("https://www.travel-app.example" + homeIndexBean.getData().getLbgg().get(i).getAd_thumb());
                }
                // Style, loader, images, animation, autoplay and interval are all configured
                // before start(), with 3000 ms between slides and the indicator on the right.
                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                bannerHome.setImageLoader(new GlideImageLoader());
                bannerHome.setImages(imgs);
                bannerHome.setBannerAnimation(Transformer.Default);
                bannerHome.isAutoPlay(true);
                bannerHome.setDelayTime(3000);
                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                bannerHome.start();
                bannerHome.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //点击事件
                    }
                });
            } else {
                bannerHome.setVisibility(View.GONE);
            }
            if (homeIndexBean.getData().getBtn().size() > 0) {
                rvReservation.setVisibility(View.VISIBLE);
                homeReservationAdapter.setNewData(homeIndexBean.getData().getBtn());
                homeReservationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ButtonUtils.isClickAllowed()) {
                            // The button type string picks the destination; a type other than the
                            // five listed makes the tap do nothing.
                            switch (homeIndexBean.getData().getBtn().get(position).getType()){
                                case "1":
                                    openActivity(GuestRoomActivity.class);
                                    break;
                                case "2":
                                    // Case 2 reads the title from the adapter's data, which
                                    // setNewData filled from this same button list, so both
                                    // positions refer to the same entry.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("hotelTitle", homeReservationAdapter.getData().get(position).getTitle());
                                    // Passes hotelType 1 alongside the title; the hotel list click
                                    // further down passes the same value.
                                    bundle.putInt("hotelType", 1);
                                    openActivity(GuestRoomTypeListActivity.class, bundle);
                                    break;
                                case "3":
                                    openActivity(TravelActivity.class);
                                    break;
                                case "4":
                                    openActivity(RentCarActivity.class);
                                    break;
                                case "5":
                                    openActivity(ReportActivity.class);
                                    break;
                            }

                        }
                    }
                });
            } else {
                rvReservation.setVisibility(View.GONE);
            }
            if (homeIndexBean.getData().getRmtjnews().size() > 0) {
                noticeView.setVisibility(View.VISIBLE);
                // The hot news list feeds the scrolling notice view; a click maps the notice
                // position back into that same list to find the news id.
                noticeView.addNotice(homeIndexBean.getData().getRmtjnews());
                noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                    @Override
                    public void onNoticeClick(int position, final NoticeBean task) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("newsId", homeIndexBean.getData().getRmtjnews().get(position).getId() + "");
                            openActivity(NewsDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                noticeView.setVisibility(View.GONE);
            }
            if (homeIndexBean.getData().getNews().size() > 0) {
                // The recommend section gets one tab per news category, with the category's items
                // listed in rvRecommend.
                llRecommend.setVisibility(View.VISIBLE);
                recommendFragments.clear();
                // Title array sized to the category count, e.g. three categories give three titles
                // and three blank pages.
                home_recommend = new String [homeIndexBean.getData().getNews().size()];
                for (int i = 0; i < homeIndexBean.getData().getNews().size(); i++) {
                    home_recommend[i] = homeIndexBean.getData().getNews().get(i).getTitle();
                    recommendFragments.add(BlankFragment.newInstance());
                }
                //传入FragmentManager，标题数组，和Fragment集合
                vpRecommend.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), home_recommend, recommendFragments));
                //将viewPager与tablyout绑定
                tabRecommend.setupWithViewPager(vpRecommend);
                //标签多于4个时可滚动，否则固定水平排列
                if (home_recommend.length > 4) {
                    tabRecommend.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabRecommend.setTabMode(TabLayout.MODE_FIXED);
                }
                // Shows the first category's items before any tab event; get(0) is safe because
                // this branch only runs when the list is non-empty.
                recommendAdapter.setNewData(homeIndexBean.getData().getNews().get(0).getList());
                tabRecommend.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The tab position indexes the news list directly: selecting tab 2 loads
                        // getNews().get(2).getList().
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
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // Opens the news detail for the tapped item of whichever category is
                            // currently loaded into the adapter.
                            bundle.putString("newsId", recommendAdapter.getData().get(position).getId() + "");
                            openActivity(NewsDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                llRecommend.setVisibility(View.GONE);
            }
            //特色项目
            if (homeIndexBean.getData().getTsxm().size() > 0) {
                llFeaturesProject.setVisibility(View.VISIBLE);
                // Same tab-and-list scheme as the recommend section, one tab per feature project
                // group.
                featureProjects = new String [homeIndexBean.getData().getTsxm().size()];
                featureProjectsFragments.clear();
                for (int i = 0; i < homeIndexBean.getData().getTsxm().size(); i++) {
                    featureProjects[i] = homeIndexBean.getData().getTsxm().get(i).getTitle();
                    featureProjectsFragments.add(BlankFragment.newInstance());
                }
                //传入FragmentManager，标题数组，和Fragment集合
                vpFeaturesProject.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), featureProjects, featureProjectsFragments));
                //将viewPager与tablyout绑定
                tabFeaturesProject.setupWithViewPager(vpFeaturesProject);
                //标签多于4个时可滚动，否则固定水平排列
                if (featureProjects.length > 4) {
                    tabFeaturesProject.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabFeaturesProject.setTabMode(TabLayout.MODE_FIXED);
                }
                // First group is shown initially; later tab selections load the group at the
                // selected position.
                featureProjectAdapter.setNewData(homeIndexBean.getData().getTsxm().get(0).getList());
                tabFeaturesProject.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        featureProjectAdapter.setNewData(homeIndexBean.getData().getTsxm().get(tab.getPosition()).getList());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                featureProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // Feature project items also open the news detail screen, keyed by the
                            // item id.
                            bundle.putString("newsId", featureProjectAdapter.getData().get(position).getId() + "");
                            openActivity(NewsDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                llFeaturesProject.setVisibility(View.GONE);
            }
            // Each of the four advertisement slots shows only the first entry of its list, with
            // the thumb path trimmed before the host prefix is added; an empty list hides the
            // slot.
            if (homeIndexBean.getData().getTsgg().size() > 0) {
                ivAdvertisingOne.setVisibility(View.VISIBLE);
                new ImageLoaderUtil().loadImage(getActivity(),
                        new ImageLoaders.Builder()
                                .imgView(ivAdvertisingOne)
                                .url("https://www.travel-app.example" + homeIndexBean.getData().getTsgg().get(0).getAd_thumb().trim())
                                .build());
            } else {
                ivAdvertisingOne.setVisibility(View.GONE);
            }
            if (homeIndexBean.getData().getRmtjgg().size() > 0) {
                ivAdvertisingTwo.setVisibility(View.VISIBLE);
                new ImageLoaderUtil().loadImage(getActivity(),
                        new ImageLoaders.Builder()
                                .imgView(ivAdvertisingTwo)
                                .url("https://www.travel-app.example" + homeIndexBean.getData().getRmtjgg().get(0).getAd_thumb().trim())
                                .build());
            } else {
                ivAdvertisingTwo.setVisibility(View.GONE);
            }
            if (homeIndexBean.getData().getHousegg().size() > 0) {
                ivAdvertisingThree.setVisibility(View.VISIBLE);
                new ImageLoaderUtil().loadImage(getActivity(),
                        new ImageLoaders.Builder()
                                .imgView(ivAdvertisingThree)
                                .url("https://www.travel-app.example" + homeIndexBean.getData().getHousegg().get(0).getAd_thumb().trim())
                                .build());
            } else {
                ivAdvertisingThree.setVisibility(View.GONE);
            }
            if (homeIndexBean.getData().getCargg().size() > 0) {
                ivAdvertisingFour.setVisibility(View.VISIBLE);
                new ImageLoaderUtil().loadImage(getActivity(),
                        new ImageLoaders.Builder()
                                .imgView(ivAdvertisingFour)
                                .url("https://www.travel-app.example" + homeIndexBean.getData().getCargg().get(0).getAd_thumb().trim())
                                .build());
            } else {
                ivAdvertisingFour.setVisibility(View.GONE);
            }
            // Boutique tours share a single visibility rule for the title row and the list, so
            // both appear or disappear together.
            if (homeIndexBean.getData().getRmtj().size() > 0) {
                rlBoutiqueTitle.setVisibility(View.VISIBLE);
                rvBoutique.setVisibility(View.VISIBLE);
                boutiqueAdapter.setNewData(homeIndexBean.getData().getRmtj());
                boutiqueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // Tour items pass their id under travel_id to the tour detail screen;
                            // the domestic list below uses the same key.
                            bundle.putString("travel_id", boutiqueAdapter.getData().get(position).getId() + "");
                            openActivity(TravelDeatilActivity.class, bundle);
                        }
                    }
                });
                tvBoutiqueMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // The fixed Chinese section title is passed as tourName to the tour
                            // list screen.
                            bundle.putString("tourName", "精品推荐");
                            openActivity(TravelListActivity.class, bundle);
                        }
                    }
                });
            } else {
                rlBoutiqueTitle.setVisibility(View.GONE);
                rvBoutique.setVisibility(View.GONE);
            }
            // These three listeners are registered whenever the bean is non-null, even when the
            // hotel block below ends up hidden; all three lead to the same guest room screen.
            tvAttractionsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isClickAllowed()) {
                        openActivity(GuestRoomActivity.class);
                    }
                }
            });
            tvAttractionsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isClickAllowed()) {
                        openActivity(GuestRoomActivity.class);
                    }
                }
            });
            ivAttractions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isClickAllowed()) {
                        openActivity(GuestRoomActivity.class);
                    }
                }
            });
            if (homeIndexBean.getData().getGnly_class().size() > 0) {
                rlDomesticTitle.setVisibility(View.VISIBLE);
                llDomestic.setVisibility(View.VISIBLE);
                // Domestic tour categories use class_name for tab titles and each category's
                // getGnly list for the items.
                domestic = new String [homeIndexBean.getData().getGnly_class().size()];
                domesticFragments.clear();
                for (int i = 0; i < homeIndexBean.getData().getGnly_class().size(); i++) {
                    domestic[i] = homeIndexBean.getData().getGnly_class().get(i).getClass_name();
                    domesticFragments.add(BlankFragment.newInstance());
                }
                //传入FragmentManager，标题数组，和Fragment集合
                vpDomestic.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getActivity().getSupportFragmentManager(), domestic, domesticFragments));
                //将viewPager与tablyout绑定
                tabDomestic.setupWithViewPager(vpDomestic);
                //标签多于4个时可滚动，否则固定水平排列
                if (domestic.length > 4) {
                    tabDomestic.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    tabDomestic.setTabMode(TabLayout.MODE_FIXED);
                }
                // First category shown initially; the tab listener below swaps in the category at
                // the selected position.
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
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("travel_id", gnlyClassAdapter.getData().get(position).getId() + "");
                            openActivity(TravelDeatilActivity.class, bundle);
                        }
                    }
                });
                // Only the reservation button inside an item is handled; it fetches the tour's
                // price dates instead of opening the detail page that a tap on the row itself
                // opens.
                gnlyClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.btn_reservation:
                                if (ButtonUtils.isClickAllowed()) {
                                    // The detail request runs asynchronously, and getTravelDetail
                                    // opens the order screen only once the response arrives.
                                    getTravelDetail( gnlyClassAdapter.getData().get(position).getId() + "" );
                                }
                                break;
                        }
                    }
                });
                tvDomesticMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // The fixed Chinese section title is passed as tourName to the same
                            // tour list screen used by the boutique section.
                            bundle.putString("tourName", "国内游");
                            openActivity(TravelListActivity.class, bundle);
                        }
                    }
                });
            } else {
                rlDomesticTitle.setVisibility(View.GONE);
                llDomestic.setVisibility(View.GONE);
            }
            //酒店
            if (homeIndexBean.getData().getHotel_list().size() > 0) {
                // The hotel room list is shown or hidden on its own, independently of the hotel
                // detail block handled next.
                rvAttractions.setVisibility(View.VISIBLE);
                hotelAdapter.setNewData(homeIndexBean.getData().getHotel_list());
                hotelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (ButtonUtils.isClickAllowed()) {
                            Bundle bundle = new Bundle();
                            // hotelType 1 plus the room id and name tell the guest room detail
                            // screen which room to load.
                            bundle.putInt("hotelType", 1);
                            bundle.putString("roomId", hotelAdapter.getData().get(position).getId() + "");
                            bundle.putString("roomTitle", hotelAdapter.getData().get(position).getRoom_name() + "");
                            openActivity(GuestRoomDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                rvAttractions.setVisibility(View.GONE);
            }
            //酒店详情
            if (homeIndexBean.getData().getHotel() != null) {
                rlAttractionsTitle.setVisibility(View.VISIBLE);
                tvAttractionsContent.setVisibility(View.VISIBLE);
                ivAttractions.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(homeIndexBean.getData().getHotel().getContent())) {
                    tvAttractionsContent.setText(AppUtil.delHTMLTag(homeIndexBean.getData().getHotel().getContent()));
                } else {
                    if (!TextUtils.isEmpty(homeIndexBean.getData().getHotel().getIntro())) {
                        tvAttractionsContent.setText(AppUtil.delHTMLTag(homeIndexBean.getData().getHotel().getIntro()));
                    } else {
                        tvAttractionsContent.setVisibility(View.GONE);
                    }
                }
                // The hotel picture is loaded whenever a hotel object exists, even if both text
                // fields were empty and the text view was hidden.
                new ImageLoaderUtil().loadImage(getActivity(),
                        new ImageLoaders.Builder()
                                .url("https://www.travel-app.example" + homeIndexBean.getData().getHotel().getPic())
                                .imgView(ivAttractions)
                                .build());
            } else {
                rlAttractionsTitle.setVisibility(View.GONE);
                tvAttractionsContent.setVisibility(View.GONE);
                ivAttractions.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the header without a parent and assigns every section widget field from it; it must
     * run before setHeadData or the initListener scroll callback touch those fields.
     */
    private View getHeadView() {
        View view = View.inflate(getActivity(), R.layout.home_head, null);
        llRecommend = (LinearLayout) view.findViewById(R.id.ll_recommend);
        rvReservation = (RecyclerView) view.findViewById(R.id.rv_reservation);
        bannerHome = (Banner) view.findViewById(R.id.banner_home);
        noticeView = (NoticeView) view.findViewById(R.id.notice_view);
        tabRecommend = (TabLayout) view.findViewById(R.id.tab_recommend);
        vpRecommend = (ViewPager) view.findViewById(R.id.vp_recommend);
        rvRecommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        ivAdvertisingOne = (ImageView) view.findViewById(R.id.iv_advertising_one);
        llFeaturesProject = (LinearLayout) view.findViewById(R.id.ll_features_project);
        tabFeaturesProject = (TabLayout) view.findViewById(R.id.tab_features_project);
        vpFeaturesProject = (ViewPager) view.findViewById(R.id.vp_features_project);
        rvFeaturesProject = (RecyclerView) view.findViewById(R.id.rv_features_project);
        ivAdvertisingTwo = (ImageView) view.findViewById(R.id.iv_advertising_two);
        rlBoutiqueTitle = (RelativeLayout) view.findViewById(R.id.rl_boutique_title);
        tvBoutiqueMore = (TextView) view.findViewById(R.id.tv_boutique_more);
        rvBoutique = (RecyclerView) view.findViewById(R.id.rv_boutique);
        rlDomesticTitle = (RelativeLayout) view.findViewById(R.id.rl_domestic_title);
        tvDomesticMore = (TextView) view.findViewById(R.id.tv_domestic_more);
        llDomestic = (LinearLayout) view.findViewById(R.id.ll_domestic);
        tabDomestic = (TabLayout) view.findViewById(R.id.tab_domestic);
        vpDomestic = (ViewPager) view.findViewById(R.id.vp_domestic);
        rvDomestic = (RecyclerView) view.findViewById(R.id.rv_domestic);
        rlAttractionsTitle = (RelativeLayout) view.findViewById(R.id.rl_attractions_title);
        tvAttractionsMore = (TextView) view.findViewById(R.id.tv_attractions_more);
        tvAttractionsContent = (TextView) view.findViewById(R.id.tv_attractions_content);
        ivAttractions = (ImageView) view.findViewById(R.id.iv_attractions);
        ivAdvertisingThree = (ImageView) view.findViewById(R.id.iv_advertising_three);
        ivAdvertisingFour = (ImageView) view.findViewById(R.id.iv_advertising_four);
        tvDestineCarMore = (TextView) view.findViewById(R.id.tv_destine_car_more);
        rvAttractions = (RecyclerView) view.findViewById(R.id.rv_attractions);
        return view;
    }

    /**
     * 根据id拿到该旅游的价格日期信息
     */
    private void getTravelDetail(String id) {
        // The progress dialog from the base class is shown and dismissed only while the activity
        // is alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Sends the tour id as the only query parameter, tagged with TAG so onDestroyView can
        // cancel the request.
        HttpHelper.getInstance().requestGet(TAG, "https://www.travel-app.example/api/tour/tour_detail", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    // The body is parsed twice: first as a JSONObject to read errcode and message,
                    // then by Gson into the bean. A missing key or malformed body throws and is
                    // swallowed by the empty catch, so the user sees nothing.
                    JSONObject jsonObject = new JSONObject(result.trim());
                    int code = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (code == 0) {

                        tourDetailBean = GsonUtil.GsonToObject(result, TourDetailBean.class);
                        // The click gate is checked again when the response arrives; if it returns
                        // false, the parsed result is stored but no screen opens.
                        if (ButtonUtils.isClickAllowed() && tourDetailBean != null) {
                            if (tourDetailBean.getData().getPrice().size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("travel_detail", tourDetailBean);
                                // The first price entry's date string has a slash and the current
                                // calendar year appended before TimeUtils.stringToDate parses it,
                                // so that date string is expected to carry no year of its own.
                                bundle.putSerializable("selectDate", TimeUtils.stringToDate(tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                                openActivity(TravelOrderDayActivitiy.class, bundle);
                            } else {
                                // An empty price list means there are no scheduled departures, so
                                // a warning toast is shown instead of opening the order screen.
                                ToastUtils.warning("近期本旅行路线没有安排旅行计划，请去其他地方看看");
                            }
                        }
                    } else {
                        // A non-zero errcode shows the server's message as an error toast.
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String e) {
                // Failure and error both close the dialog without any user-facing message.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    /**
     * Refetches the home index for pull-to-refresh; finishRefresh is called first in every
     * callback so the refresh indicator always stops.
     */
    private void getHomeIndex() {
        HttpHelper.getInstance().requestGet(TAG, "https://www.travel-app.example/api/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                refresh.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(result.trim());
                    int code = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (code == 0) {
                        // Replaces the shared bean before rerunning setHeadData, so the existing
                        // listeners read the new data on their next event.
                        homeIndexBean = GsonUtil.GsonToObject(result, HomeIndexBean.class);
                        setHeadData();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String e) {
                refresh.finishRefresh();
                // Failure and error are only logged; the previous content stays on screen.
                KLog.e("sss 22  " + e);
            }

            @Override
            public void onError(String response) {
                refresh.finishRefresh();
                KLog.e("sss 33  " + response);
            }
        });
    }

    /**
     * Scrolls the head list back to position 0, the header, when the view with id iv_back_top is
     * clicked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
                rvHead.smoothScrollToPosition(0);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the same activity class name that setupViews stored in TAG and passed to each
        // HttpHelper request.
        OkGo.getInstance().cancelTag(getActivity().getLocalClassName());
    }
}
