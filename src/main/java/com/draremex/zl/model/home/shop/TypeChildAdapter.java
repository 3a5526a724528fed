/*
 * Lists the sub-categories of one category row inside ShopCardTypeAdapter, showing each element's
 * class name in an item_type_child row; the parent handles taps through the standard item click
 * listener.
 */
package com.draremex.zl.model.home.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.ShopCardElemBean;

import java.util.List;

public class TypeChildAdapter extends BaseQuickAdapter<ShopCardElemBean, BaseViewHolder> {

    public TypeChildAdapter(List<ShopCardElemBean> data) {
        super(R.layout.item_type_child, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopCardElemBean item) {
        helper.setText(R.id.type_child, item.getClass_name());
    }
}
