/*
 * Binds tour rows with an optional address line, up to four tag labels, a rounded picture, the
 * tour name, a styled starting price and a reservation button registered as a child-click target.
 * Each optional part is hidden or blanked when its data is empty, so a recycled row does not show
 * leftovers from an earlier item.
 */
package com.draremex.zl.model.home.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.adapter.TagAdapter;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.widght.TagFlowLayout;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.util.TextToolUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class HomeGnlyClassAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.GnlyClassBean.GnlyBean,
        BaseViewHolder> {

    public HomeGnlyClassAdapter(List<HomeIndexBean.DataBean.GnlyClassBean.GnlyBean> data) {
        super(R.layout.item_home_gnly_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.GnlyClassBean.GnlyBean item) {
        View viewLine = helper.getView(R.id.view_line);
        if (helper.getAdapterPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        TextView tvAddress = helper.getView(R.id.tv_address);
        // A null or empty class name hides the address view instead of leaving a blank line.
        if (TextUtils.isEmpty(item.getClass_name())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address, item.getClass_name());
        }
        TagFlowLayout fl_table = helper.getView(R.id.fl_table);
        // Tags are shown only when the label list is non-null and non-empty; otherwise the flow
        // layout is hidden.
        if (item.getTour_label() != null && item.getTour_label().size() > 0) {
            fl_table.setVisibility(View.VISIBLE);
            fl_table.setAdapter(new TagAdapter<String>(item.getTour_label()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout
                            .layout_flow_tag_travel, fl_table, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public int getCount() {
                    // The count is capped at four: six labels show the first four, and three
                    // labels show all three.
                    return item.getTour_label().size() <= 4 ? item.getTour_label().size() : 4;
                }
            });
        } else {
            fl_table.setVisibility(View.GONE);
        }
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The picture is loaded only when a path is present.
        if (!TextUtils.isEmpty(item.getTour_pic())) {
            new ImageLoaderUtil().loadRoundImage(mContext, new ImageLoaders.Builder().imgView(ivImg).url
                    ("https://www.tourapp.example" + item.getTour_pic().trim()).build(), 8);
        }
        helper.setText(R.id.tv_title, item.getTour_name());
        TextView tvPrice = helper.getView(R.id.tv_price);
        // With a price, the text is the currency sign, then the price with a 1.5 proportion set
        // after it, then the suffix. With no price, the text is cleared so a recycled row shows no
        // old price.
        if (!TextUtils.isEmpty(item.getYang_price())) {
            TextToolUtils.getBuilder("")
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("¥")
                    .append(item.getYang_price())
                    .setProportion(1.5f)
                    .append("起")
                    .into(tvPrice);
        } else {
            tvPrice.setText("");
        }
        // Taps on the reservation button go to the adapter's item-child-click listener rather than
        // to the row click.
        helper.addOnClickListener(R.id.btn_reservation);
    }
}
