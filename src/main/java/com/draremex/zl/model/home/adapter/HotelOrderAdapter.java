/*
 * Binds one order row: the order number, product name, a status label with its colour, a date
 * line, the total, and which of the pay, cancel and arrive buttons and the tip are visible. The
 * status is decided by order_status first, and only statuses 1 and 2 look further at order_type.
 * From there, hotel orders branch on pay_state, and cart orders branch on dian, pay_type and
 * res_type. Buttons are only registered as child click targets here, and the host screen handles
 * the taps through the adapter's item child click listener.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelOrderBean;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

public class HotelOrderAdapter extends BaseQuickAdapter<HotelOrderBean.DataBean, BaseViewHolder> {

    private boolean isHotel;

    public HotelOrderAdapter(@Nullable List<HotelOrderBean.DataBean> data) {
        super(R.layout.item_my_hotel_order, data);
    }

    public void setHotel(boolean hotel) {
        isHotel = hotel;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelOrderBean.DataBean item) {
        TextView tv_all_price = helper.getView(R.id.item_tv_all_price);
        TextView item_tv_order_detail = helper.getView(R.id.item_tv_order_detail);
        TextView item_tv_order_cancel = helper.getView(R.id.item_tv_order_cancel);
        TextView item_tv_order_to_pay = helper.getView(R.id.item_tv_order_to_pay);
        TextView item_tv_to_dian = helper.getView(R.id.item_tv_to_dian);
        TextView tv_tips = helper.getView(R.id.tv_tips);

        helper.setText(R.id.item_store_title, "订单号:" + item.getOrder_no());
        ///判断状态

        int order_status = item.getOrder_status();
        // Statuses 1 and 2 are open orders; their label and buttons depend on order_type, matched
        // as the exact strings hotel and cart.
        if (order_status == 1 || order_status == 2) {
            switch (item.getOrder_type()) {
                case "hotel":
                    // For hotel orders, pay_state 0 shows the pay button with the label in the
                    // price colour, while 1 and 2 hide the pay button and use textColor.
                    switch (item.getPay_state()) {
                        case 0://0: 待付款
                            helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.tv_price_color));
                            helper.setText(R.id.item_tv_state_desc, "待付款");
                            item_tv_order_to_pay.setVisibility(View.VISIBLE);
                            break;
                        case 1://1: 已付款
                            helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.textColor));
                            helper.setText(R.id.item_tv_state_desc, "已付款");
                            item_tv_order_to_pay.setVisibility(View.GONE);
                            break;
                        case 2://2: 已退款
                            helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.textColor));
                            helper.setText(R.id.item_tv_state_desc, "已退款");
                            item_tv_order_to_pay.setVisibility(View.GONE);
                            break;
                    }
                    // Hotel orders hide cancel, arrive and the tip whatever pay_state is.
                    item_tv_order_cancel.setVisibility(View.GONE);
                    item_tv_to_dian.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.GONE);
                    break;
                case "cart":
                    // Only dian equal to yes, case sensitive, takes the arrived path; any other
                    // value takes the not-arrived path.
                    if (item.getDian().equals("yes")) {
                        //到店
                        switch (item.getPay_type()) {
                            case 1:
                            case 4:
                            case 0:
                            case 2:
                                //待付款   支付
                                helper.setText(R.id.item_tv_state_desc, "待付款");
                                item_tv_order_cancel.setVisibility(View.GONE);
                                item_tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_tips.setVisibility(View.GONE);
                                break;
                            case 3:
                                //到店支付   取消   提示
                                helper.setText(R.id.item_tv_state_desc, "到店支付");
                                item_tv_order_cancel.setVisibility(View.VISIBLE);
                                item_tv_order_to_pay.setVisibility(View.GONE);
                                tv_tips.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The arrived path always uses the price colour and hides the arrive
                        // button.
                        helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.tv_price_color));
                        item_tv_to_dian.setVisibility(View.GONE);
                    } else {
                        //未到店
                        helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.textColor));
                        // res_type 2 and 3 choose between the two reservation labels, and every
                        // not-arrived cart order shows the arrive and cancel buttons.
                        if (item.getRes_type().equals("2"))
                            helper.setText(R.id.item_tv_state_desc, "包间预订成功");
                        else if (item.getRes_type().equals("3"))
                            helper.setText(R.id.item_tv_state_desc, "大厅预订成功");
                        item_tv_to_dian.setVisibility(View.VISIBLE);
                        item_tv_order_cancel.setVisibility(View.VISIBLE);
                        item_tv_order_to_pay.setVisibility(View.GONE);
                        tv_tips.setVisibility(View.GONE);
                    }
                    break;

            }

        } else {
            // Statuses other than 1 and 2 always hide the tip and the arrive button, and none of
            // them offers pay or cancel: 3 shows completed in the price colour, 4 shows cancelled,
            // and any other value shows processing.
            tv_tips.setVisibility(View.GONE);
            if (order_status == 3) {
                helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.tv_price_color));
                helper.setText(R.id.item_tv_state_desc, "已完成");
                item_tv_order_cancel.setVisibility(View.GONE);
                item_tv_order_to_pay.setVisibility(View.GONE);

            } else if (order_status == 4) {
                helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.textColor));
                helper.setText(R.id.item_tv_state_desc, "已取消");
                item_tv_order_cancel.setVisibility(View.GONE);
                item_tv_order_to_pay.setVisibility(View.GONE);
            } else {
                helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.textColor));
                helper.setText(R.id.item_tv_state_desc, "处理中");
                item_tv_order_cancel.setVisibility(View.GONE);
                item_tv_order_to_pay.setVisibility(View.GONE);
            }
            item_tv_to_dian.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_order_title, item.getProduct_name());
        ///日期判断
        switch (item.getOrder_type()) {
            case "hotel":
                helper.setText(R.id.tv_day_time, "入住日期：" + item.getRes_time() + " 至 " + item.getRes_totime());
                break;
            case "cart":
                helper.setText(R.id.tv_day_time, "预订日期：" + item.getRes_time());
                break;
        }
        // The total reads 合计 followed by ¥ and the price, styled bold and scaled 1.2 through the
        // builder.
        TextToolUtils.getBuilder("合计").append("¥" + item.getPrice())
                .setBold()
                .setProportion(1.2f)
                .into(tv_all_price);
        // INVISIBLE hides the detail button but keeps its space in the row.
        item_tv_order_detail.setVisibility(View.INVISIBLE);
        // Registered on every bind, even while hidden; a GONE view takes no taps, so only the
        // buttons shown above reach the listener.
        helper.addOnClickListener(R.id.item_tv_order_to_pay);
        helper.addOnClickListener(R.id.item_tv_order_cancel);
        helper.addOnClickListener(R.id.item_tv_to_dian);

    }
}
