package com.draremex.zl.model.user;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15 / J16 log in, J18 register, J19 forgotten password. */
public class LoginJobsTest extends JobTestSupport {

    /** The "My" tab of a started app (consent already given). */
    static MainActivity myTab() {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "login_time", "1");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rbFive);
        return main;
    }

    /** J15: My tab "登录" → account + password → logged in, the member kept, the screen closed. */
    @Test
    public void logInWithPassword() {
        MainActivity main = myTab();
        click(main, R.id.tv_login);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_name, "alice");
        type(login, R.id.et_psw, "abc123");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        assertEquals("登陆成功", toast());
        assertTrue(SharedPreferencesUtils.isLogin(login));
        assertEquals("1", SharedPreferencesUtils.getUser(login, "user_member_id", ""));
        assertEquals("13800000001", SharedPreferencesUtils.getUser(login, "user_phonee", ""));
    }

    /** J15 checks: empty name, empty password; the server refuses a wrong password. */
    @Test
    public void passwordLoginChecks() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("用户名不能为空！", toast());
        type(login, R.id.et_name, "alice");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空！", toast());
        type(login, R.id.et_psw, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferencesUtils.isLogin(login));
    }
}
