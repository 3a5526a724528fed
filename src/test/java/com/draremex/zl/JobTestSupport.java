package com.draremex.zl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.server.ZlServer;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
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
        // Port 0 lets the system pick a free port. The app finds the server through the zl.server
        // property, so it must be set before any screen starts.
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
        // The cancel is repeated on every pass because a handled answer can send new requests,
        // which a single cancelAll would miss.
        waitFor("requests to end", () -> {
            dispatcher.cancelAll();
            return answered(dispatcher);
        });
        // Set by reflection, so renaming this field in RxBus breaks every test's teardown at run
        // time.
        ReflectionHelpers.setStaticField(RxBus.class, "defaultInstance", null);
    }

    /** No request in flight and every answer handled. */
    private static boolean answered(Dispatcher dispatcher) {
        // The dispatcher counts alone are not enough: a finished call whose callback is still
        // posted to the main looper is not yet handled.
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock deadline. The looper is idled before each check so posted callbacks run
        // first, and the condition is tried once more before timing out.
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
                // The sleep lets OkHttp's own threads deliver answers between idles.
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
        // Overwrites any component already set in the given intent.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** MainActivity of a started app (consent already given). */
    public static MainActivity main() {
        // Written before launch so the activity sees it from its first lifecycle step.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "login_time", "1");
        return launch(MainActivity.class);
    }

    /** The "My" tab of a started app (consent already given). */
    public static MainActivity myTab() {
        MainActivity main = main();
        click(main, R.id.rbFive);
        return main;
    }

    /** The intent of the screen the activity started last, which must be of this type. */
    public static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once and the next call returns the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the given one started last, which must be of the given type, built with that intent. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** A user's tap: clears the app's double-click guard first (taps in a test come faster than a user's). */
    public static void click(View view) {
        // The guard's map is cleared before every tap. Without this, two taps in a row inside the
        // window would be dropped silently.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(ButtonUtils.class, "lastClickTimes").clear();
        assertNotNull(view);
        view.performClick();
        // Runs what the click handler posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the latest toast (custom toasts carry it in their view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            // A custom toast view counts by its first non-empty text.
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
        for (TextView view : views(root, TextView.class)) {
            // Empty text views are left out, so the list holds only shown text.
            if (view.length() > 0) {
                out.add(text(view));
            }
        }
        return out;
    }

    /** The visible views of a type under a view, in layout order. */
    public static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, children included.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The visible text view showing exactly this text (null if none). */
    public static TextView find(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(text(view))) {
                return view;
            }
        }
        return null;
    }

    /** Taps the list item, tag or link that shows this text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs to the nearest ancestor with a click listener, since the text itself is often
        // only a label inside the clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The list item (child of a RecyclerView) the view is in. */
    public static View item(View view) {
        // Stops at the direct child of the RecyclerView, which is the row's item view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list row of the screen that shows the text. */
    public static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, view);
        return item(view);
    }

    /** The row of the list that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Only rows laid out now are searched. rowAt scrolls an off-screen position into view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The row of the list at an adapter position, scrolled into view and laid out. */
    public static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> {
            // Advances the clock 50 ms per pass so scrolling and layout can finish and the holder
            // appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the latest dialog that shows this text (a button such as 确定). */
    public static TextView dialogButton(String text) {
        TextView button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no dialog button " + text, button);
        return button;
    }

    /** Taps the positive button of the latest alert dialog. */
    public static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A pull-down on a refresh layout far enough to refresh, and the app's 500 ms delay. */
    public static void pull(View refresh) {
        long t = SystemClock.uptimeMillis();
        // All events share one time stamp. The down at y 10 and moves to 200 and 600 pull far past
        // a refresh threshold before release.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // 600 ms covers the app's 500 ms delay before it reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Logs in through the app's LoginActivity with account and password. It waits for the answers pending before
     * and for the screen's own token first: answers without a session cookie each start a new session, and the token
     * only holds in the session whose cookie the login is sent with.
     */
    public static void login(String username, String password) {
        settle();
        LoginActivity login = launch(LoginActivity.class);
        // Waits for the login screen's own token answer so the login goes out in that token's
        // session.
        settle();
        type(login, R.id.et_name, username);
        type(login, R.id.et_psw, password);
        click(login, R.id.btn_login);
        // A successful login finishes the screen.
        waitFor("login", login::isFinishing);
    }
}
