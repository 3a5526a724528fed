/*
 * Lists the signed-in user's coupons, reloading them from a GET request on every resume and on
 * pull-to-refresh. When started with the isBackAndData extra it acts as a picker: tapping use on a
 * coupon returns it to the caller, but only if the passed total meets that coupon's full_money.
 * Otherwise the same tap opens MainActivity and posts ShowHomeEvent. Any error code, failure,
 * parse problem or empty list goes through setDataEmpty, which shows an empty view leading to
 * ReceiveCouponActivity. initListener and the request callbacks rely on couponAdapter, which
 * initData creates.
 */
package com.draremex.zl.model.user.activity;

import android.content.Intent;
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
import com.draremex.basecommon.utils.RxBus;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.adapter.MyCouponAdapter;
import com.draremex.zl.model.user.bean.MyCouponListBean;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity {
    /**
     * Extra key under which the chosen coupon is returned with result code 500.
     */
    public static final String COUPONBEAN = "couponBean";
    public static final String ISBACKANDDATA = "isBackAndData";
    /**
     * Order total sent by the caller, compared with each coupon's full_money.
     */
    public static final String TOTAL_MONEY = "total_money";//总计金额
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    RecyclerView rv;
    SmartRefreshLayout refresh;

    private MyCouponAdapter couponAdapter;

    /**
     * True until the first response arrives; only then is the progress dialog shown, and later
     * reloads rely on the refresh header instead.
     */
    private boolean isFrist = true;//第一次加载
    private boolean isBackAndData = false;//是否是返回带数据显示的状态
    /**
     * Defaults to 0 when the extra is missing, so in picker mode any coupon with a positive
     * full_money is rejected.
     */
    private double totalMoney;
    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("我的优惠券");
        isBackAndData = getIntent().getBooleanExtra(ISBACKANDDATA, false);
        totalMoney=getIntent().getDoubleExtra(TOTAL_MONEY,0);
        if (refresh != null) {
            // The whole list arrives in one request, so load-more is switched off and only
            // pull-to-refresh remains.
            refresh.setEnableLoadmore(false); // 禁止上拉加载
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        }
    }

    @Override
    protected void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the adapter exists before the first response and
        // setDataEmpty can use it.
        couponAdapter = new MyCouponAdapter(new ArrayList<>());
        rv.setAdapter(couponAdapter);
    }

    private void getCouponList() {
        if (!MyCouponActivity.this.isFinishing() && isFrist) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored.
        map.put("id", SharedPreferencesUtils.getUser(MyCouponActivity.this, "user_member_id", "").toString());
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.shop.example/api/coupon_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // isFrist is cleared only while the activity is not finishing, and the dialog is
                // dismissed in the same case.
                if (!MyCouponActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = false;
                }
                // The refresh header is finished only when a pull started the request; loads
                // triggered by onResume leave it alone.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();//停止刷新

                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing errcode or message key throws, and the catch below turns that into
                    // the empty state.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        MyCouponListBean couponListBean = GsonUtil.GsonToObject(result, MyCouponListBean.class);
                        // A response without a data object or coupon list throws a
                        // NullPointerException, which also ends in setDataEmpty.
                        if (couponListBean != null && couponListBean.getData().getCoupon_list().size() > 0) {
                            couponAdapter.setNewData(couponListBean.getData().getCoupon_list());
                        } else {
                            setDataEmpty();
                        }
                    } else {
                        // A non-zero errcode shows the server's message and then clears the list.
                        showToastShort(message);
                        setDataEmpty();
                    }
                } catch (Exception e) {
                    setDataEmpty();
                }
            }

            @Override
            public void onFailure(String string) {
                if (!MyCouponActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // A failure clears any coupons shown before, instead of keeping stale data on
                // screen.
                setDataEmpty();
            }

            @Override
            public void onError(String string) {
                if (!MyCouponActivity.this.isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                setDataEmpty();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means coupons claimed in ReceiveCouponActivity appear when the
        // user comes back.
        getCouponList();
    }

    /**
     * Replaces the data with an empty list and installs the empty view; its texts and button
     * listener are set after getEmptyView() is called.
     */
    private void setDataEmpty() {
        couponAdapter.setNewData(new ArrayList<>());
        couponAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("您暂时还没有可用的优惠券");
        tvEmptyContent.setText("去领券中心看看吧！");
        tvEmptyBtn.setText("  领券中心  ");
        btnLookingAround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ReceiveCouponActivity.class);
            }
        });
    }

    @Override
    protected void initListener() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull, and getCouponList finishes the header
                // when the response arrives.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCouponList();
                    }
                }, 500);
            }
        });
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_receive_coupon://立即使用
                        if (isBackAndData){
                            // The check is inclusive: with totalMoney 100, a coupon with
                            // full_money 100 is returned, while totalMoney 80 shows the toast and
                            // stays on this screen.
                            if (totalMoney>=couponAdapter.getData().get(position).getFull_money()) {
                                Intent intent = new Intent();
                                intent.putExtra(COUPONBEAN, couponAdapter.getData().get(position));
                                // The caller must look for result code 500 and read the coupon
                                // from the COUPONBEAN extra.
                                setResult(500, intent);
                                finish();
                            }else{
                                ToastUtils.error("订单金额需大于优惠券金额！");
                            }
                        }else{
                            // Outside picker mode, MainActivity is opened first and then
                            // ShowHomeEvent is posted on RxBus for its subscribers.
                            openActivity(MainActivity.class);
                            RxBus.getDefault().post(new ShowHomeEvent("showhome", 0));

                        }
                        break;
                    case R.id.ll_go_receive_coupon:
                        openActivity(ReceiveCouponActivity.class);
                        break;
                }
            }
        });
        // Tapping a row itself does nothing; only the child views handled above react.
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Called by the view binding for ll_left, which is the only id handled here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }
}
