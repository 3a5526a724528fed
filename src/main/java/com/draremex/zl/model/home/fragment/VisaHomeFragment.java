/*
 * Shows the visa home screen: a banner carousel in a list header above a list of visa groups. The
 * list is filled first from a bean passed in through the fragment arguments, then replaced by a
 * fresh server response on each pull-to-refresh. setupViews reads the bean, builds the list and
 * header, then wires the listeners. setHeadData is the one place that pushes the current bean into
 * both the banner and the adapter, so the first display and every refresh take the same path. The
 * banner's auto-play is started and stopped by visibility changes, by pausing and by list
 * scrolling.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.activity.VisaDetailActivity;
import com.draremex.zl.model.home.activity.VisaListActivity;
import com.draremex.zl.model.home.adapter.VisaHomeAdapter;
import com.draremex.zl.model.home.bean.VisaHomeIndexBean;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VisaHomeFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the bean and setupViews reads it back.
     */
    public static final String VISAHOME = "visahomeBean";

    /**
     * rvHead, refresh and ivBackTop are assigned by VisaHomeFragment_ViewBinding; setupViews uses
     * rvHead and initListener uses refresh without a null check, so they must be bound first.
     */
    RecyclerView rvHead;
    SmartRefreshLayout refresh;
    ImageView ivBackTop;
    private Banner bannerHome;
    /**
     * Full image URLs for the banner, rebuilt from scratch on each setHeadData call.
     */
    private List<String> imgs = new ArrayList<>();
    private VisaHomeAdapter visaHomeAdapter;

    private String TAG;

    /**
     * Current page data; starts as the argument bean and is swapped for the parsed response after
     * a successful refresh.
     */
    private VisaHomeIndexBean visaHomeIndexBean;

    public static VisaHomeFragment newInstance(VisaHomeIndexBean visaHomeIndexBean) {
        Bundle args = new Bundle();
        // The bean must be Serializable for putSerializable; setupViews reads it back with the
        // same key and casts it.
        args.putSerializable(VISAHOME, visaHomeIndexBean);
        VisaHomeFragment fragment = new VisaHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void setupViews(View childView) {
        TAG = getActivity().getLocalClassName();
        visaHomeIndexBean = (VisaHomeIndexBean) getArguments().getSerializable(VISAHOME);
        // Order matters: the bean must be read before initView, whose setHeadData consumes it, and
        // initView must create visaHomeAdapter before initListener attaches listeners to it.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Starts empty; setHeadData fills it through setNewData.
        visaHomeAdapter = new VisaHomeAdapter(new ArrayList<>());
        rvHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getHeadView also sets bannerHome, so the header must be added before setHeadData touches
        // the banner.
        visaHomeAdapter.addHeaderView(getHeadView());
        rvHead.setAdapter(visaHomeAdapter);
        if (refresh != null) {
            // Only pull-down refresh is used; load-more, auto load-more and over-scroll bounce are
            // turned off.
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
        setHeadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != bannerHome) {
            bannerHome.stopAutoPlay();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Auto-play runs only while the fragment is visible to the user, so a banner on a hidden
        // page does not keep cycling.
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

    private View getHeadView() {
        View headView = View.inflate(getActivity(), R.layout.visa_home_head, null);
        bannerHome = headView.findViewById(R.id.banner_home);
        return headView;
    }

    private void setHeadData() {
        // With a null bean nothing is shown and the adapter stays empty; getData() is used without
        // a check, so a bean that is passed in must carry data.
        if (visaHomeIndexBean != null) {
            if (visaHomeIndexBean.getData().getLbgg().size() > 0) {
                bannerHome.setVisibility(View.VISIBLE);
                // Clearing first keeps a refresh from appending to the old images: three lbgg
                // entries always yield exactly three URLs, each the entry's ad_thumb path prefixed
                // with the fixed site host.
                imgs.clear();
                for (int i = 0; i < visaHomeIndexBean.getData().getLbgg().size(); i++) {
                    imgs.add("https://www.visatravel.example" + visaHomeIndexBean.getData().getLbgg().get(i).getAd_thumb());
                }
                // Circle indicator on the right, default transition, auto-play every 3000 ms;
                // start() comes after all the setters so the banner is built with them.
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
                    }
                });
            } else {
                // With no ads the banner is collapsed, so the list starts at the top.
                bannerHome.setVisibility(View.GONE);
            }
            // The visa list is replaced whether or not there are banner images.
            visaHomeAdapter.setNewData(visaHomeIndexBean.getData().getVisa_list());
        }
    }

    private void initData() {
    }

    private void initListener() {
        visaHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        bundle.putString("classId", "" + visaHomeAdapter.getData().get(position).getClass_id());
                        openActivity(VisaListActivity.class, bundle);
                        break;
                }
            }
        });

        visaHomeAdapter.setOnItemClicListener(new VisaHomeAdapter.OnItemClicListener() {
            @Override
            public void onLook(int position, int childPosition) {
                Bundle bundle = new Bundle();
                bundle.putString("vise_id", "" + visaHomeAdapter.getData().get(position).getVisa().get(childPosition).getId());
                openActivity(VisaDetailActivity.class, bundle);
            }

            @Override
            public void onItem(int position, int childPosition) {
                Bundle bundle = new Bundle();
                bundle.putString("vise_id", "" + visaHomeAdapter.getData().get(position).getVisa().get(childPosition).getId());
                openActivity(VisaDetailActivity.class, bundle);
            }
        });

        // Waits 500 ms before fetching, and skips the fetch if the fragment is no longer attached
        // to an activity, since getVisaData calls getActivity().
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getVisaData();
                        }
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
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 is the header, so any later row being first means the banner has
                // scrolled away and auto-play stops.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition > 0) {
                    ivBackTop.setVisibility(View.GONE);
                    bannerHome.stopAutoPlay();
                } else {
                    int scrollHeight = 220;
                    View firstVisiblView = layoutManager.findViewByPosition(firstPosition);
                    int top = Math.abs(firstVisiblView.getTop());
                    // per works out to top, the header's distance scrolled off screen in pixels:
                    // top 150 gives per 150, which is within 0..220, so the banner keeps playing,
                    // while top 300 stops it. The back-to-top icon is hidden in every branch.
                    int per = (scrollHeight * top) / scrollHeight;
                    if (per <= 220 && per > 0) {
                        ivBackTop.setVisibility(View.GONE);
                        bannerHome.startAutoPlay();
                    } else if (per <= 0) {
                        ivBackTop.setVisibility(View.GONE);
                        bannerHome.startAutoPlay();
                    } else {
                        ivBackTop.setVisibility(View.GONE);
                        bannerHome.stopAutoPlay();
                    }
                }
            }
        });
    }

    /**
     * Fetches the index data, using the activity's class name as the request tag. On success,
     * errcode 0 replaces visaHomeIndexBean and redraws through setHeadData; any other code shows
     * the server message as an error toast.
     */
    private void getVisaData() {
        HttpHelper.getInstance().requestGet(getActivity().getLocalClassName(), "https://www.visatravel.example/api/visa/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                KLog.e("sss 11  " + response);
                // The refresh spinner is finished in every callback and before parsing, so a
                // response that fails to parse still ends the refresh.
                refresh.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(response.trim());
                    // getInt and getString throw when a key is missing, which drops into the catch
                    // and leaves the current data on screen.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // The full response is converted with Gson only after the errcode check,
                        // so a failed response never replaces the data.
                        visaHomeIndexBean = GsonUtil.GsonToObject(response, VisaHomeIndexBean.class);
                        setHeadData();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorMassage) {
                refresh.finishRefresh();
                ToastUtils.error(errorMassage);
            }

            @Override
            public void onFailure(String failerMassage) {
                refresh.finishRefresh();
                ToastUtils.error(failerMassage);
            }
        });
    }
}
