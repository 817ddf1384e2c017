/*
 * Checks the live tile on the main screen: tapLive logs in with the given account, finds the tile
 * by its "直播" label, taps the nearest clickable ancestor and waits for the getlivebyusercode
 * request. An account without a live must only get the server's message as a toast; the shop
 * account must start LiveRoomActivity with the live code, and the room built from that intent must
 * show the live's title and stream line.
 */
package hs.csc.com.am.ui.liveplayer;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.liveplayer.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends TestSupport {
    /**
     * Depth-first search that returns the first TextView reading "直播", or null when the tree has
     * none.
     */
    private static View tile(View v) {
        if (v instanceof TextView && "直播".equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tile(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private Activity tapLive(String name, String password) {
        Activity main = Robolectric.buildActivity(MainActivity.class, loginAs(name, password)).setup().get();
        // The remembered last tap is cleared first, so tapping the tile right after building the
        // screen is not dropped by the tap guard.
        TestSupport.forgetLastTap();
        View v = tile(main.getWindow().getDecorView());
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitUntil(() -> backend.store().lastRequest("cmd", "getlivebyusercode") != null);
        return main;
    }

    @Test
    public void withoutALiveTheServersMessageShowsThenALiveOpensTheRoomWithItsStream() {
        // The auditor account has no live, so only the server's message must appear and nothing is
        // started.
        Activity main = tapLive("auditor", "audit123");
        waitUntil(() -> toastShown("暂无直播，请先申请直播权限"));
        main = tapLive("shop", "shop123");
        Intent[] room = new Intent[1];
        // main is reassigned above, so this effectively final copy is what the lambda captures.
        Activity from = main;
        waitUntil(() -> (room[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(LiveRoomActivity.class.getName(), room[0].getComponent().getClassName());
        assertEquals("LIVE1001", room[0].getStringExtra("live_code"));
        Activity live = Robolectric.buildActivity(LiveRoomActivity.class, room[0]).setup().get();
        assertTrue(texts(live.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("运动专柜新品直播", "直播流: LIVE1001")));
    }
}
