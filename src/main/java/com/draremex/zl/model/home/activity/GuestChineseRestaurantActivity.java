/*
 * Hosts four pages in a ViewPager that is switched through a radio group: a restaurant page built
 * from the intent's title id and type, an order page, a panoramic page and an about page. The
 * order page is reached only through rbTwo's click handler, which opens login instead when the
 * user is not logged in. An RxBus event resets the pager to its first page. The pager's measured
 * height is stored in a static field.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.MainViewPagerAdapter;
import com.draremex.zl.event.GuestChineseRestaurantEnvent;
import com.draremex.zl.model.home.fragment.GuestChineseRestaurantFragment;
import com.draremex.zl.model.home.fragment.HotelAboutFragment;
import com.draremex.zl.model.home.fragment.HotelOrderFragment;
import com.draremex.zl.model.home.fragment.HotelPanoramicFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.Subscription;
import rx.functions.Action1;

public class GuestChineseRestaurantActivity extends BaseActivity {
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
     * Page order matters, because indexes 0 to 3 match rbOne to rbFour in the listeners below.
     */
    List<Fragment> fragments = new ArrayList<>();
    public static final String HOTEL_TITLE_ID = "hotelTitleId";
    public static final String HOTEL_TYPE = "hotelType";
    private String hotelTitleId;
    /**
     * Set once the pager has been laid out, and 0 until then.
     */
    public static int vpHeight;

    private Subscription showHomeSubscribe;
    private Runnable runnable;

    private int hotelType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_room_service;
    }

    @Override
    protected void initView() {
        rbTwo.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        hotelTitleId = getIntent().getStringExtra(HOTEL_TITLE_ID);
        // hotelType defaults to 1 when the extra is absent.
        hotelType = getIntent().getIntExtra(HOTEL_TYPE, 1);

        // Posted to the pager so it runs after layout, when getHeight returns the real size. The
        // same runnable is removed in onDestroy if it has not run yet.
        runnable = new Runnable() {
            @Override
            public void run() {
                vpHeight = vp.getHeight();
            }
        };
        KLog.e("sss " + hotelType);
        vp.post(runnable);
        // Each event jumps to the first page without animation and checks rbOne so the tabs match.
        // Errors from the stream are ignored.
        showHomeSubscribe = RxBus.getDefault().toObserverable(GuestChineseRestaurantEnvent.class)
                .subscribe(new Action1<GuestChineseRestaurantEnvent>() {
                    @Override
                    public void call(GuestChineseRestaurantEnvent guestChineseRestaurantEnvent) {
                        vp.setCurrentItem(0,false);
                        rbOne.setChecked(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void initData() {
        // Cleared first so a repeated call does not append a second set of pages.
        fragments.clear();

        GuestChineseRestaurantFragment guestChineseRestaurantFragment = GuestChineseRestaurantFragment.newInstance(hotelTitleId,hotelType);
        HotelOrderFragment hotelOrderFragment = HotelOrderFragment.newInstance();
        HotelPanoramicFragment hotelPanoramicFragment = HotelPanoramicFragment.newInstance();
        HotelAboutFragment hotelAboutFragment = HotelAboutFragment.newInstance();

        fragments.add(guestChineseRestaurantFragment);
        fragments.add(hotelOrderFragment);
        fragments.add(hotelPanoramicFragment);
        fragments.add(hotelAboutFragment);
        vp.setScanScroll(false);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive once created, so
        // switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(fragments.size());

    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbTwo has no case here. Its page is chosen only in its click handler below,
                // which can refuse the switch.
                switch (checkedId) {
                    case R.id.rbFour:
                        vp.setCurrentItem(3, false);
                        break;
                    case R.id.rbOne:
                        vp.setCurrentItem(0, false);
                        break;
                    case R.id.rbThree:
                        vp.setCurrentItem(2, false);
                        break;
                    default:
                        break;
                }
            }
        });
        rbTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page is read before any change so it can be restored when login is
                // needed.
                int i = vp.getCurrentItem();
                KLog.e("sss   " + i);
                if (SharedPreferencesUtils.isLogin(GuestChineseRestaurantActivity.this)) {
                    vp.setCurrentItem(1, false);
                } else {
                    // When the user is not logged in, login opens, the pager stays on the current
                    // page and that page's button is checked again. For example, from page 2
                    // rbThree is re-checked and rbTwo cleared. On page 1 no other button is
                    // re-checked.
                    openActivity(LoginActivity.class);
                    vp.setCurrentItem(i, false);
                    if (i == 0) rbOne.setChecked(true);
                    else if (i == 2) rbThree.setChecked(true);
                    else if (i == 3) rbFour.setChecked(true);
                    rbTwo.setChecked(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the pending height runnable and ends the RxBus subscription, so neither touches
        // the activity after it is destroyed.
        if (vp != null) {
            vp.removeCallbacks(runnable);
        }
        if(showHomeSubscribe != null) {
            showHomeSubscribe.unsubscribe();
        }

        super.onDestroy();
    }
}
