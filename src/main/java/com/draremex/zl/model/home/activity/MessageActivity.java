/*
 * Shows the user's message list, fetched by one server request. Pull-to-refresh runs that request
 * again, and tapping a row opens MessageDetailActivity with that message's id. getMessageList
 * shows a progress dialog only until a first load completes, ends any running refresh in every
 * callback, and on success parses the response into MessageListBean rows for the adapter. An empty
 * list, a non-zero errcode or a parse error swaps in the inherited empty view with its own texts
 * and a button that closes the screen.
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
import com.draremex.zl.model.home.adapter.MessageAdapter;
import com.draremex.zl.model.home.bean.MessageListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * function:消息界面
 */
public class MessageActivity extends BaseActivity {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    RecyclerView rvMessage;
    SmartRefreshLayout refresh;

    private MessageAdapter messageAdapter;
    private MessageListBean messageListBean;
    /**
     * Stays 0 until a callback runs while the activity is not finishing; while it is 0, each
     * request shows the progress dialog and each callback dismisses it.
     */
    private int first = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        //修改状态栏
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("消息");

        // Load-more is switched off, so the list comes only from the single full request, and
        // refresh gets no overscroll bounce.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    @Override
    protected void initData() {
        // The adapter starts empty and is installed before the first request, so a success only
        // has to replace its data.
        messageAdapter = new MessageAdapter(new ArrayList<>());
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);

        getMessageList();
    }

    private void getMessageList() {
        if (first == 0) {
            if (!isFinishing()) {
                customProgressDialogIos.show();
            }
        }
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.shop.example/api/memberchat/message_list", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // The dialog is dismissed and any refresh ended before parsing, so even a parse
                // exception leaves the screen unblocked.
                try {
                    if (first == 0) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                            first++;
                        }
                    }
                    if (refresh != null && refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    // errcode is read from a trimmed copy of the response. A missing errcode or
                    // malformed JSON throws and ends in the catch, which shows the empty view; a
                    // null data list in the bean takes the same path.
                    JSONObject jsonObject = new JSONObject(response.trim());
                    if (jsonObject.getInt("errcode") == 0) {
                        messageListBean = GsonUtil.GsonToObject(response, MessageListBean.class);
                        if (messageListBean != null && messageListBean.getData().size() > 0) {
                            messageAdapter.setNewData(messageListBean.getData());
                        } else {
                            setEmptyData();
                        }
                    } else {
                        setEmptyData();
                    }
                } catch (Exception e) {
                    setEmptyData();
                }
            }

            // Failure and error only close the dialog and the refresh; unlike the success path,
            // they leave the list and the empty view unchanged.
            @Override
            public void onFailure(String response) {
                if (first == 0) {
                    if (!isFinishing()) {
                        customProgressDialogIos.dismiss();
                        first++;
                    }
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(String response) {
                if (first == 0) {
                    if (!isFinishing()) {
                        customProgressDialogIos.dismiss();
                        first++;
                    }
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts 500 ms after the pull, and the refresh indicator stays until
                // one of the callbacks calls finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMessageList();
                    }
                }, 500);
            }
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's m_id is turned into a String by concatenation and passed under the key
                // messageId.
                bundle.putString("messageId", messageAdapter.getData().get(position).getM_id()+"");
                openActivity(MessageDetailActivity.class, bundle);
            }
        });
    }

    private void setEmptyData() {
        // The empty view is installed first, and then its title, content and button text are
        // filled through inherited fields.
        messageAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("您还没有和任何人联系过");
        tvEmptyContent.setText("对话后可在此找到最近联系的客服");
        tvEmptyBtn.setText("返回首页");
        tvEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-view button closes this screen.
                finish();
            }
        });
    }

    /**
     * The view binding calls this for clicks on ll_left; any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left) {
            finish();
        }
    }
}
