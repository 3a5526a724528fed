/*
 * Lists a tour's dated prices in at most ten rows, and the tenth row becomes a "more" entry
 * instead of a price.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.TourDetailBean;

import java.util.List;

public class TravelDetailPriceAdapter extends BaseQuickAdapter<TourDetailBean.DataBean.PriceBean, BaseViewHolder> {
    public TravelDetailPriceAdapter(List<TourDetailBean.DataBean.PriceBean> data) {
        super(R.layout.item_travel_detail_price, data);
    }

    @Override
    public int getItemCount() {
        // With 15 prices there are 10 rows; with 4 prices there are 4.
        return mData.size() <= 10 ? mData.size() : 10;
    }

    @Override
    protected void convert(BaseViewHolder helper, TourDetailBean.DataBean.PriceBean item) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        // Row 9 exists only when there are at least ten prices, and that item's own date and price
        // are never shown.
        if (helper.getAdapterPosition() == 9) {
            ll_content.setVisibility(View.GONE);
            ll_more.setVisibility(View.VISIBLE);
        } else {
            ll_content.setVisibility(View.VISIBLE);
            ll_more.setVisibility(View.GONE);
            // Three or more slash-separated parts keep the first two, so A/B/C shows A/B. Fewer
            // parts show the whole string.
            String[] date = item.getDate().split("/");
            if (date.length > 2) {
                helper.setText(R.id.tv_days, date[0] + "/" + date[1]);
            } else {
                helper.setText(R.id.tv_days, item.getDate());
            }

            helper.setText(R.id.tv_price, item.getPrice());
        }

        // This is registered on every row, but ll_more is visible only on row 9.
        helper.addOnClickListener(R.id.ll_more);
    }
}
