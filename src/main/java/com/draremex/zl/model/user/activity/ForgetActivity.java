/*
 * Runs a three-step password recovery screen. Step one sends a code by phone or by email and
 * checks it, step two posts a new password, and step three clears the stored session and returns
 * to login. A tab bar chooses which step-one form is visible, and onViewClicked reads that
 * visibility to pick which code to check. The phone-code, email-code and password requests need a
 * server token held in tokenBean; initData fetches one up front, and an action that still finds it
 * null calls getToken with an operation code that resumes the action once the token arrives.
 * Requests other than getToken show a progress dialog only while the activity is not finishing,
 * and each of their callbacks dismisses it the same way.
 */
package com.draremex.zl.model.user.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;
import com.draremex.zl.TabEntity;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.et_code_email)
    ClearEditText etCodeEmail;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.btn_get_code_email)
    TimeButton btnGetCodeEmail;
    @BindView(R.id.ll_forget_email)
    LinearLayout llForgetEmail;
    @BindView(R.id.et_pwd_two)
    ClearEditText etPwdTwo;
    @BindView(R.id.btn_show_pwd_two)
    ImageButton btnShowPwdTwo;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.btn_show_pwd)
    ImageButton btnShowPwd;
    @BindView(R.id.et_code_step_one)
    ClearEditText etCodeStepOne;
    @BindView(R.id.et_phone_step_one)
    ClearEditText etPhoneStepOne;
    @BindView(R.id.btn_get_code)
    TimeButton btnGetCode;
    @BindView(R.id.ll_forget_phone)
    LinearLayout llForgetPhone;
    @BindView(R.id.table_layout)
    CommonTabLayout tableLayout;

    @BindView(R.id.tv_next_step_one)
    TextView tvNextStepOne;
    @BindView(R.id.ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.tv_next_step_two)
    TextView tvNextStepTwo;
    @BindView(R.id.ll_step_two)
    LinearLayout llStepTwo;
    @BindView(R.id.tv_login_step_three)
    TextView tvLoginStepThree;
    @BindView(R.id.ll_step_three)
    LinearLayout llStep3;
    @BindView(R.id.rl_step_three)
    RelativeLayout rlStepThree;

    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Set by getToken when the reply has a zero errcode. getPhoneCode, getPwdByEmail and updataPwd
     * dereference it, so their callers either check it for null first or reach them through
     * getToken after it has been set.
     */
    private TokenBean tokenBean;
    /**
     * These are copied from the inputs when a button is clicked and read later by the request
     * methods. Because a request may run only after a token round trip, it sends what was typed at
     * click time, not what the field holds when the reply arrives.
     */
    private String phoneStepOne;
    private String email;
    private String codeEmail;
    private String newPwd;
    /**
     * Holds the code from whichever step-one form was visible; both forms send it under the same
     * parameter to the same check request.
     */
    private String captcha;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Only the first forgetType.length entries, two here, are read when the tabs are built. Both
     * icon arrays must be at least that long, or the loop in initView throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};
    private String[] forgetType = {"手机找回密码", "邮箱找回密码"};
    /**
     * True means the matching password field currently masks its text; each eye button flips its
     * own flag after it switches the field's transformation.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHiddenTwo = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {

        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("密码找回");

        btnGetCode.setBgAfter(R.color.login_blue);
        btnGetCode.setBgBefore(R.color.login_blue);
        btnGetCodeEmail.setBgAfter(R.color.login_blue);
        btnGetCodeEmail.setBgBefore(R.color.login_blue);

        etCodeEmail.setFilters(new InputFilter[]{new EmojiFilter()});
        // Both password fields accept up to 20 typed characters, while checkPassword rejects more
        // than 12 after trimming. Input of 13 to 20 characters can be entered here but fails when
        // step two is submitted.
        etPwd.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});
        etPwdTwo.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});
        etCodeStepOne.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(12)});
        etPhoneStepOne.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(22)});


        // Tab i pairs forgetType[i] with the i-th selected and unselected icons. Tab 0 is the
        // phone form and tab 1 the email form, which matches the position test in onTabSelect.
        for (int i = 0; i < forgetType.length; i++) {
            mTabEntities.add(new TabEntity(forgetType[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tableLayout.setTabData(mTabEntities);


    }

    @Override
    protected void initData() {
        // Operation 0 matches no case in getToken's switch, so this call only caches the token for
        // later actions.
        getToken(0);
    }

    @Override
    protected void initListener() {
        // Each watcher shows its own eye button only while its field holds text and hides it again
        // when the field is emptied.
        etPwd.addTextChangedListener(new LoginTextWatcher(etPwd, btnShowPwd));
        etPwdTwo.addTextChangedListener(new LoginTextWatcher(etPwdTwo, btnShowPwdTwo));
        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the phone form; any other position shows the email form, so
                // after a selection exactly one of the two is visible.
                if (position == 0) {
                    llForgetPhone.setVisibility(View.VISIBLE);
                    llForgetEmail.setVisibility(View.GONE);
                } else {
                    llForgetPhone.setVisibility(View.GONE);
                    llForgetEmail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.btn_get_code, R.id.btn_get_code_email, R.id.btn_show_pwd, R.id.btn_show_pwd_two, R.id.ll_left,
            R.id.tv_next_step_one, R.id.tv_next_step_two, R.id.tv_login_step_three})
    public void onViewClicked(View view) {
        closeInputMethod();
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Stored before validation so that getPhoneCode, which may run later through
                // getToken(1), sends the number exactly as it was typed now.
                phoneStepOne = etPhoneStepOne.getText().toString().trim();
                // Because || short-circuits, the phone number is validated, and its error toast
                // shown, only when isClickAllowed returns true.
                if (!ButtonUtils.isClickAllowed() || !checkRegisterMobile(etPhoneStepOne)) {
                    return;
                }
                // A null token defers the SMS request: getToken(1) fetches a token and then calls
                // getPhoneCode from its success callback.
                if (tokenBean == null) {
                    getToken(1);
                } else {
                    getPhoneCode();
                }
                break;
            case R.id.btn_get_code_email:
                email = etEmail.getText().toString().trim();
                // Here the email is validated before the isClickAllowed check, the reverse of the
                // phone branch, so empty or badly formed input shows its toast and returns before
                // isClickAllowed is ever called.
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.error("请输入邮箱");
                    return;
                }
                if (!VerifyUtils.isEmail(email)) {
                    ToastUtils.error("您输入的邮箱格式不正确,请检查");
                    return;
                }
                if (!ButtonUtils.isClickAllowed()) {
                    return;
                }
                if (tokenBean == null) {
                    // Operation 3 makes getToken call getPwdByEmail once a token has been stored.
                    getToken(3);
                } else {
                    getPwdByEmail();
                }
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_show_pwd:
                // A true flag means the field is masked, so this branch shows plain text and the
                // open-eye icon; the flag then flips, and the next click masks the field again.
                if (isPwdHidden) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowPwd.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowPwd.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                AppUtil.setSpan(etPwd);
                isPwdHidden = !isPwdHidden;
                etPwd.postInvalidate();
                break;
            case R.id.btn_show_pwd_two:
                // Same toggle as above for the confirmation field, using its own flag so the two
                // fields can be shown or hidden independently.
                if (isPwdHiddenTwo) {
                    etPwdTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowPwdTwo.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    etPwdTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowPwdTwo.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                AppUtil.setSpan(etPwdTwo);
                isPwdHiddenTwo = !isPwdHiddenTwo;
                etPwdTwo.postInvalidate();
                break;
            case R.id.tv_next_step_one:
                if (ButtonUtils.isClickAllowed()) {
                    // The visible form decides which code field feeds captcha. Both branches send
                    // it through getPhoneCodeCheck, and if neither form is visible nothing is
                    // sent.
                    if (llForgetPhone.getVisibility() == View.VISIBLE) {
                        captcha = etCodeStepOne.getText().toString().trim();
                        if (TextUtils.isEmpty(captcha)) {
                            ToastUtils.error("请输入短信验证码");
                            return;
                        }
                        getPhoneCodeCheck();
                    } else if (llForgetEmail.getVisibility() == View.VISIBLE) {
                        captcha = etCodeEmail.getText().toString().trim();
                        if (TextUtils.isEmpty(captcha)) {
                            ToastUtils.error("请输入短信验证码");
                            return;
                        }
                        getPhoneCodeCheck();
                        break;
                    }
                }
                break;
            case R.id.tv_next_step_two:
                // newPwd is read from the first field only; checkPassword then requires the
                // confirmation field to match it after trimming, so the value sent is the one both
                // fields agree on.
                newPwd = etPwd.getText().toString().trim();
                if (ButtonUtils.isClickAllowed() && checkPassword(etPwd, etPwdTwo)) {
                    if (tokenBean == null) {
                        // Operation 4 makes getToken call updataPwd after a token has been stored.
                        getToken(4);
                    } else {
                        updataPwd();
                    }
                }
                break;
            case R.id.tv_login_step_three:
                // The stored session is cleared before LoginActivity is opened and this screen
                // closes.
                loginOut();
                openActivityAndCloseThis(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Runs checks in order and stops at the first failure with its own toast: empty, shorter than
     * 6, longer than 12, rejected by VerifyUtils.IsPassword, then different from the confirmation.
     * For example, "abc12" fails on length 5, while "abc123" with confirmation "abc124" passes the
     * first four checks and fails on the mismatch.
     */
    private boolean checkPassword(ClearEditText password, ClearEditText passwordOk) {
        String pwd = password.getText().toString().trim();
        String pwdOk = passwordOk.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.error("密码不能为空");
            return false;
        } else if (pwd.length() < 6) {
            ToastUtils.error("密码长度不够");
            return false;
        } else if (pwd.length() > 12) {
            ToastUtils.error("最多输入12位数或字母");
            return false;
        } else if (!VerifyUtils.IsPassword(pwd)) {
            ToastUtils.error("密码格式不正确,请设置6~12位数字或字母");

            return false;
        } else if (!pwd.equals(pwdOk)) {
            ToastUtils.error("两次输入的密码不相同");
            return false;
        }
        return true;
    }

    //验证手机号
    private boolean checkRegisterMobile(ClearEditText phone) {
        String phoneNumber = phone.getText().toString().trim();
        KLog.e("sss   手机注册" + phoneNumber);
        // An empty trimmed string gets its own prompt; any other input is accepted only when
        // VerifyUtils.isMobileNO returns true.
        if ("".equals(phoneNumber)) {
            ToastUtils.error("请输入手机号");
            return false;
        } else if (VerifyUtils.isMobileNO(phoneNumber)) {
            return true;
        } else {
            ToastUtils.error("请输入正确的手机号");
            return false;
        }
    }

    /**
     * Ties one EditText to one ImageButton. Only afterTextChanged acts, showing the button when
     * the text length is above zero and hiding it at zero.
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
            if (s.length() > 0) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
        }
    }

    //修改密码
    public void updataPwd() {
        // Expects tokenBean to be non-null and newPwd to be set, which the tv_next_step_two branch
        // guarantees before calling here.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("_token", tokenBean.getData().get_token());
        params.put("password", newPwd);
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.service.example/api/forget_password", params,
                new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        // If the reply lacks an int errcode or a string message, the JSONObject
                        // getters throw and the catch swallows it, so neither a toast nor a step
                        // change happens.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            // A zero errcode moves to step three by hiding both earlier step
                            // layouts and showing the final panel; any other code keeps step two
                            // and toasts the server's message.
                            if (errcode == 0) {
                                llStepOne.setVisibility(View.GONE);
                                llStepTwo.setVisibility(View.GONE);
                                rlStepThree.setVisibility(View.VISIBLE);
                                ToastUtils.success(message);
                            } else {
                                ToastUtils.error(message);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }                     }
                });
    }

    //校验短信验证码 邮箱验证码
    private void getPhoneCodeCheck() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        // Sends only the captcha and no token, so this check never waits on getToken.
        params.put("captcha", captcha);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.service.example/api/phoneCodeif", params,
                new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            // A zero errcode moves from step one to step two; otherwise the screen
                            // stays on step one and shows the server's message.
                            if (errcode == 0) {
                                llStepOne.setVisibility(View.GONE);
                                llStepTwo.setVisibility(View.VISIBLE);
                                rlStepThree.setVisibility(View.GONE);
                                ToastUtils.success(message);
                            } else {
                                ToastUtils.error(message);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }

    //获取手机验证码
    private void getPhoneCode() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        // btnGetCode.enableStarted(true) is called before the request is sent. Only onFailure and
        // onError call reset, so a reply with a nonzero errcode leaves the button in the state set
        // here.
        btnGetCode.enableStarted(true);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneStepOne);
        // Reads the token stored by getToken; a null tokenBean here would throw before any request
        // is made.
        params.put("_token", tokenBean.getData().get_token());
        params.put("typee", "typee");
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.service.example/api/phoneCode", params,
                new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            if (errcode == 0) {
                                ToastUtils.success(message);
                            } else {
                                ToastUtils.error(message);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        btnGetCode.reset();
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        btnGetCode.reset();
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }

    //获取 token
    public void getToken(final int operate) {
        // The reply is parsed twice: once as JSON to read errcode, then by Gson into TokenBean.
        // The token is stored and the pending action resumed only when errcode is zero. Errors,
        // failures and parse exceptions are ignored and leave tokenBean as it was, so the next
        // action that needs a token calls getToken again.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.service.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    int errcode = jsonObject1.getInt("errcode");
                    jsonObject1.getString("message");
                    if (errcode == 0) {
                        tokenBean = GsonUtil.GsonToObject(response, TokenBean.class);
                        // 取得 token 后继续执行触发获取的操作
                        switch (operate) {
                            case 1:
                                getPhoneCode();
                                break;
                            case 3:
                                getPwdByEmail();
                                break;
                            case 4:
                                updataPwd();
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    //邮箱找回密码验证码
    private void getPwdByEmail() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        // Sends the email copied at click time together with the current token, the same parameter
        // pattern as getPhoneCode.
        params.put("email", email);
        params.put("_token", tokenBean.getData().get_token());
        params.put("typee", "typee");
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.service.example/api/emailCode", params,
                new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int errcode = jsonObject.getInt("errcode");
                            String message = jsonObject.getString("message");
                            // A zero errcode only confirms that the code was sent; the step stays
                            // the same until tv_next_step_one is clicked and the code is checked.
                            if (errcode == 0) {
                                ToastUtils.success(message);
                            } else {
                                ToastUtils.error(message);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Only the failure paths call reset on btnGetCodeEmail; a successful
                        // reply, whatever its errcode, leaves the button unchanged.
                        btnGetCodeEmail.reset();
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        btnGetCodeEmail.reset();
                        if (!isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }                      }
                });
    }

    /* 退出登录 */
    private void loginOut() {
        //清理token
        SharedPreferencesUtils.removeToken(this);
        // 清理登录用户信息
        SharedPreferencesUtils.clearUser(this);
        //清理cookie
        HttpHelper.getInstance().removeAllCookie();
        //显示主页跳转登录
        RxBus.getDefault().post(new ShowHomeEvent("showhome", 1));
    }
}
