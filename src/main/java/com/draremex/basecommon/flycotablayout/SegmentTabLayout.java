package com.draremex.basecommon.flycotablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** 分段选择标签栏；可绑定 Fragment，点击标签切换容器中显示的 Fragment */
public class SegmentTabLayout extends FrameLayout {

    private final TabStrip mTabStrip;
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabStrip = new TabStrip(context, TabStrip.STYLE_SEGMENT);
        mTabStrip.setOnTabChangeListener(new TabStrip.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                showFragment(position);
            }
        });
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        mTabStrip.setTabs(TabStrip.titles(titles));
    }

    /** 设置标题并把 fragments 放进 containerViewId，只显示当前标签对应的一个 */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentManager = fa.getSupportFragmentManager();
        mFragments = fragments;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment).hide(fragment);
        }
        transaction.commit();
        setTabData(titles);
        showFragment(0);
    }

    private void showFragment(int position) {
        if (mFragments == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
    }
}
