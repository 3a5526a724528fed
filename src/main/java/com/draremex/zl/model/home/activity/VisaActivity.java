/*
 * Builds a visa home screen whose tabs come from a server response. getVisaData requests the index
 * behind a progress dialog, and when errcode is 0 it parses the whole body into a
 * VisaHomeIndexBean and calls initTable. initTable makes one page per nav entry and links the
 * TabLayout to the ViewPager. A bottom RadioGroup starts MainActivity and posts an RxBus event
 * naming a section. The header opens search, or opens messages when logged in and the login screen
 * when not.
 */
package com.draremex.zl.model.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
import com.draremex.zl.model.home.bean.VisaHomeIndexBean;
import com.draremex.zl.model.home.fragment.TravelListFragment;
import com.draremex.zl.model.home.fragment.VisaHomeFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VisaActivity extends BaseActivity {

    TabLayout homeTabTopTravel;
    ViewPager vpHomeTravel;
    RelativeLayout rlHeaderCenter;
    RelativeLayout rlHeaderRight;
    LinearLayout topHome;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioButton rbFour;
    RadioButton rbFive;
    RadioGroup rg;

    /**
     * Pages for the ViewPager, rebuilt on each initTable call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Parsed response; it stays null until a request succeeds.
     */
    private VisaHomeIndexBean visaHomeIndexBean;

    @Override
    protected void initData() {

        getVisaData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa;
    }

    @Override
    protected void initView() {
    }


    private void getVisaData() {
        // Each show and dismiss of the dialog is skipped once the activity is finishing.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        HttpHelper.getInstance().requestGet(this.getLocalClassName(), "https://www.tour-service.example/api/visa/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    // The body is trimmed before parsing; errcode 0 means success, and any other
                    // value shows the server's message as an error toast.
                    JSONObject jsonObject = new JSONObject(result.trim());
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        // The full body, not just errcode, is mapped into the bean that initTable
                        // reads.
                        visaHomeIndexBean = GsonUtil.GsonToObject(result, VisaHomeIndexBean.class);
                        initTable();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                KLog.e("sss 22  " + errorMsg);
            }

            @Override
            public void onError(String error) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                KLog.e("sss 33  " + error);
            }
        });
    }

    private void initTable() {
        // Cleared first so that a repeated call does not stack pages on top of the old ones.
        fragments.clear();
        // An empty nav list leaves the pager without an adapter.
        if (visaHomeIndexBean != null && visaHomeIndexBean.getData().getNav().size() > 0) {
            String[] tabs = new String[visaHomeIndexBean.getData().getNav().size()];
            for (int i = 0; i < visaHomeIndexBean.getData().getNav().size(); i++) {
                tabs[i] = visaHomeIndexBean.getData().getNav().get(i).getTitle();
                // Index 0 gets the home page built from the whole bean, and every other entry gets
                // a list page for its title: for example, nav titles A, B, C give tabs A, B, C
                // backed by the home page and list pages for B and C.
                if (i == 0) {
                    fragments.add(VisaHomeFragment.newInstance(visaHomeIndexBean));
                } else {
                    fragments.add(TravelListFragment.newInstance(visaHomeIndexBean.getData().getNav().get(i).getTitle()));
                }
            }
            vpHomeTravel.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(), tabs, fragments));

            homeTabTopTravel.setupWithViewPager(vpHomeTravel);
            //动态设置TabLayout的模式
            if (fragments.size() > 4) {
                // More than four pages make the tabs scroll, and four or fewer share the width;
                // for example, five nav entries give scrollable tabs.
                homeTabTopTravel.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                homeTabTopTravel.setTabMode(TabLayout.MODE_FIXED);
            }

            // A limit equal to the page count keeps every page alive once created, so switching
            // tabs does not rebuild fragments.
            vpHomeTravel.setOffscreenPageLimit(fragments.size());
        }
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // rbOne does nothing here.
                    case R.id.rbOne:
                        break;
                    case R.id.rbTwo:
                        // Each remaining button starts MainActivity and then posts an event that
                        // carries a section name and 0.
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowCotegoryEvent("showcotegory", 0));
                        break;
                    case R.id.rbThree:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowFindEvent("showfind", 0));
                        break;
                    case R.id.rbFour:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowServiceEvent("showservice", 0));
                        break;
                    case R.id.rbFive:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowUserEvent("showmy", 0));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Handles the two header clicks by view id; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header_center:
                openActivity(SearchActivity.class);
                break;
            case R.id.rl_header_right:
                // Messages open only when SharedPreferencesUtils reports a login; otherwise the
                // login screen opens.
                if (SharedPreferencesUtils.isLogin(this)) {
                    openActivity(MessageActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }
}
