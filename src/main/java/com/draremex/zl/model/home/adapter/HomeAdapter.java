/*
 * Binds car list rows: a rounded image loaded from a fixed host plus the item's path, the car name
 * and intro, a styled price, and a fixed details label on the button. One of two divider views is
 * shown per row, depending on its position.
 */
package com.draremex.zl.model.home.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.CarListBean, BaseViewHolder> {

    public HomeAdapter(List<HomeIndexBean.DataBean.CarListBean> data) {
        super(R.layout.item_home_fm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.CarListBean item) {
        View viewLine = helper.getView(R.id.view_line);
        View viewLine1 = helper.getView(R.id.view_line1);
        if (helper.getAdapterPosition() == mData.size()) {
            viewLine.setVisibility(View.GONE);
            viewLine1.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.GONE);
        }
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The picture path is trimmed before it is appended to the fixed host, so stray spaces
        // around the path do not end up in the URL; a null path throws.
        new ImageLoaderUtil().loadRoundImage(mContext, new ImageLoaders.Builder().imgView(ivImg).url("https://www.tourapp.example" + item.getPic_url().trim()).build(), 8);
        helper.setText(R.id.tv_title, item.getCar_name());
        helper.setText(R.id.tv_content, item.getIntro());
        TextView tvPrice = helper.getView(R.id.tv_price);
        // The price is built as one centre-aligned styled text: the currency sign, then the price
        // with a 1.5 proportion set after it, then a trailing suffix character.
        TextToolUtils.getBuilder("¥")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(item.getPrice())
                .setProportion(1.5f)
                .append("起")
                .into(tvPrice);
        helper.setText(R.id.btn_reservation, "查看详情");
    }
}
