/*
 * RelativeLayout that swaps between its own content children and three status pages: empty, error
 * and no network. Each page is inflated on first request and then kept as a child. Showing a
 * status page records each content child's visibility once and hides it; showContent hides the
 * status pages and restores the recorded values. Clicks on any status page go through one shared
 * listener to the retry callback, which may be set at any time.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.draremex.zl.R;

import java.util.HashMap;
import java.util.Map;

/** 多状态布局：在布局里的内容与空数据 / 加载出错 / 无网络三种状态页之间切换，点击状态页重试 */
public class MultipleStatusView extends RelativeLayout {

    private View mEmptyView;
    private View mErrorView;
    private View mNoNetworkView;
    private OnClickListener mOnRetryClickListener;
    /** 显示状态页前内容子 View 的可见性，showContent() 时还原 */
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    /**
     * Reads the listener field at click time, so pages inflated before setOnRetryClickListener
     * still reach the listener set later.
     */
    private final OnClickListener mRetryClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnRetryClickListener != null) {
                mOnRetryClickListener.onClick(v);
            }
        }
    };

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    /** 显示内容 */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatusView(child)) {
                child.setVisibility(GONE);
            } else {
                // Children with no recorded value were never hidden by this view, so their
                // visibility is left as is.
                Integer visibility = mContentVisibility.remove(child);
                if (visibility != null) {
                    child.setVisibility(visibility);
                }
            }
        }
    }

    /** 显示空数据页 */
    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflateStatusView(R.layout.basecommon_status_empty);
        }
        showStatusView(mEmptyView);
    }

    /** 显示加载出错页 */
    public void showError() {
        if (mErrorView == null) {
            mErrorView = inflateStatusView(R.layout.basecommon_status_error);
        }
        showStatusView(mErrorView);
    }

    /** 显示无网络页 */
    public void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = inflateStatusView(R.layout.basecommon_status_no_network);
        }
        showStatusView(mNoNetworkView);
    }

    private View inflateStatusView(int layoutId) {
        // Inflating against this parent without attaching gives the page RelativeLayout params
        // from its XML before addView appends it as the last child.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setOnClickListener(mRetryClick);
        addView(view);
        return view;
    }

    private void showStatusView(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatusView(child)) {
                child.setVisibility(child == statusView ? VISIBLE : GONE);
            } else {
                if (!mContentVisibility.containsKey(child)) {
                    mContentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            }
        }
    }

    private boolean isStatusView(View view) {
        return view == mEmptyView || view == mErrorView || view == mNoNetworkView;
    }
}
