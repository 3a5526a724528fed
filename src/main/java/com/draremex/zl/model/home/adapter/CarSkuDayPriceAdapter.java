/*
 * Draws a row of equal-width labelled cells, one per string, and only the cell at the current
 * position has a green progress bar; setNowPosition moves that highlight and redraws every cell.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.util.ScreenSizeUtil;

import java.util.List;

public class CarSkuDayPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int nowPosition;

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
        notifyDataSetChanged();
    }

    private int mWidth;

    public CarSkuDayPriceAdapter(List<String> data) {
        super(R.layout.item_car_sku_price_days, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The screen width is read once, on the first bind, and reused after that.
        if (mWidth == 0) {
            mWidth = ScreenSizeUtil.getScreenWidth(mContext);
        }
        LinearLayout llMain = helper.getView(R.id.ll_main);
        ViewGroup.LayoutParams layoutParams = llMain.getLayoutParams();
        // Cells split the screen width minus 20 dp evenly: on a 1080 px screen where the 20 dp is
        // 60 px, with four items each cell is (1080 - 60) / 4 = 255 px.
        layoutParams.width = (mWidth - ScreenSizeUtil.Dp2Px(mContext, 20.0F)) / mData.size();
        llMain.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_title, item);
        View viewProgress = helper.getView(R.id.view_progress);
        if (nowPosition == helper.getAdapterPosition()) {
            viewProgress.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            viewProgress.setBackgroundColor(ContextCompat.getColor(mContext, R.color.backgroud_all));
        }
    }
}
