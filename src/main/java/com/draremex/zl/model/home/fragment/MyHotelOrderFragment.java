/*
 * Shows one status tab of the user's hotel or shop orders, loaded from the server into a
 * RecyclerView inside a pull-to-refresh layout and a status view. newInstance stores the status
 * and hotel flag as arguments, and setupViews reads them, builds the adapter, subscribes to order
 * cancel and refresh events and wires the listeners. Every load goes through getOrderDetail, which
 * is reached when the page becomes visible, on pull-to-refresh, on retry and on either bus event.
 * Cancelling an order asks for confirmation, calls the cancel request, marks the row as status 4
 * locally and posts a cancel event, to which this class's own subscription listens.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.event.HotelOrderCancelEvent;
import com.draremex.zl.event.HotelOrderRefreshEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.HotelFoodShoppingCardActivity;
import com.draremex.zl.model.home.activity.HotelOrderDetailActivity;
import com.draremex.zl.model.home.adapter.HotelOrderAdapter;
import com.draremex.zl.model.home.bean.HotelOrderBean;
import com.draremex.zl.model.user.bean.OrderListBean;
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

/**
 * describe：我的商城订单
 */
public class MyHotelOrderFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and setupViews; both sides must use these constants for
     * the values to arrive.
     */
    public static final String STATE_TYPE = "state_type";
    public static final String IS_HOTEL = "isHotel";
    @BindView(R.id.rv_order_fm)
    RecyclerView rvOrderFm;
    @BindView(R.id.refresh_order_fm)
    SmartRefreshLayout refreshOrderFm;
    @BindView(R.id.nsv)
    MultipleStatusView nsv;
    private HotelOrderAdapter orderAdapter;
    /**
     * Order status sent as the "status" query parameter; while it is null or empty,
     * setUserVisibleHint does not load.
     */
    private String state_type;
    /**
     * Local class name of the host activity, passed with every HttpHelper request.
     */
    private String tag;
    private CustomDialog customDialog;
    /**
     * Set in setupViews so that setUserVisibleHint, which can run before the views are bound, does
     * not load too early.
     */
    private boolean isCreat;
    private boolean isHotel;
    private OrderListBean orderListBean;
    /**
     * The progress dialog is shown only until the first response of any kind (success, failure or
     * error) clears this flag.
     */
    private boolean isFirst = true;
    /**
     * Page 1 makes a response replace the adapter data; any other value makes it append. Refresh
     * and retry reset it to 1.
     */
    private int NowPage = 1;

    /**
     * Kept so that onDestroy can stop the bus subscriptions.
     */
    private Subscription orderCancelSubscribe;
    private Subscription orderRefreshSubscribe;

    public static MyHotelOrderFragment newInstance(String string, boolean isHotel) {
        Bundle args = new Bundle();
        // The status string may be null; setupViews then reads it as null and the tab never loads
        // on becoming visible.
        args.putString(STATE_TYPE, string);
        //用来区分是酒店还是商城
        args.putBoolean(IS_HOTEL, isHotel);
        MyHotelOrderFragment fragment = new MyHotelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * IS_HOTEL is not stored, so setupViews reads its default of false.
     */
    public static MyHotelOrderFragment newInstance(String string) {
        Bundle args = new Bundle();
        args.putString(STATE_TYPE, string);
        MyHotelOrderFragment fragment = new MyHotelOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void setupViews(View view) {
        // Marks the views as ready before any setUserVisibleHint call may trigger a load.
        isCreat = true;
        tag = this.getActivity().getLocalClassName();
        customDialog = new CustomDialog(getActivity());
        // Starts with an empty list; getOrderDetail fills it.
        orderAdapter = new HotelOrderAdapter(new ArrayList<HotelOrderBean.DataBean>());
        rvOrderFm.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderFm.setAdapter(orderAdapter);
        if (refreshOrderFm != null) {
            // The layout only handles pull-to-refresh; paging is switched through the adapter's
            // setEnableLoadMore in getOrderDetail.
            refreshOrderFm.setEnableLoadmore(false);
            refreshOrderFm.setEnableAutoLoadmore(false);
            refreshOrderFm.setEnableOverScrollBounce(false);
        }

        // Without arguments, state_type stays null, isHotel stays false and the adapter keeps its
        // own hotel setting.
        if (getArguments() != null) {
            state_type = getArguments().getString(STATE_TYPE, "");
            isHotel = getArguments().getBoolean(IS_HOTEL, false);
            orderAdapter.setHotel(isHotel);
        }

        orderCancelSubscribe = RxBus.getDefault().toObserverable(HotelOrderCancelEvent.class)
                .subscribe(new Action1<HotelOrderCancelEvent>() {
                    @Override
                    public void call(HotelOrderCancelEvent orderCancelEvent) {
                        // A cancel event reloads only a tab that already shows rows; an empty tab
                        // waits until it becomes visible.
                        if (orderAdapter != null && orderAdapter.getData().size() > 0) {
                            getOrderDetail();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Bus errors are ignored here; in RxJava an error still ends the subscription,
                    // so later events are not received.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        orderRefreshSubscribe = RxBus.getDefault().toObserverable(HotelOrderRefreshEvent.class)
                .subscribe(new Action1<HotelOrderRefreshEvent>() {
                    @Override
                    public void call(HotelOrderRefreshEvent orderRefreshEvent) {
                        // A refresh event reloads unconditionally, even when state_type is empty.
                        getOrderDetail();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        initListener();
    }

    @Override
    public void onDestroy() {
        // Stops bus events from reaching a destroyed fragment, whose adapter and views would
        // otherwise still be used.
        if (orderCancelSubscribe != null) {
            orderCancelSubscribe.unsubscribe();
        }
        if (orderRefreshSubscribe != null) {
            orderRefreshSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the page becomes visible, but only after setupViews has run and when
        // a status is set.
        if (isCreat && isVisibleToUser) {
            if (!TextUtils.isEmpty(state_type)) {
                getOrderDetail();
            }
        }
    }

    /**
     * Requests the orders for state_type. Every callback stops a running refresh and sets the
     * status view, so the spinner never stays on.
     */
    private void getOrderDetail() {
        // The dialog is only touched while the host activity is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isFirst) {
                customProgressDialogIos.show();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", state_type);
        HttpHelper.getInstance().requestGet(tag, "https://www.shop.example/api/hotel_orders_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        isFirst = false;
                        customProgressDialogIos.dismiss();
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw when a key is missing; the catch below then shows
                    // the empty view.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // The refresh animation is stopped before the content is shown, for success
                    // and server errors alike.
                    if (refreshOrderFm != null) {
                        if (refreshOrderFm.isRefreshing()) {
                            refreshOrderFm.finishRefresh();
                        }
                    }
                    if (nsv != null) {
                        nsv.showContent();
                    }
                    if (errcode == 0) {
                        HotelOrderBean orderBean = GsonUtil.GsonToObject(result, HotelOrderBean.class);
                        // For example, after a refresh NowPage is 1 and 3 orders arrive: they
                        // replace the list; 0 orders replace it and show the empty view.
                        if (NowPage == 1) {
                            orderAdapter.setNewData(orderBean.getData());
                            if (orderBean != null && orderBean.getData().size() == 0) {
                                setEmptyData();
                            }
                        } else {
                            // Appends to the current rows and tells the adapter that its load-more
                            // step finished.
                            orderAdapter.addData(orderBean.getData());
                            orderAdapter.loadMoreComplete();
                        }
                        // Ten rows are treated as a full page: 7 rows switch load-more off, while
                        // 10 switch it on.
                        if (orderBean != null && orderBean.getData().size() < 10) {
                            orderAdapter.setEnableLoadMore(false);
                        } else {
                            orderAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        // A non-zero errcode shows the empty view together with the server's
                        // message.
                        setEmptyData();
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure, including a missing data list, ends in the empty view.
                    setEmptyData();
                }
            }

            // onFailure and onError are handled alike: dismiss the first-load dialog, stop
            // refreshing and show the error view, whose retry calls getOrderDetail.
            @Override
            public void onFailure(String errorMsg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        isFirst = false;
                        customProgressDialogIos.dismiss();
                    }
                }
                if (refreshOrderFm != null && refreshOrderFm.isRefreshing()) {
                    refreshOrderFm.finishRefresh();
                }
                if (nsv != null) {
                    nsv.showError();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        isFirst = false;
                        customProgressDialogIos.dismiss();
                    }
                }
                if (refreshOrderFm != null && refreshOrderFm.isRefreshing()) {
                    refreshOrderFm.finishRefresh();
                }
                if (nsv != null) {
                    nsv.showError();
                }
            }
        });
    }

    /**
     * Sets the adapter's empty view from getEmptyView, then fills the inherited title and content
     * text fields and hides the looking-around button.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull gesture, with NowPage reset so that the
                // result replaces the list.
                refreshOrderFm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NowPage = 1;
                        getOrderDetail();
                    }
                }, 500);
            }
        });
        nsv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view starts again at page 1.
                NowPage = 1;
                getOrderDetail();
            }
        });

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are dropped before any page is opened.
                if (!ButtonUtils.isSlowClickAllowed()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The order id goes to the detail page as a string under "orderId".
                bundle.putString("orderId", orderAdapter.getData().get(position).getOrder_id() + "");
                openActivity(HotelOrderDetailActivity.class, bundle);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (!ButtonUtils.isSlowClickAllowed()) {
                    return;
                }
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.item_tv_order_cancel:
                        // The request runs only after the user confirms; position is captured so
                        // the same row is cancelled and updated afterwards.
                        customDialog.saveTip(getActivity(), "确定要取消此订单吗？", "", new CustomDialog.PositiveOnClick() {
                            @Override
                            public void onPositiveClick() {
                                orderCancel(orderAdapter.getData().get(position).getOrder_id() + "", position);
                            }
                        });
                        break;

                    case R.id.item_tv_order_to_pay:
                        // The pay button opens the detail page as well, also passing the order's
                        // res_type.
                        bundle.putString("orderId", orderAdapter.getData().get(position).getOrder_id() + "");
                        bundle.putString("res_type", orderAdapter.getData().get(position).getRes_type());
                        openActivity(HotelOrderDetailActivity.class,bundle);
                        break;

                    case R.id.item_tv_to_dian:
                        bundle.putString("order_id", orderAdapter.getData().get(position).getOrder_id() + "");
                        bundle.putString("roomId", orderAdapter.getData().get(position).getRes_id() + "");
                        bundle.putString("bookingRoomId", orderAdapter.getData().get(position).getProduct_id() + "");
                        bundle.putString("roomTitle", orderAdapter.getData().get(position).getRes_name() + "");
                        // An order_type of "cart" opens the page with hotelType 1; every other
                        // value gives 2.
                        if (orderAdapter.getData().get(position).getOrder_type().equals("cart")) {
                            bundle.putInt("hotelType", 1);
                        } else {
                            bundle.putInt("hotelType", 2);
                        }
                        bundle.putString("res_type", orderAdapter.getData().get(position).getRes_type());
                        // Passes the row's order, resource and product ids and its name as
                        // strings, marking the booking as already successful.
                        bundle.putBoolean("isBookingSuccess", true);
                        openActivity(HotelFoodShoppingCardActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Cancels one order on the server; position must still point at the same row in the adapter
     * when the response arrives.
     */
    private void orderCancel(String order_id, final int position) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Unlike getOrderDetail, the dialog is shown for every cancel request, not only the
            // first.
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        HttpHelper.getInstance().requestGet(tag, "https://www.shop.example/api/order/order_qx", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // Marks the row as status 4 locally and redraws it without waiting for a
                        // reload.
                        orderAdapter.getData().get(position).setOrder_status(4);
                        orderAdapter.notifyDataSetChanged();
                        // The event carries the order id and order number; this fragment's own
                        // cancel subscription then reloads any tab with rows.
                        RxBus.getDefault().post(new HotelOrderCancelEvent("HotelOrderCancel", orderAdapter.getData().get(position).getOrder_id() + "", orderAdapter.getData().get(position).getOrder_no()));
                        ToastUtils.success("订单取消成功");
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                    setEmptyData();
                }
            }

            // On failure or error only the dialog is closed; the row keeps its status and no
            // message is shown.
            @Override
            public void onFailure(String errorMsg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    private boolean isWXAppInstalledAndSupported() {
        boolean isSupported;
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            isSupported = true;
        } else {
            isSupported = false;
        }
        if (!isSupported) {
            showToastShort("微信未安装或当前版本不支持微信支付");
        }
        return isSupported;
    }
}
