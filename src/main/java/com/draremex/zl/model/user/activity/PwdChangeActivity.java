/*
 * Lets a signed-in user change their password. Each of the three password fields has a watcher
 * that shows its eye button only while the field has text, and each eye button toggles masking for
 * its own field. Pressing commit reads and validates the old and new passwords. It then either
 * fetches a token through getToken, which stores the parsed TokenBean and chains into updataPwd,
 * or calls updataPwd straight away when a token is already held. On a zero errcode the saved
 * token, user data and cookies are cleared, a ShowHomeEvent is posted, and LoginActivity is
 * opened.
 */
package com.draremex.zl.model.user.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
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

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.utils.VerifyUtils;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PwdChangeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.multiStatusView)
    MultipleStatusView multiStatusView;
    @BindView(R.id.et_pwd_old)
    ClearEditText etPwdOld;
    @BindView(R.id.btn_show_pwd_old)
    ImageButton btnShowPwdOld;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.btn_show_pwd)
    ImageButton btnShowPwd;
    @BindView(R.id.et_pwd_two)
    ClearEditText etPwdTwo;
    @BindView(R.id.btn_show_pwd_two)
    ImageButton btnShowPwdTwo;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * Filled by getToken only when the token response has a zero errcode, then reused by every
     * later submit; updataPwd reads its token, so it must be non-null before updataPwd runs.
     */
    private TokenBean tokenBean;
    /**
     * Masking state for each field, all starting masked; each eye-button click swaps the
     * transformation first and flips its flag afterwards, so the flag always describes the state
     * now shown.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHiddenTwo = true;
    private boolean isPwdHiddenOld = true;
    /**
     * Trimmed values captured at commit time and read later by updataPwd, which may run only after
     * the getToken response arrives, so they hold what was typed at the last commit press.
     */
    private String pwdOld;
    private String pwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_change;
    }

    @Override
    protected void initView() {
        // Hides the divider under the title and recolours the status bar and title bar red, with a
        // white back icon and the white title "Change password".
        viewLineTitle.setVisibility(View.GONE);
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        rlTitle.setBackgroundResource(R.color.red);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));
        title.setText("修改密码");


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each watcher ties one field to its own eye button, so a button appears only once its
        // field has text.
        etPwdOld.addTextChangedListener(new LoginTextWatcher(etPwdOld, btnShowPwdOld));
        etPwd.addTextChangedListener(new LoginTextWatcher(etPwd, btnShowPwd));
        etPwdTwo.addTextChangedListener(new LoginTextWatcher(etPwdTwo, btnShowPwdTwo));

    }

    /**
     * 修改密码
     */
    public void updataPwd() {
        // The progress dialog is shown or dismissed only while the activity is not finishing, so
        // no window is touched for an activity being torn down.
        if (!this.isFinishing()) {
            customProgressDialogIos.show();
        }
        // The body carries the token from tokenBean plus the old and new passwords captured by the
        // commit click; the confirmation value is never sent.
        Map<String, String> params = new HashMap<>();
        params.put("_token", tokenBean.getData().get_token());
        params.put("old_password", pwdOld);
        params.put("new_password", pwd);
        String url = "https://www.app-server.example/api/memberchat/update_password";
        HttpHelper.getInstance()
                .requestPost(getLocalClassName(), url, params, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        if (!PwdChangeActivity.this.isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }

                        try {
                            // A zero errcode means success; the server's message is toasted either
                            // way, as a success or an error toast.
                            JSONObject jsonObject = new JSONObject(s);
                            int errcode = jsonObject.getInt("errcode");
                            String msg = jsonObject.getString("message");
                            if (errcode == 0) {
                                ToastUtils.success(msg);
                                // The local session is wiped before the login screen opens, so the
                                // user must sign in again with the new password.
                                loginOut();
                                openActivityAndCloseThis(LoginActivity.class);
                            } else {
                                ToastUtils.error(msg);
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        // Failure and error only dismiss the dialog and show no message.
                        if (!PwdChangeActivity.this.isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        if (!PwdChangeActivity.this.isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                });
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Removes the saved token and user data, drops all HTTP cookies, and posts ShowHomeEvent
        // with "showhome" and 1 over RxBus for any subscriber listening for it.
        SharedPreferencesUtils.removeToken(this);
        SharedPreferencesUtils.clearUser(this);
        HttpHelper.getInstance().removeAllCookie();
        RxBus.getDefault().post(new ShowHomeEvent("showhome", 1));
    }

    /**
     * 获取token
     */
    public void getToken() {
        // Sends a GET with no parameters and shows no progress dialog; the dialog opens only once
        // updataPwd runs.
        String url = "https://www.app-server.example/api/getToken";
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance()
                .requestGet(getLocalClassName(), url, params, new HttpHelper.HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int errcode = jsonObject.getInt("errcode");
                            String msg = jsonObject.getString("message");
                            // Only a zero errcode leads on: the whole response is parsed into
                            // tokenBean and updataPwd is called at once, so the password request
                            // follows the token fetch with no second tap.
                            if (errcode == 0) {
                                tokenBean = GsonUtil.GsonToObject(s, TokenBean.class);
                                updataPwd();
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(String s) {

                    }

                    @Override
                    public void onError(String s) {

                    }
                });
    }

    /**
     * Handles the back area, the three eye buttons and commit, switching on the clicked view's id.
     */
    @OnClick({R.id.ll_left, R.id.btn_commit, R.id.btn_show_pwd, R.id.btn_show_pwd_two,
            R.id.btn_show_pwd_old})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_show_pwd:
                // Same toggle for each field: when hidden, show plain text with the open-eye icon,
                // otherwise restore masking with the closed-eye icon, then flip the flag and
                // redraw.
                if (isPwdHidden) {
                    // 显示密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowPwd.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    // 隐藏密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowPwd.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                AppUtil.setSpan(etPwd);
                isPwdHidden = !isPwdHidden;
                etPwd.postInvalidate();
                break;
            case R.id.btn_show_pwd_two:
                if (isPwdHiddenTwo) {
                    // 显示密码
                    etPwdTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowPwdTwo.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    // 隐藏密码
                    etPwdTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowPwdTwo.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                AppUtil.setSpan(etPwdTwo);
                isPwdHiddenTwo = !isPwdHiddenTwo;
                etPwdTwo.postInvalidate();
                break;
            case R.id.btn_show_pwd_old:
                if (isPwdHiddenOld) {
                    // 显示密码
                    etPwdOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnShowPwdOld.setImageResource(R.drawable.icon_yanjing_normal);
                } else {
                    // 隐藏密码
                    etPwdOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnShowPwdOld.setImageResource(R.drawable.icon_yanjing_biyan);
                }
                AppUtil.setSpan(etPwdOld);
                isPwdHiddenOld = !isPwdHiddenOld;
                etPwdOld.postInvalidate();
                break;
            case R.id.btn_commit:
                // Both values are trimmed, so leading or trailing spaces are never sent; the
                // confirmation field is read only inside checkPassword.
                pwdOld = etPwdOld.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // Checks run in order: old password present, then the new-password rules; the
                // first failure toasts and stops the submit.
                if (TextUtils.isEmpty(pwdOld)) {
                    ToastUtils.error("请输入原始密码");
                    return;
                }
                if (!checkPassword(etPwd, etPwdTwo)) {
                    return;
                }

                // ButtonUtils.isClickAllowed gates repeated taps before any request; the first
                // allowed submit fetches a token and later ones reuse the cached tokenBean.
                if (ButtonUtils.isClickAllowed()) {
                    if (tokenBean == null) {
                        getToken();
                    } else {
                        updataPwd();
                    }
                }
                break;
        }
    }

    /**
     * Validates the new password in order: non-empty, at least 6 characters, at most 12, accepted
     * by VerifyUtils.IsPassword, then equal to the confirmation. For example "abc12" has 5
     * characters and stops at the too-short toast, and a 13-character entry stops at the maximum
     * check before the format check runs. The parameters shadow the fields of the same name, and
     * commit passes those same fields.
     */
    private boolean checkPassword(ClearEditText etPwd, ClearEditText etPwdTwo) {
        String password = etPwd.getText().toString().trim();
        String pwdAgain = etPwdTwo.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.error("密码不能为空");
            return false;
        }

        if (password.length() < 6) {
            ToastUtils.error("密码长度不够");
            return false;
        }

        if (password.length() > 12) {
            ToastUtils.error("最多输入12位数或字母");
            return false;
        }

        if (!VerifyUtils.IsPassword(password)) {
            ToastUtils.error("密码格式不正确,请设置6~12位数字或字母");
            return false;
        }

        if (!password.equals(pwdAgain)) {
            ToastUtils.error("两次输入的密码不相同");
            return false;
        }
        return true;
    }

    /**
     * Shows its eye button while the watched text has at least one character and sets it to GONE,
     * taking no layout space, once the field is emptied.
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
            if (s.length() > 0) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
        }
    }

}
