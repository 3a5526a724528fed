/*
 * Builds a tabbed discovery screen from a server index response. The first time the fragment
 * becomes visible with no data, getHomeIndex fetches the index, stores it in homeIndexBean and
 * calls initTable. initTable turns each nav entry into a tab page and attaches them to the bound
 * pager and tab layout. Because homeIndexBean stays null after a failure, the next visibility
 * change retries the request, while a stored result stops further requests. Header clicks open
 * search, or open messages or login depending on the saved login state.
 */
package com.draremex.zl.model.find;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.MessageActivity;
import com.draremex.zl.model.home.activity.SearchActivity;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.model.home.fragment.HomeNewsFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindFragment extends BaseFragment {


    RelativeLayout rlHeaderCenter;
    RelativeLayout rlHeaderRight;
    TabLayout homeTabTop;
    NoSlidingViewPager vpHomeMain;

    /**
     * Set in setupViews from the host activity's local class name and used as the HttpHelper
     * request tag.
     */
    private String TAG;
    private HomeIndexBean  homeIndexBean;
    /**
     * Rebuilt on each initTable call; it becomes the pager adapter's page list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static FindFragment newInstance() {

        Bundle args = new Bundle();

        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only while no index is stored, so the request runs once and is retried only after
        // a failed attempt.
        if (isVisibleToUser && homeIndexBean==null) {
            getHomeIndex();
        }
    }

    /**
     * 添加首页头部数据
     */
    private void getHomeIndex(){
        // The dialog is shown only while no data has been loaded.
        if (getActivity() != null && !getActivity().isFinishing() && homeIndexBean==null) {
            customProgressDialogIos.show();
        }
        HttpHelper.getInstance().requestGet(TAG, "https://www.app-host.example/api/findone",new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }

                try {
                    // The body is trimmed before JSON parsing, but Gson is given the untrimmed
                    // response.
                    JSONObject jsonObject = new JSONObject(response.trim());
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        /**
                         * 首页的头部信息
                         */
                        homeIndexBean = GsonUtil.GsonToObject(response, HomeIndexBean.class);
                        // initTable runs inside the try, so an exception while building tabs also
                        // ends in the generic error toast.
                        initTable();
                    } else {
                        ToastUtils.error(message);
                    }
                }catch (Exception e){
                    ToastUtils.error("数据错误");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {
                // Failure and error leave homeIndexBean null, so the next time the fragment
                // becomes visible it retries.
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
     * Creates one page per nav entry: index 0 receives the whole bean and every later entry
     * receives only its title. For example, three nav entries give three fixed tabs, while six
     * give scrollable tabs.
     */
    private void initTable() {
        fragments.clear();
        // An empty nav list leaves the pager without an adapter.
        if (homeIndexBean !=null && homeIndexBean.getData().getNav().size()>0){
            String[] mTitles = new String[homeIndexBean.getData().getNav().size()];
            for (int i = 0; i < homeIndexBean.getData().getNav().size(); i++) {
                mTitles[i] = homeIndexBean.getData().getNav().get(i).getTitle();
                if (i==0){
                    fragments.add(FindHomeFragment.newInstance(homeIndexBean));
                }else {
                    fragments.add(HomeNewsFragment.newInstance(homeIndexBean.getData().getNav().get(i).getTitle()));
                }
            }

            vpHomeMain.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getChildFragmentManager(), mTitles,fragments));
            homeTabTop.setupWithViewPager(vpHomeMain);
            // More than four tabs switch to scrollable mode so the titles are not squeezed.
            if (fragments.size()>4){
                homeTabTop.setTabMode(TabLayout.MODE_SCROLLABLE);
            }else {
                homeTabTop.setTabMode(TabLayout.MODE_FIXED);
            }
            // The offscreen limit equals the page count, so every page is kept alive once created.
            vpHomeMain.setOffscreenPageLimit(fragments.size());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_find;
    }

    @Override
    public void setupViews(View view) {
        // TAG must be set before any request so that HttpHelper receives the tag.
        TAG = getActivity().getLocalClassName();
        initView();
        initData();
        initListener();
    }

    private void initListener() {
    }

    private void initData() {
    }

    private void initView() {
        vpHomeMain.setScanScroll(true);
    }

    /**
     * Bound by the binding class for both header views; the login check chooses between the
     * message screen and the login screen.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_header_center_find) {
            openActivity(SearchActivity.class);
        } else if (i == R.id.rl_header_right_find) {
            if (SharedPreferencesUtils.isLogin(getActivity())){//已登录
                openActivity(MessageActivity.class);
            }else {
                openActivity(LoginActivity.class);
            }
        }
    }
}
