/*
 * Binds news entries from the home index data into rows showing a picture, a title and an intro.
 * The picture loads from the item's trimmed pic path appended to a fixed host. Rows are separated
 * by a divider view that is hidden under the last row.
 */
package com.draremex.zl.model.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;

import java.util.List;

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.NewsBean.ListBean, BaseViewHolder> {

    public HomeRecommendAdapter(@Nullable List<HomeIndexBean.DataBean.NewsBean.ListBean> data) {
        super(R.layout.item_home_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.NewsBean.ListBean item) {
        View view_line = helper.getView(R.id.view_line);
        // Both visibility states are set because a recycled holder may still carry the divider
        // state of another position; mData is the list that getData returns.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.iv_pic);
        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder().imgView(imageView)
                .url("https://www.hotelapp.example" + item.getPic().trim()).build());

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getIntro());
    }
}
