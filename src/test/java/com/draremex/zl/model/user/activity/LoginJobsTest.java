package com.draremex.zl.model.user.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.draremex.basecommon.widght.RandomCodeView;
import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import static com.draremex.zl.model.user.UserTabJobsTest.newMember;
import static com.draremex.zl.model.user.UserTabJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J15 / J16 log in, J18 register, J19 forgotten password. */
public class LoginJobsTest extends JobTestSupport {

    /** A tap on tab i of a CommonTabLayout. */
    private static void tab(Activity activity, int id, int i) {
        // The layout's first child is taken as the strip that holds one view per tab, and i counts
        // from 0, so 1 is the second tab.
        click(((ViewGroup) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getChildAt(i));
    }

    /**
     * Reads the code the picture captcha shows right now, so a test can type the right one without
     * knowing it beforehand.
     */
    private static String captcha(Activity activity, int id) {
        return ((RandomCodeView) activity.findViewById(id)).getCode();
    }

    /** Types the fields in order and taps the button; returns the toast. */
    private static String submit(Activity activity, int button, int[] fields, String... values) {
        // Fields and values pair up by index, so values needs at least fields.length entries; any
        // extra values are ignored.
        for (int i = 0; i < fields.length; i++) {
            type(activity, fields[i], values[i]);
        }
        click(activity, button);
        return toast();
    }

    /** J15: My tab "登录" → account + password → logged in, the member kept, the screen closed. */
    @Test
    public void logInWithPassword() {
        MainActivity main = myTab();
        settle(); // the session the home's answers leave, before the login screen takes a token in it
        click(user(main).findViewById(R.id.tv_login));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_name, "alice");
        type(login, R.id.et_psw, "abc123");
        click(login, R.id.btn_login);
        // The answer comes from the server, so the toast and the saved member are read only once
        // the screen has closed.
        waitFor("login", login::isFinishing);
        assertEquals("登陆成功", toast());
        assertTrue(SharedPreferencesUtils.isLogin(login));
        // Member 1 with phone 13800000001 is the account alice logs into; registerQuickChecks uses
        // that phone as the one already registered.
        assertEquals("1", SharedPreferencesUtils.getUser(login, "user_member_id", ""));
        assertEquals("13800000001", SharedPreferencesUtils.getUser(login, "user_phonee", ""));
    }

    /** J15 checks: empty name, empty password; the server refuses a wrong password. */
    @Test
    public void passwordLoginChecks() {
        LoginActivity login = launch(LoginActivity.class);
        settle(); // its token
        int[] fields = {R.id.et_name, R.id.et_psw};
        // The checks run in order, so each case fills every earlier field and only the next check
        // fails.
        assertEquals("用户名不能为空！", submit(login, R.id.btn_login, fields, "", ""));
        assertEquals("密码不能为空！", submit(login, R.id.btn_login, fields, "alice", ""));
        // The server refuses a wrong password later, so this waits for the toast instead of
        // reading it at once.
        submit(login, R.id.btn_login, fields, "alice", "wrong1");
        waitForToast("用户名或密码错误");
        assertFalse(SharedPreferencesUtils.isLogin(login));
    }

    /** J16: tab "手机动态码登陆": code sent to the phone + the picture captcha → logged in as that member. */
    @Test
    public void logInWithSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        settle(); // its token
        // Tab 1 is the SMS-code login.
        tab(login, R.id.table_layout, 1);
        type(login, R.id.et_phone, "13900000002");
        click(login, R.id.btn_get_pwd);
        waitForToast("验证码已发送");
        // The picture captcha is checked in the app, so the code it shows is typed back.
        type(login, R.id.et_code, captcha(login, R.id.random_view));
        // The code exists only after the "sent" toast above.
        type(login, R.id.et_input_pwd, server.codeFor("13900000002"));
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        // 13900000002 belongs to member 2, not to alice.
        assertEquals("2", SharedPreferencesUtils.getUser(login, "user_member_id", ""));
    }

    /** J16 checks: phone, picture captcha, code; the server refuses an unknown phone and a wrong code. */
    @Test
    public void smsLoginChecks() {
        LoginActivity login = launch(LoginActivity.class);
        settle(); // its token
        tab(login, R.id.table_layout, 1);
        int[] fields = {R.id.et_phone, R.id.et_code, R.id.et_input_pwd};
        // An empty phone is caught on the send-code button; the later cases go through the login
        // button.
        assertEquals("请输入手机号", submit(login, R.id.btn_get_pwd, fields, "", "", ""));
        // "1380000" has only 7 digits.
        assertEquals("请输入正确的手机号", submit(login, R.id.btn_login, fields, "1380000", "", ""));
        assertEquals("请输入图形验证码", submit(login, R.id.btn_login, fields, "13900000002", "", ""));
        assertEquals("图形验证码错误，请重新输入！", submit(login, R.id.btn_login, fields, "13900000002", "0000", ""));
        // This is read once, after the wrong attempt, and reused below, so the captcha must not
        // change between these submits.
        String code = captcha(login, R.id.random_view);
        assertEquals("请输入动态密码", submit(login, R.id.btn_login, fields, "13900000002", code, ""));
        submit(login, R.id.btn_login, fields, "13900000002", code, "000000");
        waitForToast("动态密码错误");
        // An unknown phone is refused when a code is asked for, before any login.
        submit(login, R.id.btn_get_pwd, fields, "13911112222", code, "");
        waitForToast("该手机号未注册");
        // Refused attempts leave the screen open.
        assertFalse(login.isFinishing());
    }

    /** J18: My tab "注册" → quick tab: phone + SMS code + password → a new member, on to the login screen. */
    @Test
    public void registerWithSmsCode() {
        MainActivity main = myTab();
        settle(); // the session the home's answers leave, before the register screen takes a token in it
        click(user(main).findViewById(R.id.tv_register));
        RegisterActivity register = next(main, RegisterActivity.class);
        type(register, R.id.et_phone_quick, "13712345678");
        click(register, R.id.btn_getcode_quick);
        waitForToast("验证码已发送");
        int[] fields = {R.id.et_code_quick, R.id.et_pwd, R.id.et_pwd_two};
        // A code is typed only after the server has sent one for this phone.
        submit(register, R.id.btn_register, fields, server.codeFor("13712345678"), "secret12", "secret12");
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", toast());
        // A finished registration moves on to the login screen.
        next(register, LoginActivity.class);
        JsonObject member = server.first("members", m -> "13712345678".equals(m.get("phone").getAsString()));
        assertEquals("secret12", member.get("password").getAsString());
    }

    /** J18 checks, quick tab: phone, SMS code, password rules; the server refuses a wrong code and a known phone. */
    @Test
    public void registerQuickChecks() {
        RegisterActivity register = launch(RegisterActivity.class);
        settle(); // its token
        int[] fields = {R.id.et_phone_quick, R.id.et_code_quick, R.id.et_pwd, R.id.et_pwd_two};
        assertEquals("请输入手机号", submit(register, R.id.btn_register, fields, "", "", "", ""));
        // "23712345678" has 11 digits but still fails, because the check looks at more than the
        // length.
        assertEquals("请输入正确的手机号", submit(register, R.id.btn_getcode_quick, fields, "23712345678", "", "", ""));
        assertEquals("请输入短信验证码！", submit(register, R.id.btn_register, fields, "13722223333", "", "", ""));
        // Each row holds a password, its repeat and the expected toast: "ab12" has 4 characters,
        // "abcdef1234567" has 13, "abc12#" holds a '#' and the last pair differs.
        String[][] passwords = {{"", "", "密码不能为空"}, {"ab12", "ab12", "密码长度不够"}, {"abcdef1234567", "", "最多输入12位数或字母"},
                {"abc12#", "abc12#", "密码格式不正确,请设置6~12位数字或字母"}, {"secret12", "secret13", "两次输入的密码不相同"}};
        for (String[] p : passwords) {
            // A valid phone and a six-digit code pass the app's own checks, so only the password
            // rule speaks.
            assertEquals(p[2], submit(register, R.id.btn_register, fields, "13722223333", "123456", p[0], p[1]));
        }
        // A wrong code is refused only by the server, hence the wait.
        submit(register, R.id.btn_register, fields, "13722223333", "000000", "secret12", "secret12");
        waitForToast("短信验证码错误");
        // 13800000001 is already member 1's phone.
        submit(register, R.id.btn_register, fields, "13800000001", "000000", "secret12", "secret12");
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
    }

    /** J18, normal tab (from the login screen): user name rules, picture captcha; a taken name is refused, a new one registers. */
    @Test
    public void registerWithUserName() {
        LoginActivity login = launch(LoginActivity.class);
        settle(); // its token's session, before the register screen takes one
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // Tab 1 of the register screen is the user-name way.
        tab(register, R.id.tab_layout, 1);
        int[] fields = {R.id.et_username_sms, R.id.et_code_sms, R.id.et_pwd, R.id.et_pwd_two};
        assertEquals("用户名不能为空", submit(register, R.id.btn_register, fields, "", "", "", ""));
        // "a" is 1 character and "abcdefghijklm" is 13, so they fall under and over the length
        // limits; "ab_cd" fails on the '_'.
        assertEquals("用户名长度不够,请设置2~8位数字、字母或汉字", submit(register, R.id.btn_register, fields, "a", "", "", ""));
        assertEquals("最多输入12位数、字母或汉字", submit(register, R.id.btn_register, fields, "abcdefghijklm", "", "", ""));
        assertEquals("用户名格式不正确,请设置2~8位数字、字母或汉字", submit(register, R.id.btn_register, fields, "ab_cd", "", "", ""));
        assertEquals("请输入图片验证码！", submit(register, R.id.btn_register, fields, "carol", "", "", ""));
        assertEquals("图片验证码输入错误！", submit(register, R.id.btn_register, fields, "carol", "0000", "", ""));
        // This captcha is reused for both submits, so it must survive the refused one.
        String code = captcha(register, R.id.random_view_sms);
        // alice is already taken.
        submit(register, R.id.btn_register, fields, "alice", code, "secret12", "secret12");
        waitForToast("用户名已存在");
        submit(register, R.id.btn_register, fields, "carol", code, "secret12", "secret12");
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", toast());
        assertNotNull(server.first("members", m -> "carol".equals(m.get("username").getAsString())));
    }

    /** J19: login "忘记密码" → phone tab: code → step 2 new password → step 3 → log in again with it. */
    @Test
    public void resetForgottenPasswordByPhone() {
        JsonObject m = newMember(false);
        String phone = m.get("phone").getAsString();
        LoginActivity login = launch(LoginActivity.class);
        settle(); // its token's session, before the forgotten-password screen takes one
        click(login, R.id.tv_pwd_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.et_phone_step_one, phone);
        click(forget, R.id.btn_get_code);
        waitForToast("验证码已发送");
        type(forget, R.id.et_code_step_one, server.codeFor(phone));
        click(forget, R.id.tv_next_step_one);
        // Step 2 shows only after the server accepts the code.
        waitFor("step 2", () -> forget.findViewById(R.id.ll_step_two).getVisibility() == View.VISIBLE);
        submit(forget, R.id.tv_next_step_two, new int[]{R.id.et_pwd, R.id.et_pwd_two}, "renewed1", "renewed1");
        waitFor("step 3", () -> forget.findViewById(R.id.rl_step_three).getVisibility() == View.VISIBLE);
        assertEquals("密码重置成功", toast());
        // m is read again after the reset, so this expects m to be the server's own record and not
        // a copy.
        assertEquals("renewed1", m.get("password").getAsString());
        click(forget, R.id.tv_login_step_three);
        // Going back to login from step 3 closes the screen at once, with no wait.
        assertTrue(forget.isFinishing());
        // Logging in again proves the new password is the one stored.
        login(m.get("username").getAsString(), "renewed1");
    }

    /** J19 checks: phone, e-mail, code, new password; the server refuses an unknown phone and a wrong code; the e-mail way. */
    @Test
    public void forgottenPasswordChecks() {
        JsonObject m = newMember(false);
        ForgetActivity forget = launch(ForgetActivity.class);
        settle(); // its token
        int[] phone = {R.id.et_phone_step_one};
        assertEquals("请输入手机号", submit(forget, R.id.btn_get_code, phone, ""));
        assertEquals("请输入正确的手机号", submit(forget, R.id.btn_get_code, phone, "137000"));
        submit(forget, R.id.btn_get_code, phone, "13911112222");
        waitForToast("该手机号未注册");
        // An empty code is caught in the app; a wrong one needs the server.
        assertEquals("请输入短信验证码", submit(forget, R.id.tv_next_step_one, new int[]{R.id.et_code_step_one}, ""));
        submit(forget, R.id.tv_next_step_one, new int[]{R.id.et_code_step_one}, "000000");
        waitForToast("验证码错误");

        // Tab 1 is the e-mail way.
        tab(forget, R.id.table_layout, 1);
        int[] email = {R.id.et_email};
        assertEquals("请输入邮箱", submit(forget, R.id.btn_get_code_email, email, ""));
        // "m@x" is refused as an address format.
        assertEquals("您输入的邮箱格式不正确,请检查", submit(forget, R.id.btn_get_code_email, email, "m@x"));
        String address = m.get("email").getAsString();
        submit(forget, R.id.btn_get_code_email, email, address);
        waitForToast("验证码已发送");
        submit(forget, R.id.tv_next_step_one, new int[]{R.id.et_code_email}, server.codeFor(address));
        waitFor("step 2", () -> forget.findViewById(R.id.ll_step_two).getVisibility() == View.VISIBLE);
        int[] pwd = {R.id.et_pwd, R.id.et_pwd_two};
        // "ab1" has 3 characters.
        assertEquals("密码长度不够", submit(forget, R.id.tv_next_step_two, pwd, "ab1", "ab1"));
        assertEquals("两次输入的密码不相同", submit(forget, R.id.tv_next_step_two, pwd, "renewed1", "renewed2"));
        // Neither step-2 attempt passed, so the member still has its first password.
        assertEquals("pass123", m.get("password").getAsString());
    }
}
