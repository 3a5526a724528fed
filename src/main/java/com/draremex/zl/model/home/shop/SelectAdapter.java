/*
 * Lists the goods currently selected in the shopping cart, one row per entry of a SparseArray,
 * with name, line total and count. Each row has plus and minus buttons that change the count
 * through the activity. The array is shared with the caller rather than copied, so changes made
 * elsewhere show only after the adapter is notified.
 */
package com.draremex.zl.model.home.shop;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.zl.R;
import com.draremex.zl.model.home.activity.HotelFoodShoppingCardActivity;
import com.draremex.zl.model.home.bean.ShopCardMenuBean;

import java.text.NumberFormat;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    private HotelFoodShoppingCardActivity activity;
    private LayoutInflater mInflater;
    private NumberFormat nf;
    private SparseArray<ShopCardMenuBean> dataList;

    public SelectAdapter(HotelFoodShoppingCardActivity activity, SparseArray<ShopCardMenuBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        // Currency format in the device's default locale, capped at two decimal places.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_selected_goods, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // valueAt walks the SparseArray in ascending key order, so rows follow the keys, not
        // insertion order.
        holder.BindViewData(dataList.valueAt(position));
    }

    @Override
    public int getItemCount() {
        // A null array shows an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;
        private TextView tvCost;
        private TextView tvAdd;
        private TextView tvCount;
        private TextView tvMinus;

        /**
         * The bean bound last to this holder; the buttons act on it, so it follows recycling.
         */
        private ShopCardMenuBean item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvCost = (TextView) itemView.findViewById(R.id.tvCost);
            tvCount = (TextView) itemView.findViewById(R.id.count);
            tvMinus = (TextView) itemView.findViewById(R.id.tvMinus);
            tvAdd = (TextView) itemView.findViewById(R.id.tvAdd);
            tvMinus.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvMinus:
                    // Both buttons pass true as the second argument, whereas
                    // ShopCardGoodChildAdapter passes false for the same calls.
                    activity.remove(item, true);
                    break;

                case R.id.tvAdd:
                    activity.add(item, true);
                    break;
            }
        }

        public void BindViewData(ShopCardMenuBean data) {
            this.item = data;
            tvName.setText(data.getRoom_name());
            // The line total is count times the parsed price, with 0 used when the price does not
            // parse: count 3 at "12.5" shows 37.5 as currency.
            tvCost.setText(nf.format(data.count * NumberFormatUtils.getDouble(data.getRoom_price(), 0)));
            tvCount.setText(String.valueOf(data.count));
        }
    }

}
