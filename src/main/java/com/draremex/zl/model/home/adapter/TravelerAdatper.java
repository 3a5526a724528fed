/*
 * Binds saved traveler rows showing name, sex, birthday and ID number labelled with its document
 * type. It also adds a delete icon whose taps go to the child-click listener with the row
 * position.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.TravelerBean;

import java.util.List;

public class TravelerAdatper extends BaseQuickAdapter<TravelerBean, BaseViewHolder> {
    public TravelerAdatper(List<TravelerBean> data) {
        super(R.layout.item_traveler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelerBean item) {
        View viewLine = helper.getView(R.id.view_line);
        if (helper.getAdapterPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_name, item.getName());
        // Sex 0 shows 男 and 1 shows 女. Any other value sets no text, so the view keeps whatever it
        // held before.
        if (item.getSex() == 0) {
            helper.setText(R.id.tv_sex, "男");
        } else if (item.getSex() == 1) {
            helper.setText(R.id.tv_sex, "女");
        }
        helper.setText(R.id.tv_birthday, item.getBirtyDay());
        // Card type 0 labels the number as 身份证, and every other value falls to 户口本.
        if (item.getCardType() == 0) {
            helper.setText(R.id.tv_card, "身份证：" + item.getCard());
        } else {
            helper.setText(R.id.tv_card, "户口本：" + item.getCard());
        }
        helper.addOnClickListener(R.id.iv_delete);
    }
}
