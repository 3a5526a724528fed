/*
 * Builds the visa home page as groups. Each outer row shows a class name, a vertical nested
 * RecyclerView of that class's visas through VisaHomeItemAdapter, and a "more" link. Taps on an
 * inner row and on its reservation button become a parent and child position pair. The pair is
 * passed to a single OnItemClicListener that the caller sets, while tv_more goes through the base
 * child-click listener.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.VisaHomeIndexBean;

import java.util.List;

public class VisaHomeAdapter extends BaseQuickAdapter<VisaHomeIndexBean.DataBean.VisaListBean, BaseViewHolder> {
    /**
     * Stays null until set, and while null the nested tap callbacks do nothing.
     */
    private OnItemClicListener onItemClicListener;


    public OnItemClicListener getOnItemClicListener() {
        return onItemClicListener;
    }

    public void setOnItemClicListener(OnItemClicListener onItemClicListener) {
        this.onItemClicListener = onItemClicListener;
    }
    public VisaHomeAdapter(List<VisaHomeIndexBean.DataBean.VisaListBean> data) {
        super(R.layout.item_visa_home, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VisaHomeIndexBean.DataBean.VisaListBean item) {
        helper.setText(R.id.tv_title, item.getClass_name());
        RecyclerView view = helper.getView(R.id.rv_visa);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and inner adapter are created on every bind, so a recycled outer
        // row never keeps a previous group's visas.
        VisaHomeItemAdapter itemAdapter = new VisaHomeItemAdapter(item.getVisa());
        view.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClicListener != null) {
                    // The parent index is one less than the outer holder's adapter position, read
                    // when the tap happens rather than at bind time. The child index is the inner
                    // adapter position.
                    onItemClicListener.onItem(helper.getAdapterPosition()-1, position);
                }
            }
        });
        itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the inner reservation button calls onLook, and child clicks on any other
                // view id are ignored.
                if (view.getId() == R.id.btn_reservation) {
                    if (onItemClicListener != null) {
                        onItemClicListener.onLook(helper.getAdapterPosition()-1, position);
                    }
                }
            }
        });
        helper.addOnClickListener(R.id.tv_more);
    }

    /**
     * onItem reports a tap on an inner row and onLook a tap on its reservation button, with the
     * same pair of indices.
     */
    public interface OnItemClicListener {
        void onItem(int parentPosition, int childPosition);
        void onLook(int parentPosition, int childPosition);
    }
}
