/*
 * Binds each coupon in a list to one item_my_coupon row through BaseQuickAdapter, whose convert
 * runs for every row it shows. A coupon whose end date is before today is greyed out and gets an
 * expired badge; otherwise it uses the active colors. It then fills in the price, name, validity
 * range and content. Position adds a top divider to the first row and a receive-coupon link under
 * the last row, and clicks on that link and the receive text go to the adapter's child-click
 * listener.
 */
package com.draremex.zl.model.user.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.user.bean.MyCouponListBean;
import com.draremex.zl.util.TextToolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponListBean.DataBean.CouponListBean, BaseViewHolder> {


    public MyCouponAdapter(List<MyCouponListBean.DataBean.CouponListBean> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean.DataBean.CouponListBean item) {

        final TextView tvTable = (TextView) helper.getView(R.id.tv_table);
        final TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        final TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        final TextView tvDateTime = (TextView) helper.getView(R.id.tv_date_time);
        final TextView tvReceiveCoupne = (TextView) helper.getView(R.id.tv_receive_coupon);
        final ImageView ivMore = (ImageView) helper.getView(R.id.iv_more);
        final ImageView ivExpired = (ImageView) helper.getView(R.id.iv_coupon_expired);
        View viewLineTop = helper.getView(R.id.view_line_top);
        // Rows are recycled, so the divider is set both ways; otherwise a row reused away from
        // position 0 would keep it.
        if (helper.getAdapterPosition() == 0) {
            viewLineTop.setVisibility(View.VISIBLE);
        } else {
            viewLineTop.setVisibility(View.GONE);
        }
        // This is a plain string comparison against today formatted as yyyy-MM-dd, so it only
        // orders correctly while endtime starts in that same zero-padded form. An end time equal
        // to today compares as 0 and stays active.
        if (item.getEndtime().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            tvTable.setBackgroundResource(R.drawable.bg_round);
            tvTable.setTextColor(ContextCompat.getColor(mContext, R.color.tv_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.tv_color));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tv_color));
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.tv_color));
            tvDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.tv_color));
            tvReceiveCoupne.setTextColor(ContextCompat.getColor(mContext, R.color.tv_color));
            ivMore.setVisibility(View.GONE);
            ivExpired.setVisibility(View.VISIBLE);
        } else {
            tvTable.setBackgroundResource(R.drawable.bg_round_red);
            tvTable.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
            tvDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
            tvReceiveCoupne.setTextColor(ContextCompat.getColor(mContext, R.color.vise_list_color));
            ivMore.setVisibility(View.VISIBLE);
            ivExpired.setVisibility(View.GONE);
        }

        // The price text is the full_money value followed by the yuan sign, built with
        // TextToolUtils at a 1.4 proportion and in bold.
        TextToolUtils.getBuilder(item.getFull_money() + "").setProportion(1.4f).setBold().append("元").into(tvPrice);
        helper.setText(R.id.tv_title, item.getCoupon_name() + "");
        helper.setText(R.id.tv_date_time, item.getStarttime() + "至" + item.getEndtime());
        helper.setText(R.id.tv_content, item.getCoupon_info().getContent());
        LinearLayout linearLayout = helper.getView(R.id.ll_go_receive_coupon);
        // Only index mData.size()-1 shows the link. With a single coupon that row is also row 0,
        // so it gets both the divider and the link.
        if (helper.getAdapterPosition()==mData.size()-1){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        // These taps are not handled here; the adapter passes them to the owner's child-click
        // listener.
        helper.addOnClickListener(R.id.ll_go_receive_coupon);
        helper.addOnClickListener(R.id.tv_receive_coupon);
    }


}
