/*
 * Shows hotel room types as cards with a spacer above the first card, picture, name, tag-stripped
 * description, a price line and an action button. The button label depends on the adapter-wide
 * type flag, so one adapter instance serves either a booking list or a details-only list. Button
 * taps are forwarded through BaseQuickAdapter's item-child-click mechanism.
 */
package com.draremex.zl.model.home.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HotelRoomTypeBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

/**
 * 酒店房间类型
 */
public class HotelRoomTypeListAdapter extends BaseQuickAdapter<HotelRoomTypeBean.DataBean.MeetingtouBean, BaseViewHolder> {
    public HotelRoomTypeListAdapter(List<HotelRoomTypeBean.DataBean.MeetingtouBean> data) {
        super(R.layout.item_hotel_room_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomTypeBean.DataBean.MeetingtouBean item) {

        View view = helper.getView(R.id.vie_top);

        // Only the first adapter position shows the top spacer. The else branch is needed because
        // recycled holders may come from position 0.
        if (helper.getAdapterPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        ImageView imgTitle = helper.getView(R.id.iv_img);
        ImageLoaderUtil util = new ImageLoaderUtil();
        util.loadImage(mContext, new ImageLoaders.Builder()
                .imgView(imgTitle)
                .url("https://www.backend.example" + item.getPic_url().trim())
                .build());

        helper.setText(R.id.tv_title, item.getRoom_name());
        helper.setText(R.id.tv_content, AppUtil.delHTMLTag(item.getRoom_content()));


        TextView tvPrice = helper.getView(R.id.tv_price);

        // The price line is built as the currency sign, then room_price, then the suffix 起. The
        // 1.5f proportion is chained right after the price segment.
        TextToolUtils.getBuilder("¥")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(item.getRoom_price())
                .setProportion(1.5f)
                .append("起")
                .into(tvPrice);

        ButtonBgUi btnOrder = helper.getView(R.id.btn_reservation);

        // Because an int field defaults to 0, type starts at 0 and the label reads 立即预订. Any other
        // value shows 查看详情.
        if (type == 0) {
            btnOrder.setText("立即预订");
        } else {
            btnOrder.setText("查看详情");
        }

        helper.addOnClickListener(R.id.btn_reservation);
    }

    /**
     * Controls only the button label. It is shared by every row.
     */
    private int type;

    /**
     * Does not call notifyDataSetChanged. Rows that are already bound keep their old label until
     * they are rebound, so set this before attaching data or notify afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }
}
