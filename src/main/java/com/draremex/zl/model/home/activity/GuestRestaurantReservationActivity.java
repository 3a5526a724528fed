/*
 * Hosts four hotel pages in a pager driven by a radio group, and lets the second page open only
 * when the user is logged in. initView reads the hotel id and type from the launching intent, then
 * posts a task that records the pager's laid-out height in a static field. initData builds the
 * four fragments and passes the id and type to the first one. initListener maps the checked
 * buttons to pages and handles the second button on its own. onDestroy removes the posted task if
 * it has not run yet.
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
import com.draremex.zl.model.home.fragment.GuestRestaurantReservationFragment;
import com.draremex.zl.model.home.fragment.HotelAboutFragment;
import com.draremex.zl.model.home.fragment.HotelOrderFragment;
import com.draremex.zl.model.home.fragment.HotelPanoramicFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class GuestRestaurantReservationActivity extends BaseActivity {

    NoSlidingViewPager vp;
    /**
     * Intent extra keys that callers use to pass the hotel id (a String) and the type (an int).
     */
    public static final String HOTEL_TITLE_ID="hotelTitleId";
    public static final String HOTEL_TYPE="hotelType";
    private String hotelTitleId;//id
    private int hotelType;//类型
    List<Fragment> fragments=new ArrayList<>();
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioButton rbFour;
    RadioGroup rg;

    /**
     * Pager height in pixels, shared statically. It stays 0 until the posted task runs, and it
     * keeps the last recorded value across activity instances.
     */
    public static int vpHeight;
    @Override
    protected void initView() {

        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        hotelTitleId = getIntent().getStringExtra(HOTEL_TITLE_ID);
        // A missing type extra defaults to 1. A missing id leaves hotelTitleId null, and that null
        // is passed unchanged to the first fragment.
        hotelType = getIntent().getIntExtra(HOTEL_TYPE, 1);
        KLog.e("sss " + hotelType);
        runnable = new Runnable() {
            @Override
            public void run() {
                vpHeight=vp.getHeight();
            }
        };
        // Posting delays the read to a later turn of the main loop, after the pending layout pass,
        // so getHeight() is not read before the pager has a size.
        vp.post(runnable);
    }

    @Override
    protected void initData() {
        // Clearing first keeps the list at four entries if initData runs again.
        fragments.clear();
        GuestRestaurantReservationFragment hotelHomeFragment = GuestRestaurantReservationFragment.newInstance(hotelTitleId,hotelType);
        HotelOrderFragment hotelOrderFragment = HotelOrderFragment.newInstance();
        HotelPanoramicFragment hotelPanoramicFragment = HotelPanoramicFragment.newInstance();
        HotelAboutFragment hotelAboutFragment = HotelAboutFragment.newInstance();
        fragments.add(hotelHomeFragment);
        fragments.add(hotelOrderFragment);
        fragments.add(hotelPanoramicFragment);
        fragments.add(hotelAboutFragment);
        vp.setScanScroll(false);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // The limit equals the page count (4), so every page stays created while the user
        // switches.
        vp.setOffscreenPageLimit(fragments.size());
    }
    /**
     * Lets other code switch pages, and ignores an index at or past the fragment count. Index 1
     * goes through rbTwo.performClick() so the same login check as a tap applies; for example,
     * setVpCurrent(1) while logged out opens the login screen and leaves the current page in
     * place.
     */
    public  void setVpCurrent(int index){
        if (fragments.size()>index){
            if (index==1){
                rbTwo.performClick();
            }else {
                vp.setCurrentItem(index);
            }

        }
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // There is no case for rbTwo, because page 1 opens only through rbTwo's click
                // listener below, which can refuse it.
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
                // The page shown before the tap is read first so it can be restored if the user is
                // not logged in.
                int currentItem = vp.getCurrentItem();
                KLog.e("sss   "+ currentItem);
                if (SharedPreferencesUtils.isLogin(GuestRestaurantReservationActivity.this)){
                    vp.setCurrentItem(1,false);
                }else {
                    // When logged out, the login screen opens, the pager stays on the old page and
                    // that page's button is checked again. For example, tapping rbTwo on page 2
                    // rechecks rbThree, whose checked-change handler selects page 2 again with no
                    // visible change.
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
        return R.layout.activity_guest_room_service;
    }

    private Runnable runnable;
    @Override
    protected void onDestroy() {
        // Removes the height task if the activity is destroyed before the task runs, checking vp
        // for null first.
        if (vp!=null){
            vp.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
