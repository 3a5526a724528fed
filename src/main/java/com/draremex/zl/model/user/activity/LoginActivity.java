/*
 * Runs a login screen with two modes picked by tabs: account name and password, or phone number
 * with an image code and an SMS code. Every server request carries a token taken from tokenBean.
 * initData fetches one up front, and a button pressed before it arrives calls getToken with a type
 * code that resumes the action once the token comes back (0 SMS code, 1 password login, 2 SMS
 * login, 3 WeChat, 4 fetch only). onViewClicked copies the inputs into fields that the request
 * methods then send. A successful login stores user details in shared preferences, then either
 * opens MainActivity or finishes, depending on isStartActivity.
 */
package com.draremex.zl.model.user.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.flycotablayout.CommonTabLayout;
import com.draremex.basecommon.flycotablayout.listener.CustomTabEntity;
import com.draremex.basecommon.flycotablayout.listener.OnTabSelectListener;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.EmojiFilter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.LengthFilter;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.RandomCodeView;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;
import com.draremex.zl.TabEntity;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.bean.LoginBean;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Intent extra key; when the extra is true, a successful login opens MainActivity and posts
     * ShowHomeEvent instead of only finishing.
     */
    public static final String ISSTARTACTIVITY = "isStartActivity";
    private ImageView back;
    TextView title;
    private LinearLayout llLeft;
    private View viewLineTitle;
    private RelativeLayout rlTitle;
    private ClearEditText etName, etPsw;
    private ImageButton ibLoginBiyan;
    private TextView tvRegister, tvPwdForget;
    private RelativeLayout rlAutoLogin;
    private Button btnLogin;
    /**
     * Describes the mask state of etPsw and is flipped on each ib_login_biyan click after the new
     * transformation is applied.
     */
    private boolean isPwdHidden = true;
    private ImageView ivLoginQq, ivLoginWx, ivLoginSina;

    private CommonTabLayout tableLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private LinearLayout llPwdLogin;
    private ClearEditText etPhone, etCode;
    private TimeButton btnGetPwd;
    private EditText etInputPwd;
    private LinearLayout llSmsLogin;

    /**
     * Indexed in step with loginType; only the first two entries of each icon array are used,
     * because the tab loop runs over loginType's two titles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};
    /**
     * Tab titles: index 0 is account login and index 1 is phone dynamic code login, matching the
     * positions checked in onTabSelect.
     */
    private String[] loginType = {"账号登陆", "手机动态码登陆"};
    RandomCodeView randomView;
    TextView tvChangeCode;
    /**
     * SMS code read on the login click and sent by login as the "code" parameter.
     */
    private String userInputPwd;
    private String accessToken;
    /**
     * openid, nickName, gender and iconurl are passed unchanged as the parameters of loginWechat.
     */
    private String openid;
    private String nickName;
    private String gender;
    private String iconurl;
    private boolean isStartActivity;
    /**
     * Null until getToken succeeds; every request method dereferences it, so each click path
     * checks it and goes through getToken when it is null.
     */
    private TokenBean tokenBean;


    @Override
    protected void initView() {
        // Must come first, because every line below uses the views that findId assigns.
        findId();

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("登陆");

        // The same colour is set before and after the countdown, so the button looks the same in
        // both states.
        btnGetPwd.setBgAfter(R.color.login_blue);
        btnGetPwd.setBgBefore(R.color.login_blue);
        etName.setFilters(new InputFilter[]{new EmojiFilter()});
        // The password rejects emoji and is capped at 20 characters; the username only rejects
        // emoji.
        etPsw.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});

        // One tab per loginType entry, so the tab positions match onTabSelect: 0 is the password
        // form and 1 is the SMS form.
        for (int i = 0; i < loginType.length; i++) {
            mTabEntities.add(new TabEntity(loginType[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tableLayout.setTabData(mTabEntities);
    }

    private void findId() {
        etName = (ClearEditText) findViewById(R.id.et_name);
        etPsw = (ClearEditText) findViewById(R.id.et_psw);
        ibLoginBiyan = (ImageButton) findViewById(R.id.ib_login_biyan);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvPwdForget = (TextView) findViewById(R.id.tv_pwd_forget);
        rlAutoLogin = (RelativeLayout) findViewById(R.id.rl_auto_login);
        btnLogin = (Button) findViewById(R.id.btn_login);
        ivLoginQq = (ImageView) findViewById(R.id.iv_login_qq);
        ivLoginWx = (ImageView) findViewById(R.id.iv_login_wx);
        ivLoginSina = (ImageView) findViewById(R.id.iv_login_sina);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        viewLineTitle = findViewById(R.id.view_line_title);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        tableLayout = (CommonTabLayout) findViewById(R.id.table_layout);
        llPwdLogin = (LinearLayout) findViewById(R.id.ll_pwd_login);

        etPhone = (ClearEditText) findViewById(R.id.et_phone);
        etCode = (ClearEditText) findViewById(R.id.et_code);
        randomView = (RandomCodeView) findViewById(R.id.random_view);
        tvChangeCode = (TextView) findViewById(R.id.tv_change_code);
        etInputPwd = (EditText) findViewById(R.id.et_input_pwd);
        btnGetPwd = (TimeButton) findViewById(R.id.btn_get_pwd);
        rlInputCode = (LinearLayout) findViewById(R.id.rl_input_code);

        llSmsLogin = (LinearLayout) findViewById(R.id.ll_sms_login);

    }

    private LinearLayout rlInputCode;

    @Override
    protected void initData() {
        // The extra defaults to false when absent, so a plain launch just finishes after login.
        if (getIntent()!=null) {
            isStartActivity = getIntent().getBooleanExtra(ISSTARTACTIVITY, false);
        }
        // Type 4 only stores the token and logs, so later clicks usually find tokenBean set and
        // skip the extra round trip.
        getToken(4);
    }

    @Override
    protected void initListener() {
        // The toggle button is shown only while the password field has text.
        etPsw.addTextChangedListener(new LoginTextWatcher(etPsw, ibLoginBiyan));

        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the password form and any other position shows the SMS form;
                // the login click picks the mode by which form is visible.
                if (position == 0) {
                    llPwdLogin.setVisibility(View.VISIBLE);
                    llSmsLogin.setVisibility(View.GONE);
                } else {
                    llPwdLogin.setVisibility(View.GONE);
                    llSmsLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private String userName;
    private String userPwd;
    private String userPhone;

    public void onViewClicked(View view) {
        //关闭键盘
        closeInputMethod();
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_get_pwd:
                userPhone = etPhone.getText().toString().trim();

                // The phone check runs first and shows its own toast on failure;
                // ButtonUtils.isClickAllowed is evaluated only for a valid number because of the
                // && short-circuit.
                if (checkRegisterMobile(etPhone)&&ButtonUtils.isClickAllowed()) {
                    // Without a token, getToken(0) fetches one and then calls getPhoneCode;
                    // otherwise the SMS request goes out at once.
                    if (tokenBean==null) getToken(0);
                    else getPhoneCode();
                    // The countdown starts straight away, whatever the request's outcome;
                    // getPhoneCode resets it on error or failure.
                    btnGetPwd.enableStarted(true);
                }

                break;
            case R.id.btn_login:
                // The visible form decides the mode: the password form leads to login(1) and the
                // SMS form to login(2), directly or through getToken.
                if (llPwdLogin.getVisibility() == View.VISIBLE) {
                    userName = etName.getText().toString().trim();
                    userPwd = etPsw.getText().toString().trim();
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.error("用户名不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(userPwd)) {
                        ToastUtils.error("密码不能为空！");
                        return;

                    }
                    // With no token, type 1 travels through getToken, which calls login(1) once
                    // the token arrives.
                    if (tokenBean==null) getToken(1);
                    else login(1);

                } else if (llSmsLogin.getVisibility() == View.VISIBLE) {

                    userPhone = etPhone.getText().toString().trim();
                    String inputCode = etCode.getText().toString().trim();
                    userInputPwd = etInputPwd.getText().toString().trim();
                    // Here the click throttle is checked before the phone. An empty image code, a
                    // code that randomView.checkRes rejects, or an empty SMS code each stop the
                    // login with a toast.
                    if (ButtonUtils.isClickAllowed() && checkRegisterMobile(etPhone)) {
                        if (TextUtils.isEmpty(inputCode)) {
                            ToastUtils.error("请输入图形验证码");
                            return;
                        }
                        if (!randomView.checkRes(inputCode)) {
                            ToastUtils.error("图形验证码错误，请重新输入！");
                            return;
                        }
                        if (TextUtils.isEmpty(userInputPwd)) {
                            ToastUtils.error("请输入动态密码");
                            return;
                        }

                        if (tokenBean==null) getToken(2);
                        else login(2);
                    }

                }
                break;
            case R.id.tv_change_code:
                randomView.refresh();
                break;
            case R.id.tv_register:
                openActivityAndCloseThis(RegisterActivity.class);
                break;
            case R.id.tv_pwd_forget:

                openActivity(ForgetActivity.class);
                break;
            case R.id.ib_login_biyan:
                // When the text is masked, switch to plain text and show the open-eye icon;
                // otherwise mask it again and show the closed-eye icon.
                if (isPwdHidden) {
                    //可见明文
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibLoginBiyan.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    //隐藏
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibLoginBiyan.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                //设置文本后光标在最后一个位置

                AppUtil.setSpan(etPsw);
                // Flipped after the change, so the flag always describes the state just applied.
                isPwdHidden = !isPwdHidden;
                etPsw.postInvalidate();
                break;
            case R.id.random_view:
                randomView.refresh();
                break;
        }

    }

    /**
     * Shows imageButton while the watched text is non-empty and hides it otherwise; only
     * afterTextChanged acts.
     */
    public class LoginTextWatcher implements TextWatcher {
        EditText editText;
        ImageButton imageButton;

        public LoginTextWatcher(EditText editText, ImageButton imageButton) {
            this.editText = editText;
            this.imageButton = imageButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, deleting the last character gives length 0 and hides the toggle button.
            if (s.length() > 0) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only errcode 0 stores tokenBean and resumes the pending action. A non-zero errcode, a parse
     * exception, onError and onFailure are all ignored without any message, so the pending action
     * simply does not happen.
     */
    public void getToken(final int type) {
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.backend.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errorCode = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("message");
                    if (errorCode == 0) {
                        tokenBean = GsonUtil.GsonToObject(response, TokenBean.class);

                        // 0 sends the SMS code, 4 only logs, 3 runs loginWechat, and any other
                        // value, 1 or 2 here, goes to login(type), which treats 1 as password
                        // login and every other value as SMS login.
                        if (type==0) getPhoneCode();
                        else if (type==4) KLog.e("只获取token");
                        else if (type==3) loginWechat();//微信登陆
                        else login(type);


                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }
    /**
     * Needs tokenBean to be non-null and userPhone to be set; both click paths that reach it
     * ensure this.
     */
    private void getPhoneCode() {
        // The dialog is only shown and dismissed while the activity is not finishing.
        if (!isFinishing()) customProgressDialogIos.show();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("phone", userPhone);
        mMap.put("typee", "typee");
        mMap.put("_token", tokenBean.getData().get_token());
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.backend.example/api/phoneCode", mMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (!isFinishing()) customProgressDialogIos.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errorCode = jsonObject.getInt("errcode");
                    String msg = jsonObject.getString("message");
                    // errcode 0 shows the server message as a success toast; any other code shows
                    // it as an error toast.
                    if (errorCode == 0) {
                        ToastUtils.success(msg);
                    } else {
                        ToastUtils.error(msg);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!isFinishing()) customProgressDialogIos.dismiss();
                // Resetting the countdown on error or failure lets the user request a code again
                // without waiting.
                btnGetPwd.reset();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (!isFinishing()) customProgressDialogIos.dismiss();
                btnGetPwd.reset();
            }
        });
    }

    /**
     * 校验手机号是否已输入且格式正确
     */
    private boolean checkRegisterMobile(ClearEditText etCode) {
        // The parameter is named etCode but receives etPhone. Empty text shows "请输入手机号" and a
        // number rejected by VerifyUtils.isMobileNO shows "请输入正确的手机号"; both return false.
        String mobile = etCode.getText().toString().trim();
        KLog.e("sss   手机注册" + mobile);
        boolean hasMobile = false;
        if ("".equals(mobile)) {
            ToastUtils.error("请输入手机号");
        } else {
            if (VerifyUtils.isMobileNO(mobile)) {
                hasMobile = true;
            } else {
                ToastUtils.error("请输入正确的手机号");
            }
        }
        return hasMobile;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 将emoji表情替换成#
    public static String filterEmoji(String source) {
        // Null is returned as is. The pattern covers U+1F000–U+1F7FF, written as surrogate pairs,
        // and U+2600–U+27FF, and each match becomes "#", so "hi☀" becomes "hi#". Text with no
        // match is returned unchanged.
        if (source != null) {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                source = emojiMatcher.replaceAll("#");
                return source;
            }
            return source;
        }
        return source;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 微信登陆
     */
    private void loginWechat() {
        // While the activity is finishing, nothing is sent and no dialog is shown.
        if (!isFinishing()) {
            customProgressDialogIos.show();

            Map<String, String> mMap = new HashMap<>();
            mMap.put("openid", openid);
            mMap.put("nickname", nickName);
            mMap.put("headimgurl", iconurl);
            mMap.put("whichend", "android");
            mMap.put("sex", gender);
            mMap.put("_token", tokenBean.getData().get_token());
            HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.backend.example/api/login/oauth_wechat", mMap, new HttpHelper.HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    if (!isFinishing()) customProgressDialogIos.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int errorCode = jsonObject.getInt("errcode");
                        String msg = jsonObject.getString("message");
                        // On errcode 0, the username, the phone and the member id (converted to a
                        // string) are saved as user entries, and a fixed "token" string is saved
                        // as the login marker.
                        if (errorCode == 0) {
                            ToastUtils.success(msg);
                            LoginBean loginBean = GsonUtil.GsonToObject(response, LoginBean.class);
                            SharedPreferencesUtils.putUser(LoginActivity.this, "user_name", loginBean.getData().getUsername());
                            SharedPreferencesUtils.putUser(LoginActivity.this, "user_phonee", loginBean.getData().getPhone());
                            SharedPreferencesUtils.putUser(LoginActivity.this, "user_member_id", "" + loginBean.getData().getMember_id());
                            SharedPreferencesUtils.putLogin(LoginActivity.this, "token", "token");
                            ToastUtils.success("登陆成功");

                            // With isStartActivity set, MainActivity is opened and ShowHomeEvent
                            // is posted without finishing this screen; otherwise the screen
                            // finishes.
                            if (isStartActivity){
                                openActivity(MainActivity.class);
                                RxBus.getDefault().post(new ShowHomeEvent("showhome", 1));
                            }else finish();

                        } else {
                            ToastUtils.error(msg);
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed here; login drops them without any output.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    if (!isFinishing()) customProgressDialogIos.dismiss();
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (!isFinishing()) customProgressDialogIos.dismiss();
                }
            });
        }
    }

    /**
     * 登陆
     *
     * @param loginMode 1 为账号密码登陆，其他为手机动态码登陆
     */
    private void login(int loginMode) {
        if (!isFinishing()) {
            customProgressDialogIos.show();

            Map<String, String> mMap = new HashMap<>();
            // Mode 1 sends username and password; any other mode sends phone and the SMS code as
            // "code". Both carry the token.
            if (loginMode == 1) {
                mMap.put("username", userName);
                mMap.put("password", userPwd);
                mMap.put("_token", tokenBean.getData().get_token());
            } else {
                mMap.put("phone", userPhone);
                mMap.put("code", userInputPwd);
                mMap.put("_token", tokenBean.getData().get_token());
            }
            HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.backend.example/api/login", mMap, new HttpHelper.HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    if (!isFinishing()) customProgressDialogIos.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int errorCode = jsonObject.getInt("errcode");
                        String msg = jsonObject.getString("message");
                        // On success, login stores the same preference entries and makes the same
                        // navigation choice as loginWechat.
                        if (errorCode == 0) {
                            ToastUtils.success(msg);
                            LoginBean loginBean = GsonUtil.GsonToObject(response, LoginBean.class);
                            SharedPreferencesUtils.putUser(LoginActivity.this, "user_name", loginBean.getData().getUsername());
                            SharedPreferencesUtils.putUser(LoginActivity.this, "user_phonee", loginBean.getData().getPhone());
                            SharedPreferencesUtils.putUser(LoginActivity.this, "user_member_id", "" + loginBean.getData().getMember_id());
                            SharedPreferencesUtils.putLogin(LoginActivity.this, "token", "token");
                            ToastUtils.success("登陆成功");

                            if (isStartActivity){
                                openActivity(MainActivity.class);
                                RxBus.getDefault().post(new ShowHomeEvent("showhome", 1));
                            }else finish();

                        } else {
                            ToastUtils.error(msg);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Errors and failures only close the dialog and show no message, so the user
                    // stays on the form.
                    if (!isFinishing()) customProgressDialogIos.dismiss();
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (!isFinishing()) customProgressDialogIos.dismiss();
                }
            });
        }
    }


}
