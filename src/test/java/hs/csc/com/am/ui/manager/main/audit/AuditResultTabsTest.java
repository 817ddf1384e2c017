/*
 * Robolectric tests log in as the shop and drive its two audit screens, one for goods and one for
 * flash sales. Each test switches between the three result tabs by their radio buttons and checks
 * the rows that each tab's fragment builds from the test backend. The `tab` helper finds a tab's
 * fragment by its index in the fragment manager and waits until the adapter holds the expected
 * rows plus the header and the brand list has loaded. Search and paging checks are handed to
 * `AuditListActivityTest`. Other tests post replies straight into a fragment's handler, click rows
 * to see which ones open the editor, and remove a backend row to produce an empty tab.
 */
package hs.csc.com.am.ui.manager.main.audit;

import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.waitUntil;
import static hs.csc.com.am.ui.manager.main.activity.AuditListActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.manager.edit.activity.GoodsEditActivity;
import hs.csc.com.am.ui.manager.main.activity.AuditGoodsListActivity;
import hs.csc.com.am.ui.manager.main.activity.AuditListActivityTest;
import hs.csc.com.am.ui.manager.main.activity.GoodsKillListActivity;
import hs.csc.com.am.ui.manager.main.bean.GoodsAuditBean;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The shop's audit result tabs (all / passed / not passed) for goods and flash sales, and the re-edit of a failed goods. */
@RunWith(RobolectricTestRunner.class)
public class AuditResultTabsTest extends TestSupport {
    /**
     * Every tab fragment of both screens keeps its rows under this same RecyclerView id, so one
     * helper serves all six tabs.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_edit_good);
    }

    /**
     * Reads view `id` from the first data row, skipping the header, through
     * `AuditListActivityTest.first`.
     */
    private static String first(Fragment f, int id) {
        return AuditListActivityTest.first(list(f), id);
    }

    /** Shows tab i by its radio button and waits for its rows (the header counts as one) and its brand list. */
    private static Fragment tab(FragmentActivity a, int i, int rows) {
        // The array maps index 0, 1 and 2 to the all, passed and not-passed buttons, so `i` must
        // be in 0..2.
        a.findViewById(new int[] {R.id.rb_audit_all, R.id.rb_audit_pass, R.id.rb_audit_no_pass}[i]).performClick();
        // This lookup assumes the fragments were added to the manager in tab order, so index `i`
        // is the fragment the click just showed.
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        // The item count includes one header, so 7 rows means 8 items. The child-count check asks
        // for a laid-out data row when the tab has rows, and only the header when `rows` is 0.
        // `allBrands` is read by reflection; once it is non-empty, the brand request has returned.
        waitUntil(() -> list(f).getAdapter().getItemCount() == rows + 1 && list(f).getChildCount() > Math.min(rows, 1)
                && !((java.util.List<?>) ReflectionHelpers.getField(f, "allBrands")).isEmpty());
        return f;
    }

    private void searchAndPage(Fragment f, String typeStatus) {
        // The filter is type|status|shop, for example "1|-1|1001" for the goods not-passed tab.
        AuditListActivityTest.searchAndPage(backend, f.getView(), list(f), typeStatus + "|1001");
    }

    /** A reply without its row list: a next page adds nothing, a first page empties the tab, and both stop loading more. */
    private static void replyWithoutRows(Fragment f, String handler) {
        // The handler field name differs by fragment, so the caller names it: the goods all and
        // passed tabs use `responseHandler`, every other tab uses `handler`.
        Handler h = ReflectionHelpers.getField(f, handler);
        GoodsAuditBean reply = new Gson().fromJson("{\"error\":\"0\",\"msg\":\"\",\"data\":{}}", GoodsAuditBean.class);
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refreshLayout);
        // Item count before the injected replies, header included.
        int rows = list(f).getAdapter().getItemCount();
        // 112 is sent first, while the tab still has rows, to show that a next-page reply keeps
        // the count. 111, the first-page reply, must then drop the count to 1, which is the header
        // alone.
        for (int what : new int[] {112, 111}) {
            h.obtainMessage(what, reply).sendToTarget();
            // The messages are queued on the main looper, and idling runs them before the asserts.
            ShadowLooper.idleMainLooper();
            assertEquals(what == 112 ? rows : 1, list(f).getAdapter().getItemCount());
            // `loadMoreEnabled` is a private field of SmartRefreshLayout, so it is read by
            // reflection. Both kinds of reply must leave it false.
            assertFalse((boolean) ReflectionHelpers.getField(refresh, "loadMoreEnabled"));
        }
    }

    @Test
    public void aReplyWithoutARowListEmptiesEachTabInsteadOfCrashing() {
        AuditGoodsListActivity goods = open("shop", "shop123", "审核列表", AuditGoodsListActivity.class);
        replyWithoutRows(tab(goods, 0, 7), "responseHandler");
        replyWithoutRows(tab(goods, 1, 4), "responseHandler");
        replyWithoutRows(tab(goods, 2, 1), "handler");
        GoodsKillListActivity kill = open("shop", "shop123", "秒杀列表", GoodsKillListActivity.class);
        // The flash-sale tabs all, passed and not passed expect 4, 1 and 1 rows.
        for (int i = 0; i < 3; i++) replyWithoutRows(tab(kill, i, new int[] {4, 1, 1}[i]), "handler");
    }

    @Test
    public void theShopSeesItsGoodsAuditsInThreeTabsEachWithSearchHistoryRefreshAndLoadMore() {
        AuditGoodsListActivity a = open("shop", "shop123", "审核列表", AuditGoodsListActivity.class);
        assertEquals("商品审核列表", ((TextView) a.findViewById(R.id.textView_content)).getText().toString());
        Fragment all = tab(a, 0, 7);
        assertTrue(texts(list(all)).containsAll(Arrays.asList("阿迪达斯", "耐克速干T恤", "NK30001", "审核中")));
        searchAndPage(all, "1|");
        Fragment pass = tab(a, 1, 4);
        assertEquals("通过", first(pass, R.id.tv_audit_state_content));
        searchAndPage(pass, "1|1");
        Fragment fail = tab(a, 2, 1);
        assertTrue(texts(list(fail)).containsAll(Arrays.asList("阿迪达斯卫衣", "不通过", "主图不清晰，请重新上传", "2026-12-11 16:00:00")));
        searchAndPage(fail, "1|-1");
    }

    @Test
    public void theShopSeesItsFlashSaleAuditsWithKillPriceAndTimeInThreeTabs() {
        GoodsKillListActivity a = open("shop", "shop123", "秒杀列表", GoodsKillListActivity.class);
        assertEquals("秒杀审核列表", ((TextView) a.findViewById(R.id.textView_content)).getText().toString());
        Fragment all = tab(a, 0, 4);
        assertTrue(texts(list(all)).containsAll(Arrays.asList("耐克气垫跑鞋04", "¥799", "¥599", "2026-12-21 14:00", "审核中")));
        searchAndPage(all, "2|");
        Fragment pass = tab(a, 1, 1);
        assertTrue(texts(list(pass)).containsAll(Arrays.asList("阿迪达斯三条纹长裤02", "¥129", "同意", "通过")));
        searchAndPage(pass, "2|1");
        Fragment fail = tab(a, 2, 1);
        assertTrue(texts(list(fail)).containsAll(Arrays.asList("李宁跑步鞋03", "秒杀价过高", "不通过")));
        searchAndPage(fail, "2|-1");
    }

    @Test
    public void aFailedGoodsReopensInTheEditorWhileOtherRowsDoNothing() {
        AuditGoodsListActivity a = open("shop", "shop123", "审核列表", AuditGoodsListActivity.class);
        Fragment all = tab(a, 0, 7);
        // Child 0 is the header, so child 1 is the first data row. In the all tab that row is not
        // a failed goods, so the click must start nothing.
        list(all).getChildAt(1).findViewById(R.id.rl_all_layout).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        Fragment fail = tab(a, 2, 1);
        list(fail).getChildAt(1).findViewById(R.id.rl_all_layout).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsEditActivity.class.getName(), edit.getComponent().getClassName());
        // The five extras are joined with "|" so one assert compares them all.
        assertEquals("30005|2|102|AD30005|6900000030005", edit.getStringExtra("pid") + "|" + edit.getStringExtra("type") + "|"
                + edit.getStringExtra("bid") + "|" + edit.getStringExtra("erp_main_no") + "|" + edit.getStringExtra("item_num"));
    }

    @Test
    public void aTabWithNoRowsStopsLoadingMoreUntilARefreshBringsRows() {
        // Removes the audit at index 10, which the counts below show is the only failed flash
        // sale: after it the all tab has 3 rows and the not-passed tab 0. The element is kept so
        // it can be added back later.
        com.google.gson.JsonElement failed = backend.store().table("audits").remove(10);
        GoodsKillListActivity a = open("shop", "shop123", "秒杀列表", GoodsKillListActivity.class);
        tab(a, 0, 3);
        Fragment fail = tab(a, 2, 0);
        SmartRefreshLayout refresh = fail.getView().findViewById(R.id.refreshLayout);
        // an empty tab shows only its header from the start: wait until its empty reply has turned load-more off
        waitUntil(() -> !(boolean) ReflectionHelpers.getField(refresh, "loadMoreEnabled"));
        // The empty tab must still have asked the backend with `audit_status` -1.
        assertEquals("-1", backend.store().lastRequest("cmd", "getauditproductlist").get("audit_status"));
        assertFalse(TestSupport.toastShown("没有相关商品"));
        // `autoLoadMore` returns false here because the empty reply has switched load-more off.
        assertFalse(refresh.autoLoadMore());
        backend.store().table("audits").add(failed);
        refresh.autoRefresh();
        // After the row is added back, the refresh must return the header plus one row, which is 2
        // items.
        waitUntil(() -> list(fail).getAdapter().getItemCount() == 2);
        // Runs a second of queued work so the refresh finishes and load-more is on again before
        // the retry.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(refresh.autoLoadMore());
    }
}
