/*
 * Binds the home screen's shortcut buttons. Each cell is one fifth of the screen wide and shows a
 * title and a circular icon one seventh of the screen wide. The icon loads from the trimmed
 * pic_url appended to a fixed host, with default_circle shown while loading and on error.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.util.ScreenSizeUtil;

import java.util.List;

public class HomeReservationAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.BtnBean, BaseViewHolder> {

    /**
     * Screen width in pixels, refreshed on every bind and used only to size the cell and icon.
     */
    private int mWidth;

    public HomeReservationAdapter(@Nullable List<HomeIndexBean.DataBean.BtnBean> data) {
        super(R.layout.home_reservation_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.BtnBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        LinearLayout linearLayout = helper.getView(R.id.ll_reservation_group);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        // One fifth of the width, so five cells span the screen; e.g. a 1080 px screen gives 216
        // px per cell.
        params.width = mWidth / 5;
        linearLayout.setLayoutParams(params);
        ImageView reservationImv = helper.getView(R.id.iv_reservation);
        ViewGroup.LayoutParams layoutParams = reservationImv.getLayoutParams();
        // Square icon of width / 7, e.g. 1080 / 7 = 154 px after integer division, which leaves
        // room inside the 216 px cell.
        layoutParams.width = mWidth / 7;
        layoutParams.height = mWidth / 7;
        reservationImv.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_reservation, item.getTitle());
        new ImageLoaderUtil().loadCircleImg(mContext, new ImageLoaders.Builder().imgView(reservationImv)
                .url("https://www.hotelapp.example" + item.getPic_url().trim()).errorHolder(R.drawable.default_circle)
                .placeHolder(R.drawable.default_circle).build(), 0, 0);
    }
}
