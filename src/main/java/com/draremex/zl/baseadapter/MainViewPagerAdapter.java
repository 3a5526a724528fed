/*
 * Serves a list of fragments to a ViewPager by position, with no page titles. The list is kept by
 * reference, so clear() empties the caller's own list as well, and a null list reports zero pages.
 */
package com.draremex.zl.baseadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** 主页面 ViewPager 适配器（无标题） */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /** 清空页面（在 onDestroy 中调用，不提交 Fragment 事务） */
    public void clear() {
        if (fragments != null) {
            fragments.clear();
        }
    }
}
