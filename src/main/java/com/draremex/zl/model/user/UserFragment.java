/*
 * Shows the account page, with a title bar, a header for the logged-in or logged-out state,
 * entries for orders, coupons and points, and actions on the account. The login flag from
 * SharedPreferencesUtils.isLogin drives setUserStatus, which toggles views by that flag and, when
 * a profile is cached in userInfoBean, fills in the text and avatar. Whenever the page becomes
 * visible or resumes, it redraws the header and, if logged in, fetches member info. That reply
 * either caches the profile or clears the session before redrawing again. Clicks reach
 * onViewClicked through UserFragment_ViewBinding, and logout and account deletion both end in
 * loginOut.
 */
package com.draremex.zl.model.user;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.widght.ReboundScrollView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.activity.InformationActivity;
import com.draremex.zl.model.user.activity.IntegralActivity;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.activity.MyCouponActivity;
import com.draremex.zl.model.user.activity.MyOrderActivity;
import com.draremex.zl.model.user.activity.PwdChangeActivity;
import com.draremex.zl.model.user.activity.RegisterActivity;
import com.draremex.zl.model.user.activity.RegisterAgreementActivity;
import com.draremex.zl.model.user.bean.UserInfoHomeBean;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.SettingService;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的
 */

public class UserFragment extends BaseFragment {
    /**
     * Assigned only when a requested permission has been permanently denied, just before the
     * prompt dialog is shown; the dialog's two buttons call cancel or execute on it.
     */
    private SettingService settingService;
    private CustomDialog customDialog;
    /**
     * Latest member-info reply, assigned only when errcode is 0; while it is null, setUserStatus
     * toggles visibility but writes no avatar, name, phone or counts.
     */
    private UserInfoHomeBean userInfoBean;
    private View viewLineTitle;
    private ImageView back;
    private LinearLayout llLeft;
    private TextView title;
    private RelativeLayout rlTitle;
    private ImageView imgAvatar;
    private TextView txtUserName;
    private TextView txtUserPhone;
    private RelativeLayout layoutUserInfo;
    private ImageView imgRegister;
    private LinearLayout layoutLogin;
    private FrameLayout fmHead;
    private LinearLayout rlAllOrder;
    private LinearLayout rlMyProperty;
    private LinearLayout rlMyIntegral;
    // bound by UserFragment_ViewBinding
    LinearLayout tvUserDelete;
    private LinearLayout llUserInfo;
    private LinearLayout tvChangePwd;
    private TextView btnLoginOut;
    private ReboundScrollView scroll;
    private TextView tvIntegralNum;
    private TextView tvPropertyNum;


    /**
     * Factory that attaches an empty arguments bundle; nothing in this class reads the arguments
     * back.
     */
    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_user;
    }


    @Override
    public void setupViews(View view) {
        // One dialog helper, created once and reused by the permission prompt, the logout
        // confirmation and the account-deletion confirmation.
        customDialog = new CustomDialog(getActivity());
        // Plain findViewById lookups for every view the fragment touches except tvUserDelete,
        // which the binding class supplies.
        viewLineTitle = view.findViewById(R.id.view_line_title);
        back = (ImageView) view.findViewById(R.id.back);
        llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
        title = (TextView) view.findViewById(R.id.title);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        imgAvatar = (ImageView) view.findViewById(R.id.img_avatar);
        txtUserName = (TextView) view.findViewById(R.id.txt_user_name);
        txtUserPhone = (TextView) view.findViewById(R.id.txt_user_phone);
        layoutUserInfo = (RelativeLayout) view.findViewById(R.id.layout_user_info);
        imgRegister = (ImageView) view.findViewById(R.id.img_register);
        layoutLogin = (LinearLayout) view.findViewById(R.id.layout_login);
        fmHead = (FrameLayout) view.findViewById(R.id.fm_head);
        rlAllOrder = (LinearLayout) view.findViewById(R.id.rl_all_order);
        rlMyProperty = (LinearLayout) view.findViewById(R.id.rl_my_property);
        rlMyIntegral = (LinearLayout) view.findViewById(R.id.rl_my_integral);
        llUserInfo = (LinearLayout) view.findViewById(R.id.ll_user_info);
        tvChangePwd = (LinearLayout) view.findViewById(R.id.tv_change_pwd);
        btnLoginOut = (TextView) view.findViewById(R.id.btn_login_out);
        scroll = (ReboundScrollView) view.findViewById(R.id.scroll);
        tvIntegralNum = (TextView) view.findViewById(R.id.tv_integral_num);
        tvPropertyNum = (TextView) view.findViewById(R.id.tv_property_num);

        // Restyles the shared title bar for this page: divider hidden, red background, white back
        // icon and white title text.
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        title.setText("个人中心");
    }

    /**
     * 获取权限
     * 通过检查返回对应事件。
     */
    private void initPermission() {
        // Requests five permissions together: external storage read and write, fine and coarse
        // location, and phone state. A grant needs no action, so that callback is empty.
        AndPermission.with(this)
                .permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                )
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent denial leads to the settings prompt; an ordinary denial
                        // shows nothing here.
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            // Created before the dialog so that both button callbacks below act on
                            // the same non-null settings request.
                            settingService = AndPermission.permissionSetting(getActivity());
                            // Skipped if setupViews has not yet created the dialog helper.
                            if (customDialog != null) {
                                customDialog.dialogForPermission(getActivity(), "当前应用缺少必要权限，可能会影响您的正常使用，请在设置中授权！", "取消", "去设置",
                                        new CustomDialog.NegativeOnClick() {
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
                })
                .start();
    }

    /**
     * Refreshes when the fragment is shown as a page without being resumed again, such as a tab
     * switch in a pager; onResume covers returning from another activity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setUserStatus();
            if (SharedPreferencesUtils.isLogin(getActivity())) {
                getUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        // Same refresh as above, so coming back from login, profile or password screens redraws
        // the header and fetches the profile again.
        super.onResume();
        setUserStatus();
        if (SharedPreferencesUtils.isLogin(getActivity())) {
            getUserInfo();
        }
    }

    /**
     * 获取个人用户信息
     */
    private void getUserInfo() {
        // The request carries no parameters, so the map stays empty.
        HashMap<String, String> hashMap = new HashMap<>();
        HttpHelper.getInstance().requestGet(getActivity().getLocalClassName(), "https://www.hotel-app.example/api/memberchat/member_info", hashMap, new HttpHelper.HttpCallBack() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // errcode 0 means the profile came back. Any other code is handled like a
                    // logout: token, stored user data and cookies are removed, so the
                    // setUserStatus call below draws the logged-out state.
                    int code = object.getInt("errcode");
                    String message = object.getString("message");
                    if (code == 0) {
                        userInfoBean = GsonUtil.GsonToObject(result, UserInfoHomeBean.class);
                        // The member id is stored as text through string concatenation, so 1024 is
                        // saved as "1024".
                        SharedPreferencesUtils.putUser(getActivity(), "user_member_id", userInfoBean.getData().getMember_id() + "");
                    } else {
                        SharedPreferencesUtils.removeToken(getActivity());
                        SharedPreferencesUtils.clearUser(getActivity());
                        HttpHelper.getInstance().removeAllCookie();
                    }
                    // Runs for both branches so the header always matches the new state. A parse
                    // error skips it and leaves the views unchanged, and the failure and error
                    // callbacks do nothing.
                    setUserStatus();

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String code) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * 退出登录
     */
    public void logout() {
        // The progress dialog, an inherited field, is shown and later dismissed only while the
        // host activity is still alive; every callback below repeats the same check before
        // dismissing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        HttpHelper.getInstance().requestGet(getActivity().getLocalClassName(), "https://www.hotel-app.example/api/logout", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("errcode");
                    String message = object.getString("message");
                    // On code 0 the server message is shown as a success and the local session is
                    // cleared. Any other code shows the message as an error and keeps the session.
                    if (code == 0) {
                        ToastUtils.success(message);
                        loginOut();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String code) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }

            }

            @Override
            public void onError(String error) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    /**
     * Two states keyed on the login flag. Logged in shows the info header, logout, delete and both
     * counts, and hides the login prompt; logged out does the reverse. Text and avatar are written
     * only when a profile is cached, so views keep their previous content until the fetch
     * succeeds.
     */
    private void setUserStatus() {
        if (SharedPreferencesUtils.isLogin(getActivity())) {
            layoutUserInfo.setVisibility(View.VISIBLE);
            layoutLogin.setVisibility(View.GONE);
            btnLoginOut.setVisibility(View.VISIBLE);
            tvUserDelete.setVisibility(View.VISIBLE);
            tvIntegralNum.setVisibility(View.VISIBLE);
            tvPropertyNum.setVisibility(View.VISIBLE);

            if (userInfoBean != null) {
                ImageLoaderUtil loader = new ImageLoaderUtil();
                // headpic is appended to the site's base address, so the server supplies a path,
                // not a full link. The default avatar icon is used both while loading and when
                // loading fails.
                loader.loadCircleImg(getActivity(),
                        new ImageLoaders.Builder()
                                .imgView(imgAvatar)
                                .url("https://www.hotel-app.example" + userInfoBean.getData().getHeadpic())
                                .errorHolder(R.drawable.ic_me_touxiang)
                                .placeHolder(R.drawable.ic_me_touxiang)
                                .build(), 2, getResources().getColor(R.color.white));
                // Name fallback order: nickname, then username, then the literal placeholder
                // "用户名". For example, an empty nickname with username "abc" shows "abc".
                if (!TextUtils.isEmpty(userInfoBean.getData().getNickname())) {
                    txtUserName.setText(userInfoBean.getData().getNickname());
                } else if (!TextUtils.isEmpty(userInfoBean.getData().getUsername())) {
                    txtUserName.setText(userInfoBean.getData().getUsername());
                } else {
                    txtUserName.setText("用户名");
                }
                // The phone falls back to the placeholder "手机号" when empty.
                if (!TextUtils.isEmpty(userInfoBean.getData().getPhone())) {
                    txtUserPhone.setText(userInfoBean.getData().getPhone());
                } else {
                    txtUserPhone.setText("手机号");
                }
                // Counts get a unit suffix: score 120 becomes "120分", and coupon_count 3 becomes
                // "3张".
                tvIntegralNum.setText(userInfoBean.getData().getScore() + "分");
                tvPropertyNum.setText(userInfoBean.getData().getCoupon_count() + "张");
            }
        } else {
            layoutUserInfo.setVisibility(View.GONE);
            layoutLogin.setVisibility(View.VISIBLE);
            btnLoginOut.setVisibility(View.GONE);
            tvUserDelete.setVisibility(View.GONE);
            tvIntegralNum.setVisibility(View.GONE);
            tvPropertyNum.setVisibility(View.GONE);
        }
    }

    /**
     * Single click target for every view wired by the binding class. bundle is an empty Bundle
     * that some branches pass along when opening an activity.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_left: //返回
                // Back posts ShowHomeEvent("showhome", 0) on RxBus instead of closing anything;
                // loginOut posts the same event with 1.
                RxBus.getDefault().post(new ShowHomeEvent("showhome", 0));
                break;
            case R.id.btn_login_out: //退出登录
                // logout runs only after the user confirms in the dialog.
                customDialog.baseDialogForIOSLoginOut(getActivity(), new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        logout();
                    }
                });
                break;
            case R.id.rl_all_order: //所有订单
                // Same guard on each protected entry: a logged-out user is sent to LoginActivity
                // instead of the target screen.
                if (!SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(LoginActivity.class, bundle);
                } else {
                    openActivity(MyOrderActivity.class);
                }
                break;
            case R.id.rl_my_property://我的卡券
                if (!SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(LoginActivity.class, bundle);
                } else {
                    openActivity(MyCouponActivity.class);
                }
                break;
            case R.id.rl_my_integral://我的积分
                if (!SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(LoginActivity.class, bundle);
                } else {
                    openActivity(IntegralActivity.class);
                }
                break;
            // The branch order here is inverted compared with the other entries: logged in opens
            // InformationActivity with the empty bundle, and logged out opens login without one.
            case R.id.img_avatar: //头像
                if (SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(InformationActivity.class, bundle);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_register: //去注册
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_login://去登陆
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_user_info://跳转到用户信息
                if (!SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(LoginActivity.class, bundle);
                } else {
                    openActivity(InformationActivity.class);
                }
                break;
            case R.id.tv_change_pwd: //修改密码
                if (!SharedPreferencesUtils.isLogin(getActivity())) {
                    openActivity(LoginActivity.class, bundle);
                } else {
                    openActivity(PwdChangeActivity.class);
                }
                break;
            case R.id.tv_user_agreement: //用户协议
                // Both policy pages open RegisterAgreementActivity and differ only in the "URL"
                // extra.
                Bundle bundle1 = new Bundle();
                bundle1.putString("URL", "https://www.hotel-app.example/api/Hotel_App_Agreement");
                openActivity(RegisterAgreementActivity.class, bundle1);
                break;
            case R.id.tv_privacy_agreement: //隐私政策
                Bundle bundle2 = new Bundle();
                bundle2.putString("URL", "https://www.hotel-app.example/home/news/news_content?nid=275&lid=275&id=0");
                openActivity(RegisterAgreementActivity.class, bundle2);
                break;
            case R.id.tv_user_delete:
                // After confirmation the deletion request is sent. On errcode 0 a toast is shown
                // and the session is cleared exactly as on logout. Other codes, failures and
                // errors change nothing, and parse errors are only printed.
                customDialog.saveTip(getActivity(), "确定注销账号吗？", "", new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                HttpHelper.getInstance().requestGet("delete_user", "https://www.hotel-app.example/api/cancellation", new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("errcode");
                            String message = object.getString("message");
                            if (code == 0) {
                                ToastUtils.error("注销成功");
                                loginOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code) {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
                    }
                });
                break;
        }
    }

    /**
     * 退出登陆
     */
    private void loginOut() {
        // Order matters: token, stored user data and cookies are all cleared before setUserStatus
        // runs, so it reads a logged-out flag and hides the account views. The event is posted
        // with 1.
        SharedPreferencesUtils.removeToken(getActivity());
        SharedPreferencesUtils.clearUser(getActivity());
        HttpHelper.getInstance().removeAllCookie();
        RxBus.getDefault().post(new ShowHomeEvent("showhome", 1));
        setUserStatus();
    }
}
