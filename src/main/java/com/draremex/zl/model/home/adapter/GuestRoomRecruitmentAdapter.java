/*
 * Binds recruitment entries: name, education, a headcount with a unit suffix and a date. It
 * registers the detail and vita buttons as child-click targets of the adapter.
 */
package com.draremex.zl.model.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelVitaListBean;

import java.util.List;

public class GuestRoomRecruitmentAdapter extends BaseQuickAdapter<HotelVitaListBean.DataBeanX.DataBean, BaseViewHolder> {

    public GuestRoomRecruitmentAdapter(List<HotelVitaListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_recruitment, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, HotelVitaListBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name, item.getRec_name());
        helper.setText(R.id.tv_education, item.getRec_xli());
        helper.setText(R.id.tv_num, item.getRec_num() + "人");
        // rec_time is parsed with Long.valueOf, so it must hold a plain integer or a
        // NumberFormatException is thrown; the number is then formatted as a yyyy-MM-dd date.
        helper.setText(R.id.tv_time, TimeUtils.getTimeFromMilli(Long.valueOf(item.getRec_time()), "yyyy-MM-dd"));
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_vita);
    }
}
