/*
 * Binds the hotel page's navigation entries. Each cell shows the entry's lanmu_name and a circular
 * icon loaded from its trimmed lanmu_url appended to a fixed host, with default_circle as both
 * placeholder and error image. Only the icon is sized here, and the cell width is left to the
 * layout.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelIndexBean;
import com.draremex.zl.util.ScreenSizeUtil;

import java.util.List;

public class HotelNavAdapter extends BaseQuickAdapter<HotelIndexBean.DataBean.NavBean, BaseViewHolder> {

    /**
     * Screen width in pixels, refreshed on every bind.
     */
    private int mWidth;

    public HotelNavAdapter(@Nullable List<HotelIndexBean.DataBean.NavBean> data) {
        super(R.layout.hotel_reservation_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelIndexBean.DataBean.NavBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        ImageView reservationImv = helper.getView(R.id.iv_reservation);

        ViewGroup.LayoutParams layoutParams = reservationImv.getLayoutParams();
        // Square icon one seventh of the screen width; e.g. a 1080 px screen gives 154 px.
        layoutParams.width = mWidth / 7;
        layoutParams.height = mWidth / 7;
        reservationImv.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_reservation, item.getLanmu_name());
        new ImageLoaderUtil().loadCircleImg(mContext, new ImageLoaders.Builder().imgView(reservationImv)
                .url("https://www.hotelapp.example" + item.getLanmu_url().trim()).errorHolder(R.drawable.default_circle)
                .placeHolder(R.drawable.default_circle).build(), 0, 0);
    }
}
