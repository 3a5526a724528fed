/*
 * Lays out recommended tour tiles so that three fit across the screen. Each bind sizes the tile
 * and a square image from the screen width and sets the margins, then loads a rounded picture and
 * the tour name.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.HomeIndexBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ScreenSizeUtil;

import java.util.List;

public class HomeBoutiqueAdapter extends BaseQuickAdapter<HomeIndexBean.DataBean.RmtjBean, BaseViewHolder> {
    private int mWidth;

    public HomeBoutiqueAdapter(List<HomeIndexBean.DataBean.RmtjBean> data) {
        super(R.layout.item_boutique_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.DataBean.RmtjBean item) {
        mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        LinearLayout llBoutiqueGroup = helper.getView(R.id.ll_boutique_group);
        // The cast assumes the tile's root view sits directly inside a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llBoutiqueGroup.getLayoutParams();
        // Every tile gets a 10 dp left margin, and the last tile also gets a 10 dp right margin so
        // the row ends with a gap.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            layoutParams.setMargins(AppUtil.dip2px(10), 0, AppUtil.dip2px(10), 0);
        } else {
            layoutParams.setMargins(AppUtil.dip2px(10), 0, 0, 0);
        }
        // Three tiles plus four 10 dp gaps fill the width: on a 1080 px screen where 40 dp is 120
        // px, each tile is (1080 - 120) / 3 = 320 px wide, and the image is 320 by 320.
        layoutParams.width = (mWidth - AppUtil.dip2px(40)) / 3;
        llBoutiqueGroup.setLayoutParams(layoutParams);
        ImageView ivBoutique = helper.getView(R.id.iv_boutique);
        ViewGroup.LayoutParams layoutParams2 = ivBoutique.getLayoutParams();
        layoutParams2.width = (mWidth - AppUtil.dip2px(40)) / 3;
        layoutParams2.height = (mWidth - AppUtil.dip2px(40)) / 3;
        ivBoutique.setLayoutParams(layoutParams2);
        new ImageLoaderUtil().loadRoundImage(mContext, new ImageLoaders.Builder().imgView(ivBoutique).url("https://www.tourapp.example" + item.getTour_pic().trim()).build(), 8);
        helper.setText(R.id.tv_boutique, item.getTour_name());
    }
}
