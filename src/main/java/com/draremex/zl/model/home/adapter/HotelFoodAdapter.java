/*
 * Binds MeetingsanBean entries of the hotel index data as picture-only cards in two columns. The
 * card and its square picture are sized from the screen width on every bind. The picture loads
 * from the trimmed pic_url appended to a fixed host.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelIndexBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ScreenSizeUtil;

import java.util.List;

public class HotelFoodAdapter extends BaseQuickAdapter<HotelIndexBean.DataBean.MeetingsanBean, BaseViewHolder> {
    /**
     * Screen width in pixels, refreshed at the start of each convert call.
     */
    private int mWidth;
    public HotelFoodAdapter(@Nullable List<HotelIndexBean.DataBean.MeetingsanBean> data) {
        super(R.layout.item_hotel_food, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelIndexBean.DataBean.MeetingsanBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        LinearLayout groupLayout = helper.getView(R.id.ll_hotel_group);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) groupLayout.getLayoutParams();
        // All cards get a 10dp left margin, and only the last also gets a 10dp right margin; both
        // branches run so that a reused holder loses the margins of its previous position.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            params.setMargins(AppUtil.dip2px(10), 0, AppUtil.dip2px(10), 0);
        } else {
            params.setMargins(AppUtil.dip2px(10), 0, 0, 0);
        }
        // Two cards and three 10dp gaps make up the screen width; e.g. 720 px at 2 px per dp gives
        // (720 - 60) / 2 = 330 px.
        params.width = (mWidth - AppUtil.dip2px(30)) / 2;
        groupLayout.setLayoutParams(params);
        ImageView iv_huotel = helper.getView(R.id.iv_hotel_food);
        ViewGroup.LayoutParams layoutParams = iv_huotel.getLayoutParams();
        // The picture is a square as wide as its card.
        layoutParams.width = (mWidth - AppUtil.dip2px(30)) / 2;
        layoutParams.height = (mWidth - AppUtil.dip2px(30)) / 2;
        iv_huotel.setLayoutParams(layoutParams);

        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder().imgView(iv_huotel).
                url("https://www.hotelapp.example" + item.getPic_url().trim()).build());
    }
}
