/*
 * Lets the user pay a hotel or restaurant order, where only paying at the store leads to a
 * request. initData shows the dishes passed in the "selectedList" extra and fetches the order
 * total; the payable amount is that total minus an optional coupon picked in MyCouponActivity, and
 * setPrice redraws it whenever the total, the coupon or its checkbox changes. The four payment
 * rows act as a single choice; the pay button submits only the store choice, sending the order id,
 * pay type and any coupon amount, then posts a refresh event and closes, while the other choices
 * just show a warning.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.HotelOrderRefreshEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.adapter.HotelOrderFoodGoodsAdapter;
import com.draremex.zl.model.home.bean.HotelOrderDetailBean;
import com.draremex.zl.model.home.bean.ShopCardMenuBean;
import com.draremex.zl.model.user.activity.MyCouponActivity;
import com.draremex.zl.model.user.bean.MyCouponListBean;
import com.draremex.zl.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 酒店/餐饮订单支付
 */
public class HotelOrderToPayActivity extends BaseActivity {
    /**
     * Request code for the coupon screen; its result is used only together with result code 500.
     */
    private static final int SELECT_COUPON = 1001;
    private static final int PAY_ZHIFUBAO = 1;
    private static final int PAY_WEIXIN = 2;
    /**
     * Sent to the server as pay_type; HotelOrderDetailActivity reads pay_type 3 as pay at store.
     */
    private static final int PAY_DAO_DIAN = 3;
    private static final int PAY_TONGLIAN = 4;

    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    TextView tvOrderNumber;
    TextView tvOrderPayTip;
    TextView tvOrderNumberTwo;
    TextView tvPriceToPay;
    LinearLayout llSelectCoupon;
    View viewLineCoupon;
    TextView tvCouponDetail;
    CheckBox cxUseCoupon;
    RelativeLayout llCoupon;
    ImageView ivZhifubaoSelect;
    LinearLayout llZhifubao;
    ImageView ivWeixinSelect;
    LinearLayout llWeixin;
    ImageView ivTonglianSelect;
    LinearLayout llTonglian;
    ImageView ivTip;
    TextView tvTip;
    MultipleStatusView nsv;
    TextView btnTopay;
    LinearLayout llGoods;
    RecyclerView rvGoods;
    TextView tvGoodsCount;
    LinearLayout ll_dao_dian;
    ImageView iv_dao_dian_select;

    private String orderId;
    /**
     * Null when the caller passes no dish list, as HotelOrderDetailActivity does; the dish section
     * then stays hidden.
     */
    private List<ShopCardMenuBean> selectedList;
    private HotelOrderDetailBean orderDetailBean;
    /**
     * Null until a coupon comes back from the coupon screen, and even then it only counts while
     * cxUseCoupon is checked.
     */
    private MyCouponListBean.DataBean.CouponListBean couponBean;
    /**
     * 0 until the detail loads, which is also the total handed to the coupon screen if it is
     * opened earlier.
     */
    private double totalMoney;
    private int payType = PAY_DAO_DIAN;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_order_to_pay;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));
        title.setText("订单支付");
        orderId = getIntent().getStringExtra("order_id");
        selectedList = (List<ShopCardMenuBean>) getIntent().getSerializableExtra("selectedList");
        // The coupon row and its divider stay hidden until onActivityResult receives a coupon.
        llCoupon.setVisibility(View.GONE);
        viewLineCoupon.setVisibility(View.GONE);
        tvTip.setText("在线支付暂未开通，请选择到店支付");
        // Draws the store icon as checked so the screen opens with the choice that orderPay
        // submits.
        setPayType(PAY_DAO_DIAN);
    }

    @Override
    protected void initData() {
        //已点菜品
        if (selectedList != null && selectedList.size() > 0) {
            llGoods.setVisibility(View.VISIBLE);
            int count = 0;
            for (ShopCardMenuBean bean : selectedList) {
                // The label sums quantities rather than lines: two lines with counts 2 and 3 give
                // 共5件.
                count += bean.getCount();
            }
            tvGoodsCount.setText("共" + count + "件");
            rvGoods.setLayoutManager(new LinearLayoutManager(this));
            rvGoods.setAdapter(new HotelOrderFoodGoodsAdapter(selectedList));
        } else {
            llGoods.setVisibility(View.GONE);
        }
        // The detail is fetched once here, not on each resume.
        getOrderDetail();
    }

    @Override
    protected void initListener() {
        nsv.setOnRetryClickListener(new View.OnClickListener() {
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
     * 获取订单详情（订单号、金额）
     */
    private void getOrderDetail() {
        // Unlike the detail screen, every load here, retries included, shows the progress dialog.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.shop.example/api/hotel_orders_content", map, new HttpHelper.HttpCallBack() {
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
                        nsv.showContent();
                        orderDetailBean = GsonUtil.GsonToObject(result, HotelOrderDetailBean.class);
                        // total_money becomes the double that all price math on this screen uses.
                        totalMoney = NumberFormatUtils.getDouble(orderDetailBean.getData().getTotal_money(), 0);
                        tvOrderNumber.setText("订单号：" + orderDetailBean.getData().getOrder_no());
                        tvOrderPayTip.setText("订单提交成功，请尽快完成支付");
                        tvOrderNumberTwo.setText("订单金额：¥" + new DecimalFormat("0.00").format(totalMoney));
                        // Redraws the payable amount now that totalMoney is known, applying any
                        // coupon already chosen.
                        setPrice();
                    } else {
                        ToastUtils.error(message);
                        nsv.showError();
                    }
                } catch (Exception e) {
                    // A body that is not the expected JSON or does not map onto the bean ends here
                    // with the error view.
                    nsv.showError();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                nsv.showError();
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                nsv.showError();
            }
        });
    }

    /**
     * 应付金额（减去优惠券）
     */
    private double getPayMoney() {
        double money = totalMoney;
        // The coupon's full_money is subtracted and the result floored at 0: a total of 128.5 with
        // a 20 coupon gives 108.5, a total of 15 with a 20 coupon gives 0.
        if (couponBean != null && cxUseCoupon.isChecked()) {
            money = money - couponBean.getFull_money();
        }
        return money < 0 ? 0 : money;
    }

    private void setPrice() {
        // DecimalFormat "0.00" always prints two decimals, so 108.5 shows as ¥108.50 and 0 as
        // ¥0.00.
        tvPriceToPay.setText("¥" + new DecimalFormat("0.00").format(getPayMoney()));
    }

    private void setPayType(int type) {
        payType = type;
        // Exactly one of the four icons is drawn pressed, the one matching type; unlike
        // OrderPayActivity, tapping the chosen row again keeps it selected.
        ivZhifubaoSelect.setImageResource(type == PAY_ZHIFUBAO ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
        ivWeixinSelect.setImageResource(type == PAY_WEIXIN ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
        ivTonglianSelect.setImageResource(type == PAY_TONGLIAN ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
        iv_dao_dian_select.setImageResource(type == PAY_DAO_DIAN ? R.drawable.check_paytype_pressed : R.drawable.check_paytype_normal);
    }

    /**
     * 到店支付：提交支付方式
     */
    private void orderPay() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        // Always the store value, because the pay button calls this method only when that choice
        // is selected.
        map.put("pay_type", PAY_DAO_DIAN + "");
        // The coupon amount is sent only while the checkbox is on, matching the amount getPayMoney
        // showed.
        if (couponBean != null && cxUseCoupon.isChecked()) {
            map.put("coupon_money", couponBean.getFull_money() + "");
        }
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.shop.example/api/order/order_pay", map, new HttpHelper.HttpCallBack() {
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
                        ToastUtils.success("提交成功，请到店支付");
                        // Posts a refresh event for this order id and closes; the failure
                        // callbacks below only close the dialog, without a message.
                        RxBus.getDefault().post(new HotelOrderRefreshEvent("HotelOrderRefresh", orderId, ""));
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
        // The request code and the result code 500 must both match, and an intent without a coupon
        // extra changes nothing.
        if (requestCode == SELECT_COUPON && resultCode == 500 && data != null) {
            couponBean = (MyCouponListBean.DataBean.CouponListBean) data.getSerializableExtra(MyCouponActivity.COUPONBEAN);
            if (couponBean != null) {
                llCoupon.setVisibility(View.VISIBLE);
                viewLineCoupon.setVisibility(View.VISIBLE);
                tvCouponDetail.setText(couponBean.getCoupon_name() + "  -¥" + couponBean.getFull_money());
                // setChecked fires the change listener only when the state actually changes, so
                // the explicit setPrice also covers a coupon swapped while the box was already
                // checked.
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
                // Passes the current total, which is 0 if the detail has not loaded yet.
                intent.putExtra(MyCouponActivity.TOTAL_MONEY, totalMoney);
                startActivityForResult(intent, SELECT_COUPON);
                break;
            case R.id.ll_coupon:
                // Toggling the box fires its change listener, which recomputes the price.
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
            case R.id.ll_dao_dian:
                setPayType(PAY_DAO_DIAN);
                break;
            case R.id.btn_topay:
                // The click gate is consulted first, so a tap made before the order loads still
                // starts the 500 ms window for this call site.
                if (!ButtonUtils.isClickAllowed() || orderDetailBean == null) {
                    return;
                }
                if (payType == PAY_DAO_DIAN) {
                    orderPay();
                } else if (payType == PAY_ZHIFUBAO) {
                    ToastUtils.warning("暂不支持支付宝支付，请选择到店支付");
                } else if (payType == PAY_WEIXIN) {
                    ToastUtils.warning("暂不支持微信支付，请选择到店支付");
                } else {
                    ToastUtils.warning("暂不支持通联支付，请选择到店支付");
                }
                break;
        }
    }
}
