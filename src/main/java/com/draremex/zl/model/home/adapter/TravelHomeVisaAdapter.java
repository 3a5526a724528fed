/*
 * Binds each visa entry from the travel home data to a card sized so that three cards span the
 * screen width after 40dp of gaps. Each bind first reads the screen width again. It then sets the
 * card's margins and width and makes the cover image a square of that same width. Finally it loads
 * the rounded cover from the item's path appended to the fixed host URL and writes a yen price
 * label. The row list is the one passed to the constructor and kept by the base adapter.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.TravelHomeBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ScreenSizeUtil;
import com.draremex.zl.util.TextToolUtils;

import java.util.List;

public class TravelHomeVisaAdapter extends BaseQuickAdapter<TravelHomeBean.DataBean.VisaListBean, BaseViewHolder> {
    /**
     * Screen width in pixels, overwritten at the start of every bind and read only within that
     * bind.
     */
    private int mWidth;

    public TravelHomeVisaAdapter(List<TravelHomeBean.DataBean.VisaListBean> data) {
        super(R.layout.item_travel_home_visa, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelHomeBean.DataBean.VisaListBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        LinearLayout llGroup = helper.getView(R.id.ll_boutique_group);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llGroup.getLayoutParams();
        // Every card gets a 10dp left margin and only the last card also gets 10dp on the right,
        // which matches the 40dp subtracted below for three cards and their gaps.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            layoutParams.setMargins(AppUtil.dip2px(10), 0, AppUtil.dip2px(10), 0);
        } else {
            layoutParams.setMargins(AppUtil.dip2px(10), 0, 0, 0);
        }
        // Integer division truncates. For example, a 1080px screen at 3x density gives (1080 -
        // 120) / 3 = 320px per card.
        layoutParams.width = (mWidth - AppUtil.dip2px(40)) / 3;
        llGroup.setLayoutParams(layoutParams);
        ImageView ivBoutique = helper.getView(R.id.iv_boutique);
        ViewGroup.LayoutParams layoutParams1 = ivBoutique.getLayoutParams();
        // The image uses the card width for both sides, so the cover is always square.
        layoutParams1.width = (mWidth - AppUtil.dip2px(40)) / 3;
        layoutParams1.height = (mWidth - AppUtil.dip2px(40)) / 3;
        ivBoutique.setLayoutParams(layoutParams1);
        helper.setText(R.id.tv_boutique, item.getVisa_name());
        ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
        // The trimmed pic_url is appended to the fixed host, so pic_url must be non-null or trim()
        // throws.
        imageLoaderUtil.loadRoundImage(mContext, new ImageLoaders.Builder()
                .imgView(ivBoutique)
                .url("https://www.travel-host.example" + item.getPic_url().trim())
                .build(), 8);
        TextView tvLable = helper.getView(R.id.tv_lable);
        // The label is one styled string made of the yen sign, the price scaled by 1.5 and the 起
        // suffix, with the textColor foreground applied through the builder.
        TextToolUtils.getBuilder("¥")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(item.getPrice())
                .setProportion(1.5f)
                .append("起")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.textColor))
                .into(tvLable);
    }
}
