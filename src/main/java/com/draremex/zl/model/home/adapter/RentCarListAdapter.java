/*
 * Lists rental cars in the full rental list, reusing the item_home_car layout shared with the car
 * home page but also showing a map link. Each row shows a rounded picture, name, raw car_label, a
 * price line and an action button labelled from car_type. The reservation button and the map link
 * are both registered as click targets, and the screen's item-child-click listener tells them
 * apart by view id.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.RentCarListBean;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

/**
 * 租车列表适配器
 */
public class RentCarListAdapter extends BaseQuickAdapter<RentCarListBean.DataBean, BaseViewHolder> {
    public RentCarListAdapter(List<RentCarListBean.DataBean> data) {
        super(R.layout.item_home_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentCarListBean.DataBean item) {
        View lineTop = helper.getView(R.id.view_line);
        View viewLine = helper.getView(R.id.view_line1);

        // The shared layout is also used where this link is not shown, so it is made visible here
        // on every bind.
        helper.setVisible(R.id.tv_baidu_map, true);
        // Only the row whose adapter position equals the data size shows view_line1 instead of
        // view_line. For example, with 3 items that is position 3.
        if (helper.getAdapterPosition() == mData.size()) {
            lineTop.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
        }

        ImageView imgTitle = helper.getView(R.id.iv_img);
        ImageLoaderUtil util = new ImageLoaderUtil();
        util.loadRoundImage(mContext, new ImageLoaders.Builder()
                .imgView(imgTitle)
                .url("https://www.backend.example" + item.getPic_url().trim())
                .build(), 8);

        helper.setText(R.id.tv_title, item.getCar_name());
        // car_label is shown as-is, with no tag stripping.
        helper.setText(R.id.tv_content, item.getCar_label());


        TextView tvPrice = helper.getView(R.id.tv_price);

        // Uses the same segments as the home list, the currency sign, price and 起, but without
        // centre alignment.
        TextToolUtils.getBuilder("¥")
                .append(item.getPrice())
                .setProportion(1.5f)
                .append("起")
                .into(tvPrice);
        ButtonBgUi btnOrder = helper.getView(R.id.btn_reservation);

        // "1" shows 查看详情 and "2" shows 立即预订. Any other value keeps the button's previous text.
        // car_type must be non-null.
        if (item.getCar_type().equals("1")) {
            btnOrder.setText("查看详情");
        } else if (item.getCar_type().equals("2")) {
            btnOrder.setText("立即预订");
        }

        helper.addOnClickListener(R.id.btn_reservation);
        // Registers a second click target. The listener must switch on the clicked view's id to
        // separate map taps from reservation taps.
        helper.addOnClickListener(R.id.tv_baidu_map);
    }
}
