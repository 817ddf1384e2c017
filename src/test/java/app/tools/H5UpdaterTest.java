/*
 * Robolectric tests of the H5 page bundle. The first test checks that the first start copies the
 * bundled pages into the files dir and that a channel page loads them from there. It also checks
 * that a repeat of application start-up starts DownLoadService for version 1.0.1, which then
 * replaces the page. The second test checks that a stored version equal to 1.0.1 starts no
 * service. Each test runs against the backend started by TestSupport and reads dist/index.html to
 * see which bundle is in place.
 */
package app.tools;

import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import app.base.BaseApplication;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.service.DownLoadService;
import hs.csc.com.am.ui.home.activity.ChannelActivity;
import hs.csc.com.am.ui.home.activity.StartActivity;
import hs.csc.com.am.util.PreferenceHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5UpdaterTest extends TestSupport {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("cschsam", 0);
    private final File index = new File(app.getFilesDir(), "dist/index.html");

    private String page() throws Exception {
        // A missing index gives an empty string, so a contains check fails instead of throwing.
        return index.exists() ? new String(Files.readAllBytes(index.toPath()), "UTF-8") : "";
    }

    @Test
    public void theFirstStartCopiesTheBundleAndANewerVersionIsDownloadedAndUnpacked() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(page().contains("H5 bundle 1"));
        Intent local = new Intent(app, ChannelActivity.class).putExtra("params", "{\"url\":\"index.html\"}");
        WebView web = Robolectric.buildActivity(ChannelActivity.class, local).setup().get().findViewById(R.id.wv_channel);
        // A relative url in params resolves to the copied file under the files dir.
        assertEquals("file://" + index.getAbsolutePath(), shadowOf(web).getLastLoadedUrl());
        // Running onCreate again repeats the start-up version check inside the test.
        app.onCreate();
        Intent[] download = new Intent[1];
        // The service start follows a reply on another thread, so the looper is idled until a
        // started service is recorded.
        waitUntil(() -> (download[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(DownLoadService.class.getName(), download[0].getComponent().getClassName());
        assertEquals("1.0.1", download[0].getStringExtra("h5Version"));
        // The intent service is run by hand because Robolectric only records started services. The
        // test then waits on h5Loaded before reading the page.
        Robolectric.buildIntentService(DownLoadService.class, download[0]).create().startCommand(0, 1);
        waitUntil(() -> app.h5Loaded);
        assertTrue(page().contains("H5 1.0.1"));
        assertEquals("1.0.1", prefs.getString("h5Version", ""));
    }

    @Test
    public void theSameVersionIsNotDownloaded() {
        // h5Version lives in two stores. The cschsam one is set to the latest version and the
        // PreferenceHelper one is removed, so the wait below only passes once start-up has written
        // it again.
        prefs.edit().putString("h5Version", "1.0.1").commit();
        PreferenceHelper.getInstance(app).sharedPreferences.edit().remove("h5Version").commit();
        app.onCreate();
        waitUntil(() -> "1.0.1".equals(PreferenceHelper.getInstance(app).sharedPreferences.getString("h5Version", "")));
        // Once the version has been stored, no service may have been started.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
