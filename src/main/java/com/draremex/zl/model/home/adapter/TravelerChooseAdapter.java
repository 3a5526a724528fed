/*
 * Lists travelers to pick from, showing name, document type and number, plus a check icon chosen
 * from each item's select flag. Taps on the icon go to the child-click listener, where the caller
 * can flip the flag and rebind.
 */
package com.draremex.zl.model.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.TravelerBean;

import java.util.List;

public class TravelerChooseAdapter extends BaseQuickAdapter<TravelerBean, BaseViewHolder> {
    public TravelerChooseAdapter(List<TravelerBean> data) {
        super(R.layout.item_traveler_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelerBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Card type 0 is prefixed 身份证 and any other type 户口本, with a space before the number.
        if (item.getCardType() == 0) {
            helper.setText(R.id.tv_card, "身份证 " + item.getCard());
        } else {
            helper.setText(R.id.tv_card, "户口本 " + item.getCard());
        }
        // Both branches set a drawable, so a recycled row always shows the icon for its current
        // item.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.check_choose_nor);
        } else {
            helper.setImageResource(R.id.iv_choose, R.drawable.check_choose_pre);
        }
        helper.addOnClickListener(R.id.iv_choose);
    }
}
