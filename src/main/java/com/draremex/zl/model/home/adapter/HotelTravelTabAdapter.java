/*
 * Draws the travel category tab strip. Each tab's width comes from the screen width, and the tab
 * at selectPosition gets the hotel_button background while the others get white. The screen width
 * is read once and cached in a field. setSelectPosition redraws every tab so that only one stays
 * highlighted.
 */
package com.draremex.zl.model.home.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelTravelBean;
import com.draremex.zl.util.ScreenSizeUtil;

import java.util.List;

/**
 * 酒店出行 tab
 */
public class HotelTravelTabAdapter extends BaseQuickAdapter<HotelTravelBean.DataBean.TitleBean, BaseViewHolder> {
    public HotelTravelTabAdapter(List<HotelTravelBean.DataBean.TitleBean> data) {
        super(R.layout.item_hotel_travel_tab, data);
    }

    /**
     * Starts at 0, so the first tab is highlighted before any selection.
     */
    private int selectPosition = 0;

    /**
     * A full refresh is used so that the previously highlighted tab is repainted white.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelTravelBean.DataBean.TitleBean item) {

        TextView text = helper.getView(R.id.tv_title);

        // Zero means not yet measured, so the screen width is fetched only on the first bind.
        if (getWidth == 0) {
            getWidth = ScreenSizeUtil.getScreenWidth(mContext);
        }

        ViewGroup.LayoutParams params = text.getLayoutParams();

        // One tab fills the screen width. Otherwise each tab is half of it. On a 1080 px screen,
        // two tabs are 540 each, and three tabs total 1620, wider than the screen.
        if (mData.size() == 1) {
            params.width = getWidth;
        } else {
            params.width = getWidth / 2;
        }

        text.setLayoutParams(params);


        if (helper.getAdapterPosition() == selectPosition) {
            text.setBackgroundResource(R.color.hotel_button);
        } else {
            text.setBackgroundResource(R.color.white);
        }

        helper.setText(R.id.tv_title, item.getLanmu_name());

    }

    /**
     * Cached screen width in pixels; zero until the first bind.
     */
    private int getWidth;
}
