/*
 * Loads the member's points history from the server and shows it in a list with pull-to-refresh.
 * initData attaches an adapter that starts with an empty list, then requests the data. A pull-down
 * triggers the same request after a short delay. Every response path dismisses the progress
 * dialog, stops the refresh animation, and then either hands the entries to the adapter or
 * switches to the empty view. The shared isFirst flag limits the blocking progress dialog to the
 * first load; later loads show only the pull indicator.
 */
package com.draremex.zl.model.user.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.adapter.MyIntegralAdapter;
import com.draremex.zl.model.user.bean.IntegralBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity {
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    RecyclerView rv;
    SmartRefreshLayout refresh;

    private MyIntegralAdapter integralAdapter;
    /**
     * Starts true and is set false in the first callback to run while the activity is not
     * finishing, whether it reports success, failure or error.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        // The title bar is restyled in code: divider hidden, red background and status bar, white
        // back arrow and title.
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("我的积分");
        // The request sends no paging parameters, so load-more is turned off and only pull-down
        // refresh remains.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before getScoreList runs, because every callback calls setNewData
        // or setEmptyView on it.
        integralAdapter = new MyIntegralAdapter(new ArrayList<IntegralBean.DataBean.ScoreListBean>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(integralAdapter);
        getScoreList();
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts 500 ms after the pull; the callbacks end the animation with
                // finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getScoreList();
                    }
                }, 500);
            }
        });
    }

    /**
     * 获取积分明细
     */
    private void getScoreList() {
        // On a refresh isFirst is already false, so no dialog covers the list.
        if (!isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        // An empty parameter map: the request has no query arguments.
        Map<String, String> map = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.shop.example/api/memberchat/score_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                // The first load is not started by a pull, so isRefreshing is false there and
                // finishRefresh is skipped.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw if the key is missing. The catch below then shows
                    // the empty view instead of stale rows.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        IntegralBean integralBean = GsonUtil.GsonToObject(result, IntegralBean.class);
                        // A null data object or a null score_list throws NullPointerException. It
                        // lands in the same catch, so a malformed body ends in the empty view.
                        if (integralBean != null && integralBean.getData().getScore_list().size() > 0) {
                            integralAdapter.setNewData(integralBean.getData().getScore_list());
                        } else {
                            setDataEmpty();
                        }
                    } else {
                        // For a non-zero errcode the server's message is shown as a toast, and the
                        // list is cleared.
                        showToastShort(message);
                        setDataEmpty();
                    }
                } catch (Exception e) {
                    setDataEmpty();
                }
            }

            @Override
            public void onFailure(String string) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                setDataEmpty();
            }

            @Override
            public void onError(String string) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                setDataEmpty();
            }
        });
    }

    /**
     * Replaces the rows with an empty list, installs the shared empty view, and sets its
     * no-records texts with the look-around button hidden. All three response paths end here when
     * there is nothing to show.
     */
    private void setDataEmpty() {
        integralAdapter.setNewData(new ArrayList<IntegralBean.DataBean.ScoreListBean>());
        integralAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("您暂时还没有积分记录");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    /**
     * Only the back container is handled. A click on it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
