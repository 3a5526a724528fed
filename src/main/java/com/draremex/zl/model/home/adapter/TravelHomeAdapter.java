/*
 * Placeholder adapter: each BaseBean gets one item_blank row, and convert binds nothing, so the
 * data list only sets the row count.
 */
package com.draremex.zl.model.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.BaseBean;
import com.draremex.zl.R;

import java.util.List;

public class TravelHomeAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {
    public TravelHomeAdapter(List<BaseBean> data) {
        super(R.layout.item_blank, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseBean item) {

    }
}
