/*
 * Checks the settings screen both logged in and logged out, and the feedback screen it opens, by
 * tapping views and reading texts and toasts through the JobTestSupport helpers. Each test sets up
 * its state before launching the screen: login() for the logged-in cases, and a cache file for the
 * cache size. Server-side effects are checked against the records the test server keeps, such as
 * its feedbacks collection.
 */
package com.draremex.zl.model.user.activity;

import android.view.View;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J65 settings, J66 feedback. */
public class SettingJobsTest extends JobTestSupport {

    /** J65: logged in, the rows open the password and profile screens, and 退出登录 logs out after confirming. */
    @Test
    public void settingsOpenAccountScreensAndLogOut() {
        // Log in before launch: the account rows and the 退出登录 row depend on the login state, as
        // the logged-out test shows.
        login("alice", "abc123");
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("设置", text(settings, R.id.title));
        assertEquals("v1.0", text(settings, R.id.tv_usermore_version));
        click(settings, R.id.rl_login_pwd);
        started(settings, PwdChangeActivity.class);
        click(settings, R.id.rl_updata_phone);
        started(settings, InformationActivity.class);
        click(settings, R.id.tv_usermore_feedback);
        started(settings, FeedBackActivity.class);
        click(settings, R.id.rl_pay_pwd);
        assertEquals("暂未开放", toast());
        click(settings, R.id.tv_usermore_version);
        assertEquals("当前版本 v1.0", toast());

        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_usermore_out).getVisibility());
        click(settings, R.id.ll_usermore_out);
        // Logout goes through a confirmation dialog, and its answer comes later, so the test waits
        // for the screen to finish before it reads the toast and the stored login flag.
        confirm();
        waitFor("logout", settings::isFinishing);
        assertEquals("退出成功", toast());
        assertFalse(SharedPreferencesUtils.isLogin(settings));
    }

    /** J65: logged out there is no 退出登录 and the account rows ask to log in; 清除缓存 empties the cache. */
    @Test
    public void settingsLoggedOutAskToLogInAndClearCache() throws IOException {
        // Writing 2048 zero bytes into the cache directory before launch makes the size row show
        // 2048 / 1024 = 2.00KB.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        // No login in this test, so 退出登录 is hidden and both account rows lead to LoginActivity
        // instead of their own screens.
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.ll_usermore_out).getVisibility());
        click(settings, R.id.rl_login_pwd);
        started(settings, LoginActivity.class);
        click(settings, R.id.rl_updata_phone);
        started(settings, LoginActivity.class);

        assertEquals("2.00KB", text(settings, R.id.tv_usermore_clear_size));
        click(settings, R.id.rl_usermore_clear);
        // Clearing resets the size text to 0.00KB and deletes the file written above.
        assertEquals("0.00KB", text(settings, R.id.tv_usermore_clear_size));
        assertEquals("清除成功", toast());
        assertFalse(new File(settings.getCacheDir(), "img.cache").exists());
        click(settings, R.id.ll_left);
        assertTrue(settings.isFinishing());
    }

    /** J66: empty feedback is refused, the counter follows the text (200 at most), and a text is sent and kept by the server. */
    @Test
    public void feedbackChecksTextAndSendsIt() {
        login("alice", "abc123");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.tv_usermore_feedback);
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        assertEquals("0/200", text(feedback, R.id.tv_prompt));
        // Three spaces are refused like an empty text, so blank input counts as empty.
        type(feedback, R.id.et_commit, "   ");
        click(feedback, R.id.ll_right);
        assertEquals("请输入反馈内容", toast());

        // A 250-character text leaves the counter at 200/200, the limit; the shorter text after it
        // shows its own length, 5.
        type(feedback, R.id.et_commit, new String(new char[250]).replace('\0', '好'));
        assertEquals("200/200", text(feedback, R.id.tv_prompt));
        type(feedback, R.id.et_commit, "房间很干净");
        assertEquals("5/200", text(feedback, R.id.tv_prompt));
        click(feedback, R.id.ll_right);
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        JsonObject sent = server.find("feedbacks", 1);
        assertEquals("房间很干净", sent.get("content").getAsString());
        // The feedback carries the logged-in member's id: alice logs in as member 1, as the login
        // tests show.
        assertEquals(1, sent.get("member_id").getAsInt());
    }
}
