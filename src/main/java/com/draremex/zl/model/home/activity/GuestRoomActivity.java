/*
 * Hosts four hotel pages in a pager that is chosen through a radio group, with the second button
 * hidden. initData builds the fragments in page order (home, order, panoramic, about) and hands
 * them to the adapter. initListener maps checked buttons to pages and lets the second page open
 * only after login. This class reads no intent extras and records no pager height.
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
import com.draremex.zl.model.home.fragment.GuestRoomHomeFragment;
import com.draremex.zl.model.home.fragment.HotelAboutFragment;
import com.draremex.zl.model.home.fragment.HotelOrderFragment;
import com.draremex.zl.model.home.fragment.HotelPanoramicFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class GuestRoomActivity extends BaseActivity {

    NoSlidingViewPager vp;
    public static final String HOTEL_TITLE="hotelTitle";
    public static final String HOTEL_TITLE_ID="hotelTitleId";
    public static final String HOTEL_TYPE="hotelType";
    List<Fragment> fragments=new ArrayList<>();
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioButton rbFour;
    RadioGroup rg;

    @Override
    protected void initView() {

        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
    }

    @Override
    protected void initData() {
        // rbTwo is hidden, so users cannot tap it, but its click listener is still attached in
        // initListener. Page 1 stays in the list, so indexes 2 and 3 still match rbThree and
        // rbFour.
        rbTwo.setVisibility(View.GONE);
        // Clearing first keeps exactly four entries if initData runs again. The order sets the
        // page indexes the radio listener uses: 0 home, 1 order, 2 panoramic, 3 about.
        fragments.clear();
        GuestRoomHomeFragment guestRoomHomeFragment = GuestRoomHomeFragment.newInstance();
        HotelOrderFragment hotelOrderFragment = HotelOrderFragment.newInstance();
        HotelPanoramicFragment hotelPanoramicFragment = HotelPanoramicFragment.newInstance();
        HotelAboutFragment hotelAboutFragment = HotelAboutFragment.newInstance();
        fragments.add(guestRoomHomeFragment);
        fragments.add(hotelOrderFragment);
        fragments.add(hotelPanoramicFragment);
        fragments.add(hotelAboutFragment);
        vp.setScanScroll(false);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // All four pages stay alive because the limit equals the page count.
        vp.setOffscreenPageLimit(fragments.size());
    }


    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbTwo has no case here, so page 1 is reached only through its click listener.
                switch (checkedId){
                    case R.id.rbOne:
                        vp.setCurrentItem(0,false);
                        break;
                    case R.id.rbFour:
                        vp.setCurrentItem(3,false);
                        break;
                    case R.id.rbThree:
                        vp.setCurrentItem(2,false);
                        break;

                }
            }
        });
        rbTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, page 1 opens. Otherwise the login screen starts, the pager keeps
                // its page and that page's button is checked again; for example, from page 3
                // rbFour is rechecked and rbTwo is cleared.
                int currentItem = vp.getCurrentItem();
                KLog.e("sss   "+ currentItem);
                if (SharedPreferencesUtils.isLogin(GuestRoomActivity.this)){
                    vp.setCurrentItem(1,false);
                }else {
                    openActivity(LoginActivity.class);
                    vp.setCurrentItem(currentItem,false);
                    if (currentItem==0){
                        rbOne.setChecked(true);
                    }else if (currentItem==2){
                        rbThree.setChecked(true);
                    }else if (currentItem==3){
                        rbFour.setChecked(true);
                    }
                    rbTwo.setChecked(false);
                }

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_room;
    }
}
