/*
 * Binds hotel service sections as tiles that show each section's name over an image loaded from
 * the img path appended to a fixed host. The image box height depends on how many sections the
 * list holds. The height comes from GuestChineseRestaurantActivity.vpHeight, a static value read
 * at bind time, so it should hold the final height before the list binds.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.activity.GuestChineseRestaurantActivity;
import com.draremex.zl.model.home.bean.HotelTitleBean;

import java.util.List;

public class HotelChineseRestaurantAdapter extends BaseQuickAdapter<HotelTitleBean.DataBean, BaseViewHolder> {

    public HotelChineseRestaurantAdapter(@Nullable List<HotelTitleBean.DataBean> data) {
        super(R.layout.item_hotel_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTitleBean.DataBean item) {

        RelativeLayout img_rl = helper.getView(R.id.rl_img);
        ImageView img = helper.getView(R.id.img);

        ViewGroup.LayoutParams layoutParams = img_rl.getLayoutParams();
        // Fewer than three sections split the height in two, otherwise in three; e.g. vpHeight 600
        // gives 300 px or 200 px per tile.
        if (mData.size() < 3) {
            layoutParams.height = GuestChineseRestaurantActivity.vpHeight / 2;
        } else {
            layoutParams.height = GuestChineseRestaurantActivity.vpHeight / 3;
        }
        img_rl.setLayoutParams(layoutParams);

        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder()
                .imgView(img).url("https://www.hotelapp.example" + item.getImg()).build());
        helper.setText(R.id.tv_title, item.getLanmu_name());
        // Taps on R.id.view reach the item child click listener that the host screen sets on this
        // adapter.
        helper.addOnClickListener(R.id.view);
    }
}
