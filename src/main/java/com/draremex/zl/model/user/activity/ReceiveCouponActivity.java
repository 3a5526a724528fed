/*
 * Shows a list of claimable coupons and lets the user claim one. initData sets up an empty
 * adapter, loads the list and fetches a claim token ahead of time. Pull-to-refresh reloads the
 * list after 500 ms. Tapping a claim button first checks klq_number. It then calls voucherFree
 * right away if tokenBean is cached; otherwise it calls getToken, whose success handler calls
 * voucherFree with the same id and row. initListener uses the adapter that initData creates, so it
 * needs initData to have run first.
 */
package com.draremex.zl.model.user.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.draremex.zl.model.user.adapter.ReceiveCouponAdapter;
import com.draremex.zl.model.user.bean.MyCouponIndexBean;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class ReceiveCouponActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ReceiveCouponAdapter receiveCouponAdapter;
    /**
     * Stays true until the first list response, so the progress dialog appears only on the first
     * load; later pull-to-refresh loads rely on the refresh header instead.
     */
    private boolean isFrist = true;
    /**
     * Null until getToken succeeds; voucherFree reads its _token, so a claim tapped before a token
     * exists goes through getToken first.
     */
    private TokenBean tokenBean;

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("领券中心");
        if (refresh != null) {
            // Only pull-to-refresh is enabled; the list comes from one request with no paging.
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_coupon;
    }

    @Override
    protected void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));

        // 绑定上适配器
        receiveCouponAdapter = new ReceiveCouponAdapter(new ArrayList<>());
        rv.setAdapter(receiveCouponAdapter);

        // Both requests start together and finish in any order; the token is cached separately
        // from the list.
        getCouponIndexList();
        // A null coupon id makes getToken only cache the token, because TextUtils.isEmpty(null) is
        // true and the claim step is skipped.
        getToken(null,0);
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header stays visible until a list callback calls finishRefresh.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCouponIndexList();
                    }
                },500);
            }
        });

        /*列表中的各种点击事件*/
        receiveCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_receive:
                        /*领取操作*/
                        if (receiveCouponAdapter.getData().get(position).getKlq_number() > 0){//可领取数量大于0
                            if(tokenBean == null){
                                // The row position is passed along so the success handler of the
                                // later claim updates this same row.
                                getToken(""+receiveCouponAdapter.getData().get(position).getId(),position);
                            }else{
                                voucherFree(""+receiveCouponAdapter.getData().get(position).getId(),position);
                            }

                        }else{
                            ToastUtils.error("可领取数量为0");
                        }
                        break;
                    // This button only closes the screen.
                    case R.id.tv_user_receive_coupne:
                        finish();
                        break;
                }
            }
        });
    }
    /**
     * 领取优惠券
     * @param coupon_id
     * @param position
     */
    public void voucherFree(String coupon_id,int position){
        // Skips showing the dialog on an activity that is already closing; each callback checks
        // the same condition before dismissing.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String,String> parameterMap = new HashMap<>();
        // The member id comes from shared preferences and defaults to an empty string when none is
        // stored.
        parameterMap.put("member_id",SharedPreferencesUtils.getUser(this, "user_member_id", "").toString());
        // Throws if tokenBean is null; both callers reach this only after a token has been stored.
        parameterMap.put("_token",tokenBean.getData().get_token());
        parameterMap.put("coupon_id",coupon_id);

        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.coupons.example/api/voucher_free", parameterMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // errcode 0 sets the row's state to 1 and redraws the list; any other code
                    // shows the server's message. A parse exception is swallowed and leaves the
                    // list unchanged.
                    if (errcode == 0){
                        receiveCouponAdapter.getData().get(position).setState(1);
                        receiveCouponAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.error(message);
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onFailure(String content) {
                // Network failures and errors only dismiss the dialog and show no message.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String content) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }
    /**
     * 显示空数据页面
     */
    private void setDataEmpty(){
        // Installs the base class's empty view, then sets its title and content texts and hides
        // its button.
        receiveCouponAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("领券中心现在是空的(>_<)");
        tvEmptyContent.setText("去其他地方看看吧！");
        btnLookingAround.setVisibility(View.GONE);
    }
    private void getCouponIndexList(){
        // Shown only for the first load, while isFrist is true.
        if (!isFinishing() && isFrist) {
            customProgressDialogIos.show();
        }
        Map<String,String> parameterMap = new HashMap<>();
        parameterMap.put("id",SharedPreferencesUtils.getUser(ReceiveCouponActivity.this, "user_member_id", "").toString());

        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.coupons.example/api/coupon_index", parameterMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    // isFrist is cleared only when the activity is not finishing, alongside the
                    // dismiss.
                    isFrist = false;
                }
                // Each outcome ends the pull-to-refresh animation, so the header never stays
                // stuck.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0){
                        MyCouponIndexBean myCouponIndexBean = GsonUtil.GsonToObject(result,MyCouponIndexBean.class);
                        // A non-empty list replaces the adapter data; a null bean or an empty list
                        // shows the empty view instead.
                        if (myCouponIndexBean!= null && myCouponIndexBean.getData().size()>0){
                            receiveCouponAdapter.setNewData(myCouponIndexBean.getData());
                        }else{
                            setDataEmpty();
                        }
                    }else {
                        // A server error code shows the empty view together with the server's
                        // message.
                        setDataEmpty();
                        showToastShort(message);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(String content) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = false;
                }
                if (refresh != null && refresh.isRefreshing()) refresh.finishRefresh();
                // A network failure or error shows the empty view but no message.
                setDataEmpty();
            }

            @Override
            public void onError(String content) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = false;
                }
                if (refresh != null && refresh.isRefreshing()) refresh.finishRefresh();
                setDataEmpty();
            }
        });
    }
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the screen.
            case R.id.ll_left:                  //返回上一个页面
                finish();
                break;

        }
    }

    /**
     * 获取领取的token
     */
    public void getToken(String coupon_id,int position) {
        // The token request sends no parameters.
        HashMap<String,String> parameterMap = new HashMap<>();

        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.coupons.example/api/getToken", parameterMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    // Any other error code, a parse exception or a network failure leaves
                    // tokenBean unchanged. If it was still null, the next claim tap calls getToken
                    // again.
                    if (errcode == 0) {
                        tokenBean = GsonUtil.GsonToObject(result, TokenBean.class);
                        if (!TextUtils.isEmpty(coupon_id))
                            voucherFree(coupon_id,position);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String content) {
            }

            @Override
            public void onError(String content) {
            }
        });
    }
}
