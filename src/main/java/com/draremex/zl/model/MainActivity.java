/*
 * Hosts the app's five-tab main screen: a pager of home, category, find, customer-service and user
 * fragments, driven by a radio group and by bus events that other screens post. Company contact
 * data is loaded first from a disk cache and then refreshed from the server. The customer-service
 * tab uses that data to show a contact dialog instead of switching pages. On a run with no stored
 * login time a privacy dialog appears, and agreeing starts permission requests and map SDK setup.
 * initView must run before initData, since initData reads the cache that initView creates;
 * onDestroy cancels the tagged request and drops the bus subscriptions.
 */
package com.draremex.zl.model;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.IntentUtils;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.baseadapter.MainViewPagerAdapter;
import com.draremex.zl.event.ShowCotegoryEvent;
import com.draremex.zl.event.ShowFindEvent;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.event.ShowServiceEvent;
import com.draremex.zl.event.ShowUserEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.category.CategoryFragment;
import com.draremex.zl.model.customerservice.CustomerServiceFragment;
import com.draremex.zl.model.find.FindFragment;
import com.draremex.zl.model.home.bean.CompanyBean;
import com.draremex.zl.model.home.fragment.HomeMainFragment;
import com.draremex.zl.model.user.UserFragment;
import com.draremex.zl.model.user.activity.RegisterAgreementActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    /**
     * Pager indices follow the order fragments are added in initData: 0 home, 1 category, 2 find,
     * 3 customer service, 4 user.
     */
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
    @BindView(R.id.rbFive)
    RadioButton rbFive;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Desc 首页
     */
    private Subscription showHomeSubscribe;

    /**
     * Desc 发现
     */
    private Subscription showFindSubscribe;
    /**
     * Desc 分类
     */
    private Subscription showCotegorySubscribe;

    /**
     * Desc 个人
     */
    private Subscription showUserSubscribe;

    /**
     * Desc 应用权限设置
     */
    private SettingService settingService;
    /**
     * Desc 提示框
     */
    private CustomDialog customDialog;
    /**
     * Desc 主页数据缓存
     */
    private ACache cache;

    /**
     * Company contact data; null until the cache or the server yields a response whose errcode is
     * 0, and the customer-service actions re-request it while it stays null.
     */
    private CompanyBean companyBean;

    /**
     * Cleared and refilled in initData, so a repeated call does not stack duplicate pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Subscription for ShowServiceEvent, which opens the contact dialog rather than only switching
     * pages.
     */
    private Subscription showServiceSubscibe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Created before anything that may show it; the agreement prompt, the permission prompt
        // and the contact dialog all reuse this one instance.
        customDialog = new CustomDialog(this);
        registerRxBus();
        // initData reads this cache, so it has to be assigned here first.
        cache = ACache.get(MainActivity.this);
        // Read with an empty default and only tested for emptiness, so the agreement dialog keeps
        // appearing until a login time is stored.
        String user_agreement = (String) SharedPreferencesUtils.get(MainActivity.this, "login_time", "");
        //未记录登录时间时弹出用户协议
        if ( user_agreement == null || "".equals(user_agreement)){
            userAgreement();
        }
    }

    /**
     * Shows the privacy dialog and wires its three callbacks: two open the service agreement or
     * privacy page in RegisterAgreementActivity through a "URL" extra, and agreeing starts the
     * permission request and map SDK setup.
     */
    private void userAgreement() {
        customDialog.showPrivacyDialog();
        customDialog.setOnAgreementClick(new CustomDialog.OnAgreementClick() {
            @Override
            public void onServerClick() {
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.app-host.example/api/Hotel_App_Agreement");
                openActivity(RegisterAgreementActivity.class, bundle);
            }

            @Override
            public void onPirvacyClick() {
                Bundle bundle = new Bundle();
                bundle.putString("URL", "https://www.app-host.example/home/news/news_content?nid=275&lid=275&id=0");
                openActivity(RegisterAgreementActivity.class, bundle);
            }

            @Override
            public void userAgreeClick() {
                // In this class the map SDK is set up only on this branch, after the user agrees.
                initPermission();
                //在使用SDK各组件之前初始化context信息
                SDKInitializer.initialize(getApplicationContext());
                // The coordinate type is set to BD09LL right after initialize, before any map
                // component is used.
                SDKInitializer.setCoordType(CoordType.BD09LL);
            }
        });
    }

    /**
     * Desc 动态权限申请
     */
    private void initPermission() {
        // Requests storage, location and phone-state permissions together; the granted callback
        // does nothing, and the denied callback reacts only when some permission was denied
        // permanently, offering a dialog whose buttons cancel or open the app's settings page.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            // Kept in a field so the dialog's button callbacks, which run later,
                            // can reach it.
                            settingService = AndPermission.permissionSetting(MainActivity.this);
                            if (customDialog != null) {
                                customDialog.dialogForPermission(MainActivity.this, "当前应用缺少必要权限，可能会影响您的正常使用，请在设置中授权！", "取消", "去设置", new CustomDialog.NegativeOnClick() {
                                    @Override
                                    public void onNegativeClick() {
                                        settingService.cancel();
                                    }
                                }, new CustomDialog.PositiveOnClick() {
                                    @Override
                                    public void onPositiveClick() {
                                        settingService.execute();
                                    }
                                });
                            }
                        }
                    }
                }).start();
    }

    /**
     * Each subscription maps one event type to a pager page and its radio button; setCurrentItem
     * is passed false so the switch is instant. The empty error handlers swallow any error from
     * the stream.
     */
    private void registerRxBus() {
        showHomeSubscribe = RxBus.getDefault().toObserverable(ShowHomeEvent.class)
                .subscribe(new Action1<ShowHomeEvent>() {
                    @Override
                    public void call(ShowHomeEvent showHomeEvent) {
                        vp.setCurrentItem(0, false);
                        // Checking the button also fires the radio group listener, which sets the
                        // same page again.
                        rbOne.setChecked(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        showCotegorySubscribe = RxBus.getDefault().toObserverable(ShowCotegoryEvent.class)
                .subscribe(new Action1<ShowCotegoryEvent>() {
                    @Override
                    public void call(ShowCotegoryEvent event) {
                        vp.setCurrentItem(1, false);
                        rbTwo.setChecked(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        showFindSubscribe = RxBus.getDefault().toObserverable(ShowFindEvent.class)
                .subscribe(new Action1<ShowFindEvent>() {
                    @Override
                    public void call(ShowFindEvent event) {
                        vp.setCurrentItem(2, false);
                        rbThree.setChecked(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        showServiceSubscibe = RxBus.getDefault().toObserverable(ShowServiceEvent.class)
                .subscribe(new Action1<ShowServiceEvent>() {
                    @Override
                    public void call(ShowServiceEvent event) {
                        // With no company data yet the event only shows a warning and starts a
                        // fetch; the event has to be sent again once the response arrives.
                        if (companyBean == null) {
                            ToastUtils.warning("正在加载客服信息");
                            getCompanyData();

                        } else {
                            // Page 0 is shown behind the dialog while rbFour is checked; the radio
                            // group listener has no case for rbFour, so checking it does not move
                            // the pager.
                            vp.setCurrentItem(0, false);
                            rbFour.setChecked(true);
                            showServerDialog();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        showUserSubscribe = RxBus.getDefault().toObserverable(ShowUserEvent.class)
                .subscribe(new Action1<ShowUserEvent>() {
                    @Override
                    public void call(ShowUserEvent event) {
                        vp.setCurrentItem(4, false);
                        rbFive.setChecked(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    protected void initData() {
        //获取缓存数据
        String s = cache.getAsString("home_company_cache");
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s.trim());
                // The text is parsed twice: as a JSONObject to check errcode, then with Gson into
                // CompanyBean only when errcode is 0. A missing errcode or message key throws, is
                // caught below, and leaves companyBean null.
                int code = jsonObject.getInt("errcode");
                String message = jsonObject.getString("message");
                if (code == 0) {
                    companyBean = GsonUtil.GsonToObject(s, CompanyBean.class);
                }
            } catch (Exception e) {

                e.printStackTrace();

            }
        }

        // Fetches fresh data every time, even when the cache was valid; a successful response
        // overwrites both the cache and companyBean.
        getCompanyData();

        fragments.clear();

        HomeMainFragment homeMainFragment = HomeMainFragment.newInstance();
        CategoryFragment categoryFragment = CategoryFragment.newInstance();
        FindFragment findFragment = FindFragment.newInstance();
        CustomerServiceFragment customerServiceFragment = CustomerServiceFragment.newInstance();
        UserFragment userFragment = UserFragment.newInstance();

        // Add order defines the pager indices that the radio listener and bus handlers hard-code,
        // e.g. index 4 is the user page; reordering here changes what those numbers open.
        fragments.add(homeMainFragment);
        fragments.add(categoryFragment);
        fragments.add(findFragment);
        fragments.add(customerServiceFragment);
        fragments.add(userFragment);

        vp.setScanScroll(false);
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(mainViewPagerAdapter);
        // The limit equals the page count (5), so every fragment stays alive instead of being
        // rebuilt on each tab switch.
        vp.setOffscreenPageLimit(fragments.size());
    }

    private void getCompanyData() {
        // The tag is the local class name, the same string onDestroy passes to OkGo's cancelTag.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.app-host.example/api/company_info/index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject json = new JSONObject(data.trim());
                    int code = json.getInt("errcode");
                    // Only errcode 0 is cached and parsed; a response with errcode 1 leaves both
                    // the cache and companyBean as they were. Parse failures and both error
                    // callbacks are ignored.
                    if (code == 0) {
                        cache.put("home_company_cache", data);
                        companyBean = GsonUtil.GsonToObject(data, CompanyBean.class);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errCode) {
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void initListener() {

        // Maps four of the five buttons to pages; rbFour has no case, so checking it leaves the
        // current page showing and its click listener below acts instead.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbFive:
                        vp.setCurrentItem(4, false);
                        break;
                    case R.id.rbOne:
                        vp.setCurrentItem(0, false);
                        break;
                    case R.id.rbThree:
                        vp.setCurrentItem(2, false);
                        break;
                    case R.id.rbTwo:
                        vp.setCurrentItem(1, false);
                        break;
                }
            }
        });

        rbFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap leaves a radio button checked, so a normal tap passes this test; with
                // companyBean still null it refetches instead of opening the dialog.
                if (rbFour.isChecked()) {
                    if (companyBean == null) {
                        ToastUtils.warning("正在加载客服信息");
                        getCompanyData();

                    } else {
                        showServerDialog();
                    }

                }
            }
        });
    }

    private void showServerDialog() {
        // Uses only the first company entry, and an empty list shows nothing. The QR image path in
        // the data is relative and gets the server host prefixed.
        if (companyBean.getData().size() > 0) {
            customDialog.showServerDialog(companyBean.getData().get(0).getCompany_name(), companyBean.getData().get(0).getKefu_phone(), "https://www.app-host.example" + companyBean.getData().get(0).getKefu_erweima(), new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press copies the chat ID to the clipboard, then offers to open the chat
                    // app; returning false reports the long press as not consumed.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(companyBean.getData().get(0).getKefu_weixin());
                    customDialog.saveTip(MainActivity.this, "微信号已成功复制，是否前往微信搜索并添加好友？", "", new CustomDialog.PositiveOnClick() {
                        @Override
                        public void onPositiveClick() {
                            getWechatApi();
                        }
                    });
                    return false;
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap asks for confirmation before opening the dialer intent built from the
                    // support phone number.
                    customDialog.saveTip(MainActivity.this, "需要跳转拨号页面吗？", "", new CustomDialog.PositiveOnClick() {
                        @Override
                        public void onPositiveClick() {
                            startActivity(IntentUtils.getDialIntent(companyBean.getData().get(0).getKefu_phone()));
                        }
                    });
                }
            });
        }
    }


    /**
     * Desc 打开微信应用
     */
    private void getWechatApi() {
        // Starts the chat app's launcher activity by explicit component, with NEW_TASK so it runs
        // in its own task; if no such activity exists, ActivityNotFoundException is caught and a
        // toast is shown.
        try {
            Intent mIntent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setComponent(cn);
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.success("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged by getCompanyData before the activity goes away.
        OkGo.getInstance().cancelTag(getLocalClassName());
        // The anonymous listeners hold this activity, so unsubscribing keeps RxBus from reaching
        // its views after destroy.
        if (showHomeSubscribe != null) {
            showHomeSubscribe.unsubscribe();
            showHomeSubscribe = null;
        }

        if (showFindSubscribe != null) {
            showFindSubscribe.unsubscribe();
            showFindSubscribe = null;
        }

        if (showCotegorySubscribe != null) {
            showCotegorySubscribe.unsubscribe();
            showCotegorySubscribe = null;
        }

        if (showUserSubscribe != null) {
            showUserSubscribe.unsubscribe();
            showUserSubscribe = null;
        }

        if (showServiceSubscibe != null) {
            showServiceSubscibe.unsubscribe();

        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to exitBy2Click; super.onKeyDown is never called and every key returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }
    /**
     * Desc 再次点击退出应用
     */
    private Boolean isExit = false;

    /**
     * The first back press sets isExit and starts a Timer that clears it after 2000 ms. A second
     * press within that window finishes the activity and ends the process with System.exit(0).
     * E.g. presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast
     * twice.
     */
    private void exitBy2Click() {
        Timer timer = null;
        if (isExit == false) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread.
                    isExit = false;
                }
            }, 2000);

        } else {
            finish();
            System.exit(0);
        }
    }

}
