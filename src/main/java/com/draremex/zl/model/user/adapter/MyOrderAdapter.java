/*
 * Renders order rows, one item_my_order per DataBean. convert maps order_status to a label and
 * colour and maps order_type to a travel-date line. It builds the total line from people_num and
 * price and styles the three action buttons by the isHotel flag. The cancel and pay buttons show
 * or hide from status and pay_state, and their taps reach the child-click listener. The flag is
 * read at bind time, so rows already on screen keep their old style until they are bound again.
 */
package com.draremex.zl.model.user.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.user.bean.OrderListBean;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    /**
     * Set through setHotel; it switches all three buttons between the hotel drawable with white
     * text and the default drawable with price-coloured text.
     */
    private boolean isHotel;

    public void setHotel(boolean hotel) {
        isHotel = hotel;
    }

    public MyOrderAdapter(List<OrderListBean.DataBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {

        helper.setText(R.id.item_store_title, "订单号：" + item.getOrder_no());
        // Only status 4, the one labelled 已取消, uses the plain textColor; every other status,
        // including unknown ones, uses tv_price_color.
        if (item.getOrder_status() == 4) {
            helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.textColor));
        } else {
            helper.setTextColor(R.id.item_tv_state_desc, ContextCompat.getColor(mContext, R.color.tv_price_color));

        }
        // Statuses 1 to 4 each have a label; any other value falls back to the same label as
        // status 2.
        switch (item.getOrder_status()) {
            case 1:
                helper.setText(R.id.item_tv_state_desc, "待处理");
                break;
            case 2:
                helper.setText(R.id.item_tv_state_desc, "处理中");
                break;
            case 3:
                helper.setText(R.id.item_tv_state_desc, "已完成");
                break;
            case 4:
                helper.setText(R.id.item_tv_state_desc, "已取消");
                break;
            default:
                helper.setText(R.id.item_tv_state_desc, "处理中");
                break;
        }
        helper.setText(R.id.tv_order_title, item.getProduct_name());
        // A string switch on a null order_type throws a NullPointerException. Unknown types clear
        // the date text so a recycled row does not show the previous order's dates.
        switch (item.getOrder_type()) {
            case "car":
                // Car orders show a range, start 至 end; visa and tour show only the start time.
                helper.setText(R.id.tv_day_time, "出行日期：" + item.getStart_time() + "至" + item.getEnd_time());
                break;
            case "visa":
                helper.setText(R.id.tv_day_time, "出行日期：" + item.getStart_time());
                break;
            case "tour":
                helper.setText(R.id.tv_day_time, "出行日期：" + item.getStart_time());
                break;
            default:
                helper.setText(R.id.tv_day_time, "");
                break;
        }
        TextView textView = helper.getView(R.id.item_tv_all_price);

        // With people_num 2 the prefix reads 共2人 合计 , followed by ¥ and the price with the bold
        // and 1.2 proportion styling.
        TextToolUtils.getBuilder("共" + item.getPeople_num() + "人 合计 ").append("¥" + item.getPrice()).setBold().setProportion(1.2F).into(textView);

        TextView tvDetail = helper.getView(R.id.item_tv_order_detail);
        TextView tvCancel = helper.getView(R.id.item_tv_order_cancel);
        TextView tvTopay = helper.getView(R.id.item_tv_order_to_pay);
        // Both branches set the same six properties so recycled holders never keep the other
        // scheme.
        if (isHotel) {
            tvDetail.setBackgroundResource(R.drawable.et_bg_order_hotel);
            tvCancel.setBackgroundResource(R.drawable.et_bg_order_hotel);
            tvTopay.setBackgroundResource(R.drawable.et_bg_order_hotel);
            tvDetail.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvTopay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvDetail.setBackgroundResource(R.drawable.et_bg_order);
            tvCancel.setBackgroundResource(R.drawable.et_bg_order);
            tvTopay.setBackgroundResource(R.drawable.et_bg_order);
            tvDetail.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
            tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
            tvTopay.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
        }

        // Cancel is offered for every status except 4.
        if (item.getOrder_status() != 4) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // Pay shows only for an order that is not status 4 and has pay_state 0. For example,
        // status 1 with pay_state 0 shows it, and status 4 with pay_state 0 hides it.
        if (item.getOrder_status() != 4) {
            if (item.getPay_state() == 0) {
                tvTopay.setVisibility(View.VISIBLE);
            } else {
                tvTopay.setVisibility(View.GONE);
            }
        } else {
            tvTopay.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the detail button's space in the layout, and no click listener is
        // registered for it.
        tvDetail.setVisibility(View.INVISIBLE);
        helper.addOnClickListener(R.id.item_tv_order_to_pay);
        helper.addOnClickListener(R.id.item_tv_order_cancel);
    }

}
