/*
 * Lists score records, one item_integral row per ScoreListBean, showing the record's content, a
 * signed score and its creation time. The sign comes from the record's type: type 1 prefixes + and
 * type 2 prefixes -.
 */
package com.draremex.zl.model.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.user.bean.IntegralBean;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ScoreListBean, BaseViewHolder> {


    public MyIntegralAdapter(List<IntegralBean.DataBean.ScoreListBean> data) {
        super(R.layout.item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataBean.ScoreListBean item) {


        View viewLine = helper.getView(R.id.view_line);

        if (helper.getAdapterPosition() == mData.size()) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, item.getContent());
        // With a score of 10, type 1 shows +10 and type 2 shows -10. Any other type leaves
        // tv_integral untouched, so a recycled row keeps the previous item's value.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_integral, "+" + item.getScore());
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_integral, "-" + item.getScore());
        }
        helper.setText(R.id.tv_time, item.getCreate_time());

    }


}
