/*
 * Robolectric tests of the JavaScript bridge that ChannelActivity registers on its WebView under
 * the name android. They cover page routing through loadPage, the user and device calls, album and
 * camera upload, and the handling of bad params and callback names. Every bridge answer is read as
 * the WebView's last loaded url, a javascript: call. A call that answers nothing therefore leaves
 * the page url in place. Tests that need a user log in through LoginActivity against the backend
 * started by TestSupport.
 */
package app.tools;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.ChannelActivity;
import hs.csc.com.am.ui.home.activity.LoginActivity;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.manager.main.activity.WareHouseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebJavaScriptInterfaceTest extends TestSupport {
    /**
     * setup runs the screen through resume, so the WebView has already loaded the params url
     * before a test calls the bridge.
     */
    private ChannelActivity page(String params) {
        return Robolectric.buildActivity(ChannelActivity.class, new Intent().putExtra("params", params)).setup().get();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv_channel));
    }

    /**
     * Answers arrive as javascript: urls, so the last loaded url is either the page url or the
     * latest callback.
     */
    private static String js(Activity page) {
        return web(page).getLastLoadedUrl();
    }

    @Test
    public void theChannelShowsItsPageWithTheBridgeAndLoadPageRoutes() {
        ChannelActivity first = page("{\"url\":\"http://a.example/1.html\"}");
        // The activity route starts a new ChannelActivity carrying the given url and title, and
        // finishes the current one.
        first.jsBridge.loadPage("activity", "{\"title\":\"帮助\",\"url\":\"http://a.example/2.html\",\"pageUrl\":\"2\"}", "cb");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // The started intent is built into a real screen to check what it carries through to the
        // new page.
        ChannelActivity second = Robolectric.buildActivity(ChannelActivity.class, next).setup().get();
        assertEquals("http://a.example/2.html", js(second));
        assertEquals("帮助", ((TextView) second.findViewById(R.id.textView_content)).getText().toString());
        assertTrue(web(second).getJavascriptInterface("android") == second.jsBridge);
        // telPhone starts an intent whose data is a tel: uri holding the given number.
        second.jsBridge.loadPage("telPhone", "{\"tel\":\"4008001234\"}", "cb");
        assertEquals(Uri.parse("tel:4008001234"), shadowOf(second).getNextStartedActivity().getData());
        // login starts LoginActivity for a result with request code 12.
        second.jsBridge.loadPage("login", "{}", "cb");
        ShadowActivity.IntentForResult login = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(12, login.requestCode);
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_name)).setText("shop");
        ((EditText) loginScreen.findViewById(R.id.et_password)).setText("shop123");
        loginScreen.findViewById(R.id.btn_login).performClick();
        // The login reply comes back from a network thread, so the looper is idled until the login
        // screen finishes.
        waitUntil(loginScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        // Robolectric does not pass results between built activities, so the OK result is fed back
        // by hand. It must reload the WebView exactly once.
        shadowOf(second).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(1, web(second).getReloadInvocations());
        // A url for the management page opens MainActivity with clickLocation 1 instead of another
        // channel page, and finishes this one.
        second.jsBridge.loadPage("activityChannel", "{\"url\":\"file:///dist/app/manager/html/management.html\"}", "cb");
        Intent main = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("clickLocation", 0));
        assertTrue(second.isFinishing());
    }

    /**
     * Params that are not JSON are not an error. The activity route still opens a channel page and
     * telPhone dials an empty number, but openBrowserWithUrl starts nothing.
     */
    @Test
    public void paramsThatAreNotJsonOpenAnEmptyPageOrDialerAndNoBrowser() {
        ChannelActivity page = page("{\"url\":\"http://a.example/1.html\"}");
        page.jsBridge.loadPage("activity", "x", "cb");
        assertEquals(ChannelActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.jsBridge.loadPage("telPhone", "x", "cb");
        assertEquals(Uri.parse("tel:"), shadowOf(page).getNextStartedActivity().getData());
        page.jsBridge.openBrowserWithUrl("x", "");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aCallbackNameThatIsNotAPlainNameGetsNoScript() {
        ChannelActivity page = page("{\"url\":\"http://a.example/1.html\"}");
        // Every call below is given cb() as its callback name, which holds characters outside a
        // plain name.
        page.jsBridge.getUserId("", "cb()");
        page.jsBridge.getUserIdNoMatterLogin("", "cb()");
        page.jsBridge.getIMEI("", "cb()");
        page.jsBridge.loadPage("getUserMsg", "{}", "cb()");
        // The version answer is covered by running VersionCallback directly with the same name.
        new VersionCallback(page.jsBridge, "cb()").run();
        page.jsBridge.loadPage("callAlbum", "{}", "cb()");
        page.jsBridge.setJsCallBack("http://a.example/1.jpg");
        // The page url still being last shows that none of the calls above loaded a script.
        assertEquals("http://a.example/1.html", js(page));
    }

    /**
     * A list screen is built and destroyed, and then the closable activities are finished. The
     * destroyed screen must not be finished a second time.
     */
    @Test
    public void aDestroyedListScreenIsNotFinishedAgainBySaving() {
        ActivityController<WareHouseActivity> list = Robolectric.buildActivity(WareHouseActivity.class).setup();
        list.destroy();
        ActivityStack.finishClosableActivities();
        assertFalse(list.get().isFinishing());
    }

    @Test
    public void theUserAndDeviceCallsAnswerTheirCallbacks() {
        // Logs in as the seeded shop user, so the bridge has a user id and an account name to
        // answer with.
        loginAs("shop", "shop123");
        ChannelActivity page = page("{\"url\":\"http://a.example/1.html\"}");
        page.jsBridge.getUserIdNew("", "cb");
        // The answer is passed as one quoted string argument. For this user, getUserIdNew and
        // getUserId both answer 2|.
        assertEquals("javascript:cb(\"2|\")", js(page));
        page.jsBridge.getUserIdNoMatterLogin("", "cb");
        // Only the start is checked: is_login 1 and uid 2 in single-quoted JSON-like text.
        assertTrue(js(page).startsWith("javascript:cb(\"{'is_login':'1','uid':'2'"));
        page.jsBridge.loadPage("getUserMsg", "{}", "cb");
        assertEquals("javascript:cb(\"{'account_name':'shop'}\")", js(page));
        page.jsBridge.getUserId("", "cb");
        assertEquals("javascript:cb(\"2|\")", js(page));
        page.jsBridge.getAppVersion("", "cb");
        // Only the prefix is checked, because the version string depends on the build.
        assertTrue(js(page).startsWith("javascript:cb(\"{'os':'android','version':'"));
        page.jsBridge.getAppVersionFor4400("", "cb");
        assertTrue(js(page).startsWith("javascript:cb(\"{'os':'android','version':'"));
        page.jsBridge.getIMEI("", "cb");
        // The IMEI answer is whatever AppGlobals.deviceId holds in this run.
        assertEquals("javascript:cb(\"" + AppGlobals.deviceId + "\")", js(page));
        page.jsBridge.getNetworkType("", "cb");
        // Under Robolectric's default connection, the answer is mobile.
        assertEquals("javascript:cb(\"mobile\")", js(page));
        page.jsBridge.openLoader("", "");
        // openLoader and closeLoader show and hide the same loaderDialog.
        assertTrue(page.jsBridge.loaderDialog.isShowing());
        page.jsBridge.closeLoader("", "");
        assertFalse(page.jsBridge.loaderDialog.isShowing());
        // The &amp; in the given url must reach the browser intent as a plain &.
        page.jsBridge.openBrowserWithUrl("{\"url\":\"http://www.shop.example/a?x=1&amp;y=2\"}", "");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.shop.example/a?x=1&y=2", browser.getDataString());
    }

    /**
     * An album pick and then a camera shot are each uploaded, and each upload's url is passed to
     * its own callback. The first upload ends in 0001 and the second in 0002.
     */
    @Test
    public void anAlbumOrCameraPictureIsUploadedAndItsUrlGivenToTheCallback() throws Exception {
        loginAs("shop", "shop123");
        ChannelActivity page = page("{\"url\":\"http://a.example/1.html\"}");
        page.jsBridge.loadPage("callAlbum", "{}", "onImg");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // A real 300x200 JPEG is written, so the picked file can be read and uploaded.
        File f = File.createTempFile("pic", ".jpg");
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The upload runs off the main thread, so the test waits for the callback script.
        waitUntil(() -> js(page).startsWith("javascript:onImg("));
        // The answer is AppGlobals.imageBaseUrl followed by the path the backend returned.
        assertEquals("javascript:onImg(\"{'img':'" + AppGlobals.imageBaseUrl + "M00/01/0001.jpg'}\")", js(page));
        // The device is given a camera and the CAMERA permission before the camera route is
        // called.
        shadowOf(page.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.jsBridge.loadPage("callCamera", "{}", "onShot");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // the camera's 拍照
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        // The camera result carries the picture as a Bitmap in the data extra, not as a uri.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().putExtra("data", b));
        waitUntil(() -> js(page).startsWith("javascript:onShot("));
        assertEquals("javascript:onShot(\"{'img':'" + AppGlobals.imageBaseUrl + "M00/01/0002.jpg'}\")", js(page));
    }
}
