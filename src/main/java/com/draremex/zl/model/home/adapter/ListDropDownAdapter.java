/*
 * Backs a drop-down ListView of plain strings in which the checked row is highlighted with a
 * colour and a check icon. View holders are cached in each row view's tag so recycled rows skip
 * findViewById. The checked index and highlight colour are adapter state. setCheckItem refreshes
 * the list, but setColorText does not, so the new colour appears only on the next getView. The
 * divider is hidden on the last row.
 */
package com.draremex.zl.model.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draremex.zl.R;

import java.util.List;

public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Defaults to 0, so the first row is checked. With -1, fillValue leaves text colour and check
     * icon as they are, so a recycled row keeps whatever state it last showed.
     */
    private int checkItemPosition = 0;
    /**
     * Holds a colour resource id for the checked row. -1 selects the default tv_price_color.
     */
    private int colorText=-1;

    public int getColorText() {
        return colorText;
    }

    /**
     * Takes effect only when rows are next redrawn.
     */
    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    /**
     * Redraws all rows so the old checked row loses its highlight.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }


    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is kept by reference and must be non-null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A new row is inflated and its three child views are stored in a holder in the view's
        // tag. Reused rows read the holder back from the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_listview_popwin, null);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.iv_check = (ImageButton) convertView.findViewById(R.id.iv_check);
            holder.viewline = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // The last row hides its divider. Other rows must set it visible again because recycled
        // views may come from the last position.
        if (position == list.size() - 1) {
            holder.viewline.setVisibility(View.GONE);
        } else {
            holder.viewline.setVisibility(View.VISIBLE);
        }
        fillValue(position, holder);

        return convertView;

    }

    /**
     * Sets the row text, then applies the checked or unchecked styling when a checked index
     * exists.
     */
    private void fillValue(int position, ViewHolder holder) {

        holder.textView.setText(list.get(position));
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                // A custom colour overrides the default only for the checked row. Unchecked rows
                // always use textColor.
                if (colorText!=-1){
                    holder.textView.setTextColor(context.getResources().getColor(colorText));

                }else {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.tv_price_color));

                }
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.textColor));
                holder.iv_check.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores a row's views so getView does not look them up again on reuse.
     */
    public static class ViewHolder {

        TextView textView;
        ImageButton iv_check;
        View viewline;
    }

}
