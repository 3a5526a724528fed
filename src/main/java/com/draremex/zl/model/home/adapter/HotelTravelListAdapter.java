/*
 * Lists hotel travel articles as cards with a top spacer on the first row, picture, title,
 * tag-stripped intro and a fixed details button. The price slot is reused to show the article's
 * add time formatted as a date. Button taps go to the adapter's item-child-click listener.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelTravelListBean;
import com.draremex.zl.util.AppUtil;

import java.util.List;

/**
 * 酒店出行列表
 */
public class HotelTravelListAdapter extends BaseQuickAdapter<HotelTravelListBean, BaseViewHolder> {
    public HotelTravelListAdapter(List<HotelTravelListBean> data) {
        super(R.layout.item_hotel_travel_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTravelListBean item) {

        View view = helper.getView(R.id.vie_top);

        // Hides the spacer again on recycled rows that are not first.
        if (helper.getAdapterPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        ImageView imgTitle = helper.getView(R.id.iv_img);
        ImageLoaderUtil util = new ImageLoaderUtil();
        util.loadImage(mContext, new ImageLoaders.Builder()
                .imgView(imgTitle)
                .url("https://www.backend.example" + item.getPic().trim())
                .build());

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, AppUtil.delHTMLTag(item.getIntro()));

        ButtonBgUi btnOrder = helper.getView(R.id.btn_reservation);

        // Travel items have only a details action, so the label is fixed.
        btnOrder.setText("查看详情");


        // addtime must be a numeric string: Long.valueOf throws NumberFormatException on null or
        // non-digits. The parsed number goes to getTimeFromMilli with pattern yyyy-MM-dd, and the
        // result is shown in the tv_price view.
        helper.setText(R.id.tv_price, TimeUtils.getTimeFromMilli(Long.valueOf(item.getAddtime()), "yyyy-MM-dd"));

        helper.addOnClickListener(R.id.btn_reservation);
    }
}
