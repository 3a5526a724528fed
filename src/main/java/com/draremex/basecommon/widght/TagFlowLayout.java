/*
 * FlowLayout whose children come from a TagAdapter; clicking a tag toggles its selected state and
 * then calls the listener. Click handlers are attached in setAdapter when a listener already
 * exists and in setOnTagClickListener for children already present, so the two setters work in
 * either order.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.draremex.basecommon.adapter.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * 标签流式布局：由 TagAdapter 生成每个标签，点击标签切换选中（selected）状态并回调；
 * setMaxSelectCount(1) 为单选，默认不限。
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * -1 means no limit; the click handler only checks for the value 1, which makes selection
     * single-choice.
     */
    private int mSelectedMax = -1;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
            if (mOnTagClickListener != null) {
                bindClick(i);
            }
        }
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(i);
        }
    }

    private void bindClick(final int position) {
        getChildAt(position).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All tags are cleared only when an unselected tag is clicked, so in single mode
                // clicking the selected tag deselects it and leaves none selected.
                if (mSelectedMax == 1 && !v.isSelected()) {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setSelected(false);
                    }
                }
                v.setSelected(!v.isSelected());
                mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            }
        });
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
