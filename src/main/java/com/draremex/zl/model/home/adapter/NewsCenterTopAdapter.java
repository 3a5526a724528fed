/*
 * Renders the news center's category tabs as rounded labels. The tab at selectPosition gets the
 * red rounded background and tv_price_color text, and every other tab gets the plain background
 * and textColor. setSelectPosition stores the index and redraws all tabs, and getSelectPosition
 * lets the screen read the current choice back.
 */
package com.draremex.zl.model.home.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.NewsCenterInfoBean;

import java.util.List;

/**
 * 新闻中心 顶部 适配器
 */
public class NewsCenterTopAdapter extends BaseQuickAdapter<NewsCenterInfoBean.DataBean.LanmuArrayBean, BaseViewHolder> {


    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * A full refresh ensures the previously selected tab is repainted in the unselected style.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public NewsCenterTopAdapter(List<NewsCenterInfoBean.DataBean.LanmuArrayBean> data) {
        super(R.layout.item_news_center_top, data);
    }

    /**
     * Defaults to 0, so the first tab appears selected before any call.
     */
    private int selectPosition;


    @Override
    protected void convert(BaseViewHolder helper, NewsCenterInfoBean.DataBean.LanmuArrayBean item) {

        TextView title = helper.getView(R.id.tv_titme);

        helper.setText(R.id.tv_titme, item.getLanmu_name());

        // Both branches set both background and colour, so a recycled tab never keeps a stale
        // style.
        if (helper.getAdapterPosition() == selectPosition) {
            title.setBackgroundResource(R.drawable.bg_round_red);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.tv_price_color));
        } else {
            title.setBackgroundResource(R.drawable.bg_round);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.textColor));
        }


    }


}
