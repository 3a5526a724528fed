/*
 * Binds each recommended room into an item_room_recommendation row by loading only its image. A
 * new ImageLoaderUtil is built for every bind, and the URL is a fixed host prefix joined to
 * getPic_url() with no trimming or separator.
 */
package com.draremex.zl.model.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelIndexBean;

import java.util.List;

public class RoomRecommendationAdapter extends BaseQuickAdapter<HotelIndexBean.DataBean.MeetingtouBean, BaseViewHolder> {
    public RoomRecommendationAdapter(List<HotelIndexBean.DataBean.MeetingtouBean> data) {
        super(R.layout.item_room_recommendation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelIndexBean.DataBean.MeetingtouBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);

        ImageLoaderUtil loader = new ImageLoaderUtil();
        loader.loadImage(mContext, new ImageLoaders.Builder().imgView(iv_img).url("https://www.tour-images.example" + item.getPic_url()).build());
    }
}
