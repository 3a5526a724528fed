/*
 * Loads a list of activity reports from the server into a pull-to-refresh list and opens a news
 * detail page when an item is tapped. initView looks up the views and styles the red title bar.
 * initData creates the adapter and sends the first request. initListener uses that adapter, so it
 * must run after initData. getReports sends a GET with no parameters; its callback either fills
 * the adapter or falls back to setEmptyData. Every callback ends any running refresh, and isFirst
 * limits the progress dialog to the first load.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.draremex.zl.model.home.adapter.ReportsAdapter;
import com.draremex.zl.model.home.bean.ReportsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 活动报道
 */
public class ReportActivity extends BaseActivity {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    RecyclerView rv;
    SmartRefreshLayout refresh;

    private ReportsAdapter reportsAdapter;
    /**
     * Stays true until a request callback runs while the activity is not finishing; while it is
     * true, getReports shows the blocking progress dialog, so later pull-to-refresh reloads run
     * without it.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        title = (TextView) findViewById(R.id.title);
        viewLineTitle = findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rv = (RecyclerView) findViewById(R.id.rv);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("活动报道");
        // Only pull-to-refresh is kept. The request sends no paging parameters, so there is no
        // further page to load.
        refresh.setEnableLoadmore(false);
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableOverScrollBounce(false);
    }

    @Override
    protected void initData() {
        // Starts with an empty list so the RecyclerView has an adapter before any response
        // arrives; setNewData replaces the list later.
        reportsAdapter = new ReportsAdapter(new ArrayList<ReportsBean.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(reportsAdapter);
        getReports();
    }

    @Override
    protected void initListener() {
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before sending the request again; the refresh indicator stays up
                // until a request callback calls finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getReports();
                    }
                }, 500);
            }
        });
        reportsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric id becomes text through + "" and goes to NewsDetailActivity under
                // the key newsId; position indexes the adapter's current data list.
                bundle.putString("newsId", reportsAdapter.getData().get(position).getId() + "");
                openActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 获取活动报道列表
     */
    private void getReports() {
        // For example, a refresh after a successful first load skips the dialog because isFirst is
        // already false.
        if (!isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        // The map is empty, so the request carries no query values.
        Map<String, String> params = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.portal.example/api/active_reports", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // isFirst is cleared only while the activity is alive, so a callback that arrives
                // during finishing leaves it true.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                // The first load from initData runs without a pull gesture, so finishRefresh is
                // called only when a refresh is actually in progress.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    // The envelope is read by hand first, and errcode 0 means success. message is
                    // read before that check, so a reply without a message key throws into the
                    // catch and ends in the empty page, even when errcode is 0.
                    JSONObject jsonObject = new JSONObject(response);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // On success the whole body is parsed again into ReportsBean. A null bean
                        // or an empty data list shows the empty page rather than a blank list.
                        ReportsBean reportsBean = GsonUtil.GsonToObject(response, ReportsBean.class);
                        if (reportsBean != null && reportsBean.getData().size() > 0) {
                            reportsAdapter.setNewData(reportsBean.getData());
                        } else {
                            setEmptyData();
                        }
                    } else {
                        // For a non-zero errcode, the server's message is shown as a short toast
                        // and the list is emptied.
                        showToastShort(message);
                        setEmptyData();
                    }
                } catch (Exception e) {
                    // Any parse failure, including missing keys or a null data list, also ends in
                    // the empty page.
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure and error only stop the dialog and the refresh. The list keeps whatever
                // it showed before, unlike the success path, which may replace it with the empty
                // page.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(String error) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    //设置空页面
    private void setEmptyData() {
        // The list is cleared so the adapter falls back to its empty view. The empty-page texts
        // and button are set only after getEmptyView has been called.
        reportsAdapter.setNewData(new ArrayList<ReportsBean.DataBean>());
        reportsAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("暂时还没有活动报道");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }
}
