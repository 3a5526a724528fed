/*
 * Shows claimable coupons, one item_receive_coupon row per CouponListBean. Each row's coupon panel
 * is sized from the screen width, which is read once and cached. The row's type is mapped to a
 * label, and price, name, content and a millisecond-based date range are filled in. state picks
 * between the already-received and to-receive panels, and a progress view shows klq_number. Taps
 * on tv_user_receive_coupne and tv_receive reach the adapter's child-click listener.
 */
package com.draremex.zl.model.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.model.user.bean.MyCouponIndexBean;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.TextToolUtils;
import com.draremex.zl.widght.CircleProgressView;

import java.util.List;

public class ReceiveCouponAdapter extends BaseQuickAdapter<MyCouponIndexBean.CouponListBean, BaseViewHolder> {


    /**
     * Screen width in pixels, fetched lazily on the first convert; 0 means it has not been read
     * yet.
     */
    private int mWidth;

    public ReceiveCouponAdapter(List<MyCouponIndexBean.CouponListBean> data) {
        super(R.layout.item_receive_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponIndexBean.CouponListBean item) {
        if (mWidth == 0) {
            mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        }
        final LinearLayout ll = helper.getView(R.id.ll_coupon);
        ViewGroup.LayoutParams ll_lp = ll.getLayoutParams();
        // 屏幕宽度减去20dp后三等分
        ll_lp.width = (mWidth - ScreenSizeUtil.Dp2Px(20f)) / 3;
        ll.setLayoutParams(ll_lp);
        View viewLine = helper.getView(R.id.view_line);
        if (helper.getAdapterPosition() == 0) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        // Types 0 to 4 have their own labels; any other value gets the same label as type 0.
        switch (item.getType()) {
            case 0:
                helper.setText(R.id.tv_table, "通用券");
                break;
            case 1:
                helper.setText(R.id.tv_table, "旅游卷");
                break;
            case 2:
                helper.setText(R.id.tv_table, "酒店卷");
                break;
            case 3:
                helper.setText(R.id.tv_table, "租车卷");
                break;
            case 4:
                helper.setText(R.id.tv_table, "签证券");
                break;
            default:
                helper.setText(R.id.tv_table, "通用券");
                break;
        }

        final TextView tvPrice = helper.getView(R.id.tv_price);
        TextToolUtils.getBuilder(item.getReduce_price() + "").setProportion(1.4f).setBold().append("元").into(tvPrice);
        helper.setText(R.id.tv_title, item.getShop_coupon_name());
        helper.setText(R.id.tv_content, item.getContent());
        // Both times are parsed as millisecond longs with 0L as the fallback value, formatted by
        // TimeUtils and joined with 至.
        helper.setText(R.id.tv_date_time, TimeUtils.getTimeFromMillisecond(NumberFormatUtils.getLong(item.getStr_time(), 0L)) + "至" + TimeUtils.getTimeFromMillisecond(NumberFormatUtils.getLong(item.getEnd_time(), 0L)));
        final LinearLayout llAlready = helper.getView(R.id.ll_already_receive_coupne);
        final LinearLayout llReceive = helper.getView(R.id.ll_to_receive_coupon);
        // Only state 1 shows the already-received panel; every other value shows the receive
        // panel, and both panels are always set so recycled rows stay consistent.
        if (item.getState() == 1) {
            llAlready.setVisibility(View.VISIBLE);
            llReceive.setVisibility(View.GONE);
        } else {
            llAlready.setVisibility(View.GONE);
            llReceive.setVisibility(View.VISIBLE);
        }
        CircleProgressView mCircleProgressView = helper.getView(R.id.progress);
        mCircleProgressView.setmTxtHint1("剩余");
        mCircleProgressView.setProgress(item.getKlq_number());
        helper.addOnClickListener(R.id.tv_user_receive_coupne);
        helper.addOnClickListener(R.id.tv_receive);
    }

}
