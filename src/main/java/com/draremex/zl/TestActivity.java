package com.draremex.zl;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.draremex.basecommon.flycotablayout.CommonTabLayout;
import com.draremex.basecommon.flycotablayout.SegmentTabLayout;
import com.draremex.basecommon.flycotablayout.SlidingTabLayout;
import com.draremex.basecommon.flycotablayout.listener.CustomTabEntity;
import com.draremex.basecommon.flycotablayout.listener.OnTabSelectListener;
import com.draremex.basecommon.flycotablayout.utils.UnreadMsgUtils;
import com.draremex.basecommon.flycotablayout.widget.MsgView;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.model.category.fragment.CategoryOtherFragment;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Random;

public class TestActivity extends BaseActivity implements OnTabSelectListener{

    SegmentTabLayout tl1;
    SegmentTabLayout tl4;
    FrameLayout flChange;
    CommonTabLayout tl2;
    ViewPager vp2;
    ViewPager vp3;
    CommonTabLayout tl3;
    SlidingTabLayout tl5;


    private String[] mTitles = {"首页", "消息", "联系", "更多"};
    private String[] mTitles2 = {"首页", "消息", "联系", "更多"};
    private String[] mTitles3 = {"首页", "消息", "联系", "更多", "首页", "消息", "联系", "更多"};
    private ArrayList<Fragment> mFragments2 = new ArrayList<>();
    private ArrayList<Fragment> mFragments5 = new ArrayList<>();


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initView() {


        for (String title : mTitles) {
            mFragments2.add(CategoryOtherFragment.newInstance("Switch Fragment " + title));
        }

        for (String title : mTitles3) {
            mFragments5.add(CategoryOtherFragment.newInstance("Switch Fragment " + title));
        }

        tl1.setTabData(mTitles2);
        tl4.setTabData(mTitles, this, R.id.fl_change, mFragments2);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tl2.setTabData(mTabEntities);
        tl3.setTabData(mTabEntities);


        tl2.showMsg(0, 55);
        tl2.setMsgMargin(0, -5, 5);


        tl2.showMsg(1, 100);
        tl2.setMsgMargin(1, -5, 5);


        tl2.showDot(2);
        MsgView rtv_2_2 = tl2.getMsgView(2);
        if (rtv_2_2 != null) {
            UnreadMsgUtils.setSize(rtv_2_2, DensityUtil.dp2px(7.5f));
        }


        tl2.showMsg(3, 5);
        tl2.setMsgMargin(3, 0, 5);
        MsgView rtv_2_3 = tl2.getMsgView(3);
        if (rtv_2_3 != null) {
            rtv_2_3.setBackgroundColor(Color.parseColor("#6D8FB0"));
        }

        tl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    tl2.showMsg(0, new Random().nextInt(100) + 1);
                }
            }
        });

        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl2.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vp2.setCurrentItem(1);


        vp3.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tl5.setViewPager(vp3);
        tl5.setOnTabSelectListener(this);
        tl5.showDot(4);
        tl5.showMsg(3, 5);
        tl5.setMsgMargin(3, 0, 10);
        MsgView msgView = tl5.getMsgView(3);
        if (msgView != null) {
            msgView.setBackgroundColor(Color.parseColor("#6D8FB0"));
        }

        tl5.showMsg(5, 5);
        tl5.setMsgMargin(5, 0, 10);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelect(int position) {
        if (position == 3) {
            tl5.hideMsg(3);
        } else if (position == 4) {
            tl5.hideMsg(4);
        }
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(this, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments5.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles3[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments5.get(position);
        }

    }
}
