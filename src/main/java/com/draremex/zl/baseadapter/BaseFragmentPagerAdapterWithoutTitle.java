/*
 * FragmentPagerAdapter over a caller-supplied fragment list, with page titles taken from a
 * parallel array.
 */
package com.draremex.zl.baseadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Fragment ViewPager 适配器，标题供 TabLayout.setupWithViewPager 使用 */
public class BaseFragmentPagerAdapterWithoutTitle extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public BaseFragmentPagerAdapterWithoutTitle(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Absent titles become empty strings: with three fragments and two titles, page 2 gets ""
        // instead of an index error.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
