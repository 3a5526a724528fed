/*
 * Renders hotel room service categories for the guest room service screen, using the same cell
 * layout and logic as the restaurant category adapter. Each bind sizes the image container from
 * the static GuestRoomServiceActivity.vpHeight, loads the picture from the backend host, sets the
 * name and registers the tap target. The static must hold a measured height before binding.
 */
package com.draremex.zl.model.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.activity.GuestRoomServiceActivity;
import com.draremex.zl.model.home.bean.HotelTitleBean;

import java.util.List;

public class HotelServiceAdapter extends BaseQuickAdapter<HotelTitleBean.DataBean, BaseViewHolder> {
    public HotelServiceAdapter(List<HotelTitleBean.DataBean> data) {
        super(R.layout.item_hotel_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTitleBean.DataBean item) {


        RelativeLayout rlLayout = helper.getView(R.id.rl_img);
        ImageView img = helper.getView(R.id.img);

        ViewGroup.LayoutParams params = rlLayout.getLayoutParams();

        // Two or fewer entries each take half of vpHeight. Three or more take a third. For
        // example, vpHeight 900 gives 450 or 300.
        if (mData.size() < 3) {
            params.height = GuestRoomServiceActivity.vpHeight / 2;
        } else {
            params.height = GuestRoomServiceActivity.vpHeight / 3;
        }


        rlLayout.setLayoutParams(params);

        ImageLoaderUtil util = new ImageLoaderUtil();
        // getImg is concatenated to the host as-is.
        util.loadImage(mContext, new ImageLoaders.Builder()
                .imgView(img)
                .url("https://www.backend.example" + item.getImg())
                .build());


        helper.setText(R.id.tv_title, item.getLanmu_name());

        // The owning screen receives these taps through its item-child-click listener and can look
        // up the entry by position.
        helper.addOnClickListener(R.id.view);


    }
}
