/*
 * Binds tour list rows, each with an optional category line, up to four tag labels in a flow
 * layout, a rounded cover image, the title and a yen starting price. Row views are recycled, so
 * every optional view is set both to hidden and back to visible in its two branches. Taps on the
 * reservation button go through the base adapter's child-click listener, which the screen using
 * this adapter registers.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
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
import com.draremex.zl.model.home.bean.TravelListBean;
import com.draremex.zl.util.TextToolUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class TravelListAdapter extends BaseQuickAdapter<TravelListBean, BaseViewHolder> {
    public TravelListAdapter(List<TravelListBean> data) {
        super(R.layout.item_travel_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TravelListBean item) {
        final ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvAddress = helper.getView(R.id.tv_address);
        // A null or empty class name hides the line. The VISIBLE branch undoes a GONE left on a
        // recycled row by an earlier item.
        if (TextUtils.isEmpty(item.getClass_name())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address, item.getClass_name());
        }
        final TagFlowLayout fl_table = helper.getView(R.id.fl_table);
        // A new TagAdapter is built on each bind over this item's own labels. A null or empty
        // label list hides the flow layout instead.
        if (item.getTour_label() != null && item.getTour_label().size() > 0) {
            fl_table.setVisibility(View.VISIBLE);
            fl_table.setAdapter(new TagAdapter<String>(item.getTour_label()) {
                @Override
                public View getView(FlowLayout parent, int position, String text) {
                    // The tag is inflated with fl_table as parent for its layout params but not
                    // attached (false), so the flow layout can add it itself.
                    TextView label = (TextView) LayoutInflater.from(TravelListAdapter.this.mContext).inflate(R.layout.layout_flow_tag_travel, fl_table, false);
                    label.setText(text);
                    return label;
                }

                @Override
                public int getCount() {
                    // Caps the shown tags at four: a list of 6 labels shows the first 4, and a
                    // list of 3 shows all 3.
                    if (item.getTour_label().size() <= 4) {
                        return item.getTour_label().size();
                    }
                    return 4;
                }
            });
        } else {
            fl_table.setVisibility(View.GONE);
        }
        ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
        // The trimmed tour_pic is appended to the fixed host, so tour_pic must be non-null.
        imageLoaderUtil.loadRoundImage(mContext, new ImageLoaders.Builder()
                .imgView(ivImg)
                .url("https://www.travel-host.example" + item.getTour_pic().trim())
                .build(), 8);
        helper.setText(R.id.tv_title, item.getTour_name());
        TextView tvPrice = helper.getView(R.id.tv_price);
        // The price color is set on the TextView itself, and the styled text below is then written
        // into it.
        tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
        TextToolUtils.getBuilder("¥")
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(item.getYang_price())
                .setProportion(1.5f)
                .append("起")
                .into(tvPrice);
        // Registers btn_reservation so its taps reach the item child click listener together with
        // this row's position.
        helper.addOnClickListener(R.id.btn_reservation);
    }
}
