/*
 * Hosts four hotel pages in a view pager that a radio group switches between; the tab handlers
 * depend on the pages staying in a fixed order. initData reads the parent id, type id, title and
 * hotelType from the launching intent and passes them only to the first page. The second tab is
 * hidden, and a tap on it goes through a login check: a logged-in user gets page one, and anyone
 * else is sent to LoginActivity while the previous tab is checked again.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.MainViewPagerAdapter;
import com.draremex.zl.model.home.fragment.HotelAboutFragment;
import com.draremex.zl.model.home.fragment.HotelOrderFragment;
import com.draremex.zl.model.home.fragment.HotelPanoramicFragment;
import com.draremex.zl.model.home.fragment.HotelTravelFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店游记页
 */
public class HotelTravelActivity extends BaseActivity {
    NoSlidingViewPager vp;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioButton rbFour;
    RadioGroup rg;
    /**
     * Pages in tab order: index 0 travel, 1 order, 2 panoramic, 3 about. Both listeners address
     * pages by these indices.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String parent_id;
    private String id;
    private String parentTitle;
    public static final String PARENT_ID = "parent_id";
    public static final String TYPE_ID = "TYPE_ID";
    public static final String TITLE = "parentTitle";
    private int hotelType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_room_service;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
    }

    @Override
    protected void initData() {
        rbTwo.setVisibility(View.GONE);
        parent_id = getIntent().getStringExtra(PARENT_ID);
        id = getIntent().getStringExtra(TYPE_ID);
        parentTitle = getIntent().getStringExtra(TITLE);

        // hotelType defaults to 0 when the intent lacks it, while the string extras above come
        // back null when absent.
        hotelType = getIntent().getIntExtra("hotelType", 0);
        KLog.e("sss  "+parent_id+"   "+hotelType);

        // Cleared first so the list holds exactly four pages even if initData runs again.
        fragments.clear();
        HotelTravelFragment hotelTravelFragment = HotelTravelFragment.newInstance(parent_id,id,parentTitle,hotelType);
        HotelOrderFragment hotelOrderFragment = HotelOrderFragment.newInstance();
        HotelPanoramicFragment hotelPanoramicFragment = HotelPanoramicFragment.newInstance();
        HotelAboutFragment hotelAboutFragment = HotelAboutFragment.newInstance();

        fragments.add(hotelTravelFragment);
        fragments.add(hotelOrderFragment);
        fragments.add(hotelPanoramicFragment);
        fragments.add(hotelAboutFragment);

        vp.setScanScroll(false);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page's fragment alive once created,
        // since no page is more than three away from any other.
        vp.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbTwo has no case here; switching to page 1 happens only in its click listener
                // below, after the login check. Passing false skips the scroll animation.
                switch (checkedId) {
                    case R.id.rbOne:
                        vp.setCurrentItem(0, false);
                        break;
                    case R.id.rbThree:
                        vp.setCurrentItem(2, false);
                        break;
                    case R.id.rbFour:
                        vp.setCurrentItem(3, false);
                        break;
                }
            }
        });

        rbTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before any change: the checked-change above has already fired for rbTwo,
                // but with no case for it the pager still shows the page from before the tap.
                int currentItem = vp.getCurrentItem();
                KLog.e("sss   "+currentItem);
                if (SharedPreferencesUtils.isLogin(HotelTravelActivity.this)) {
                    vp.setCurrentItem(1, false);
                } else {
                    // Not logged in: open the login screen and restore the previous tab. For
                    // example, tapping rbTwo while page 2 shows keeps page 2 and re-checks
                    // rbThree.
                    openActivity(LoginActivity.class);
                    vp.setCurrentItem(currentItem, false);
                    if (currentItem == 0) {
                        rbOne.setChecked(true);
                    } else if (currentItem == 2) {
                        rbThree.setChecked(true);
                    } else if (currentItem == 3) {
                        rbFour.setChecked(true);
                    }
                    rbTwo.setChecked(false);
                }
            }
        });
    }
}
