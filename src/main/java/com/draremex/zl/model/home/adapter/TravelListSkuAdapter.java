/*
 * Shows tour SKU options as text cells and colors a cell with the price color when its item's
 * select flag is set. Selection is read from each item's own flag at bind time, so changing it
 * means updating the item and then rebinding the rows.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.TravelListStuBean;

import java.util.List;

public class TravelListSkuAdapter extends BaseQuickAdapter<TravelListStuBean.DataBean.SkuListBean.SkusBean, BaseViewHolder> {
    private int checkItemPosition = -1;//记录点击的item

    public void setCheckItem(int position) {
        // Stores the position and redraws every row through notifyDataSetChanged.
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public TravelListSkuAdapter(List<TravelListStuBean.DataBean.SkuListBean.SkusBean> data) {
        super(R.layout.item_travel_list_sku, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelListStuBean.DataBean.SkuListBean.SkusBean item) {
        View viewRight = helper.getView(R.id.view_right);
        // The right divider shows on every fourth cell. Positions 3, 7 and 11 give (p + 1) % 4 ==
        // 0, which is the last column of a four-wide grid.
        if ((helper.getAdapterPosition() + 1) % 4 == 0) {
            viewRight.setVisibility(View.VISIBLE);
        } else {
            viewRight.setVisibility(View.GONE);
        }
        TextView tvText = helper.getView(R.id.tv_text);
        helper.setText(R.id.tv_text, item.getName());
        // Both branches set a color, so a recycled cell never keeps the highlight of a previous
        // item.
        if (item.isSelect()) {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
        } else {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
        }
    }
}
