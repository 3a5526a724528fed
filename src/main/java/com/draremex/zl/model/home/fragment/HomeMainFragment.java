/*
 * Hosts the home screen's top tabs and a pager whose pages come from the nav list of the index
 * response. setupViews first builds the tabs from a cached response, stored in the "homeIndex"
 * cache under "home_cache", and then requests a fresh copy; on success that copy replaces the
 * cache and rebuilds the tabs through initTable. The first nav entry becomes a HomeFragment given
 * the whole bean, and each later entry becomes a HomeNewsFragment keyed by its title. Header taps
 * open search, or messages when logged in and login otherwise. Destroying the view cancels
 * requests tagged with the activity's class name.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.HomeFragment;
import com.draremex.zl.model.home.activity.MessageActivity;
import com.draremex.zl.model.home.activity.SearchActivity;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeMainFragment extends BaseFragment {

    @BindView(R.id.rl_header_center)
    RelativeLayout rlHeaderCenter;
    @BindView(R.id.rl_header_right)
    RelativeLayout rlHeaderRight;
    @BindView(R.id.home_tab_top)
    TabLayout homeTabTop;
    @BindView(R.id.vp_home_main)
    NoSlidingViewPager vpHomeMain;
    /**
     * Cleared and refilled on each initTable call, in the same order as the nav titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HomeIndexBean homeIndexBean;
    private String TAG;
    private CustomDialog customDialog;
    private ACache cache;


    public static HomeMainFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_main;
    }

    @Override
    public void setupViews(View view) {
        TAG = getActivity().getLocalClassName();
        vpHomeMain.setScanScroll(true);
        initView();
        initData();
        // The cached tabs come first and the network response rebuilds them when it arrives.
        getHomeIndex();
        initListener();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches again on becoming visible only if nothing has loaded yet; the getView check
        // ensures setupViews has already set TAG and cache.
        if (isVisibleToUser) {
            if (homeIndexBean == null && getView() != null) {
                getHomeIndex();
            }
        }
    }

    private void getHomeIndex() {
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel-app.example/api/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String model) {
                Log.e("zzz", model);
                // The response is cached before errcode is checked, so an error response is stored
                // too, and initData will toast its message on the next start.
                cache.put("home_cache", model);

                try {
                    JSONObject jsonObject=new JSONObject(model.trim());
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode==0){
                        homeIndexBean = GsonUtil.GsonToObject(model, HomeIndexBean.class);
                        initTable();
                    }else {
                        ToastUtils.error(message);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Failures are only logged; the cached tabs, if any, stay on screen.
                KLog.e("sss 22  " + errorMessage);
            }

            @Override
            public void onError(String throwable) {
                KLog.e("sss 33  " + throwable);
            }
        });
    }

    private void initTable() {
        fragments.clear();
        // For example, a nav of 3 entries gives 3 titles and the pages HomeFragment,
        // HomeNewsFragment and HomeNewsFragment; an empty nav leaves the pager as it was.
        if (homeIndexBean != null && homeIndexBean.getData().getNav().size() > 0) {
            String titles[] = new String[homeIndexBean.getData().getNav().size()];
            for (int i = 0; i < homeIndexBean.getData().getNav().size(); i++) {
                titles[i] = homeIndexBean.getData().getNav().get(i).getTitle();
                if (i==0){
                    fragments.add(HomeFragment.newInstance(homeIndexBean));
                }else {
                    fragments.add(HomeNewsFragment.newInstance(homeIndexBean.getData().getNav().get(i).getTitle()));
                }

            }
            // The old adapter is detached and the old child fragments are removed before the new
            // adapter is set, so pages from an earlier build do not remain in the child fragment
            // manager beside the new ones.
            vpHomeMain.setAdapter(null);
            removeOldPages();
            vpHomeMain.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getChildFragmentManager(), titles, fragments));
            homeTabTop.setupWithViewPager(vpHomeMain);
            // Five or more tabs scroll, and four or fewer share the width; for example, 5 gives
            // scrollable and 4 gives fixed.
            if (fragments.size()>4){
                homeTabTop.setTabMode(TabLayout.MODE_SCROLLABLE);
            }else {
                homeTabTop.setTabMode(TabLayout.MODE_FIXED);
            }
            // The limit equals the page count, so every page stays created once built.
            vpHomeMain.setOffscreenPageLimit(fragments.size());
        }

    }

    private void removeOldPages() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            ft.remove(f);
        }
        // The removal runs at once, before the new adapter adds pages, and does not throw if state
        // has already been saved.
        ft.commitNowAllowingStateLoss();
    }

    private void initView() {
        customDialog = new CustomDialog(getActivity());
        // A cache named "homeIndex" is used, separate from the default cache used by other
        // screens.
        cache = ACache.get(getActivity(), "homeIndex");

    }

    private void initData() {


        String home_cache = cache.getAsString("home_cache");
        // With nothing cached, no tabs are built here, and they wait for the network response.
        if (!TextUtils.isEmpty(home_cache)) {
            try {
                JSONObject jsonObject = new JSONObject(home_cache.trim());
                int errcode = jsonObject.getInt("errcode");
                String message = jsonObject.getString("message");
                if (errcode == 0) {
                    homeIndexBean = GsonUtil.GsonToObject(home_cache, HomeIndexBean.class);
                    initTable();
                } else {
                    ToastUtils.error(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick({R.id.rl_header_center, R.id.rl_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header_center:
                openActivity(SearchActivity.class);
                break;
            case R.id.rl_header_right:
                // The message screen needs a logged-in user; otherwise the login screen opens
                // instead.
                if (SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(MessageActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tag matches the TAG passed with getHomeIndex's request, so a pending index request
        // is cancelled when the view goes away.
        OkGo.getInstance().cancelTag(getActivity().getLocalClassName());
    }

    private void initListener() {


    }
}
