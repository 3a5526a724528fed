/*
 * Registration screen with two modes chosen by a tab: quick registration (phone number, SMS code,
 * password) and normal registration (username, image captcha, password). A token is prefetched at
 * start and kept in tokenBean, and every SMS-code and register request sends it as the _token
 * field. If no token is held when a button is pressed, getToken is called with a type code and
 * continues to the pending request from its success callback. The register button picks the mode
 * from whichever layout the tab listener made visible. A successful registration opens
 * LoginActivity and closes this screen.
 */
package com.draremex.zl.model.user.activity;

import android.os.Bundle;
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
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.RandomCodeView;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;
import com.draremex.zl.TabEntity;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.et_username_sms)
    ClearEditText etUsernameSms;
    @BindView(R.id.et_phone_quick)
    ClearEditText etPhoneQuick;
    @BindView(R.id.et_code_quick)
    ClearEditText etCodeQuick;
    @BindView(R.id.btn_getcode_quick)
    TimeButton btnGetcodeQuick;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.btn_show_pwd)
    ImageButton btnShowPwd;
    @BindView(R.id.ll_kuai_su_register)
    LinearLayout llKuaiSuRegister;
    @BindView(R.id.et_code_sms)
    ClearEditText etCodeSms;
    @BindView(R.id.tv_change_code_sms)
    TextView tvChangeCodeSms;
    @BindView(R.id.ll_put_tong_register)
    LinearLayout llPuTongRegister;
    @BindView(R.id.tv_pwd_forget)
    TextView tvPwdForget;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.rl_auto_register)
    LinearLayout rlAutoRegister;
    @BindView(R.id.et_pwd_two)
    ClearEditText etPwdTwo;
    @BindView(R.id.btn_show_pwd_two)
    ImageButton btnShowPwdTwo;
    @BindView(R.id.random_view_sms)
    RandomCodeView randomViewSms;
    @BindView(R.id.tab_layout)
    CommonTabLayout tableLayout;

    /**
     * These are copied from the inputs when a button is clicked and read later by getPhoneCode and
     * register, possibly after a token round trip, so the request carries what was typed at click
     * time.
     */
    private String phoneQuick, codeQuick, userName, password;
    /**
     * Null until getToken succeeds with errcode 0. getPhoneCode and register dereference it, so
     * they are reached only after a non-null check or from getToken's success path.
     */
    private TokenBean tokenBean;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Read in parallel with registerType by initView, so both icon arrays need at least as many
     * entries as registerType has titles; extra entries are never read.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};
    /**
     * Tab titles in display order; the tab listener shows the quick layout for position 0 and the
     * normal layout for any other position.
     */
    private String[] registerType = {"快速注册", "普通注册"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("注册");
        // Each of these fields blocks emoji and caps typing at 20 characters; checkNickName and
        // checkPassword then reject more than 12 characters after trimming, so the 20 limit only
        // bounds what can be typed.
        etUsernameSms.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});
        etPwd.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});
        etPwdTwo.setFilters(new InputFilter[]{new EmojiFilter(), new LengthFilter(20)});
        // With two titles, this builds tab 0 from icon index 0 and tab 1 from icon index 1.
        for (int i = 0; i < registerType.length; i++) {
            mTabEntities.add(new TabEntity(registerType[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        tableLayout.setTabData(mTabEntities);

        // All three backgrounds are set to the same colour, so the code button looks the same
        // before, during and after its countdown.
        btnGetcodeQuick.setBackgroundResource(R.color.login_blue);
        btnGetcodeQuick.setBgAfter(R.color.login_blue);
        btnGetcodeQuick.setBgBefore(R.color.login_blue);
    }

    @Override
    protected void initData() {
        // Type 3 makes getToken store the token and only log, so later clicks can usually skip the
        // token round trip.
        getToken(3);
    }

    @Override
    protected void initListener() {
        // Each watcher shows its eye button only while its password field holds text.
        etPwd.addTextChangedListener(new LoginTextWatcher(etPwd, btnShowPwd));
        etPwdTwo.addTextChangedListener(new LoginTextWatcher(etPwdTwo, btnShowPwdTwo));

        tableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    llKuaiSuRegister.setVisibility(View.VISIBLE);
                    llPuTongRegister.setVisibility(View.GONE);
                } else {
                    // Stops any running SMS countdown before the quick layout is hidden.
                    btnGetcodeQuick.reset();
                    llKuaiSuRegister.setVisibility(View.GONE);
                    llPuTongRegister.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Trims the input, then shows an error toast and returns false when it is empty or when
     * VerifyUtils.isMobileNO rejects it; otherwise returns true.
     */
    private boolean checkRegisterMobile(ClearEditText clearEditText) {
        String mobile = clearEditText.getText().toString().trim();
        //手机号码
        if ("".equals(mobile)) {
            ToastUtils.error("请输入手机号");
            return false;
        }
        if (!VerifyUtils.isMobileNO(mobile)) {
            ToastUtils.error("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * True means the field is masked; starting true makes the first eye click reveal the text.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHiddenTwo = true;

    @OnClick({R.id.ll_left, R.id.btn_register, R.id.btn_show_pwd, R.id.btn_show_pwd_two, R.id.random_view_sms,
            R.id.tv_change_code_sms, R.id.btn_getcode_quick, R.id.tv_pwd_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_getcode_quick:
                // Captured before validation because getPhoneCode, reached directly or through
                // getToken(0), sends this field as phone.
                phoneQuick = etPhoneQuick.getText().toString().trim();
                if (checkRegisterMobile(etPhoneQuick)) {
                    if (ButtonUtils.isClickAllowed()) {
                        // Without a token, getToken(0) fetches one and calls getPhoneCode from its
                        // success callback.
                        if (tokenBean == null) {
                            getToken(0);
                        } else {
                            getPhoneCode();
                        }
                        // The countdown starts as soon as a request is issued; getPhoneCode's
                        // onFailure and onError reset it.
                        btnGetcodeQuick.enableStarted(true);
                    }
                }
                break;
            case R.id.btn_register:
                if (ButtonUtils.isClickAllowed()) {
                    // Visibility of the quick layout selects type 2; otherwise the normal layout
                    // selects type 1.
                    if (llKuaiSuRegister.getVisibility() == View.VISIBLE) {
                        if (checkRegisterMobile(etPhoneQuick)) {
                            codeQuick = etCodeQuick.getText().toString().trim();
                            phoneQuick = etPhoneQuick.getText().toString().trim();
                            password = etPwd.getText().toString().trim();
                            // Here the SMS code is only checked for being non-empty before it is
                            // sent as code.
                            if (TextUtils.isEmpty(codeQuick)){
                                ToastUtils.error("请输入短信验证码！");
                                return;
                            }
                            // checkPassword reads both password fields itself; the password
                            // captured above is the same trimmed text of etPwd.
                            if (checkPassword(etPwd, etPwdTwo)) {
                                // Example: with no token held, getToken(2) fetches one and its
                                // callback calls register(2).
                                if (tokenBean == null) {
                                    getToken(2);
                                } else {
                                    register(2);
                                }
                            }
                        }
                    } else if (llPuTongRegister.getVisibility() == View.VISIBLE) {
                        // Both values are captured before validation; register(1) reads them
                        // later, possibly after a token round trip.
                        userName = etUsernameSms.getText().toString().trim();
                        password = etPwd.getText().toString().trim();
                        // The checks short-circuit left to right, so only the first failing check
                        // shows its toast.
                        if (checkNickName(etUsernameSms) && checkCode(etCodeSms) && checkPassword(etPwd, etPwdTwo)) {
                            if (tokenBean == null) {
                                getToken(1);
                            } else {
                                register(1);
                            }
                        }
                    }
                }
                break;
            case R.id.btn_show_pwd:
                if (isPwdHidden) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowPwd.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowPwd.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                AppUtil.setSpan(etPwd);
                // The flag flips after the branch, so the branch always acts on the state from
                // before this click.
                isPwdHidden = !isPwdHidden;
                etPwd.postInvalidate();
                break;
            case R.id.btn_show_pwd_two:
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
            // Tapping the image or the text link below both redraw the captcha that checkCode
            // compares against.
            case R.id.random_view_sms:
                randomViewSms.refresh();
                break;
            case R.id.tv_change_code_sms:
                randomViewSms.refresh();
                break;
            case R.id.tv_pwd_forget:
                // Opens the registration agreement in RegisterAgreementActivity, passing its title
                // and page address under the "title" and "URL" keys.
                if (ButtonUtils.isClickAllowed()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title","注册协议");
                    bundle.putString("URL","https://www.hotel-service.example/api/Hotel_App_Agreement");
                    openActivity(RegisterAgreementActivity.class,bundle);
                }
                break;
        }
    }


    //获取token
    public void getToken(final int type) {
        // type selects what runs once a token arrives: 0 requests the SMS code, 3 only logs, and
        // any other value goes to register, which builds parameters for 1 and 2.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel-service.example/api/getToken", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    jsonObject.getString("message");
                    // Only errcode 0 stores the token; on any other code, a parse exception,
                    // onFailure or onError, tokenBean keeps its previous value and nothing further
                    // runs.
                    if (errcode == 0) {
                        // The whole response is mapped to TokenBean, and getData().get_token()
                        // later supplies each request's _token.
                        tokenBean = GsonUtil.GsonToObject(json, TokenBean.class);
                        if (type == 0) {
                            getPhoneCode();
                        } else if (type == 3) {
                            KLog.e("或者token");
                        } else {
                            register(type);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String json) {
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    //获取验证码
    private void getPhoneCode() {
        // The progress dialog is shown only while the activity is not finishing, and every
        // callback below dismisses it under the same check.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneQuick);
        // tokenBean must be non-null here; both call paths reach this only after a token is held.
        params.put("_token", tokenBean.getData().get_token());
        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.hotel-service.example/api/phoneCode", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    String miss = jsonObject.getString("message");
                    // The server's message is shown as a success or error toast by errcode; the
                    // countdown is left running in both cases.
                    if (errcode == 0) {
                        ToastUtils.success(miss);
                    } else {
                        ToastUtils.error(miss);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String json) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                // A failed request resets the countdown so another code can be requested at once.
                btnGetcodeQuick.reset();
            }


            @Override
            public void onError(String e) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                btnGetcodeQuick.reset();
            }
        });
    }


    //注册请求
    public void register(int type) {
        // Parameters are built and the request sent only inside the isFinishing check, so nothing
        // is posted once the activity is finishing.
        Map<String, String> params = new HashMap<>();
        if (!isFinishing()) {
            customProgressDialogIos.show();
            // Type 1 registers the typed username; type 2 uses the phone number as username and
            // adds the SMS code.
            if (type == 1) {
                params.put("username", userName);
                params.put("password", password);
                // email is always sent as an empty string in both modes.
                params.put("email", "");
                params.put("_token", tokenBean.getData().get_token());
                // String concatenation sends the type as "1" or "2".
                params.put("type", "" + type);
            } else if (type == 2) {
                params.put("username", phoneQuick);
                params.put("password", password);
                params.put("email", "");
                params.put("_token", tokenBean.getData().get_token());
                params.put("type", "" + type);
                params.put("code", codeQuick);
            }
            HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.hotel-service.example/api/register", params, new HttpHelper.HttpCallBack() {
                @Override
                public void onSuccess(String json) {
                    if (!isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int errcode = jsonObject.getInt("errcode");
                        String miss = jsonObject.getString("message");
                        if (errcode == 0) {
                            ToastUtils.success(miss);
                            // On success the user is taken to LoginActivity and this screen is
                            // closed.
                            openActivityAndCloseThis(LoginActivity.class);
                        } else {
                            ToastUtils.error(miss);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(String json) {
                    // Failure and error only dismiss the dialog, leaving the form filled so the
                    // user can retry.
                    if (!isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                }

                @Override
                public void onError(String e) {
                    if (!isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the code button's countdown before the base class finishes teardown.
        if (btnGetcodeQuick != null) {
            btnGetcodeQuick.cancel();
            btnGetcodeQuick.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * Trims the input, rejects it when empty, then asks randomViewSms.checkRes whether it matches
     * the captcha currently drawn; each failure shows its own toast.
     */
    private boolean checkCode(ClearEditText clearEditText) {
        String code = clearEditText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.error("请输入图片验证码！");
            return false;
        }
        if (!randomViewSms.checkRes(code)) {
            ToastUtils.error("图片验证码输入错误！");
            return false;
        }
        return true;
    }

    /**
     * Checks the first field in order for empty, fewer than 6, more than 12, then
     * VerifyUtils.IsPassword, and only last compares it with the confirmation. Example: "abc12"
     * fails on length; "abc123" with confirmation "abc124" passes the first four checks and fails
     * on the mismatch. The confirmation needs no checks of its own, since it must equal the first
     * field.
     */
    private boolean checkPassword(ClearEditText clearEditText, ClearEditText clearEditText1) {
        String passwordStr = clearEditText.getText().toString().trim();
        String passwordConfirmStr = clearEditText1.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            ToastUtils.error("密码不能为空");
            return false;
        } else if (passwordStr.length() < 6) {
            ToastUtils.error("密码长度不够");
            return false;
        } else if (passwordStr.length() > 12) {
            ToastUtils.error("最多输入12位数或字母");
            return false;
        } else if (!VerifyUtils.IsPassword(passwordStr)) {
            ToastUtils.error("密码格式不正确,请设置6~12位数字或字母");
            return false;
        } else if (!passwordStr.equals(passwordConfirmStr)) {
            ToastUtils.error("两次输入的密码不相同");
            return false;
        }
        return true;
    }

    /**
     * Accepts a trimmed name of 2 to 12 characters that VerifyUtils.IsNickName also accepts; each
     * failing check shows its own toast and returns false.
     */
    private boolean checkNickName(EditText nickName) {
        String nickNameStr = nickName.getText().toString().trim();
        KLog.e("sss   用户名注册" + nickNameStr);
        if (TextUtils.isEmpty(nickNameStr)) {
            ToastUtils.error("用户名不能为空");
            return false;
        } else if (nickNameStr.length() < 2) {
            ToastUtils.error("用户名长度不够,请设置2~8位数字、字母或汉字");
            return false;
        } else if (nickNameStr.length() > 12) {
            ToastUtils.error("最多输入12位数、字母或汉字");
            return false;
        } else if (!VerifyUtils.IsNickName(nickNameStr)) {
            ToastUtils.error("用户名格式不正确,请设置2~8位数字、字母或汉字");
            return false;
        }
        return true;
    }

    /**
     * Links one password field to its eye button so the button shows only while there is something
     * to reveal.
     */
    private class LoginTextWatcher implements TextWatcher {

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
            // Example: typing the first character shows the button, and deleting the last one
            // hides it again.
            if (s.length() > 0) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }

        }
    }

}
