/*
 * Lists the shop categories, each row a header text plus a nested list of its sub-categories that
 * is built fresh on every bind. Only the row whose adapter position equals selectTypeId shows its
 * nested list and the highlight colours; the other rows are collapsed. Header taps and
 * sub-category taps are passed out by position to an OnTypeClickListener. setSelectTypeId redraws
 * every row to move the highlight.
 */
package com.draremex.zl.model.home.shop;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draremex.zl.R;
import com.draremex.zl.model.home.bean.ShopCardLanmuInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCardTypeAdapter extends BaseQuickAdapter<ShopCardLanmuInfoBean, BaseViewHolder> {

    /**
     * Compared with the adapter position in convert, so it holds a row position; the default 0
     * expands the first row.
     */
    public int selectTypeId = 0;

    private OnTypeClickListener onTypeClickListener;


    public ShopCardTypeAdapter(List<ShopCardLanmuInfoBean> data) {
        super(R.layout.item_type, data);
    }

    public void setSelectTypeId(int selectTypeId) {
        this.selectTypeId = selectTypeId;
        notifyDataSetChanged();
    }

    public void setOnTypeClickListener(OnTypeClickListener OnTypeClickListener) {
        this.onTypeClickListener = OnTypeClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts only the data rows, and gives 0 when the list is null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopCardLanmuInfoBean item) {
        final RecyclerView rv_chile_list = helper.getView(R.id.rv_chile_list);
        // A new child adapter on each bind means the nested list always shows the elements of the
        // item now bound to the row.
        final TypeChildAdapter typeChildAdapter = new TypeChildAdapter(new ArrayList<>());
        rv_chile_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_chile_list.setAdapter(typeChildAdapter);
        typeChildAdapter.setNewData(item.getElem());

        typeChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onTypeClickListener != null) {
                    // Reports the parent row's current adapter position together with the tapped
                    // child's position.
                    onTypeClickListener.onItemChildClick(helper.getAdapterPosition(), position);
                }
            }
        });

        TextView type = helper.getView(R.id.type);
        helper.setText(R.id.type, item.getClass_name());
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTypeClickListener != null) {
                    onTypeClickListener.onItemClick(helper.getAdapterPosition());
                }
            }
        });

        // Selected row: nested list shown, hotel_button background, black text; any other row:
        // nested list hidden, hotel_toolbar background, white text.
        if (selectTypeId == helper.getAdapterPosition()) {
            rv_chile_list.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hotel_button));
            type.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            rv_chile_list.setVisibility(View.GONE);
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.hotel_toolbar));
            type.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    public interface OnTypeClickListener {
        void onItemClick(int position);

        void onItemChildClick(int position, int childPosition);
    }
}
