/*
 * Shows a four-page recruitment screen for one hotel entry. The title id, hotel type and title
 * arrive as intent extras. initView reads the extras, initData builds the pages and attaches them
 * to the pager, and initListener maps the radio group to pages 0, 2 and 3. Unlike the sibling
 * screens, rbTwo stays visible. Its click shows page 1 only after a stored login check; otherwise
 * it opens the login screen and puts the previous tab back.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.MainViewPagerAdapter;
import com.draremex.zl.model.home.fragment.GuestRoomRecruitmentFragment;
import com.draremex.zl.model.home.fragment.HotelAboutFragment;
import com.draremex.zl.model.home.fragment.HotelOrderFragment;
import com.draremex.zl.model.home.fragment.HotelPanoramicFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class GuestRoomRecruitmentActivity extends BaseActivity {


    @BindView(R.id.vp)
    NoSlidingViewPager vp;
    @BindView(R.id.rbOne)
    RadioButton rbOne;
    @BindView(R.id.rbTwo)
    RadioButton rbTwo;
    @BindView(R.id.rbThree)
    RadioButton rbThree;
    @BindView(R.id.rbFour)
    RadioButton rbFour;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * Pages in pager order. The listeners address them by positions 0 to 3.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String hotelTitleId;
    private int hotelType;
    private String hotelTitle;

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        // hotelType defaults to 1 when the extra is absent.
        hotelType = getIntent().getIntExtra("hotelType", 1);
        hotelTitleId = getIntent().getStringExtra("hotelTitleId");
        hotelTitle = getIntent().getStringExtra("hotelTitle");
        KLog.e("sss  " + hotelTitle);
    }

    @Override
    protected void initData() {
        // Cleared so a repeated initData call rebuilds the pages instead of doubling them.
        fragments.clear();
        // Relies on initView having filled the three fields; before that they are null, 0 and
        // null.
        GuestRoomRecruitmentFragment caterFragment = GuestRoomRecruitmentFragment.newInstance(hotelTitleId, hotelType, hotelTitle);
        HotelOrderFragment homeFragment = HotelOrderFragment.newInstance();
        HotelPanoramicFragment cityFragment = HotelPanoramicFragment.newInstance();
        HotelAboutFragment mineFragment = HotelAboutFragment.newInstance();

        fragments.add(caterFragment);
        fragments.add(homeFragment);
        fragments.add(cityFragment);
        fragments.add(mineFragment);

        vp.setScanScroll(false);

        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // With a limit of 4 for 4 pages, no page is destroyed when the user switches tabs.
        vp.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initListener() {
        // rbTwo has no case here, so checking it never moves the pager. Its click handler decides
        // instead.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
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
        });
        rbTwo.setOnClickListener(view -> {
            int currentItem = vp.getCurrentItem();
            KLog.e("sss   " + currentItem);
            // When logged out, the pager stays where it was and the matching tab is re-checked.
            // For example, on page 3, rbFour is checked again and rbTwo is unchecked.
            if (SharedPreferencesUtils.isLogin(this)) {
                vp.setCurrentItem(1, false);
            } else {
                openActivity(LoginActivity.class);
                vp.setCurrentItem(currentItem, false);
                if (currentItem == 0) {
                    // Re-checking a group sibling fires the listener above, which selects the same
                    // page again. If currentItem is 1, none of these branches runs.
                    rbOne.setChecked(true);
                } else if (currentItem == 2) {
                    rbThree.setChecked(true);
                } else if (currentItem == 3) {
                    rbFour.setChecked(true);
                }
                rbTwo.setChecked(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_room;
    }
}
