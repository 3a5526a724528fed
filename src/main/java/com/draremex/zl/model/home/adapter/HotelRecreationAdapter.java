/*
 * Binds MeetingwuBean entries of the hotel index data as three-column cards that show a square
 * picture and the room name. Sizes are taken from the screen width on every bind, and the picture
 * loads from the trimmed pic_url appended to a fixed host.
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

public class HotelRecreationAdapter extends BaseQuickAdapter<HotelIndexBean.DataBean.MeetingwuBean, BaseViewHolder> {
    /**
     * Screen width in pixels, refreshed at the start of each convert call.
     */
    private int mWidth;

    public HotelRecreationAdapter(@Nullable List<HotelIndexBean.DataBean.MeetingwuBean> data) {
        super(R.layout.item_hotel_recreation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelIndexBean.DataBean.MeetingwuBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        LinearLayout llLayout = helper.getView(R.id.ll_boutique_group);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llLayout.getLayoutParams();
        // Each card has a 10dp left margin, and only the last card also gets a 10dp right margin;
        // both branches set margins because holders are reused across positions.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            params.setMargins(AppUtil.dip2px(10), 0, AppUtil.dip2px(10), 0);
        } else {
            params.setMargins(AppUtil.dip2px(10), 0, 0, 0);
        }
        // Three cards and four 10dp gaps fill the screen, so width = (screen - 40dp) / 3; e.g.
        // 1080 px at 3 px per dp gives (1080 - 120) / 3 = 320 px.
        params.width = (mWidth - AppUtil.dip2px(40)) / 3;
        llLayout.setLayoutParams(params);

        ImageView iv_boutique = helper.getView(R.id.iv_boutique);
        ViewGroup.LayoutParams layoutParams = iv_boutique.getLayoutParams();
        // The picture is a square matching the card width.
        layoutParams.width = (mWidth - AppUtil.dip2px(40)) / 3;
        layoutParams.height = (mWidth - AppUtil.dip2px(40)) / 3;
        iv_boutique.setLayoutParams(layoutParams);
        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder().imgView(iv_boutique)
                .url("https://www.hotelapp.example" + item.getPic_url().trim()).build());
        helper.setText(R.id.tv_boutique, item.getRoom_name());
    }
}
