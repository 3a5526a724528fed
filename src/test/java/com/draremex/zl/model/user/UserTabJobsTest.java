package com.draremex.zl.model.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.activity.InformationActivity;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.activity.PwdChangeActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "My" tab: J20 change password, J21 summary, J22 profile, J23 avatar, J24 log out, J25 delete account. */
public class UserTabJobsTest extends JobTestSupport {

    /** The view of the "My" tab's fragment. */
    public static View user(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no UserFragment");
    }

    /** A member of its own for a test that changes it (password pass123), logged in when asked. */
    public static JsonObject newMember(boolean loggedIn) {
        JsonObject m = new JsonObject();
        // Inserted first because the user name, phone and e-mail are built from the new id.
        int id = server.insert("members", m);
        m.addProperty("username", "m" + id);
        m.addProperty("password", "pass123");
        // Worked number: id 7 gives "13700000007"; the id is zero-padded to four digits.
        m.addProperty("phone", String.format("1370000%04d", id));
        m.addProperty("email", "m" + id + "@example.com");
        for (String f : new String[]{"nickname", "headpic", "realname", "birthday", "company", "post"}) {
            // Empty profile fields, so a test can tell its own edits from the start state.
            m.addProperty(f, "");
        }
        m.addProperty("sex", "3");
        m.addProperty("score", 0);
        m.addProperty("balance", 0);
        if (loggedIn) {
            login("m" + id, "pass123");
        }
        return m;
    }

    /** J21: logged in, the tab shows the member's name, phone, points and usable coupons. */
    @Test
    public void myTabShowsAccountSummary() {
        login("alice", "abc123");
        View user = user(myTab());
        waitFor("summary", () -> texts(user).contains("alice"));
        assertTrue(texts(user).contains("13800000001"));
        assertTrue(texts(user).contains("120分"));
        assertTrue(texts(user).contains("2张"));
        assertEquals(View.GONE, user.findViewById(R.id.layout_login).getVisibility());
    }

    /** J21: a session the server no longer knows logs the app out; logged out, every gate opens the login. */
    @Test
    public void expiredSessionAndLoginGates() {
        // A token the server never issued, so the tab's member request is refused and the app logs
        // out.
        SharedPreferencesUtils.putLogin(RuntimeEnvironment.getApplication(), "token", "token");
        MainActivity main = myTab();
        View user = user(main);
        waitFor("logged out", () -> !SharedPreferencesUtils.isLogin(main));
        waitFor("login block", () -> user.findViewById(R.id.layout_login).getVisibility() == View.VISIBLE);
        // Each gate, tapped while logged out, must open the login screen.
        for (int id : new int[]{R.id.rl_my_property, R.id.rl_my_integral, R.id.ll_user_info, R.id.tv_change_pwd,
                R.id.img_avatar, R.id.rl_all_order}) {
            click(user.findViewById(id));
            started(main, LoginActivity.class);
        }
    }

    /** J20: old + new password → changed on the server, logged out, on to the login screen. */
    @Test
    public void changePassword() {
        JsonObject m = newMember(true);
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.tv_change_pwd));
        PwdChangeActivity change = next(main, PwdChangeActivity.class);
        type(change, R.id.et_pwd_old, "pass123");
        type(change, R.id.et_pwd, "newpass1");
        type(change, R.id.et_pwd_two, "newpass1");
        click(change, R.id.btn_commit);
        waitFor("changed", change::isFinishing);
        assertEquals("密码修改成功，请重新登录", toast());
        // The server record now holds the new password.
        assertEquals("newpass1", m.get("password").getAsString());
        assertFalse(SharedPreferencesUtils.isLogin(change));
        next(change, LoginActivity.class);
    }

    /** J20 checks: empty old password, password rules, mismatch; the server refuses a wrong old password. */
    @Test
    public void changePasswordChecks() {
        newMember(true);
        PwdChangeActivity change = launch(PwdChangeActivity.class);
        click(change, R.id.btn_commit);
        assertEquals("请输入原始密码", toast());
        // A wrong old password passes every local check, so only the server refuses it at the end.
        type(change, R.id.et_pwd_old, "wrong12");
        // Each case trips one local rule: 4 characters are too few, 13 too many, "#" breaks the
        // format, and different entries mismatch.
        String[][] cases = {{"", "", "密码不能为空"}, {"ab12", "ab12", "密码长度不够"}, {"abcdef1234567", "", "最多输入12位数或字母"},
                {"abc12#", "abc12#", "密码格式不正确,请设置6~12位数字或字母"}, {"newpass1", "newpass2", "两次输入的密码不相同"}};
        for (String[] c : cases) {
            type(change, R.id.et_pwd, c[0]);
            type(change, R.id.et_pwd_two, c[1]);
            click(change, R.id.btn_commit);
            assertEquals(c[2], toast());
        }
        type(change, R.id.et_pwd_two, "newpass1");
        type(change, R.id.et_pwd, "newpass1");
        click(change, R.id.btn_commit);
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
    }

    /** J22: the profile opens filled from the server; the edits are stored and the screen closes. */
    @Test
    public void editProfile() {
        JsonObject m = newMember(true);
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.ll_user_info));
        InformationActivity info = next(main, InformationActivity.class);
        waitFor("profile", () -> text(info, R.id.tv_phone).equals(m.get("phone").getAsString()));
        assertEquals(m.get("username").getAsString(), text(info, R.id.et_username));
        type(info, R.id.et_company_name, "中旅");
        type(info, R.id.et_realname, "李雷");
        type(info, R.id.et_jobTitle, "经理");
        click(info, R.id.rb_man);
        click(info, R.id.btn_commit);
        waitFor("saved", info::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("中旅", m.get("company").getAsString());
        assertEquals("李雷", m.get("realname").getAsString());
        assertEquals("经理", m.get("post").getAsString());
        assertEquals("1", m.get("sex").getAsString());
    }

    /** J22 checks: phone, user name, e-mail; the server refuses a user name that is taken. */
    @Test
    public void editProfileChecks() {
        JsonObject m = newMember(true);
        InformationActivity info = launch(InformationActivity.class);
        waitFor("profile", () -> !text(info, R.id.tv_phone).isEmpty());
        // Each case breaks one field, in the order the screen checks them: phone, user name,
        // e-mail.
        String[][] cases = {{"", "x", "a@b.cn", "请输入手机号！"}, {"12345", "x", "a@b.cn", "请输入正确的手机号！"},
                {"13712345678", "", "a@b.cn", "用户名不能为空"}, {"13712345678", "x", "", "邮箱不能为空"},
                {"13712345678", "x", "a@b", "邮箱格式不正确"}};
        for (String[] c : cases) {
            type(info, R.id.tv_phone, c[0]);
            type(info, R.id.et_username, c[1]);
            type(info, R.id.et_email, c[2]);
            click(info, R.id.btn_commit);
            assertEquals(c[3], toast());
        }
        // A valid form with a user name another member already has, so only the server refuses it.
        type(info, R.id.et_username, "alice");
        type(info, R.id.et_email, "a@b.cn");
        click(info, R.id.btn_commit);
        waitForToast("用户名已存在");
        assertFalse(info.isFinishing());
        // The refusal stores nothing, so the company keeps its empty start value.
        assertEquals("", m.get("company").getAsString());
    }

    /** J23: avatar → "choose from gallery" → a picture → uploaded, the member's headpic points at it. */
    @Test
    public void changeAvatar() throws IOException {
        JsonObject m = newMember(true);
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.img_avatar));
        InformationActivity info = next(main, InformationActivity.class);
        click(info, R.id.img_avatar);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img));
        Intent pick = shadowOf(info).getNextStartedActivity();
        // The gallery pick goes out as ACTION_GET_CONTENT; its result is delivered by hand below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // Written to the app's cache dir so the upload can read it back through a file Uri.
        File file = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitForToast("头像上传成功");
        String headpic = m.get("headpic").getAsString();
        assertTrue(headpic.startsWith("/uploads/avatar/") && headpic.endsWith(".png"));
        JsonObject upload = server.first("avatars", u -> headpic.equals(u.get("path").getAsString()));
        // The server stores the upload Base64-encoded, so the encoded bytes must match what was
        // written.
        assertEquals(Base64.getEncoder().encodeToString(png), upload.get("data").getAsString());
    }

    /** J24: "退出登录" → confirm → logged out on the server and in the app, back to the home tab. */
    @Test
    public void logOut() {
        login("alice", "abc123");
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.btn_login_out));
        confirm();
        waitForToast("退出成功");
        assertFalse(SharedPreferencesUtils.isLogin(main));
        assertEquals(View.VISIBLE, user(main).findViewById(R.id.layout_login).getVisibility());
        // Logging out returns the pager to item 0, the home tab.
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    /** J25: "注销账号", confirmed → the member is gone from the server, the app is logged out and can no longer log in. */
    @Test
    public void deleteAccount() {
        JsonObject m = newMember(true);
        MainActivity main = myTab();
        click(user(main).findViewById(R.id.tv_user_delete));
        confirm();
        waitForToast("注销成功");
        // Deletion removes the member record from the server altogether.
        assertNull(server.find("members", m.get("id")));
        assertFalse(SharedPreferencesUtils.isLogin(main));
        settle(); // the tab's member info answers (a refusal drops the session cookie), then the login screen's token
        LoginActivity login = launch(LoginActivity.class);
        settle();
        type(login, R.id.et_name, m.get("username").getAsString());
        type(login, R.id.et_psw, "pass123");
        click(login, R.id.btn_login);
        // The deleted account's old password is now refused like any wrong login.
        waitForToast("用户名或密码错误");
    }
}
