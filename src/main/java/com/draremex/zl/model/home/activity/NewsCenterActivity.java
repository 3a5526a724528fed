/*
 * Lists news items for a news title passed in the intent, with pull-to-refresh and an optional
 * grid of column tabs shown as the list header. initData wires the list adapter and calls
 * getNewsInfo, which sends the title to the server. From the reply it installs either a freshly
 * inflated header of columns plus the news list, the list alone, or an empty-state view. Tapping a
 * column calls getNewsList, which replaces the list with that column's news, and tapping a news
 * item opens NewsDetailActivity with its id. The progress dialog, the refresh indicator and the
 * isFirst flag are shared across these requests.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.adapter.NewsCenterAdapter;
import com.draremex.zl.model.home.adapter.NewsCenterTopAdapter;
import com.draremex.zl.model.home.bean.NewsCenterInfoBean;
import com.draremex.zl.model.home.bean.NewsCenterListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsCenterActivity extends BaseActivity {
    /**
     * Intent extra key for the title, which is sent as the name parameter of the info request.
     */
    public static final String NEWSTITLE = "newsTitle";
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    RecyclerView rvNews;
    SmartRefreshLayout refresh;
    private NewsCenterAdapter newsCenterAdapter;
    private String newsTitle;

    private NewsCenterInfoBean newsCenterInfoBean;
    /**
     * Created only inside getHeadView, so it is null until a reply with columns arrives. Each such
     * reply replaces it together with the header.
     */
    private NewsCenterTopAdapter topAdapter;
    /**
     * True until the first info request completes in any way. After that, refreshes show only the
     * pull-down indicator instead of the progress dialog.
     */
    private boolean isFirst = true;
    /**
     * Column grid inside the header. It is set when the header is inflated, not by the view
     * binding.
     */
    RecyclerView rvNewsTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_center;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));

        title.setText("新闻中心");

        newsTitle = getIntent().getStringExtra(NEWSTITLE);

        // Only pull-down refresh stays enabled, and loading more by pulling up is off.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);//设置是否可以上拉加载
            refresh.setEnableAutoLoadmore(false);//设置是否开启自动加载
            refresh.setEnableOverScrollBounce(false);//设置是否启用越界回弹
        }
    }

    @Override
    protected void initData() {
        // Starts empty; every later reply replaces its contents through setNewData.
        newsCenterAdapter = new NewsCenterAdapter(new ArrayList<>());
        rvNews.setLayoutManager(new LinearLayoutManager(NewsCenterActivity.this));
        rvNews.setAdapter(newsCenterAdapter);
        getNewsInfo();
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads after a 500 ms delay posted on the refresh layout. Each request callback
                // then ends the refresh animation.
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
                // The item id is turned into a string by concatenation and passed under the newsId
                // key.
                bundle.putString("newsId", newsCenterAdapter.getData().get(position).getId() + "");
                openActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    //设置空页面
    private void setEmptyData(boolean isEmpty) {
        // Tells the adapter whether the header and the empty view show together, then installs the
        // empty view, sets its title and hint texts, and hides the look-around button.
        newsCenterAdapter.setHeaderAndEmpty(isEmpty);
        newsCenterAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("新闻中心暂时还没有消息");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    //获取新闻中心信息
    private void getNewsInfo() {
        // The dialog only covers the first load. Later calls come from pull-to-refresh, whose own
        // indicator shows progress.
        if (!NewsCenterActivity.this.isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", newsTitle);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.portal.example/api/newInfo", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!NewsCenterActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                    // Cleared in every callback while the activity is alive, so a failed first
                    // load does not bring the dialog back on refresh.
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    // A reply missing the errcode or message field throws and leads to the empty
                    // view.
                    JSONObject jsonObject = new JSONObject(response);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");

                    if (refresh != null && refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    if (errcode == 0) {
                        newsCenterInfoBean = GsonUtil.GsonToObject(response, NewsCenterInfoBean.class);
                        if (newsCenterInfoBean != null) {

                            // When there are columns, a new header and topAdapter are built first,
                            // because topAdapter is assigned inside getHeadView and calling
                            // setNewData on it before the first header exists would throw. The
                            // news list then fills the body, or the empty view appears if the list
                            // has no items.
                            if (newsCenterInfoBean.getData().getLanmu_array().size() > 0) {
                                newsCenterAdapter.setHeaderView(getHeadView());
                                topAdapter.setNewData(newsCenterInfoBean.getData().getLanmu_array());

                                if (newsCenterInfoBean.getData().getNew_list().size() > 0) {
                                    newsCenterAdapter.setNewData(newsCenterInfoBean.getData().getNew_list());
                                } else {
                                    setEmptyData(true);
                                }
                            } else {
                                // Without columns, any header from an earlier reply is removed so
                                // stale tabs do not remain.
                                newsCenterAdapter.removeAllHeaderView();
                                if (newsCenterInfoBean.getData().getNew_list().size() > 0) {
                                    newsCenterAdapter.setNewData(newsCenterInfoBean.getData().getNew_list());
                                } else {
                                    setEmptyData(true);
                                }
                            }
                        } else {
                            newsCenterAdapter.removeAllHeaderView();
                            setEmptyData(true);
                        }
                    } else {
                        // A non-zero errcode shows the server message as a toast and switches to
                        // the empty view.
                        newsCenterAdapter.removeAllHeaderView();
                        showToastShort(message);
                        setEmptyData(true);
                    }
                } catch (Exception e) {
                    setEmptyData(true);
                }
            }

            @Override
            public void onFailure(String message) {
                // The failure and error paths only end the dialog and the refresh animation, so
                // the list keeps whatever it showed before.
                if (!NewsCenterActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(String error) {
                if (!NewsCenterActivity.this.isFinishing()) {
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
     * Inflates a fresh header with a four-column grid of column tabs, which the caller fills after
     * adding the header. Tapping a tab marks it as selected and reloads the list for that column's
     * id.
     */
    private View getHeadView(){
        View headView = View.inflate(this, R.layout.layout_news_head, null);
        rvNewsTop = (RecyclerView) headView.findViewById(R.id.rv_news_top);
        
        topAdapter = new NewsCenterTopAdapter(new ArrayList<>());
        rvNewsTop.setLayoutManager(new GridLayoutManager(this, 4));
        rvNewsTop.setAdapter(topAdapter);
        
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                topAdapter.setSelectPosition(position);
                getNewsList(topAdapter.getData().get(position).getId()+"");
            }
        });
        return headView;
    }

    /**
     * 根据栏目id获取新闻信息
     * @param id 栏目id
     */
    private void getNewsList(String id){
        // Unlike getNewsInfo, this shows the dialog on every column tap, regardless of isFirst.
        if (!NewsCenterActivity.this.isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.portal.example/api/news_list", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {

                if (!NewsCenterActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");

                    if (errcode == 0) {
                        NewsCenterListBean newsCenterListBean = GsonUtil.GsonToObject(response, NewsCenterListBean.class);
                        if (newsCenterListBean != null) {
                            // An empty column clears the old items before showing the empty view.
                            // A non-zero errcode only shows a toast and leaves the current list in
                            // place.
                            if(newsCenterListBean.getData().size()>0){
                                newsCenterAdapter.setNewData(newsCenterListBean.getData());
                            }else{
                                newsCenterAdapter.setNewData(new ArrayList<>());
                                setEmptyData(true);
                            }
                        }
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String message) {
                if (!NewsCenterActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                if (!NewsCenterActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    /**
     * Only the ll_left id, wired by the view binding, is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left) {
            finish();
        }
    }

}
