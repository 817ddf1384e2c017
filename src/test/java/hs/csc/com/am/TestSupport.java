/*
 * Base class and helpers for the tests. Subclasses get a fresh backend around each test, and the
 * static helpers also serve tests that do not extend this class, as well as StartProgram. OkHttp
 * replies reach the main looper as messages, which Robolectric runs only when the looper is idled.
 * waitUntil is therefore how every test lets replies land. startBackend resets static login state,
 * so it has to run before anything logs in.
 */
package hs.csc.com.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.tools.AppGlobals;
import backend.Backend;
import hs.csc.com.am.ui.home.activity.LoginActivity;
import hs.csc.com.am.ui.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the tests: the backend stand-in, waiting for replies, logging in through the real screen. A test
 * class that extends it has the backend started before each test and stopped after it.
 */
public abstract class TestSupport {
    /** The backend stand-in of the running test. */
    protected Backend backend;

    @Before
    public void startsBackend() throws Exception {
        backend = startBackend();
    }

    @After
    public void stopsBackend() {
        Backend.stop();
    }

    /** How many requests with the cmd the backend has got so far. */
    protected long count(String cmd) {
        // The request list is locked while it is streamed, so requests added meanwhile cannot
        // disturb the count.
        synchronized (backend.store().requests) {
            // Requests are matched on the cmd field, so a request without cmd is never counted.
            return backend.store().requests.stream().filter(r -> cmd.equals(r.get("cmd"))).count();
        }
    }

    /**
     * Starts the backend stand-in with fresh seed state and forgets what earlier tests left in static fields: the
     * login kept in AppGlobals, and ClickGuard's last tap (each test's clock starts again).
     */
    public static Backend startBackend() throws Exception {
        // The last tap is forgotten before the backend starts, so the first performClick of a test
        // is not dropped.
        forgetLastTap();
        AppGlobals.userId = "";
        AppGlobals.shoppeId = "";
        AppGlobals.accountType = "";
        AppGlobals.isMain = "";
        AppGlobals.aolaiMobile = "";
        return Backend.start();
    }

    /** ClickGuard drops a tap that comes within 1.5 s (real time) of the last one: forget the last one. */
    public static void forgetLastTap() {
        try {
            // Reflection reaches the static lastClickTime field. If that field is renamed, every
            // backend start fails here with an AssertionError.
            java.lang.reflect.Field lastTap = hs.csc.com.am.util.ClickGuard.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            // Zero puts the last tap far in the past, so the next tap passes the 1.5 s check.
            lastTap.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Replies arrive on OkHttp threads and reach the main looper as messages: idle it until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 30 s of real time, so a condition that never holds fails the test instead
        // of hanging it.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Everything already posted runs before the condition is checked, so even a condition
            // true at once costs one idle.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                // The short sleep gives network threads time to post their replies before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through LoginActivity as a user would; returns the intent that opens MainActivity. */
    public static Intent loginAs(String name, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        // The started intent is kept in an array so the lambda can hand it out.
        waitUntil(() -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        // A login that leads anywhere but MainActivity fails the calling test here.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The texts of the shown TextViews (buttons and edit boxes included) under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth-first in index order, which gives the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Whether a toast with the text was shown (utilcode shows its toasts as custom views). */
    public static boolean toastShown(String text) {
        // Plain toasts are matched by their text. utilcode toasts keep their text in a custom
        // view, which the loop checks next.
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast without a view is skipped.
            View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message instanceof TextView && text.equals(((TextView) message).getText().toString())) return true;
        }
        return false;
    }
}
