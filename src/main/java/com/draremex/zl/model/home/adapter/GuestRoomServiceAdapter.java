/*
 * Adapter for BaseBean items whose bind step sets nothing; it passes only the data to the base
 * class, with no layout id.
 */
package com.draremex.zl.model.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.BaseBean;

import java.util.List;

public class GuestRoomServiceAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

    public GuestRoomServiceAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {
    }
}
