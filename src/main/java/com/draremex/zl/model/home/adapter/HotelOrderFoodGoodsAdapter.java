/*
 * Binds each ShopCardMenuBean as one line of an order's goods. Each line shows a picture loaded
 * from pic_url appended to a fixed host, the room name, the quantity and room_price prefixed with
 * ¥.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.ShopCardMenuBean;

import java.util.List;

public class HotelOrderFoodGoodsAdapter extends BaseQuickAdapter<ShopCardMenuBean, BaseViewHolder> {
    public HotelOrderFoodGoodsAdapter(@Nullable List<ShopCardMenuBean> data) {
        super(R.layout.item_hotel_food_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCardMenuBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder().imgView(iv_img)
                .url("https://www.hotelapp.example" + item.getPic_url()).build());

        helper.setText(R.id.tv_name, item.getRoom_name());
        // count is read as a public field, so a count of 3 shows x3.
        helper.setText(R.id.tv_count, "x" + item.count);
        helper.setText(R.id.tv_price, "¥" + item.getRoom_price());
    }
}
