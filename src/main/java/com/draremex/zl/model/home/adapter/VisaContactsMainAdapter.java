/*
 * Uses the same item_visa_contacts layout as the contact picker but turns each row into a
 * removable entry. The edit icon is hidden, the select icon shows a delete drawable, and only that
 * icon's taps are forwarded to the child-click listener.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.ContactsBean;
import com.socks.library.KLog;

import java.util.List;

public class VisaContactsMainAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {
    public VisaContactsMainAdapter(List<ContactsBean> data) {
        super(R.layout.item_visa_contacts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsBean item) {
        helper.setText(R.id.tv_name, item.getEnName());
        if (item.getAgeType() == 0) {
            helper.setText(R.id.tv_client_type, "儿童");
        } else {
            helper.setText(R.id.tv_client_type, "成人");
        }
        TextView tvTips = helper.getView(R.id.tv_tips);
        KLog.e("sss  " + item.isPerfect());
        if (item.isPerfect()) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }
        // The local variable is used twice: first to hide iv_edit, then pointed at iv_select.
        ImageView ivSelect = helper.getView(R.id.iv_edit);
        ivSelect.setVisibility(View.GONE);
        ivSelect = helper.getView(R.id.iv_select);
        // The delete drawable is set on every bind, so a tap on iv_select here means removal
        // rather than selection.
        ivSelect.setImageResource(R.drawable.delete_48);
        helper.addOnClickListener(R.id.iv_select);
    }
}
