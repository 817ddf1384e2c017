/*
 * Tests the auditor's pending goods list and pending flash-sale list against the fake backend.
 * open logs in, taps a management tile on the main screen and builds the screen it started. find
 * and inRow locate views by their visible text and then climb to the row holding a given id, and
 * pick taps an entry of the latest popup list. searchAndPage is shared by both list tests and
 * checks that the request filter survives search, history, refresh and load more. The other tests
 * tap row or batch buttons and their confirm dialog, then compare the sent request parameters and
 * the stored audits rows.
 */
package hs.csc.com.am.ui.manager.main.activity;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.view.ConfirmDialog2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The auditor's pending goods and flash-sale lists: search, paging, pass / not pass, batch, pictures. */
@RunWith(RobolectricTestRunner.class)
public class AuditListActivityTest extends TestSupport {
    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The view with the id in the list row that shows the text. */
    public static View inRow(Activity a, String text, int id) {
        // The text must be on screen: the climb starts from the view showing it and stops at the
        // first ancestor that contains id.
        View v = find(a.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Logs in, taps the management tile and builds the screen it opens. */
    public static <T extends Activity> T open(String user, String pass, String tile, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginAs(user, pass)).setup().get();
        View v = find(main.getWindow().getDecorView(), tile);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        android.content.Intent i = shadowOf(main).getNextStartedActivity();
        // Fails early if the tile started a different screen than type.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Taps the entry of the dropdown just shown that reads text. */
    public static void pick(String text) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh view for each entry and clicks its TextView, so the entry's own
            // listener runs; every entry with matching text is clicked.
            TextView t = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_list_item);
            if (text.equals(t.getText().toString())) t.performClick();
        }
    }

    public static String first(RecyclerView list, int id) {
        // Child 0 is skipped: the adapter holds one item before the goods rows, which is why one
        // matching row gives an item count of 2.
        return ((TextView) list.getChildAt(1).findViewById(id)).getText().toString();
    }

    /** Brand type-ahead and pick plus code search narrow the list to its first row; history, refresh, load more keep the filter. */
    public static void searchAndPage(Backend backend, View v, RecyclerView list, String typeStatusShop) {
        // Reads the latest list request each time it is called, so every check sees the newest
        // filter.
        Supplier<Map<String, String>> sent = () -> backend.store().lastRequest("cmd", "getauditproductlist");
        Supplier<String> filter = () -> String.join("|", sent.get().get("bid"), sent.get().get("bname"), sent.get().get("barcode"),
                sent.get().get("type"), sent.get().get("audit_status"), sent.get().get("shoppe_id"));
        assertTrue(filter.get().endsWith(typeStatusShop));
        String brand = first(list, R.id.tv_brand_name), code = first(list, R.id.tv_erp_goods_id), name = first(list, R.id.tv_goods_name);
        EditText codeEdit = v.findViewById(R.id.et_code_id);
        v.findViewById(R.id.iv_arrow_dowm).performClick();
        ((EditText) v.findViewById(R.id.tv_arrow_name)).setText(brand.substring(0, 1));
        // Typing the first letter of the brand narrows the brand dropdown to a single entry.
        assertEquals(1, ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getCount());
        pick(brand);
        assertEquals(brand, ((EditText) v.findViewById(R.id.tv_arrow_name)).getText().toString());
        codeEdit.setText(code);
        v.findViewById(R.id.iv_search_code).performClick();
        // Waits until the code was sent, the adapter holds the extra item plus one row, and that
        // row is the goods first read.
        waitUntil(() -> code.equals(sent.get().get("barcode")) && list.getAdapter().getItemCount() == 2 && name.equals(first(list, R.id.tv_goods_name)));
        String expected = filter.get();
        // The first four characters are a three-digit bid and its bar. For example, "101|" plus
        // brand and code gives "101|<brand>|<code>|1|0|0".
        assertEquals(expected.substring(0, 4) + brand + "|" + code + "|" + typeStatusShop, expected);
        assertTrue(expected.matches("[12]0[123]\\|.*"));
        codeEdit.setText("");
        v.findViewById(R.id.iv_search_arrow).performClick();
        // The history dropdown lists the searched code, and picking it refills the empty code
        // field.
        pick(code);
        assertEquals(code, codeEdit.getText().toString());
        SmartRefreshLayout refresh = v.findViewById(R.id.refreshLayout);
        int n = backend.store().requests.size();
        // A refresh sends a new request with the same filter.
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> backend.store().requests.size() > n);
        assertEquals(expected, filter.get());
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // autoLoadMore can return false while a load is still settling, so each try first
            // idles the looper for a second.
            return refresh.autoLoadMore();
        });
        waitUntil(() -> "2".equals(sent.get().get("page_index")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(expected, filter.get());
        // Page 2 brings nothing more for the single matching goods, so the count stays at 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private AuditListActivity goods() {
        AuditListActivity a = open("auditor", "audit123", "审核列表", AuditListActivity.class);
        // Ready once the three seeded rows and the brand list have loaded.
        waitUntil(() -> a.couponList.size() == 3 && a.brandList.size() > 0);
        return a;
    }

    @Test
    public void theAuditorSeesPendingGoodsWithPicturesSearchesThemAndPagesOn() {
        AuditListActivity a = goods();
        assertEquals("待审核商品", ((TextView) a.findViewById(R.id.textView_content)).getText().toString());
        assertTrue(texts(a.recyclerView).containsAll(Arrays.asList("特步", "特步竞速跑鞋", "库存:16", "TB40001", "不通过", "通过")));
        // The row's picture strip shows two pictures.
        assertEquals(2, ((RecyclerView) inRow(a, "特步竞速跑鞋", R.id.rc_pic_list)).getAdapter().getItemCount());
        searchAndPage(backend, a.getWindow().getDecorView(), a.recyclerView, "1|0|0");
        // Adds twenty pending copies with pids 20001 to 20020, so with the three seeded rows there
        // are 23 in all.
        for (int i = 1; i <= 20; i++) {
            JsonObject o = backend.store().first("audits", x -> true).deepCopy();
            o.addProperty("pid", "" + (20000 + i));
            o.addProperty("audit_status", "0");
            backend.store().table("audits").add(o);
        }
        a.codeEditText.setText("");
        a.nameEditText.setText("");
        a.findViewById(R.id.iv_search_code).performClick();
        // With the filter cleared, the first page holds 20 rows; loading more brings 20 + 3 = 23.
        waitUntil(() -> a.couponList.size() == 20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.refreshLayout.autoLoadMore());
        waitUntil(() -> a.couponList.size() == 23);
        a.findViewById(R.id.tv_check_audit_list_top).performClick();
        assertEquals(AuditGoodsListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps a row's (or the screen's) button, then a button of the dialog it opens, typing a reason if given. */
    private static Dialog audit(Activity a, String row, int button, String reason, int choice) {
        // A null row means the screen's own button, such as the batch audit button.
        if (row != null) inRow(a, row, button).performClick();
        else a.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (reason != null) ((EditText) d.findViewById(R.id.et_reason)).setText(reason);
        // choice is the dialog button to press; the batch test uses tv_other to audit as not
        // passed.
        d.findViewById(choice).performClick();
        return d;
    }

    private String stored(String type, String pid) {
        JsonObject o = backend.store().first("audits", x -> x.get("type").getAsString().equals(type) && x.get("pid").getAsString().equals(pid));
        // Gives status|message, such as "1|" after a pass or "-1|reason" after a refusal.
        return o.get("audit_status").getAsString() + "|" + o.get("audit_message").getAsString();
    }

    @Test
    public void passAndNotPassOfOneGoodsAreRecordedAndTheRowLeavesTheList() {
        AuditListActivity a = goods();
        Dialog d = audit(a, "特步竞速跑鞋", R.id.tv_pass, null, R.id.tv_confirm);
        assertEquals("确认审核通过该商品？", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        // The pass dialog hides the reason field.
        assertEquals(View.GONE, d.findViewById(R.id.et_reason).getVisibility());
        waitUntil(() -> a.couponList.size() == 2);
        assertTrue(toastShown("审核成功"));
        Map<String, String> sent = backend.store().lastRequest("cmd", "auditproduct");
        // A goods pass is sent as audit_type 1, audit_status 1, the pid and shoppe 0.
        assertEquals("1|1|40001|0", sent.get("audit_type") + "|" + sent.get("audit_status") + "|" + sent.get("pid") + "|" + sent.get("shoppe_id"));
        assertEquals("1|", stored("1", "40001"));
        // The pass updates both the audits row and the goods row.
        assertEquals("1", backend.store().first("goods", g -> g.get("pid").getAsString().equals("40001")).get("audit_status").getAsString());
        d = audit(a, "阿迪达斯跑步鞋", R.id.tv_not_pass, "图片模糊", R.id.tv_confirm);
        assertEquals("确认审核不通过该商品？", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        waitUntil(() -> a.couponList.size() == 1);
        assertEquals("-1|图片模糊", stored("1", "30002"));
    }

    @Test
    public void batchAuditNeedsATickedRowAndAuditsAllTickedRowsInOneRequest() {
        AuditListActivity a = goods();
        a.findViewById(R.id.tv_all_audit).performClick();
        assertTrue(toastShown("暂无商品需要审核，请先选中商品再进行审核"));
        // With nothing ticked a toast appears and no confirm dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        a.selectAllCheck.performClick();
        assertTrue(a.topSelectAllBox.isChecked());
        ShadowLooper.idleMainLooper();
        assertTrue(((CheckBox) inRow(a, "特步竞速跑鞋", R.id.cb_audit_cbox)).isChecked());
        inRow(a, "特步竞速跑鞋", R.id.cb_audit_cbox).performClick();
        // Unticking any row clears both select-all boxes; ticking it again sets both back.
        assertFalse(a.selectAllCheck.isChecked() || a.topSelectAllBox.isChecked());
        inRow(a, "特步竞速跑鞋", R.id.cb_audit_cbox).performClick();
        assertTrue(a.selectAllCheck.isChecked() && a.topSelectAllBox.isChecked());
        // Unticks this row, so only the other two are audited.
        inRow(a, "阿迪达斯跑步鞋", R.id.cb_audit_cbox).performClick();
        Dialog d = audit(a, null, R.id.tv_all_audit, "资料不全", R.id.tv_other);
        assertEquals("是否批量将选中商品全部审核为", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        waitUntil(() -> a.couponList.size() == 1);
        // All ticked pids travel in one request, joined by commas.
        assertEquals("40001,30001", backend.store().lastRequest("cmd", "auditproduct").get("pid"));
        assertEquals("-1|资料不全", stored("1", "40001"));
        // The unticked goods keeps its pending status and empty message.
        assertEquals("0|", stored("1", "30002"));
    }

    @Test
    public void tappingAnAuditPictureShowsItFullScreenUntilTapped() {
        AuditListActivity a = goods();
        RecyclerView pics = (RecyclerView) inRow(a, "特步竞速跑鞋", R.id.rc_pic_list);
        // Child 1 is the second picture; it opens a full-screen dialog that is dismissed by
        // tapping the image.
        pics.getChildAt(1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        SimpleDraweeView image = (SimpleDraweeView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(String.valueOf(image.getController()).contains("M00/00/40001/2.jpg"));
        image.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void theAuditorSeesPendingFlashSalesWithKillPriceSearchesThemAndAuditsOneAndAll() {
        GoodsKillActivity a = open("auditor", "audit123", "秒杀列表", GoodsKillActivity.class);
        waitUntil(() -> a.couponList.size() == 2 && a.brandList.size() > 0);
        assertEquals("待审核秒杀商品", ((TextView) a.findViewById(R.id.textView_content)).getText().toString());
        assertTrue(texts(a.recyclerView).containsAll(Arrays.asList("耐克气垫跑鞋04", "¥799", "¥599", "2026-12-21 14:00", "库存:13")));
        // Flash sales send type 2 with the same status and shop values.
        searchAndPage(backend, a.getWindow().getDecorView(), a.recyclerView, "2|0|0");
        a.codeEdit.setText("");
        a.nameEdit.setText("");
        a.findViewById(R.id.iv_search_code).performClick();
        waitUntil(() -> a.couponList.size() == 2);
        audit(a, "耐克气垫跑鞋04", R.id.tv_not_pass, "价格过低", R.id.tv_confirm);
        waitUntil(() -> a.couponList.size() == 1);
        // Flash-sale audits are sent with audit_type 2.
        assertEquals("2", backend.store().lastRequest("cmd", "auditproduct").get("audit_type"));
        assertEquals("-1|价格过低", stored("2", "20004"));
        a.findViewById(R.id.tv_all_audit).performClick();
        assertTrue(toastShown("暂无商品需要审核，请先选中商品再进行审核"));
        a.selectAllCheckBox.performClick();
        // Select all followed by confirm passes every remaining flash sale and empties the list.
        audit(a, null, R.id.tv_all_audit, null, R.id.tv_confirm);
        waitUntil(() -> a.couponList.isEmpty());
        assertEquals("1|", stored("2", "20001"));
        a.findViewById(R.id.tv_check_audit_list).performClick();
        // The check button leads to the flash-sale history list.
        assertEquals(GoodsKillListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedAuditReplyShowsItsMessageAndKeepsTheRow() {
        AuditListActivity a = goods();
        // The audit is already passed in the backend before the tap, so the reply fails and its
        // message is shown in the toast.
        backend.store().first("audits", x -> x.get("pid").getAsString().equals("40001")).addProperty("audit_status", "1");
        audit(a, "特步竞速跑鞋", R.id.tv_pass, null, R.id.tv_confirm);
        waitUntil(() -> toastShown("没有待审核的商品"));
        // A failed reply leaves all three rows in place.
        assertEquals(3, a.couponList.size());
    }
}
