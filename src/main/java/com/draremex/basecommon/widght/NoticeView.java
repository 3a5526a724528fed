/*
 * ViewFlipper that builds one single-line TextView per notice title and rotates them every 3000 ms
 * with the given in and out animations. addNotice rebuilds all children on each call. The click
 * listener field is read at click time, so it can be set before or after the notices.
 */
package com.draremex.basecommon.widght;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.draremex.basecommon.NoticeBean;
import com.draremex.zl.R;

import java.util.List;

/** 公告栏：逐条上下滚动显示公告标题，点击回调当前公告 */
public class NoticeView extends ViewFlipper {

    private OnNoticeClickListener mOnNoticeClickListener;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, R.anim.basecommon_notice_in);
        setOutAnimation(context, R.anim.basecommon_notice_out);
    }

    /** 设置公告列表（替换原有内容），多于一条时自动滚动 */
    public void addNotice(List<? extends NoticeBean> notices) {
        // Stopping first leaves a list that shrinks to one item or none standing still, since
        // flipping restarts only for more than one.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Effectively-final copies for the click listener, so each view reports its own index
            // and bean.
            final int position = i;
            final NoticeBean notice = notices.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(notice.getTitle());
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNoticeClickListener != null) {
                        mOnNoticeClickListener.onNoticeClick(position, notice);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice would only flip to itself, so flipping starts only with two or more.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        mOnNoticeClickListener = onNoticeClickListener;
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, NoticeBean notice);
    }
}
