/*
 * Binds news entries to rows showing a trimmed title and a picture loaded from the backend host.
 * The separator's visibility depends on comparing the adapter position with the data size. Every
 * bind also writes the full image URL to the error log under the tag zzz.
 */
package com.draremex.zl.model.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.NewListBean;

import java.util.List;

/**
 * 新闻中心适配器
 */
public class NewsCenterAdapter extends BaseQuickAdapter<NewListBean, BaseViewHolder> {
    public NewsCenterAdapter(List<NewListBean> data) {
        super(R.layout.item_news_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewListBean item) {

        View viewBottom = helper.getView(R.id.view_botton);
        View viewLine = helper.getView(R.id.view_line);
        ImageView imgPic = helper.getView(R.id.iv_pic);
        // True only when the adapter position equals the item count. For example, the last of 5
        // items sits at position 5 when one header precedes it. view_botton is hidden in both
        // branches, so only view_line varies.
        if (helper.getAdapterPosition() == mData.size()) {
            viewLine.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.GONE);
        }

        // The title must be non-null because it is trimmed.
        helper.setText(R.id.tv_title, item.getTitle().trim());

        ImageLoaderUtil util = new ImageLoaderUtil();
        util.loadImage(mContext, new ImageLoaders.Builder()
                .url("https://www.backend.example" + item.getPic())
                .imgView(imgPic)
                .build());

        // Runs on every bind, so scrolling produces one log line per row shown.
        Log.e("zzz", "mmm:" + "https://www.backend.example" + item.getPic());


    }
}
