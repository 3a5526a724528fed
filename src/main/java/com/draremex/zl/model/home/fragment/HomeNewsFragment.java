/*
 * Shows the news of one column named by newsTitle. A single request loads both the sub-columns and
 * a news list; the sub-columns appear as a four-column grid header above the list, and tapping one
 * reloads the list by its id. Loading starts once the fragment is both set up and visible,
 * pull-to-refresh repeats the first request, and tapping a news row opens its detail screen.
 * isFirst limits the progress dialog to the first load, and empty or failed results switch the
 * list to an empty view.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.NewsDetailActivity;
import com.draremex.zl.model.home.adapter.NewsCenterAdapter;
import com.draremex.zl.model.home.adapter.NewsCenterTopAdapter;
import com.draremex.zl.model.home.bean.NewListBean;
import com.draremex.zl.model.home.bean.NewsCenterInfoBean;
import com.draremex.zl.model.home.bean.NewsCenterListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页顶部资讯栏目
 */
public class HomeNewsFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the column title that setupViews reads back.
     */
    public static final String NEWSTITLE = "newsTitle";

    RecyclerView rv;
    SmartRefreshLayout refresh;
    RecyclerView rvNewsTop;

    /**
     * Set to the host activity's local class name and passed as the tag of each HttpHelper
     * request.
     */
    private String TAG;
    private String newsTitle;
    private NewsCenterAdapter newsCenterAdapter;
    private NewsCenterTopAdapter topAdapter;
    /**
     * Stays true until the first response, failure or error arrives while the activity is alive.
     */
    private boolean isFirst = true;

    /**
     * setupViews reads the title from these arguments without a null check, so the fragment has to
     * be created here.
     */
    public static HomeNewsFragment newInstance(String newsTitle) {
        Bundle args = new Bundle();
        args.putString(NEWSTITLE, newsTitle);
        HomeNewsFragment fragment = new HomeNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_travel_list;
    }

    @Override
    public void setupViews(View view) {
        rv = (RecyclerView) view.findViewById(R.id.rv);
        refresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        TAG = getActivity().getLocalClassName();
        newsTitle = getArguments().getString(NEWSTITLE);
        // Load-more is off, so the list changes only through full reloads from refresh or from
        // taps on a sub-column.
        refresh.setEnableLoadmore(false);
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableOverScrollBounce(false);

        newsCenterAdapter = new NewsCenterAdapter(new ArrayList<NewListBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(newsCenterAdapter);
        initListener();
        // Covers a fragment that is already visible when its view is created; setUserVisibleHint
        // covers one that becomes visible later.
        if (getUserVisibleHint()) {
            getNewsInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before setupViews runs, the adapter is null, so an early hint does nothing and
        // setupViews does the load; an adapter that already has rows means no reload when the tab
        // is revisited.
        if (isVisibleToUser && newsCenterAdapter != null && newsCenterAdapter.getData().size() == 0) {
            getNewsInfo();
        }
    }

    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull, and the refresh header keeps spinning
                // until a callback calls finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getNewsInfo();
                    }
                }, 500);
            }
        });
        newsCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's id is turned into a string by concatenation and sent as newsId.
                bundle.putString("newsId", newsCenterAdapter.getData().get(position).getId() + "");
                openActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    //设置空页面
    private void setEmptyData() {
        // Keeps the header visible together with the empty view, so the sub-column grid can still
        // be tapped when a column has no news.
        newsCenterAdapter.setHeaderAndEmpty(true);
        newsCenterAdapter.setEmptyView(getEmptyView());
        // tvEmptyTitle, tvEmptyContent and btnLookingAround are not declared in this class; they
        // are inherited fields, filled in after setEmptyView.
        tvEmptyTitle.setText("该栏目暂时还没有资讯");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    /**
     * 获取栏目资讯（子栏目 + 资讯列表）
     */
    private void getNewsInfo() {
        // The dialog appears only for the first load; refresh loads leave the spinner to the
        // refresh header.
        if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", newsTitle);
        HttpHelper.getInstance().requestGet(TAG, "https://www.portal.example/api/newInfo", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // The callback can arrive after the host activity has gone, so the dialog is
                // touched, and isFirst cleared, only while the activity is alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException when a key is missing, which lands
                    // in the catch and shows the empty view.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        NewsCenterInfoBean newsCenterInfoBean = GsonUtil.GsonToObject(response, NewsCenterInfoBean.class);
                        if (newsCenterInfoBean.getData().getLanmu_array().size() > 0) {
                            // getHeadView must run before topAdapter.setNewData, and Java
                            // evaluates it first here; it builds a new header and a new topAdapter
                            // on every call, so a refresh replaces both and the earlier selection
                            // is lost.
                            newsCenterAdapter.setHeaderView(getHeadView());
                            topAdapter.setNewData(newsCenterInfoBean.getData().getLanmu_array());
                        } else {
                            newsCenterAdapter.removeAllHeaderView();
                        }
                        // The list is replaced, not appended to; a null data or list object throws
                        // into the catch and ends in the empty view.
                        newsCenterAdapter.setNewData(newsCenterInfoBean.getData().getNew_list());
                        if (newsCenterInfoBean.getData().getNew_list().size() == 0) {
                            setEmptyData();
                        }
                    } else {
                        showToastShort(message);
                        setEmptyData();
                    }
                } catch (Exception e) {
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure and error only stop the dialog and the refresh, and the rows shown
                // before stay in place.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(String error) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Builds a fresh header on each call; a tap in the four-column grid marks that sub-column as
     * selected and loads its news by id.
     */
    private View getHeadView() {
        View headView = View.inflate(getActivity(), R.layout.layout_news_head, null);
        rvNewsTop = (RecyclerView) headView.findViewById(R.id.rv_news_top);
        topAdapter = new NewsCenterTopAdapter(new ArrayList<NewsCenterInfoBean.DataBean.LanmuArrayBean>());
        rvNewsTop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvNewsTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                topAdapter.setSelectPosition(position);
                getNewsList(topAdapter.getData().get(position).getId() + "");
            }
        });
        return headView;
    }

    /**
     * 根据子栏目id获取资讯列表
     *
     * @param id 栏目id
     */
    private void getNewsList(String id) {
        // Unlike getNewsInfo, this shows the dialog on every sub-column load, whatever isFirst
        // holds.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpHelper.getInstance().requestGet(TAG, "https://www.portal.example/api/news_list", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        NewsCenterListBean newsCenterListBean = GsonUtil.GsonToObject(response, NewsCenterListBean.class);
                        // Only the list rows are replaced, so the header and its selection stay;
                        // an empty result shows the empty view under the header.
                        newsCenterAdapter.setNewData(newsCenterListBean.getData());
                        if (newsCenterListBean.getData().size() == 0) {
                            setEmptyData();
                        }
                    } else {
                        // A non-zero errcode shows the message and leaves the previous rows, and a
                        // parse error is caught and leaves them as well.
                        showToastShort(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String message) {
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
}
