/*
 * Lists SKU groups, each with a title and a single-choice tag row of its SKUs. Tapping a tag
 * reports the group's row position and a combined id string to the listener set through
 * setOnItemSelectListener. Every bind builds a fresh tag adapter from the item's SKUs.
 */
package com.draremex.zl.model.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.adapter.TagAdapter;
import com.draremex.basecommon.widght.TagFlowLayout;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.RentCarListSkuBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class CarSkuListAdapter extends BaseQuickAdapter<RentCarListSkuBean.DataBean.SkuListBean, BaseViewHolder> {
    public CarSkuListAdapter(List<RentCarListSkuBean.DataBean.SkuListBean> data) {
        super(R.layout.item_car_sku_list, data);
    }

    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentCarListSkuBean.DataBean.SkuListBean item) {
        View viewLine = helper.getView(R.id.view_line);
        // The divider is hidden only under the last row and shown otherwise, since a recycled row
        // may carry either state.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, item.getZname());
        TagFlowLayout flowLayout = helper.getView(R.id.fl_other);
        flowLayout.setAdapter(new TagAdapter<RentCarListSkuBean.DataBean.SkuListBean.SkusBean>(item.getSkus()) {
            @Override
            public View getView(FlowLayout parent, int position, RentCarListSkuBean.DataBean.SkuListBean.SkusBean s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flow_tag_bg,
                        flowLayout, false);
                tv.setBackgroundResource(R.drawable.tag_select);
                tv.setText(s.getName());
                return tv;
            }
        });
        // At most one tag per group can be selected at a time.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // With no listener set, taps are ignored. The ids string joins the group id and
                // the tapped SKU's id with a colon, so group 12 and SKU 5 give "12:5".
                if (onItemSelectListener != null) {
                    onItemSelectListener.OnItemSelectListener(helper.getAdapterPosition(), item.getId() + ":" + item
                            .getSkus().get(position).getId());
                }
                return false;
            }
        });
    }

    /**
     * Callback for tag selection; position is the group's adapter position at the moment of the
     * tap.
     */
    public interface OnItemSelectListener {
        void OnItemSelectListener(int position, String ids);
    }
}
