/*
 * Shows one hotel or restaurant order and lets the user cancel it or go on to payment. The order
 * id comes from the "orderId" intent extra; every resume refetches the detail into order and
 * redraws it through setOrderData, so returning from the payment screen picks up the new state.
 * The status switch in setOrderData decides which of the cancel and pay buttons appear, and
 * onViewClicked acts on them only once order is loaded. A successful cancel updates order locally,
 * redraws it and posts an event with the order id and number.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.HotelOrderCancelEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.HotelOrderDetailBean;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 酒店/餐饮订单详情
 */
public class HotelOrderDetailActivity extends BaseActivity {

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    MultipleStatusView msv;
    TextView tvOrderNo;
    TextView tvOrderState;
    TextView tvOrderTitle;
    TextView tvOrderTime;
    TextView tvContact;
    TextView tvGoods;
    TextView tvOrderPrice;
    TextView tvCancel;
    TextView tvToPay;

    /**
     * Sent as order_id to both the detail and the cancel requests, and handed on to the payment
     * screen.
     */
    private String orderId;
    /**
     * Null until the first successful load; onViewClicked ignores the cancel and pay buttons while
     * it is null.
     */
    private HotelOrderDetailBean.DataBean order;
    private CustomDialog customDialog;
    /**
     * Cleared by the first load whatever its outcome, so only that load shows the progress dialog;
     * later resumes and retries from the error view refresh without it.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        title = (TextView) findViewById(R.id.title);
        viewLineTitle = findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        msv = (MultipleStatusView) findViewById(R.id.msv);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvOrderState = (TextView) findViewById(R.id.tv_order_state);
        tvOrderTitle = (TextView) findViewById(R.id.tv_order_title);
        tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvGoods = (TextView) findViewById(R.id.tv_goods);
        tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvToPay = (TextView) findViewById(R.id.tv_to_pay);

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));
        title.setText("订单详情");
        // Callers must use the key "orderId" here, while both payment screens read "order_id".
        orderId = getIntent().getStringExtra("orderId");
        customDialog = new CustomDialog(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on resume instead of in initData reloads the order each time the screen returns
        // to the front, for example after HotelOrderToPayActivity closes.
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        // One listener sends the back area and both action buttons to onViewClicked, which tells
        // them apart by id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        llLeft.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvToPay.setOnClickListener(listener);
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderDetail();
            }
        });
    }

    private void getOrderDetail() {
        if (!isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.shop.example/api/hotel_orders_content", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // errcode 0 means success; any other code shows the server's message and the
                    // error view, and a body that is not the expected JSON or fails to map lands
                    // in the catch, which also shows the error view.
                    if (errcode == 0) {
                        msv.showContent();
                        // The whole response is mapped to HotelOrderDetailBean and only its data
                        // part is kept.
                        order = GsonUtil.GsonToObject(result, HotelOrderDetailBean.class).getData();
                        setOrderData();
                    } else {
                        showToastShort(message);
                        msv.showError();
                    }
                } catch (Exception e) {
                    msv.showError();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                msv.showError();
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                msv.showError();
            }
        });
    }

    private void setOrderData() {
        tvOrderNo.setText("订单号：" + order.getOrder_no());
        // Shows the room name, or the res_name value when the room name is empty.
        tvOrderTitle.setText(TextUtils.isEmpty(order.getRoom_name()) ? order.getRes_name() : order.getRoom_name());
        tvContact.setText("联系人：" + order.getRes_name() + "  " + order.getRes_tel());
        tvOrderPrice.setText("合计：¥" + order.getTotal_money());
        // Type "cart" shows a single booking time; every other type shows a check-in range from
        // res_time to res_totime.
        boolean isCart = "cart".equals(order.getOrder_type());
        if (isCart) {
            tvOrderTime.setText("预订时间：" + order.getRes_time());
        } else {
            tvOrderTime.setText("入住日期：" + order.getRes_time() + " 至 " + order.getRes_totime());
        }
        //已点菜品
        StringBuilder goods = new StringBuilder();
        if (order.getCart() != null) {
            for (HotelOrderDetailBean.DataBean.CartBean cart : order.getCart()) {
                goods.append(cart.getCart_name()).append("  x").append(cart.getGoods_number()).append("  ¥").append(cart.getPrice()).append("\n");
            }
        }
        // Visibility is decided before trimming, so a single dish line still shows; trim then
        // drops the final newline.
        tvGoods.setVisibility(goods.length() > 0 ? View.VISIBLE : View.GONE);
        tvGoods.setText(goods.toString().trim());

        //状态
        tvCancel.setVisibility(View.GONE);
        tvToPay.setVisibility(View.GONE);
        int status = order.getOrder_status();
        // Status 1 or 2 is an open order: non-cart orders follow pay_state (0 awaiting payment
        // with the pay button, 1 paid, anything else refunded); cart orders with dian "yes" show
        // pay at store with cancel when pay_type is 3, otherwise awaiting payment with the pay
        // button; other cart orders show a private-room (res_type "2") or hall booking with
        // cancel. Status 3 is finished, 4 cancelled, anything else in progress.
        if (status == 1 || status == 2) {
            if (!isCart) {
                if (order.getPay_state() == 0) {
                    tvOrderState.setText("待付款");
                    tvToPay.setVisibility(View.VISIBLE);
                } else if (order.getPay_state() == 1) {
                    tvOrderState.setText("已付款");
                } else {
                    tvOrderState.setText("已退款");
                }
            } else if ("yes".equals(order.getDian())) {
                // pay_type 3 is the value HotelOrderToPayActivity submits for paying at the store.
                if (order.getPay_type() == 3) {
                    tvOrderState.setText("到店支付");
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvOrderState.setText("待付款");
                    tvToPay.setVisibility(View.VISIBLE);
                }
            } else {
                tvOrderState.setText("2".equals(order.getRes_type()) ? "包间预订成功" : "大厅预订成功");
                tvCancel.setVisibility(View.VISIBLE);
            }
        } else if (status == 3) {
            tvOrderState.setText("已完成");
        } else if (status == 4) {
            tvOrderState.setText("已取消");
        } else {
            tvOrderState.setText("处理中");
        }
    }

    /**
     * 取消订单
     */
    private void orderCancel() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.shop.example/api/order/order_qx", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // Instead of refetching, the local copy is marked cancelled (4) and
                        // redrawn, which hides both buttons.
                        order.setOrder_status(4);
                        setOrderData();
                        RxBus.getDefault().post(new HotelOrderCancelEvent("HotelOrderCancel", orderId, order.getOrder_no()));
                        ToastUtils.success("订单取消成功");
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                    ToastUtils.error("数据错误");
                }
            }

            // A network failure or error only closes the dialog; no message is shown and the order
            // stays as it was.
            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Back is handled ahead of the load and click checks, so it works even before the order
        // has loaded.
        if (view.getId() == R.id.ll_left) {
            finish();
            return;
        }
        // The slow gate keys on this one call site, so cancel and pay share a single one-second
        // window: tapping pay within 1000 ms after cancel is ignored.
        if (order == null || !ButtonUtils.isSlowClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The cancel request is sent only after the user confirms in the dialog.
                customDialog.saveTip(this, "确定要取消此订单吗？", "", new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        orderCancel();
                    }
                });
                break;
            case R.id.tv_to_pay:
                Bundle bundle = new Bundle();
                // HotelOrderToPayActivity reads the id from "order_id"; no selectedList extra is
                // passed, so its dish section stays hidden.
                bundle.putString("order_id", orderId);
                openActivity(HotelOrderToPayActivity.class, bundle);
                break;
        }
    }
}
