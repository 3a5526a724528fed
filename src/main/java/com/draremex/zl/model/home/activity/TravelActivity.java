/*
 * Hosts a travel home screen. On data load it fetches a home index over HTTP, parses it into a
 * TravelHomeBean and builds one tab per navigation entry in a ViewPager linked to a TabLayout.
 * Every bottom radio button but the first opens MainActivity and posts an RxBus event naming the
 * section to show. The header's search and message areas route through onViewClicked, and the
 * message area depends on the stored login state. travelHomeBean is written by the network
 * callback and read by initTable, which runs only after a response with errcode 0.
 */
package com.draremex.zl.model.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.event.ShowCotegoryEvent;
import com.draremex.zl.event.ShowFindEvent;
import com.draremex.zl.event.ShowServiceEvent;
import com.draremex.zl.event.ShowUserEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.home.bean.TravelHomeBean;
import com.draremex.zl.model.home.fragment.TravelHomeFragment;
import com.draremex.zl.model.home.fragment.TravelListFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TravelActivity extends BaseActivity {


    /**
     * View references assigned by TravelActivity_ViewBinding. They are package-visible so that
     * class can set them, and its unbind resets them to null.
     */
    ImageView ivSearch;
    RelativeLayout rlHeaderCenter;
    ImageView ivMsg;
    ImageView redPoit;
    RelativeLayout rlTop;
    TextView tvMsg;
    RelativeLayout rlHeaderRight;
    LinearLayout topHome;
    TabLayout homeTabTopTravel;
    ViewPager vpHomeTravel;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioButton rbFour;
    RadioButton rbFive;
    RadioGroup rg;
    /**
     * Pages for the ViewPager, rebuilt from scratch on each initTable call. When the list is
     * non-empty, index 0 is always the home page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Parsed home index; null until a response with errcode 0 arrives.
     */
    private TravelHomeBean travelHomeBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The tabs are built only after this request succeeds, so the pager shows nothing until
        // then.
        getTravelHomeIndex();
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button. Each case but rbOne opens MainActivity
                // and then posts an event whose string and 0 argument select the section to show.
                // rbOne stands for this screen, so checking it does nothing.
                switch (i) {
                    case R.id.rbOne://首页
                        break;
                    case R.id.rbTwo:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowCotegoryEvent("showcotegory",0));
                        break;
                    case R.id.rbThree://发现
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowFindEvent("showfind",0));
                        break;
                    case R.id.rbFour:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowServiceEvent("showservice",0));
                        break;
                    case R.id.rbFive://我的
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowUserEvent("showmy",0));
                        break;
                }

            }
        });
    }

    /**
     * 首页
     */
    private void getTravelHomeIndex() {
        // The progress dialog is shown, and in each callback dismissed, only while the activity is
        // not finishing.
        if (!isFinishing())
        customProgressDialogIos.show();
        // The activity's local class name is passed as the request tag.
        HttpHelper.getInstance().requestGet(this.getLocalClassName(), "https://www.travel-app.example/api/tour/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!isFinishing())
                customProgressDialogIos.dismiss();
                try {
                    // Both errcode and message are read before the code check, so a body lacking
                    // either key goes to the catch block and neither tabs nor a toast appear.
                    JSONObject jsonObject = new JSONObject(response.trim());
                    int code = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("message");
                    if (code == 0) {
                        // On errcode 0 the whole response body, not a sub-field, is mapped onto
                        // TravelHomeBean.
                        travelHomeBean = GsonUtil.GsonToObject(response, TravelHomeBean.class);
                        initTable();
                    } else {
                        ToastUtils.error(msg);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(String response) {
                // The failure and error paths only dismiss the dialog and log, so the pager stays
                // empty.
                if (!isFinishing())
                customProgressDialogIos.dismiss();
                KLog.e("sss 22  " + response);
            }

            @Override
            public void onError(String response) {
                if (!isFinishing())
                customProgressDialogIos.dismiss();
                KLog.e("sss 33  " + response);
            }
        });
}

    private void initTable() {
        // Clearing first keeps a repeated call from appending a second set of pages.
        fragments.clear();
        // With no nav entries the adapter is never set, and fragments is left empty.
        if (travelHomeBean != null && travelHomeBean.getData().getNav().size() > 0) {
            String titles[] = new String[travelHomeBean.getData().getNav().size()];
            for (int i = 0; i < travelHomeBean.getData().getNav().size(); i++) {
                titles[i] = travelHomeBean.getData().getNav().get(i).getTitle();
                // The first nav entry gets the full bean for the home page, and each later entry
                // gets a list page keyed only by its title. For example, three entries give one
                // home page and two list pages.
                if (i == 0) {
                    fragments.add(TravelHomeFragment.newInstance(travelHomeBean));
                } else {
                    fragments.add(TravelListFragment.newInstance(travelHomeBean.getData().getNav().get(i).getTitle()));
                }

            }
            vpHomeTravel.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(), titles, fragments));
            homeTabTopTravel.setupWithViewPager(vpHomeTravel);
            // Five or more tabs use MODE_SCROLLABLE. Four or fewer use MODE_FIXED, which shares
            // the bar's width between the tabs.
            if (fragments.size() > 4) {
                homeTabTopTravel.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                homeTabTopTravel.setTabMode(TabLayout.MODE_FIXED);
            }
            // Setting the offscreen limit to the page count keeps every page alive, so switching
            // tabs does not recreate them.
            vpHomeTravel.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * Click handler that TravelActivity_ViewBinding attaches to the two header areas; any other id
     * falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header_center:
                openActivity(SearchActivity.class);
                break;
            case R.id.rl_header_right:
                // The message page opens only for logged-in users; otherwise the login screen
                // opens instead.
                if (SharedPreferencesUtils.isLogin(this)) {
                    openActivity(MessageActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }
}
