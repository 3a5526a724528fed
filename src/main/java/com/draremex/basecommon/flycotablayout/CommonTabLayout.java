package com.draremex.basecommon.flycotablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.draremex.basecommon.flycotablayout.listener.CustomTabEntity;
import com.draremex.basecommon.flycotablayout.listener.OnTabSelectListener;
import com.draremex.basecommon.flycotablayout.widget.MsgView;

import java.util.ArrayList;

/** 等分标签栏：标题（可带选中/未选中图标）+ 指示线 + 未读角标 */
public class CommonTabLayout extends FrameLayout {

    private final TabStrip mTabStrip;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabStrip = new TabStrip(context, TabStrip.STYLE_FILL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabStrip.setTabs(tabEntitys);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mTabStrip.setOnTabSelectListener(listener);
    }

    /** 代码切换选中标签，不回调 OnTabSelectListener */
    public void setCurrentTab(int currentTab) {
        mTabStrip.setCurrentTab(currentTab);
    }

    /** 显示未读数 */
    public void showMsg(int position, int num) {
        mTabStrip.showMsg(position, num);
    }

    /** 显示未读小圆点 */
    public void showDot(int position) {
        mTabStrip.showDot(position);
    }

    /** 角标偏移（dp） */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        mTabStrip.setMsgMargin(position, leftPadding, bottomPadding);
    }

    public MsgView getMsgView(int position) {
        return mTabStrip.getMsgView(position);
    }
}
