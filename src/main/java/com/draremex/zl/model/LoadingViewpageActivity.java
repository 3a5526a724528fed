/*
 * Full-screen intro screen that pages through three fragments: onCreate prepares the window,
 * inflates the layout, binds views and registers with ActivityManage, then initData fills the
 * ViewPager. The first two pages are LoadingViewPagerFragment and the last is
 * LoadingViewPagerFragment2, whose text tap moves on to MainActivity. onDestroy unbinds and drops
 * the adapter, pager and fragment list.
 */
package com.draremex.zl.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draremex.basecommon.utils.ActivityManage;
import com.draremex.zl.R;
import com.draremex.zl.baseadapter.MainViewPagerAdapter;
import com.socks.library.KLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LoadingViewpageActivity extends FragmentActivity {
    ViewPager banner;
    TextView tv_viewpage_use;
    private Unbinder unbinder;
    List<Fragment> fragments = new ArrayList<>();
    private MainViewPagerAdapter mainViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window.addExtraFlags is looked up by reflection; where the method does not exist the
        // lookup throws, only a log line is written, and startup continues.
        try{
            // Vendor-specific extra window flags, applied only where the hidden method exists
            Method addExtraFlags = Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE});
            addExtraFlags.invoke(getWindow(), new Object[]{Integer.valueOf(1792)});
        }catch (Exception e){
            KLog.e("sss","addExtraFlags not found.");
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_loading_viewpage);
        // Binding needs the inflated layout, so it follows setContentView; banner is null before
        // this line.
        unbinder = ButterKnife.bind(this);
        ActivityManage.getAppManager().addActivity(this);
        // initData uses banner, so these run only after binding.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ActivityManage.getAppManager().finishActivity(this.getClass());
        ActivityManage.getAppManager().finishActivity(LoadingViewpageActivity.class);
        if (mainViewPagerAdapter != null) {
            mainViewPagerAdapter.clear();
        }
        if (banner != null) {
            banner.removeAllViews();
        }
        mainViewPagerAdapter = null;
        banner = null;
        fragments.clear();
        fragments = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private String getRunningActivityName(){
        String contextString=this.toString();
        return contextString.substring(contextString.lastIndexOf(".")+1,contextString.indexOf("@"));
    }

    protected void initView() {
    }

    protected void initData() {
        // Positions 0, 1 and 2 index each fragment's three-drawable array, so each page shows a
        // different banner image; only the last page can leave the intro.
        fragments.add(LoadingViewPagerFragment.newInstance(0));
        fragments.add(LoadingViewPagerFragment.newInstance(1));
        fragments.add(LoadingViewPagerFragment2.newInstance(2));
        mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        banner.setAdapter(mainViewPagerAdapter);
    }

    protected void initListener() {
    }

}
