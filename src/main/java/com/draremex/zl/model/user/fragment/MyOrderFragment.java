/*
 * Shows the member's orders for one status filter in a pull-to-refresh list, using the status
 * value passed in the fragment arguments. The list loads when the page becomes visible with an
 * empty adapter, or right away in setupViews when the status is "100". getOrderDetail sends the
 * status to the order_list endpoint, then puts the rows into MyOrderAdapter or shows an empty or
 * error view. Cancelling a row calls orderCancel, which updates that row and posts an
 * OrderCancelEvent on RxBus. Each fragment's bus subscription marks every row with the same order
 * number, which keeps other MyOrderFragment instances in step.
 */
package com.draremex.zl.model.user.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.event.OrderCancelEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.activity.OrderDetailActivity;
import com.draremex.zl.model.user.adapter.MyOrderAdapter;
import com.draremex.zl.model.user.bean.OrderListBean;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import rx.Subscription;
import rx.functions.Action1;

public class MyOrderFragment extends BaseFragment {
    public static final String STATE_TYPE = "state_type";
    public static final String IS_HOTEL = "isHotel";

    /**
     * Builds the fragment with both the status filter and the hotel flag; setupViews reads these
     * back from the arguments Bundle.
     */
    public static MyOrderFragment newInstance(String state_type, boolean isHotel) {
        Bundle bundle = new Bundle();
        bundle.putString(STATE_TYPE, state_type);
        bundle.putBoolean(IS_HOTEL, isHotel);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves IS_HOTEL unset, so setupViews reads its default of false.
     */
    public static MyOrderFragment newInstance(String state_type) {
        Bundle bundle = new Bundle();
        bundle.putString(STATE_TYPE, state_type);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_order_fm)
    RecyclerView rvOrderFm;
    @BindView(R.id.refresh_order_fm)
    SmartRefreshLayout refreshOrderFm;
    @BindView(R.id.nsv)
    MultipleStatusView nsv;
    /**
     * True until the first order-list response of any kind arrives, so the progress dialog is
     * shown and dismissed only around that first load.
     */
    private boolean isFirst = true;
    private CustomDialog customDialog;
    private String state_type;
    /**
     * 1 makes getOrderDetail replace the adapter's rows; a value above 1 makes it append them and
     * finish load-more instead.
     */
    private int NowPage = 1;
    private MyOrderAdapter orderAdapter;
    /**
     * The host activity's local class name, passed as the first argument of every requestGet call.
     */
    private String tag;
    private OrderListBean orderListBean;
    private TokenBean tokenBean;
    /**
     * Kept so onDestroy can unsubscribe from OrderCancelEvent.
     */
    private Subscription orderCancelSubscribe;
    private boolean isHotel;

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void setupViews(View view) {
        // The adapter, layout manager and refresh settings are created here before the arguments
        // are read, because getOrderDetail and initListener both use orderAdapter and
        // refreshOrderFm.
        tag = getActivity().getLocalClassName();
        customDialog = new CustomDialog(getActivity());
        orderAdapter = new MyOrderAdapter(new ArrayList<OrderListBean.DataBean>());
        rvOrderFm.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderFm.setAdapter(orderAdapter);
        if (refreshOrderFm != null) {
            // Load-more on the refresh layout is off, so that layout only does pull-to-refresh;
            // paging is left to the adapter's setEnableLoadMore.
            refreshOrderFm.setEnableLoadmore(false);
            refreshOrderFm.setEnableAutoLoadmore(false);
            refreshOrderFm.setEnableOverScrollBounce(false);
        }
        if (getArguments() != null) {
            state_type = getArguments().getString(STATE_TYPE, "");
            isHotel = getArguments().getBoolean(IS_HOTEL, false);
            orderAdapter.setHotel(isHotel);
        }
        // Status "100" loads at once instead of waiting for setUserVisibleHint, which can run
        // before state_type is set.
        if (state_type != null && state_type.equals("100")) {
            getOrderDetail();
        }
        orderCancelSubscribe = RxBus.getDefault().toObserverable(OrderCancelEvent.class)
                .subscribe(new Action1<OrderCancelEvent>() {
                    @Override
                    public void call(OrderCancelEvent orderCancelEvent) {
                        // Marks every row whose order number equals the event's, including the row
                        // this fragment just cancelled itself, then redraws the list once; an
                        // empty adapter skips the loop.
                        if (orderAdapter != null && orderAdapter.getData().size() > 0) {
                            for (OrderListBean.DataBean dataBean : orderAdapter.getData()) {
                                if (dataBean.getOrder_no().equals(orderCancelEvent.getOrderNo())) {
                                    dataBean.setOrder_status(4);
                                }
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the bus stream are swallowed, so a failure here gives no
                    // message.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        initListener();
    }

    @Override
    public void onDestroy() {
        if (orderCancelSubscribe != null) {
            // Stops the bus from calling into this fragment and its adapter after it is destroyed.
            orderCancelSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //判断fragment是否可见
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before setupViews, when state_type is still null, so TextUtils.isEmpty blocks
        // the load; a tab that already has rows is not reloaded when shown again.
        if (isVisibleToUser && !TextUtils.isEmpty(state_type)) {
            if (orderAdapter == null || orderAdapter.getData().size() == 0) {
                getOrderDetail();
            }
        }
    }

    public void getToken() {
        // Asks the token endpoint and, when errcode is 0, stores the parsed TokenBean and reloads
        // the order list; parse errors and failed requests end silently.
        HttpHelper.getInstance().requestGet(tag, "https://www.orders-api.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jb = new JSONObject(result);
                    int errCode = jb.getInt("errcode");
                    String message = jb.getString("message");
                    if (errCode == 0) {//成功
                        tokenBean = GsonUtil.GsonToObject(result, TokenBean.class);
                        getOrderDetail();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void getOrderDetail() {
        // The progress dialog is shown only while isFirst is true and the activity is alive, which
        // keeps later refreshes free of a blocking dialog.
        if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        // The only parameter is the status filter from the arguments, for example "100".
        params.put("status", state_type);
        HttpHelper.getInstance().requestGet(tag, "https://www.orders-api.example/api/memberchat/order_list", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Every callback dismisses the dialog and clears isFirst on its first run, so the
                // dialog never stays open after the first response.
                if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
                    isFirst = false;
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jb = new JSONObject(result);
                    int errCode = jb.getInt("errcode");
                    String message = jb.getString("message");
                    if (refreshOrderFm != null && refreshOrderFm.isRefreshing()) {
                        refreshOrderFm.finishRefresh();
                    }
                    // The content view is shown before errcode is checked, so a non-zero code
                    // still ends in content mode with the empty view set by setEmptyData.
                    if (nsv != null) {
                        nsv.showContent();
                    }
                    if (errCode == 0) {//成功
                        orderListBean = GsonUtil.GsonToObject(result, OrderListBean.class);
                        // Page 1 replaces the rows, and an empty list then shows the empty view;
                        // any other page appends the rows and ends the adapter's load-more
                        // spinner.
                        if (NowPage == 1) {
                            orderAdapter.setNewData(orderListBean.getData());
                            if (orderListBean != null && orderListBean.getData().size() == 0) {
                                setEmptyData();
                            }
                        } else {
                            orderAdapter.addData(orderListBean.getData());
                            orderAdapter.loadMoreComplete();
                        }
                        // Fewer than 10 rows turns load-more off. For example 7 rows disables it,
                        // while 10 or more keeps it on.
                        if (orderListBean != null && orderListBean.getData().size() < 10) {
                            orderAdapter.setEnableLoadMore(false);
                        } else {
                            orderAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        setEmptyData();
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing the response or updating the adapter ends
                    // here: the refresh stops and the empty view is shown.
                    e.printStackTrace();
                    if (refreshOrderFm != null && refreshOrderFm.isRefreshing()) {
                        refreshOrderFm.finishRefresh();
                    }
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (refreshOrderFm != null && refreshOrderFm.isRefreshing()) {
                    refreshOrderFm.finishRefresh();
                }
                if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
                    isFirst = false;
                    customProgressDialogIos.dismiss();
                }
                if (nsv != null) {
                    nsv.showError();
                }
            }

            @Override
            public void onError(String message) {
                if (refreshOrderFm != null && refreshOrderFm.isRefreshing()) {
                    refreshOrderFm.finishRefresh();
                }
                if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
                    isFirst = false;
                    customProgressDialogIos.dismiss();
                }
                if (nsv != null) {
                    nsv.showError();
                }
            }
        });
    }

    /**
     * Installs the adapter's empty view, sets its title and body text and hides its button, so the
     * empty state offers no way to move on.
     */
    private void setEmptyData() {
        orderAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("您的订单还是空的");
        tvEmptyContent.setText("去挑选一些中意的商品吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    private void initListener() {
        refreshOrderFm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Waits 500 ms before reloading page 1; the reload runs whether or not a token was
                // fetched.
                refreshOrderFm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NowPage = 1;
                        if (tokenBean != null) {
                            getOrderDetail();
                        } else {
                            getOrderDetail();
                        }
                    }
                }, 500);
            }
        });

        nsv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NowPage = 1;
                if (tokenBean != null) {
                    getOrderDetail();
                } else {
                    getOrderDetail();
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // Opens the detail screen with the row's order_id as text under the orderId key,
                // the same as the detail button below.
                b.putString("orderId", orderAdapter.getData().get(position).getOrder_id() + "");
                openActivity(OrderDetailActivity.class, b);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                switch (view.getId()) {
                    case R.id.item_tv_order_to_pay:
                        // The pay button only shows a toast telling the user to pay at the store;
                        // no payment request is made.
                        showToastShort("请到店支付!");
                        break;
                    case R.id.item_tv_order_detail:
                        b.putString("orderId", orderAdapter.getData().get(position).getOrder_id() + "");
                        openActivity(OrderDetailActivity.class, b);
                        break;
                    case R.id.item_tv_order_cancel:
                        // The cancel runs only after the user confirms the dialog, using the
                        // position captured when the button was pressed.
                        customDialog.saveTip(getActivity(), "确定要取消此订单吗？", "", new CustomDialog.PositiveOnClick() {
                            @Override
                            public void onPositiveClick() {
                                orderCancel(orderAdapter.getData().get(position).getOrder_id() + "", position);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * The value passed as orderNo is the row's order_id and is sent as order_id; position must
     * still point at the same row when the response arrives.
     */
    private void orderCancel(String orderNo, final int position) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderNo);
        HttpHelper.getInstance().requestGet(tag, "https://www.orders-api.example/api/order/order_qx", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jb = new JSONObject(result);
                    int errCode = jb.getInt("errcode");
                    String message = jb.getString("message");
                    if (errCode == 0) {//成功
                        // On success the row gets status 4 and is redrawn, then the event carries
                        // both the order id and the order number. Every subscribed
                        // MyOrderFragment, this one included, marks matching rows.
                        orderAdapter.getData().get(position).setOrder_status(4);
                        orderAdapter.notifyDataSetChanged();
                        RxBus.getDefault().post(new OrderCancelEvent("OrderCancel", orderAdapter.getData().get(position).getOrder_id() + "", orderAdapter.getData().get(position).getOrder_no()));
                        ToastUtils.success("订单取消成功");
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed replaces the list's empty view, without any
                    // message.
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    /**
     * Creates an IWXAPI client, registers the app id and requires both isWXAppInstalled and
     * isWXAppSupportAPI, showing a toast when either check fails.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.isWXAppSupportAPI();
        if (!sIsWXAppInstalledAndSupported) {
            showToastShort("微信未安装或当前版本不支持微信支付");
        }
        return sIsWXAppInstalledAndSupported;
    }
}
