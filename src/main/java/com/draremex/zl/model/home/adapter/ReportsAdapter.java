/*
 * Binds each report entry into an item_news_center row with a trimmed title, a body passed through
 * AppUtil.delHTMLTag, and a cover image loaded from a fixed host plus the item's pic path.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.ReportsBean;
import com.draremex.zl.util.AppUtil;

import java.util.List;

public class ReportsAdapter extends BaseQuickAdapter<ReportsBean.DataBean, BaseViewHolder> {
    public ReportsAdapter(List<ReportsBean.DataBean> data) {
        super(R.layout.item_news_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportsBean.DataBean item) {
        View view_bottom = helper.getView(R.id.view_botton);
        View view_line = helper.getView(R.id.view_line);
        ImageView iv_cover = helper.getView(R.id.iv_pic);
        // The bottom view is hidden in both branches. Only the divider depends on this check,
        // which compares the adapter position with the data size itself, not size - 1.
        if (helper.getAdapterPosition() == mData.size()) {
            view_bottom.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            view_bottom.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
        }

        // trim() throws if the title or content getter returns null.
        helper.setText(R.id.tv_title, item.getTitle().trim());
        helper.setText(R.id.tv_content, AppUtil.delHTMLTag(item.getContent().trim()));

        ImageLoaderUtil loader = new ImageLoaderUtil();

        // The host prefix is joined directly to getPic(), so the path must supply any separating
        // slash.
        loader.loadImage(mContext, new ImageLoaders.Builder().url("https://www.tour-images.example" + item.getPic()).
                imgView(iv_cover).build());
    }
}
