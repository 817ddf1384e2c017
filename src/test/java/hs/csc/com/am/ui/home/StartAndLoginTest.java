/*
 * Covers start-up and login: the application class and configured member API address, the
 * launcher's countdown and skip, a shop login and the main tiles it unlocks, a failed login, and a
 * silent re-login from saved data. Logins go through loginAs against the test backend, which also
 * writes the shared AppGlobals fields and the "cschsam" preferences the tests read back.
 * Asynchronous replies and timers are awaited with waitUntil before asserting. The web management
 * fragment is checked apart from login, hosted in a plain FragmentActivity.
 */
package hs.csc.com.am.ui.home;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseApplication;
import app.tools.AppGlobals;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.LoginActivity;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.home.activity.StartActivity;
import hs.csc.com.am.ui.home.fragment.ManagerWebFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends TestSupport {
    @Test
    public void theApplicationStartsAndTheLauncherCountsDownThenSkipsToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(AppGlobals.memberApiUrl.startsWith("http://memberapi."));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView countdown = start.findViewById(R.id.tv_countdown);
        // Once the countdown label ends with the skip text the countdown is running; tapping it
        // must finish the launcher and start LoginActivity.
        waitUntil(() -> countdown.getText().toString().endsWith(start.getString(R.string.countdown_skip)));
        countdown.performClick();
        waitUntil(() -> start.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // A second tap after finishing starts nothing more, so the jump to login happens only
        // once.
        countdown.performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aShopLoginSavesTheLoginAndOpensTheMainTabsWithTheShopTiles() {
        Intent main = loginAs("shop", "shop123");
        // A shop login leaves the raw login reply under "loginData" and account type "1" in the
        // "cschsam" preferences, and shop id 1001 in AppGlobals.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cschsam", 0);
        assertTrue(prefs.getString("loginData", "").contains("\"shoppe_id\":\"1001\""));
        assertEquals("1", prefs.getString("accounttype", ""));
        assertEquals("1001", AppGlobals.shoppeId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Texts are collected only after the main screen has sent its cmd "9" request; the shop
        // account must see all seven tiles listed and not the "券核销" tile.
        waitUntil(() -> backend.store().lastRequest("cmd", "9") != null);
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("商家管理", "商品仓库", "在售商品", "待售商品", "审核列表", "秒杀列表", "直播")));
        assertFalse(shown.contains("券核销"));
    }

    @Test
    public void theWebManagementTabLoadsTheSameAddressWhenItsViewIsBuiltAgain() {
        // Detaching and attaching the fragment tears down and rebuilds its view, so the check
        // shows the rebuilt WebView loads the management page again.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ManagerWebFragment tab = new ManagerWebFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(AppGlobals.h5BaseUrl + "app/manager/html/management.html", shadowOf(tab.webView).getLastLoadedUrl());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("shop");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> toastShown("用户名或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves AppGlobals.userId empty and opens no other screen.
        assertEquals("", AppGlobals.userId);
    }

    @Test
    public void aSavedLoginLogsInAgainSilentlyAndGoesStraightToTheMainScreen() throws Exception {
        // The coupon login only serves to save login data; userId is then emptied, so only the
        // launcher's silent re-login can set it to "3".
        loginAs("coupon", "coupon123");
        AppGlobals.userId = "";
        org.robolectric.android.controller.ActivityController<StartActivity> launcher = Robolectric.buildActivity(StartActivity.class).create();
        Activity start = launcher.get();
        // The countdown and the splash animation each move on after five seconds, reply or not, and the
        // animation's five seconds pass at once when the screen is shown: stop both before that, the
        // countdown as the skip tap does, so a late reply is still awaited.
        java.lang.reflect.Field waiting = StartActivity.class.getDeclaredField("waiting");
        waiting.setAccessible(true);
        waiting.setBoolean(start, false);
        start.findViewById(R.id.iv_splash).clearAnimation();
        // The remaining lifecycle steps run after both timers are stopped, so showing the screen
        // no longer moves on by itself.
        launcher.start().postCreate(null).resume().visible();
        waitUntil(() -> "3".equals(AppGlobals.userId));
        start.findViewById(R.id.tv_countdown).performClick();
        waitUntil(() -> start.isFinishing());
        // The coupon account's saved login leads straight to MainActivity and sets account type
        // "2".
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", AppGlobals.accountType);
    }
}
