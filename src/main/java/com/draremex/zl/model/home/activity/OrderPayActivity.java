/*
 * Lets the user pay an order from the account balance, with an optional coupon. initData fetches
 * the order, whose data object fills the product line, traveller counts and total; the payable
 * amount is the total minus a checked coupon and is redrawn by setPrice. Each of the three
 * third-party rows toggles, falling back to balance when the chosen one is tapped again, and the
 * pay button sends a request only when balance is chosen, closing the screen on success; any other
 * choice shows a warning and the order stays unpaid.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.basecommon.widght.ReboundScrollView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.activity.MyCouponActivity;
import com.draremex.zl.model.user.bean.MyCouponListBean;
import com.draremex.zl.model.user.bean.OrderListBean;
import com.draremex.zl.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 旅游/签证/租车订单支付（余额支付）
 */
public class OrderPayActivity extends BaseActivity {
    private static final int SELECT_COUPON = 1001;
    /**
     * Balance has no row or icon of its own; it is the state with no third-party method selected.
     */
    private static final int PAY_BALANCE = 0;
    private static final int PAY_ZHIFUBAO = 1;
    private static final int PAY_WEIXIN = 2;
    /**
     * These values only steer the local branches; the pay request carries no pay type.
     */
    private static final int PAY_TONGLIAN = 3;

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    TextView tvTitle;
    TextView tvTimeTravelersNum;
    TextView tvOrderNumber;
    TextView tvOrderPayTip;
    TextView tvOrderNumberTwo;
    TextView tvPriceToPay;
    ImageView ivZhifubaoSelect;
    LinearLayout llZhifubao;
    ImageView ivWeixinSelect;
    LinearLayout llWeixin;
    TextView tvTip;
    TextView btnPay;
    LinearLayout llSelectCoupon;
    TextView tvCouponDetail;
    CheckBox cxUseCoupon;
    RelativeLayout llCoupon;
    ImageView ivTongLianSelect;
    LinearLayout llTongLian;
    ReboundScrollView scrollview;
    MultipleStatusView msv;

    private String orderId;
    /**
     * Null until the detail loads; the pay button does nothing while it is null.
     */
    private OrderListBean.DataBean orderBean;
    private MyCouponListBean.DataBean.CouponListBean couponBean;
    /**
     * 0 until setOrderData runs; it is also the total passed to the coupon screen.
     */
    private double totalMoney;
    private int payType = PAY_BALANCE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("订单支付");
        orderId = getIntent().getStringExtra("order_id");
        llCoupon.setVisibility(View.GONE);
        tvTip.setText("未选择第三方支付时，使用账户余额支付");
        // Under the toggle rule, passing PAY_BALANCE always leaves balance selected and all three
        // icons unpressed.
        setPayType(PAY_BALANCE);
    }

    @Override
    protected void initData() {
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderDetail();
            }
        });
        cxUseCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPrice();
            }
        });
    }

    /**
     * 获取订单详情（产品名称、金额）
     */
    private void getOrderDetail() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // This order service uses another host than the hotel screens, and only its data object is
        // mapped, directly to OrderListBean.DataBean.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.orders-api.example/api/order/order_detail", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // A non-zero errcode shows the server message and the error view; bodies that
                    // cannot be parsed or mapped reach the error view through the catch.
                    if (errcode == 0) {
                        msv.showContent();
                        orderBean = GsonUtil.GsonToObject(jsonObject.getString("data"), OrderListBean.DataBean.class);
                        setOrderData();
                    } else {
                        ToastUtils.error(message);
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
                }
                msv.showError();
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                msv.showError();
            }
        });
    }

    private void setOrderData() {
        totalMoney = NumberFormatUtils.getDouble(orderBean.getTotal_money(), 0);
        tvTitle.setText(orderBean.getProduct_name());
        // Adults are people_num minus child_num: 5 travellers with 2 children read as 3成人 and 2儿童.
        tvTimeTravelersNum.setText(orderBean.getStart_time() + "出发  " + (orderBean.getPeople_num() - orderBean.getChild_num()) + "成人  " + orderBean.getChild_num() + "儿童");
        tvOrderNumber.setText("订单号：" + orderBean.getOrder_no());
        tvOrderPayTip.setText("订单提交成功，请尽快完成支付");
        tvOrderNumberTwo.setText("订单金额：¥" + new DecimalFormat("0.00").format(totalMoney));
        // Redraws the payable amount, applying any coupon chosen before the detail arrived.
        setPrice();
    }

    /**
     * 应付金额（减去优惠券）
     */
    private double getPayMoney() {
        double money = totalMoney;
        // Subtracts the coupon's full_money only while the box is checked and floors the result at
        // 0: a total of 300 with a 50 coupon gives 250, a total of 30 gives 0.
        if (couponBean != null && cxUseCoupon.isChecked()) {
            money = money - couponBean.getFull_money();
        }
        return money < 0 ? 0 : money;
    }

    private void setPrice() {
        // Two fixed decimals, so 250 prints as ¥250.00.
        tvPriceToPay.setText("¥" + new DecimalFormat("0.00").format(getPayMoney()));
    }

    /**
     * 再次点击已选的第三方支付则取消，回到余额支付
     */
    private void setPayType(int type) {
        // Tapping the selected method again returns to balance: with ZHIFUBAO selected, tapping it
        // again gives BALANCE, while tapping WEIXIN gives WEIXIN.
        payType = payType == type ? PAY_BALANCE : type;
        ivZhifubaoSelect.setImageResource(payType == PAY_ZHIFUBAO ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
        ivWeixinSelect.setImageResource(payType == PAY_WEIXIN ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
        ivTongLianSelect.setImageResource(payType == PAY_TONGLIAN ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
    }

    /**
     * 余额支付
     */
    private void orderPay() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // Only a checked coupon's amount is sent, keeping the request in line with the price
        // getPayMoney showed.
        if (couponBean != null && cxUseCoupon.isChecked()) {
            map.put("coupon_money", couponBean.getFull_money() + "");
        }
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.orders-api.example/api/order/order_pay", map, new HttpHelper.HttpCallBack() {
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
                        // Success closes the screen without posting any event; the failure
                        // callbacks below only close the dialog.
                        ToastUtils.success("支付成功");
                        finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon is used only when request code 1001 and result code 500 both match and the
        // extra holds a coupon.
        if (requestCode == SELECT_COUPON && resultCode == 500 && data != null) {
            couponBean = (MyCouponListBean.DataBean.CouponListBean) data.getSerializableExtra(MyCouponActivity.COUPONBEAN);
            if (couponBean != null) {
                llCoupon.setVisibility(View.VISIBLE);
                tvCouponDetail.setText(couponBean.getCoupon_name() + "  -¥" + couponBean.getFull_money());
                // setChecked triggers setPrice only when the box changes state, so the direct call
                // keeps the price right when the box was already checked.
                cxUseCoupon.setChecked(true);
                setPrice();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_select_coupon:
                //选择优惠券
                Intent intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra(MyCouponActivity.ISBACKANDDATA, true);
                // Passes the total, which is still 0 if the detail has not loaded.
                intent.putExtra(MyCouponActivity.TOTAL_MONEY, totalMoney);
                startActivityForResult(intent, SELECT_COUPON);
                break;
            case R.id.ll_coupon:
                // Flipping the box fires its change listener, which redraws the price.
                cxUseCoupon.setChecked(!cxUseCoupon.isChecked());
                break;
            case R.id.ll_zhifubao:
                setPayType(PAY_ZHIFUBAO);
                break;
            case R.id.ll_weixin:
                setPayType(PAY_WEIXIN);
                break;
            case R.id.ll_tonglian:
                setPayType(PAY_TONGLIAN);
                break;
            case R.id.btn_pay:
                // The 500 ms click gate keys on this call site and is consulted before the load
                // check.
                if (!ButtonUtils.isClickAllowed() || orderBean == null) {
                    return;
                }
                // Only balance sends a request; each third-party choice shows a warning and leaves
                // the order unpaid.
                if (payType == PAY_BALANCE) {
                    orderPay();
                } else if (payType == PAY_ZHIFUBAO) {
                    ToastUtils.warning("暂不支持支付宝支付，订单未支付");
                } else if (payType == PAY_WEIXIN) {
                    ToastUtils.warning("暂不支持微信支付，订单未支付");
                } else {
                    ToastUtils.warning("暂不支持通联支付，订单未支付");
                }
                break;
        }
    }
}
