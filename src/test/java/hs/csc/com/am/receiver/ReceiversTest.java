/*
 * Checks the app's broadcast handling under Robolectric: each test sends a system broadcast
 * through the application and drains the main looper, so the registered receivers have run before
 * anything is asserted. One test switches the shadow ConnectivityManager's active network between
 * none and a connected Wi-Fi network and reads the shared AppGlobals.networkConnected flag after
 * each broadcast. The other sets up the logged-in main screen first, then follows a screen-off
 * broadcast to the one-pixel page being started and a screen-on broadcast to that page finishing
 * and a home intent being started.
 */
package hs.csc.com.am.receiver;

import static hs.csc.com.am.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tools.AppGlobals;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.home.activity.OnePiexlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * sendBroadcast only queues delivery to the main looper; idling it right away runs the
     * receivers, so callers can assert on their effects straight after this returns.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aConnectivityChangeKeepsTheNetworkFlagCurrent() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the first broadcast must leave the flag
        // false; the second broadcast, with a connected Wi-Fi network, must set it true.
        shadowOf(cm).setActiveNetworkInfo(null);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertFalse(AppGlobals.networkConnected);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(AppGlobals.networkConnected);
    }

    @Test
    public void screenOffShowsTheOnePixelPageAndScreenOnClosesIt() {
        // The logged-in main screen is created before any screen broadcast is sent, and the list
        // of started activities is cleared, so the next intent read is the one caused by the
        // screen-off broadcast.
        Robolectric.buildActivity(MainActivity.class, loginAs("shop", "shop123")).setup();
        shadowOf(app).clearNextStartedActivities();
        broadcast(Intent.ACTION_SCREEN_OFF);
        Intent onePixel = shadowOf(app).getNextStartedActivity();
        assertEquals(OnePiexlActivity.class.getName(), onePixel.getComponent().getClassName());
        // The page is built from the very intent that was started, so the screen-on broadcast acts
        // on this instance and isFinishing can be checked on it.
        Activity page = Robolectric.buildActivity(OnePiexlActivity.class, onePixel).setup().get();
        broadcast(Intent.ACTION_SCREEN_ON);
        // A second idle runs any work the screen-on handling posted back to the main looper before
        // the page's state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        // Besides closing the page, screen-on is expected to start an intent in the home category.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
