/*
 * Shows visa SKU options in the same cell layout as the tour SKU list, but with a column count
 * passed in and vise_list_color as the highlight. The highlight comes from each item's select
 * flag, so the caller updates flags and rebinds.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.ViseListSkuBean;

import java.util.List;

public class VisaListSkuAdapter extends BaseQuickAdapter<ViseListSkuBean.DataBean.SkuListBean.SkusBean, BaseViewHolder> {
    /**
     * The constructor always replaces the default of 4, and the value must not be zero, since the
     * modulo below would throw.
     */
    private int spanCount = 4;

    public VisaListSkuAdapter(List<ViseListSkuBean.DataBean.SkuListBean.SkusBean> data, int spanCount) {
        super(R.layout.item_travel_list_sku, data);
        this.spanCount = spanCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ViseListSkuBean.DataBean.SkuListBean.SkusBean item) {
        View viewRight = helper.getView(R.id.view_right);
        // With spanCount 3, positions 2, 5 and 8 satisfy (p + 1) % 3 == 0 and show the right
        // divider.
        if ((helper.getAdapterPosition() + 1) % spanCount == 0) {
            viewRight.setVisibility(View.VISIBLE);
        } else {
            viewRight.setVisibility(View.GONE);
        }
        TextView tvText = helper.getView(R.id.tv_text);
        helper.setText(R.id.tv_text, item.getName());
        // Both branches set a color, so a recycled cell never keeps a previous item's highlight.
        if (item.isSelect()) {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.vise_list_color));
        } else {
            tvText.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
        }
    }
}
