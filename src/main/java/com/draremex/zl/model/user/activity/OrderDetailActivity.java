/*
 * Shows one order's details and lets the user cancel it or go on to pay. initView binds the views
 * and reads the order id; onResume reloads the details every time the screen comes back to the
 * front, so changes made on the pay screen show up on return. setOrderData draws the cached order,
 * and orderCancel marks it cancelled locally, redraws it and posts an OrderCancelEvent on RxBus.
 * isFirst keeps the progress dialog to the first load only.
 */
package com.draremex.zl.model.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.draremex.zl.event.OrderCancelEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.OrderPayActivity;
import com.draremex.zl.model.user.bean.OrderListBean;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 旅游/签证/租车订单详情
 */
public class OrderDetailActivity extends BaseActivity {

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
    TextView tvOrderPrice;
    TextView tvCancel;
    TextView tvToPay;

    /**
     * Taken from the "orderId" extra and sent as order_id to the detail, cancel and pay requests.
     */
    private String orderId;
    /**
     * Null until the first successful load; the cancel and pay buttons do nothing while it is
     * null.
     */
    private OrderListBean.DataBean order;
    private CustomDialog customDialog;
    /**
     * Cleared after the first response of any kind, so later onResume reloads happen without a
     * progress dialog.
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
        tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvToPay = (TextView) findViewById(R.id.tv_to_pay);
        findViewById(R.id.tv_goods).setVisibility(View.GONE);

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        customDialog = new CustomDialog(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        // A single listener sends every tap through onViewClicked, which switches on the view id.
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
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.orders-api.example/api/order/order_detail", map, new HttpHelper.HttpCallBack() {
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
                    if (errcode == 0) {
                        msv.showContent();
                        // The order is the "data" field of the response; setOrderData reads all
                        // its fields, so a parse failure lands in the catch block.
                        order = GsonUtil.GsonToObject(jsonObject.getString("data"), OrderListBean.DataBean.class);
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
        // Status 1, 3 and 4 each get their own label; any other value, such as 2, shows the
        // in-progress label.
        switch (order.getOrder_status()) {
            case 1:
                tvOrderState.setText("待处理");
                break;
            case 3:
                tvOrderState.setText("已完成");
                break;
            case 4:
                tvOrderState.setText("已取消");
                break;
            default:
                tvOrderState.setText("处理中");
                break;
        }
        tvOrderTitle.setText(order.getProduct_name());
        // Car orders show a start-to-end range; every other order type shows only the start.
        if ("car".equals(order.getOrder_type())) {
            tvOrderTime.setText("出行日期：" + order.getStart_time() + "至" + order.getEnd_time());
        } else {
            tvOrderTime.setText("出行日期：" + order.getStart_time());
        }
        tvContact.setText("联系人：" + order.getContact_name() + "  " + order.getContact_tel());
        tvOrderPrice.setText("共" + order.getPeople_num() + "人  合计 ¥" + order.getTotal_money());
        // Example: status 1 with pay_state 0 shows both buttons; status 3 with pay_state 1 shows
        // only cancel; status 4 hides both.
        tvCancel.setVisibility(order.getOrder_status() != 4 ? View.VISIBLE : View.GONE);
        tvToPay.setVisibility(order.getOrder_status() != 4 && order.getPay_state() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 取消订单
     */
    private void orderCancel() {
        // Unlike getOrderDetail, this always shows the dialog while the activity is alive, because
        // isFirst is not checked.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.orders-api.example/api/order/order_qx", map, new HttpHelper.HttpCallBack() {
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
                        // The status is set locally instead of reloading, and the redraw hides
                        // both buttons at once.
                        order.setOrder_status(4);
                        setOrderData();
                        // The event carries a tag, the order id and the order number, so other
                        // screens can update without reloading.
                        RxBus.getDefault().post(new OrderCancelEvent("OrderCancel", orderId, order.getOrder_no()));
                        ToastUtils.success("订单取消成功");
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {
                    ToastUtils.error("数据错误");
                }
            }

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
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_cancel:
                if (order == null) return;
                // The cancel request is sent only when the user confirms in the dialog.
                customDialog.saveTip(this, "确定要取消此订单吗？", "", new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        orderCancel();
                    }
                });
                break;
            case R.id.tv_to_pay:
                // Returns early when isClickAllowed refuses the tap; the pay screen receives only
                // the order id, under the key "order_id".
                if (order == null || !ButtonUtils.isClickAllowed()) return;
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                openActivity(OrderPayActivity.class, bundle);
                break;
        }
    }
}
