package com.draremex.basecommon.flycotablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.draremex.basecommon.flycotablayout.listener.OnTabSelectListener;
import com.draremex.basecommon.flycotablayout.widget.MsgView;

/** 可横向滚动的标签栏，与 ViewPager 联动：标题取自 PagerAdapter.getPageTitle() */
public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new TabStrip(context, TabStrip.STYLE_SCROLL);
        mTabStrip.setOnTabChangeListener(new TabStrip.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
                scrollToTab(position);
            }
        });
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        CharSequence[] titles = new CharSequence[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = adapter.getPageTitle(i);
        }
        mTabStrip.setTabs(TabStrip.titles(titles));
        mTabStrip.setCurrentTab(vp.getCurrentItem());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabStrip.setCurrentTab(position);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mTabStrip.setOnTabSelectListener(listener);
    }

    /** 把选中的标签滚动到中间 */
    private void scrollToTab(int position) {
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void showMsg(int position, int num) {
        mTabStrip.showMsg(position, num);
    }

    public void showDot(int position) {
        mTabStrip.showDot(position);
    }

    public void hideMsg(int position) {
        mTabStrip.hideMsg(position);
    }

    /** 角标偏移（dp） */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        mTabStrip.setMsgMargin(position, leftPadding, bottomPadding);
    }

    public MsgView getMsgView(int position) {
        return mTabStrip.getMsgView(position);
    }
}
