package com.draremex.zl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.server.ZlServer;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: starts the server stand-in and points the app at it (zl.server), and drives
 * screens like a user: clicks, typing, waiting for the asynchronous HTTP answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {

    protected static ZlServer server;

    /** A fresh server for each test class, so that one class's writes don't show in another's lists. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new ZlServer().start(0);
        System.setProperty("zl.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Ends the test's requests and takes its screens off the app-wide event bus, so that nothing of one test (an answer,
     * an event to its screens and the requests they make then) reaches the next one's screens, cookies or toasts.
     */
    @After
    public void endTest() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("requests to end", () -> {
            dispatcher.cancelAll();
            return answered(dispatcher);
        });
        ReflectionHelpers.setStaticField(RxBus.class, "defaultInstance", null);
    }

    /** No request in flight and every answer handled. */
    private static boolean answered(Dispatcher dispatcher) {
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request sent so far is answered and its answer handled (for checks that nothing happened). */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("pending answers", () -> answered(dispatcher));
    }

    public static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent());
    }

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, which must be of the given type, built with that intent. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user's tap: clears the app's double-click guard first (taps in a test come faster than a user's). */
    public static void click(View view) {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(ButtonUtils.class, "lastClickTimes").clear();
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (custom toasts carry it in their view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            return texts.isEmpty() ? null : texts.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Logs in through the app's LoginActivity with account and password. It waits for the answers pending before
     * and for the screen's own token first: answers without a session cookie each start a new session, and the token
     * only holds in the session whose cookie the login is sent with.
     */
    public static void login(String username, String password) {
        settle();
        LoginActivity login = launch(LoginActivity.class);
        settle();
        type(login, R.id.et_name, username);
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
    }
}
