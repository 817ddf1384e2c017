/*
 * Robolectric tests of RequestSender against a MockWebServer. POST must send the params as a JSON
 * body and GET must put them in the query. The handler must receive either the parsed bean under
 * the given what or a negative code. The codes pinned here are -3 for an empty body and -4 for a
 * failed connection, a non-2xx status or a body that is not JSON, for both methods. Replies are
 * collected by a main-looper handler, and waitUntil idles the looper until they arrive.
 */
package hs.csc.com.am.net;

import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hs.csc.com.am.ui.home.bean.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message is copied because the looper recycles the original after handleMessage
            // returns.
            messages.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A one-entry map keeps the expected body and query exact: {"cmd":"1"} and ?cmd=1.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> pa = new HashMap<>();
        pa.put("cmd", "1");
        return pa;
    }

    @Test
    public void postSendsTheMapAsJsonAndHandsTheParsedReplyToTheHandler() throws Exception {
        // The data object is parsed into LoginBean, so shoppe_id can be read through getData.
        server.enqueue(new MockResponse().setBody("{\"error\":\"0\",\"msg\":\"ok\",\"data\":{\"id\":7,\"shoppe_id\":\"1001\"}}"));
        RequestSender.sendPostRequest(RuntimeEnvironment.getApplication(), server.url("/a").toString(), params(),
                LoginBean.class, handler, 110, false);
        waitUntil(() -> !messages.isEmpty());
        assertEquals(110, messages.get(0).what);
        LoginBean bean = (LoginBean) messages.get(0).obj;
        assertEquals("1001", bean.getData().getShoppe_id());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"cmd\":\"1\"}", request.getBody().readUtf8());
    }

    @Test
    public void getPutsTheMapIntoTheQueryAndAnEmptyReplyGivesMinus3() throws Exception {
        // An empty body must give -3 instead of the success code.
        server.enqueue(new MockResponse().setBody(""));
        RequestSender.sendGetRequest(RuntimeEnvironment.getApplication(), server.url("/b").toString(), params(),
                LoginBean.class, handler, 110, false);
        waitUntil(() -> !messages.isEmpty());
        assertEquals(-3, messages.get(0).what);
        assertEquals("/b?cmd=1", server.takeRequest().getPath());
    }

    @Test
    public void aFailedConnectionGivesMinus4() throws Exception {
        String url = server.url("/c").toString();
        // Shutting down after taking the url leaves an address with nothing listening, so the
        // connection fails.
        server.shutdown();
        RequestSender.sendPostRequest(RuntimeEnvironment.getApplication(), url, params(), LoginBean.class, handler, 110, false);
        waitUntil(() -> !messages.isEmpty());
        assertEquals(-4, messages.get(0).what);
        // The failure message carries the IOException as its obj.
        assertTrue(messages.get(0).obj instanceof java.io.IOException);
    }

    @Test
    public void aNon2xxStatusOrABodyThatDoesNotParseGivesMinus4() throws Exception {
        // Four replies are queued in order: two 500s, then two HTML bodies, each taken by one
        // request of the loop.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        for (int i = 0; i < 4; i++) {
            // Even rounds POST and odd rounds GET, so each kind of failure is checked with both
            // methods.
            if (i % 2 == 0) {
                RequestSender.sendPostRequest(RuntimeEnvironment.getApplication(), server.url("/d").toString(), params(), LoginBean.class, handler, 110, false);
            } else {
                RequestSender.sendGetRequest(RuntimeEnvironment.getApplication(), server.url("/d").toString(), params(), LoginBean.class, handler, 110, false);
            }
            // n is a final copy of the expected count for the lambda, so each round waits for
            // exactly one more message.
            int n = i + 1;
            waitUntil(() -> messages.size() == n);
            assertEquals(-4, messages.get(i).what);
        }
    }
}
