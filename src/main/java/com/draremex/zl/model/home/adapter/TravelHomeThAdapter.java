/*
 * Populates item_home_gnly_class rows for one category of tours: category label, up to four tags,
 * a rounded image, a title, a ¥ price and a reservation button reported through the adapter's
 * child click listener. The bind sequence is the same as in the other TravelHome category adapters
 * apart from the bean type.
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
import com.draremex.zl.model.home.bean.TravelHomeBean;
import com.draremex.zl.util.TextToolUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class TravelHomeThAdapter extends BaseQuickAdapter<TravelHomeBean.DataBean.ThlyBean, BaseViewHolder> {
    public TravelHomeThAdapter(List<TravelHomeBean.DataBean.ThlyBean> data) {
        super(R.layout.item_home_gnly_class, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TravelHomeBean.DataBean.ThlyBean item) {
        View view = holder.getView(R.id.view_line);
        // The divider disappears on the final row only: with 4 items, position 3. Adapter
        // positions include headers, so a header would move this.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        TextView tv_address = holder.getView(R.id.tv_address);
        // An empty category name removes the label from the layout.
        if (TextUtils.isEmpty(item.getClass_name())) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_address, item.getClass_name());
        }

        final TagFlowLayout fl_table = (TagFlowLayout) holder.getView(R.id.fl_table);
        // The tag adapter is recreated on each bind so recycled rows never keep old chips. Null or
        // empty label lists hide the layout.
        if (item.getTour_label() != null && item.getTour_label().size() > 0) {
            fl_table.setVisibility(View.VISIBLE);
            fl_table.setAdapter(new TagAdapter<String>(item.getTour_label()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flow_tag_travel, fl_table, false);
                    tv.setText(o);
                    return tv;
                }

                @Override
                public int getCount() {
                    // At most four chips are shown: with 9 labels, only the first 4 appear.
                    return item.getTour_label().size() <= 4 ? item.getTour_label().size() : 4;
                }
            });
        } else {
            fl_table.setVisibility(View.GONE);
        }


        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageLoaderUtil loaderUtil = new ImageLoaderUtil();
        // A null pic path throws on trim(). Otherwise the trimmed path follows the host prefix,
        // and 8 is passed as the rounding value.
        loaderUtil.loadRoundImage(mContext, new ImageLoaders.Builder().imgView(iv_img).url("https://www.tour-images.example" + item.getTour_pic().trim()).build(), 8);

        holder.setText(R.id.tv_title, item.getTour_name());

        TextView tv_price = holder.getView(R.id.tv_price);
        // Builds one text of ¥, the price and 起 ("from"), with proportion 1.5 applied after the
        // price.
        TextToolUtils.getBuilder("¥").setAlign(Layout.Alignment.ALIGN_CENTER).append(item.getYang_price())
                .setProportion(1.5f).append("起").into(tv_price);


        holder.addOnClickListener(R.id.btn_reservation);
    }
}
