/*
 * A horizontal bar that shows the selected text with a drop-down arrow. A tap opens a modal
 * ListPopupWindow of the items from setData, and a picked item replaces the shown text and is
 * reported by position. While no items are set, a tap goes to the outer listener instead of
 * opening the popup.
 */
package com.draremex.zl.widght;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draremex.zl.R;
import com.draremex.zl.model.home.adapter.ListDropDownAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选项，点击弹出列表；
 * 未设置数据时点击交给外部 setOnClickListener 的监听（如重新加载数据）
 */
public class PullDownMenu extends LinearLayout {
    private TextView tvSelected;
    private List<String> items = new ArrayList<>();
    private ListPopupWindow popupWindow;
    private ListDropDownAdapter adapter;
    private OnItemClick onItemClick;
    private OnClickListener outerClickListener;

    public PullDownMenu(Context context) {
        this(context, null);
    }

    public PullDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tvSelected = new TextView(context);
        tvSelected.setSingleLine(true);
        tvSelected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        addView(tvSelected, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Installed through super because the override below only stores a listener; this handler
        // must remain the view's real one.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.isEmpty()) {
                    if (outerClickListener != null) {
                        outerClickListener.onClick(v);
                    }
                } else {
                    showPopup();
                }
            }
        });
    }

    /**
     * 设置当前选项和可选列表
     */
    public void setData(String selected, List<String> list, boolean showPopup) {
        tvSelected.setText(selected);
        // The list is copied, so later changes to the caller's list do not reach the popup; list
        // must not be null. Each call builds a new adapter.
        items = new ArrayList<>(list);
        adapter = new ListDropDownAdapter(getContext(), items);
        if (showPopup) {
            showPopup();
        }
    }

    private void showPopup() {
        // The row equal to the shown text is checked. If no row matches, for example when selected
        // is not in the list, row 0 is checked.
        int index = items.indexOf(tvSelected.getText().toString());
        adapter.setCheckItem(index < 0 ? 0 : index);
        // A new popup is built on each open, as wide as this view at that moment.
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setWidth(getWidth());
        popupWindow.setModal(true);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvSelected.setText(items.get(position));
                popupWindow.dismiss();
                if (onItemClick != null) {
                    onItemClick.onItemCilck(position);
                }
            }
        });
        popupWindow.show();
    }

    /**
     * This listener is not passed to super, so it runs only on taps while the item list is empty.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        outerClickListener = l;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** 选中回调 */
    public interface OnItemClick {
        void onItemCilck(int position);
    }
}
