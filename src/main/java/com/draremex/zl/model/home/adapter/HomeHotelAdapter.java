/*
 * Binds each hotel entry of the home index data into one card of a list. It sizes the card and its
 * square picture from the screen width and loads the picture from the item's trimmed pic_url
 * appended to a fixed host. It also shows the room name and a styled starting price.
 * BaseQuickAdapter inflates item_hotel_home once per holder and calls convert on every bind, so
 * all sizes are recomputed each time a holder is reused.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

public class HomeHotelAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.HotelListBean, BaseViewHolder> {

    /**
     * Screen width in pixels, refreshed at the start of every convert call and read only within
     * that call.
     */
    private int mWidth;

    public HomeHotelAdapter(@Nullable List<HomeIndexBean.DataBean.HotelListBean> data) {
        super(R.layout.item_hotel_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.HotelListBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        LinearLayout groupLayout = helper.getView(R.id.ll_hotel_group);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) groupLayout.getLayoutParams();
        // Every card gets a 10dp left margin, and only the last one also gets a 10dp right margin,
        // so the list ends with the same gap it starts with; both branches set margins because a
        // holder may previously have shown another position.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            params.setMargins(AppUtil.dip2px(10), 0, AppUtil.dip2px(10), 0);
        } else {
            params.setMargins(AppUtil.dip2px(10), 0, 0, 0);
        }
        // Two cards plus three 10dp gaps fill the screen, so width = (screen - 30dp) / 2; e.g. a
        // 1080 px screen at 3 px per dp gives (1080 - 90) / 2 = 495 px.
        params.width = (mWidth - AppUtil.dip2px(30)) / 2;
        groupLayout.setLayoutParams(params);
        ImageView iv_huotel = helper.getView(R.id.iv_hotel);
        ViewGroup.LayoutParams layoutParams = iv_huotel.getLayoutParams();
        // The picture is square, with the same side as the card width.
        layoutParams.width = (mWidth - AppUtil.dip2px(30)) / 2;
        layoutParams.height = (mWidth - AppUtil.dip2px(30)) / 2;
        iv_huotel.setLayoutParams(layoutParams);

        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder().imgView(iv_huotel).
                url("https://www.hotelapp.example" + item.getPic_url().trim()).build());
        helper.setText(R.id.tv_hotel, item.getRoom_name());
        TextView item_price = helper.getView(R.id.tv_price);
        // Composes ¥, the room price and 起 into tv_price through the TextToolUtils span builder,
        // with the scaling and textColor applied by that builder.
        TextToolUtils.getBuilder("¥").append(item.getRoom_price()).
                setProportion(1.5f).append("起").setForegroundColor(ContextCompat.getColor(mContext, R.color.textColor))
                .into(item_price);
    }
}
