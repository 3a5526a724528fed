/*
 * Binds feature project rows: a picture loaded without rounding from a fixed host plus the item's
 * path, the title, and the add time shown in the content view. A divider appears below every row
 * except the last.
 */
package com.draremex.zl.model.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;

import java.util.List;

public class HomeFeatureProjectAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.TsxmBean.ListBeanX,
        BaseViewHolder> {

    public HomeFeatureProjectAdapter(List<HomeIndexBean.DataBean.TsxmBean.ListBeanX> data) {
        super(R.layout.item_home_feature_pro, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.TsxmBean.ListBeanX item) {
        View viewLine = helper.getView(R.id.view_line);
        // Visibility is set in both branches because a recycled row view keeps whatever state the
        // previous item left.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // getPic must be non-null, since trim is called on it.
        new ImageLoaderUtil().loadImage(mContext, new ImageLoaders.Builder().imgView(ivPic).url(
                "https://www.tourapp.example" + item.getPic().trim()).build());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getAddtime());
    }
}
