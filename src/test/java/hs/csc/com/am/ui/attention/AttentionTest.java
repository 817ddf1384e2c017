/*
 * Drives the attention tab and the notice list against the test backend. attentionTab logs in as
 * the shop account and switches MainActivity to the attention tab; notices builds NoticeActivity
 * and lays out its RecyclerView so that rows exist as child views. Replies arrive asynchronously,
 * so the tests poll with waitUntil before they check the unread-notice icon, the pages rows open,
 * the page_index of list requests and error toasts. Rows in backend.store() are changed between
 * steps to alter what later replies carry.
 */
package hs.csc.com.am.ui.attention;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.tools.AppGlobals;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.attention.acitivity.NoticeActivity;
import hs.csc.com.am.ui.home.activity.ChannelActivity;
import hs.csc.com.am.ui.home.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttentionTest extends TestSupport {
    private Activity attentionTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class, loginAs("shop", "shop123")).setup().get();
        main.findViewById(R.id.rb_attention).performClick();
        return main;
    }

    @Test
    public void theAttentionTabMarksUnreadNoticesAndOpensNoticesAndManuals() {
        Activity main = attentionTab();
        ImageView icon = main.findViewById(R.id.iv_notice);
        // Waiting on the drawable's resource id tells when the reply has been applied: the red
        // icon is expected while an unread notice exists.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_business_concern_notice_red);
        main.findViewById(R.id.srl_notice).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A one-element array lets the lambda hand the started intent back out, because a lambda
        // can only capture effectively final locals.
        Intent[] next = new Intent[1];
        // The manual row is clicked again on every poll: before its URL has arrived a click starts
        // nothing, as the next test shows, so one early click would be lost.
        waitUntil(() -> {
            main.findViewById(R.id.srl_manual).performClick();
            return (next[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        Intent page = next[0];
        assertEquals(ChannelActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("params").contains("\"title\":\"单品联营操作手册\",\"url\":\"http://memberapi.shop.example/manual/operation.html\""));
        assertEquals("html5", page.getStringExtra("where"));

        // Marking the first row whose is_delete is "0" as deleted, then leaving for the mine tab
        // and coming back, makes the tab read again; with no such row left the icon must turn back
        // to the plain one.
        backend.store().first("news", n -> "0".equals(n.get("is_delete").getAsString())).addProperty("is_delete", "1");
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.rb_attention).performClick();
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_business_concern_notice);
    }

    @Test
    public void aManualRowDoesNothingBeforeItsUrlHasArrived() {
        Activity main = attentionTab();
        main.findViewById(R.id.srl_training).performClick();
        // The training row is clicked right after setup, before its reply, so nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private NoticeActivity notices() {
        loginAs("shop", "shop123");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // An explicit measure and layout at 480 by 2000 pixels makes the RecyclerView bind its
        // rows as child views, so getChildAt can read them; 2000 is tall enough for the four rows
        // checked below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return notices;
    }

    @Test
    public void theNoticeListShowsTimeTitleUnreadColourAndTypeIconAndOpensARow() throws Exception {
        NoticeActivity notices = notices();
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        TextView title = first.findViewById(R.id.tv_notice_content);
        assertEquals("系统升级通知", title.getText().toString());
        assertEquals("2026-12-01 09:00:00", ((TextView) first.findViewById(R.id.tv_notice_time)).getText().toString());
        // An unread title is drawn in #D61518 and the read title in the second row in #333333.
        assertEquals(Color.parseColor("#D61518"), title.getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) list.getChildAt(1).findViewById(R.id.tv_notice_content)).getCurrentTextColor());
        assertEquals(R.mipmap.icon_notice_emergency, shadowOf(((ImageView) first.findViewById(R.id.iv_notice_pic)).getDrawable()).getCreatedFromResId());
        // The third row is expected to start nothing, while the first opens ChannelActivity with
        // its title and url packed into a JSON params extra.
        list.getChildAt(2).performClick();
        assertNull(shadowOf(notices).getNextStartedActivity());
        first.performClick();
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), page.getComponent().getClassName());
        JSONObject params = new JSONObject(page.getStringExtra("params"));
        assertEquals("系统升级通知", params.getString("title"));
        assertEquals("http://memberapi.shop.example/news/1.html", params.getString("url"));
    }

    @Test
    public void pullingRefreshesPageOneAndLoadingMoreAppendsTheNextPage() {
        // Adds 20 read notices with ids 100 to 119, giving 24 in all. The first page shows 20,
        // load more requests page_index 2 and appends the other 4 (24), and refresh asks for
        // page_index 1 again and goes back to 20.
        for (int i = 0; i < 20; i++) {
            backend.store().table("news").add(com.google.gson.JsonParser.parseString("{\"news_id\":\"" + (100 + i) + "\",\"news_title\":\"旧消息" + i + "\",\"news_type\":\"2\",\"is_delete\":\"1\"}"));
        }
        NoticeActivity notices = notices();
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        assertEquals(20, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = notices.findViewById(R.id.refreshLayout);
        String uid = AppGlobals.userId;
        // With userId emptied the load-more reply is the "账号不存在" error and nothing is appended;
        // the id is restored before the second load more so that one succeeds.
        AppGlobals.userId = "";
        refresh.autoLoadMore();
        waitUntil(() -> toastShown("账号不存在"));
        AppGlobals.userId = uid;
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 24);
        // lastRequest reads the parameters of the newest request whose cmd is "4", which here is
        // the list request just sent.
        assertEquals("2", backend.store().lastRequest("cmd", "4").get("page_index"));
        refresh.autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("1", backend.store().lastRequest("cmd", "4").get("page_index"));
    }

    @Test
    public void anErrorReplyShowsItsMessage() {
        // loginAs is never called here, so the list request goes out without a logged-in user and
        // the reply's error message is expected as a toast.
        Robolectric.buildActivity(NoticeActivity.class).setup();
        waitUntil(() -> toastShown("账号不存在"));
    }
}
