/*
 * Home screen for car rental: when initData runs it fetches a car index over HTTP, and a response
 * with errcode 0 is stored as a CarIndexBean and turned into one tab per nav entry on a ViewPager.
 * The first tab gets a RentCarHomeFragment holding the whole bean, and later tabs get a
 * HomeNewsFragment keyed by their title. Header clicks arrive through onViewClicked, and picking
 * radio buttons two to five starts MainActivity and posts a matching RxBus event. The view fields
 * are package-visible because RentCarActivity_ViewBinding assigns them directly.
 */
package com.draremex.zl.model.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.BaseFragmentPagerAdapterWithoutTitle;
import com.draremex.zl.event.ShowCotegoryEvent;
import com.draremex.zl.event.ShowFindEvent;
import com.draremex.zl.event.ShowServiceEvent;
import com.draremex.zl.event.ShowUserEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.home.bean.CarIndexBean;
import com.draremex.zl.model.home.fragment.HomeNewsFragment;
import com.draremex.zl.model.home.fragment.RentCarHomeFragment;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 租车首页
 *
 */

public class RentCarActivity extends BaseActivity {

    LinearLayout topHome;
    TabLayout homeTabTopTravel;
    NoSlidingViewPager vpHomeTravel;
    RelativeLayout rlHeaderRight;
    RadioButton rbOne;
    RadioButton rbTwo;
    RadioButton rbThree;
    RadioButton rbFour;
    RadioButton rbFive;
    RadioGroup rg;
    /**
     * Pages for vpHomeTravel, kept in the same order as the title array built in initTable; the
     * adapter is handed this same list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    RelativeLayout rlHeaderCenter;
    /**
     * Last successful index response; it stays null until one arrives, and initTable checks for
     * that.
     */
    private CarIndexBean carIndexBean;

    @Override
    protected void initView() {

    }

    /**
     * The binding calls this for the two header containers. The login check makes the right header
     * open MessageActivity for a logged-in user and LoginActivity otherwise.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header_center:
                openActivity(SearchActivity.class);
                break;
            case R.id.rl_header_right:
                if (SharedPreferencesUtils.isLogin(this)) {
                    openActivity(MessageActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        getRentCarData();
    }

    private void getRentCarData() {
        // The dialog is shown and dismissed only while the activity is not finishing, so a
        // response that arrives after the screen closes leaves the dialog alone.
        if (!isFinishing()){
            customProgressDialogIos.show();
        }
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.travel-service.example/api/car/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                KLog.e("sss 11  "+result);
                // Dismissal happens before parsing, so the dialog closes even when the body is not
                // valid JSON or lacks errcode or message.
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.trim());
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    // The full result string is mapped onto CarIndexBean and initTable then
                    // rebuilds the tabs; any other errcode shows the server's message as an error
                    // toast.
                    if (errcode == 0) {
                        carIndexBean =  GsonUtil.GsonToObject(result,CarIndexBean.class);
                        initTable();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String result) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }
                KLog.e("sss 22  "+result);
            }

            @Override
            public void onError(String result) {
                if (!isFinishing()){
                    customProgressDialogIos.dismiss();
                }
                KLog.e("sss 33  "+result);
            }
        });
    }
    private void initTable() {
        // Clearing first keeps repeated loads from appending duplicate pages. A null bean or an
        // empty nav list returns with the list empty, before any adapter call.
        fragments.clear();
        if (carIndexBean == null || carIndexBean.getData().getNav().size() <= 0) {
            return;
        }
        // s1 and fragments grow in step, so tab i shows nav title i. For nav entries titled A, B
        // and C, the pages are a RentCarHomeFragment, then a HomeNewsFragment for B and one for C.
        String[] s1 = new String[carIndexBean.getData().getNav().size()];
        for (int i = 0; i < carIndexBean.getData().getNav().size(); i++) {
            s1[i] = carIndexBean.getData().getNav().get(i).getTitle();
            if (i == 0) {
                fragments.add(RentCarHomeFragment.newInstance(carIndexBean));
            } else {
                fragments.add(HomeNewsFragment.newInstance(carIndexBean.getData().getNav().get(i).getTitle()));
            }
        }
        vpHomeTravel.setAdapter(new BaseFragmentPagerAdapterWithoutTitle(getSupportFragmentManager(),s1,fragments));
        homeTabTopTravel.setupWithViewPager(vpHomeTravel);
        // More than four pages makes the tabs scrollable: five nav entries scroll, while four or
        // fewer share the width in fixed mode.
        if (fragments.size() > 4) {
            homeTabTopTravel.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            homeTabTopTravel.setTabMode(TabLayout.MODE_FIXED);
        }
        // Using the page count as the offscreen limit keeps every page alive once it has been
        // created.
        vpHomeTravel.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initListener() {
        // rbOne has no case, so selecting it does nothing here. Each other button starts
        // MainActivity first and then posts its event with the value 0.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbTwo:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowCotegoryEvent("showcotegory",0));
                        break;
                    case R.id.rbThree:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowFindEvent("showfind",0));
                        break;
                    case R.id.rbFour:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowServiceEvent("showservice",0));
                        break;
                    case R.id.rbFive:
                        openActivity(MainActivity.class);
                        RxBus.getDefault().post(new ShowUserEvent("showmy",0));
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }
}
