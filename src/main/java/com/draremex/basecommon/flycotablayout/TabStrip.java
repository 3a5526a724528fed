package com.draremex.basecommon.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.flycotablayout.listener.CustomTabEntity;
import com.draremex.basecommon.flycotablayout.listener.OnTabSelectListener;
import com.draremex.basecommon.flycotablayout.utils.UnreadMsgUtils;
import com.draremex.basecommon.flycotablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签行（CommonTabLayout / SegmentTabLayout / SlidingTabLayout 共用）：按数据生成标签，
 * 点击切换选中并回调 onTabSelect / onTabReselect，选中项下方画指示线（分段样式为整块底色），
 * 每个标签带一个未读消息角标。
 */
class TabStrip extends LinearLayout {

    static final int STYLE_FILL = 0;
    static final int STYLE_SCROLL = 1;
    static final int STYLE_SEGMENT = 2;

    private static final int COLOR_SELECT = Color.parseColor("#FF4B4B");
    private static final int COLOR_UNSELECT = Color.parseColor("#666666");

    /** 选中项改变（点击或代码设置）时通知所属控件 */
    interface OnTabChangeListener {
        void onTabChange(int position);
    }

    private final int mStyle;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CustomTabEntity> mTabs = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mOnTabSelectListener;
    private OnTabChangeListener mOnTabChangeListener;

    TabStrip(Context context, int style) {
        super(context);
        mStyle = style;
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setColor(COLOR_SELECT);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        if (style == STYLE_SEGMENT) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) mDensity, COLOR_SELECT);
            border.setCornerRadius(3 * mDensity);
            setBackground(border);
        }
    }

    /** 按标题生成无图标的标签数据 */
    static List<CustomTabEntity> titles(CharSequence[] titles) {
        List<CustomTabEntity> tabs = new ArrayList<>();
        for (final CharSequence title : titles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title == null ? "" : title.toString();
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        return tabs;
    }

    void setTabs(List<? extends CustomTabEntity> tabs) {
        mTabs.clear();
        mTabs.addAll(tabs);
        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            addTab(i, mTabs.get(i));
        }
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    private void addTab(final int position, CustomTabEntity entity) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView title = new TextView(getContext());
        title.setId(View.generateViewId());
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding((int) (2 * mDensity));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(title, titleLp);

        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(GONE);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        msgLp.addRule(RelativeLayout.RIGHT_OF, title.getId());
        msgLp.addRule(RelativeLayout.ALIGN_TOP, title.getId());
        tab.addView(msgView, msgLp);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != mCurrentTab) {
                    setCurrentTab(position);
                    if (mOnTabSelectListener != null) {
                        mOnTabSelectListener.onTabSelect(position);
                    }
                } else if (mOnTabSelectListener != null) {
                    mOnTabSelectListener.onTabReselect(position);
                }
            }
        });
        LayoutParams lp;
        if (mStyle == STYLE_SCROLL) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            int padding = (int) (12 * mDensity);
            tab.setPadding(padding, 0, padding, 0);
        } else {
            lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
        addView(tab, lp);
    }

    void setOnTabSelectListener(OnTabSelectListener listener) {
        mOnTabSelectListener = listener;
    }

    void setOnTabChangeListener(OnTabChangeListener listener) {
        mOnTabChangeListener = listener;
    }

    /** 切换选中项，不回调 OnTabSelectListener */
    void setCurrentTab(int currentTab) {
        if (currentTab == mCurrentTab || currentTab < 0 || currentTab >= mTabs.size()) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabStyles();
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChange(currentTab);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            TextView title = getTitle(i);
            if (mStyle == STYLE_SEGMENT) {
                title.setTextColor(selected ? Color.WHITE : COLOR_SELECT);
            } else {
                title.setTextColor(selected ? COLOR_SELECT : COLOR_UNSELECT);
            }
            CustomTabEntity entity = mTabs.get(i);
            title.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
        invalidate();
    }

    private TextView getTitle(int position) {
        return (TextView) ((RelativeLayout) getChildAt(position)).getChildAt(0);
    }

    MsgView getMsgView(int position) {
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (MsgView) ((RelativeLayout) getChildAt(position)).getChildAt(1);
    }

    void showMsg(int position, int num) {
        UnreadMsgUtils.show(getMsgView(position), num);
    }

    void showDot(int position) {
        UnreadMsgUtils.show(getMsgView(position), 0);
    }

    void hideMsg(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            msgView.setVisibility(GONE);
        }
    }

    /** 角标相对标题右上角的偏移（dp） */
    void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
            lp.leftMargin = (int) (leftPadding * mDensity);
            lp.topMargin = (int) (-bottomPadding * mDensity);
            msgView.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        if (mStyle == STYLE_SEGMENT) {
            canvas.drawRect(tab.getLeft(), 0, tab.getRight(), getHeight(), mPaint);
        } else {
            canvas.drawRect(tab.getLeft(), getHeight() - 2 * mDensity, tab.getRight(), getHeight(), mPaint);
        }
    }
}
