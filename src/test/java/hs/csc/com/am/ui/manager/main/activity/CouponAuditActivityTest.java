/*
 * Drives the coupon write-off screen and its accounting screen through Robolectric as a
 * coupon-shop user would, against the backend store inherited from TestSupport. Each test logs in,
 * taps the write-off tile on MainActivity and builds the started CouponAuditActivity; the
 * accounting tests then tap through to AccountingActivity. Assertions read the screens'
 * package-visible fields and the requests the backend recorded, and some tests edit store rows to
 * change later replies. ApiService.pageSize is a static shared by all tests, so one test lowers it
 * and tearDown puts it back.
 */
package hs.csc.com.am.ui.manager.main.activity;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static hs.csc.com.am.ui.manager.main.activity.GoodsKillSettingActivityTest.next;
import static hs.csc.com.am.ui.manager.main.activity.GoodsKillSettingActivityTest.pick;
import static hs.csc.com.am.ui.manager.main.activity.GoodsKillSettingActivityTest.tap;
import static hs.csc.com.am.TestSupport.forgetLastTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.view.DatePickerView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponAuditActivityTest extends TestSupport {
    @After
    public void tearDown() {
        // Restores the static page size that the paging test lowers to 2; otherwise it would carry
        // over into the tests run after it.
        ApiService.pageSize = 20;
    }

    /** Coupon shop login → "券核销" tile. */
    private CouponAuditActivity open() {
        // The coupon account's company id, 2001, is what the write-off and listing requests are
        // expected to carry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginAs("coupon", "coupon123")).setup().get();
        tap(main, "券核销");
        // next asserts that the tile started CouponAuditActivity and builds it from that same
        // intent, so its extras carry over.
        return next(main, CouponAuditActivity.class);
    }

    /**
     * Types the code and taps the search icon without waiting, so callers wait for the reply
     * themselves.
     */
    private void search(CouponAuditActivity a, String code) {
        ((EditText) a.findViewById(R.id.et_code_id)).setText(code);
        a.findViewById(R.id.iv_search_code).performClick();
    }

    private JsonObject coupon(String code) {
        // Returns the stored row for the code; the used-meanwhile test edits the returned object
        // to change what the backend answers next.
        return backend.store().first("coupons", c -> c.get("coupon_code").getAsString().equals(code));
    }

    @Test
    public void aTypedCouponCodeShowsTheCouponAndItIsWrittenOff() {
        CouponAuditActivity a = open();
        search(a, "880000000003");
        // The lookup reply arrives asynchronously, and a non-empty type label marks that the
        // coupon has been shown.
        waitUntil(() -> a.typeText.getText().length() > 0);
        assertEquals(Arrays.asList("券类型：餐饮折扣券", "券码：880000000003", "条件：全场8.8折; 最高优惠30元; ", "券结算金额：30元", "券使用品牌：奥莱广场餐饮店"),
                Arrays.asList(a.typeText.getText().toString(), a.idText.getText().toString(), a.moneyText.getText().toString(),
                        a.settleMoneyText.getText().toString(), a.brandText.getText().toString()));
        // Before write-off the state line is hidden and the write-off button is offered;
        // afterwards the two swap.
        assertEquals(View.INVISIBLE, a.stateText.getVisibility());
        assertEquals(View.VISIBLE, a.auditButton.getVisibility());
        a.auditButton.performClick();
        waitUntil(() -> a.stateText.getVisibility() == View.VISIBLE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("880000000003", shadowOf(dialog).getTitle().toString());
        assertEquals("核销成功", shadowOf(dialog).getMessage().toString());
        // The write-off request (cmd 40) must carry the coupon login's company id.
        assertEquals("2001", backend.store().lastRequest("cmd", "40").get("company_id"));
        assertEquals(1, coupon("880000000003").get("status").getAsInt());
        assertEquals("核销状态： 已核销", a.stateText.getText().toString());
        assertEquals("核销时间：" + coupon("880000000003").get("update_time").getAsString(), a.timeText.getText().toString());
        assertEquals(View.INVISIBLE, a.auditButton.getVisibility());
    }

    @Test
    public void emptyUnknownScannedUsedAndMeanwhileUsedCodes() {
        CouponAuditActivity a = open();
        // A code of a single space counts as empty: the toast is synchronous and no cmd 42 request
        // reaches the backend.
        search(a, " ");
        assertTrue(toastShown("请扫描或者输入券码"));
        assertNull(backend.store().lastRequest("cmd", "42"));
        search(a, "123");
        waitUntil(() -> toastShown("券码不存在"));
        a.findViewById(R.id.ll_code_layout).performClick();
        // Tapping the code area starts CaptureActivity for a result; the test skips the scanner
        // and answers with result code 1 and the code in the result extra.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(a).receiveResult(scan, 1, new Intent().putExtra("result", "880000000004"));
        assertEquals("880000000004", ((EditText) a.findViewById(R.id.et_code_id)).getText().toString());
        // No search tap follows, because receiving a scan result both fills the field and starts
        // the lookup.
        waitUntil(() -> a.idText.getText().toString().equals("券码：880000000004"));
        assertEquals("条件：满100元减20元", a.moneyText.getText().toString());
        // Coupon 880000000004 is shown without a write-off button, the case of an already used
        // code.
        assertEquals(View.INVISIBLE, a.auditButton.getVisibility());
        search(a, "880000000001");
        waitUntil(() -> a.auditButton.getVisibility() == View.VISIBLE);
        // Marks the coupon used after it was shown, so the write-off meets a coupon that became
        // used in between; the screen must show the backend's refusal and keep the state line
        // hidden.
        coupon("880000000001").addProperty("status", 1);
        a.auditButton.performClick();
        waitUntil(() -> toastShown("该券已核销，请勿重复核销"));
        assertEquals(View.INVISIBLE, a.stateText.getVisibility());
    }

    @Test
    public void theAccountListsTheDaysWriteOffsPagedAndByType() throws Exception {
        // The listing's default range is today, so the used coupons are moved to today's date
        // first.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int[] n = {0};
        // Gives each used coupon a distinct hour today, 01:00:00, 02:00:00 and 03:00:00 for three
        // rows. n is a one-element array because a lambda may only capture effectively final
        // locals.
        backend.store().rows("coupons", c -> c.get("status").getAsInt() == 1).forEach(c -> c.addProperty("update_time", today + " 0" + ++n[0] + ":00:00"));
        // With two rows per page the three records need two pages, which the load-more steps below
        // walk through.
        ApiService.pageSize = 2;
        CouponAuditActivity a = open();
        tap(a, "查账");
        AccountingActivity acc = next(a, AccountingActivity.class);
        waitUntil(() -> acc.recordContentText.getText().toString().equals("共计3条信息"));
        assertEquals(2, acc.innerAdapter.getItemCount());
        assertEquals(today + today, "" + acc.startYearText.getText() + "-" + acc.startMonthText.getText() + "-" + acc.startDayText.getText()
                + acc.endYearText.getText() + "-" + acc.endMonthText.getText() + "-" + acc.endDayText.getText());
        List<String> shown = texts(acc.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部", "¥50", "满300可用", "餐饮折扣券", "会员折扣")));
        Map<String, String> request = backend.store().lastRequest("cmd", "43");
        // The first listing asks for the whole of today, page 1, no type filter and the login's
        // company id.
        assertEquals(Arrays.asList(today + " 00:00", today + " 23:59", "1", "", "2001"), Arrays.asList(request.get("startTime"),
                request.get("endTime"), request.get("pageIndex"), request.get("type"), request.get("company_id")));
        SmartRefreshLayout refresh = acc.findViewById(R.id.refreshLayout);
        // Runs 200 ms of pending main-looper work from the first load before asking for more;
        // autoLoadMore returns whether a load was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> acc.innerAdapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // All three records are in, so the test expects no further load to start.
        assertFalse(refresh.autoLoadMore());
        tap(acc, "全部");
        // Picking sets the label; the filtered listing below is started by the check button.
        pick(2);
        assertEquals("餐饮折扣券", acc.arrowNameText.getText().toString());
        forgetLastTap();
        acc.findViewById(R.id.tv_check_account_button).performClick();
        waitUntil(() -> acc.recordContentText.getText().toString().equals("共计1条信息"));
        assertEquals(1, acc.innerAdapter.getItemCount());
        request = backend.store().lastRequest("cmd", "43");
        // The filtered request carries type 7 and starts again at page 1.
        assertEquals(Arrays.asList("7", "1"), Arrays.asList(request.get("type"), request.get("pageIndex")));
        tap(acc, "餐饮折扣券");
        // Entry 0 returns the filter to all types, and the refresh fetches page 1 again: two of
        // three rows under a page size of 2.
        pick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> acc.innerAdapter.getItemCount() == 2);
        assertEquals("共计3条信息", acc.recordContentText.getText().toString());
    }

    @Test
    public void anEmptyRangeSaysSoAndAStartAfterTheEndIsRefused() throws Exception {
        CouponAuditActivity a = open();
        tap(a, "查账");
        AccountingActivity acc = next(a, AccountingActivity.class);
        // Without the paging test's date changes, today's listing is expected to come back empty
        // with a toast.
        waitUntil(() -> toastShown("没有相关券信息"));
        assertEquals(0, acc.innerAdapter.getItemCount());
        // Kept so that assertSame can later prove a refused range sent no new listing request.
        Map<String, String> listed = backend.store().lastRequest("cmd", "43");
        acc.findViewById(R.id.et_time_end_year).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePickerView year = picker.findViewById(R.id.dpv_year);
        // The long downward drag is expected to move the end year back by exactly one from the
        // year shown.
        String last = "" + (Integer.parseInt(acc.endYearText.getText().toString()) - 1);
        spin(year);
        picker.findViewById(R.id.tv_select).performClick();
        waitUntil(() -> acc.endYearText.getText().toString().equals(last));
        // The wheel's private timer is read by reflection to check that closing the picker ended
        // it.
        java.lang.reflect.Field timer = DatePickerView.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertNull(timer.get(year)); // the closed picker's timer has ended; a new one scrolls it when shown again
        forgetLastTap();
        acc.findViewById(R.id.tv_check_account_button).performClick();
        assertTrue(toastShown("起始日期不能大于结束日期"));
        assertSame(listed, backend.store().lastRequest("cmd", "43"));
        acc.findViewById(R.id.et_time_end_year).performClick();
        // Reopening the end-year picker reattaches the same wheel, and spinning it again must run
        // to an end without error.
        waitUntil(year::isAttachedToWindow);
        spin(year);
    }

    /** Drags the wheel down a long way and waits until its smooth scroll has ended. */
    private static void spin(DatePickerView wheel) throws Exception {
        // Down at y=10, move to y=1010 and up there: a 1000-pixel downward drag, with every event
        // at time 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 1010, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1010, 0));
        // The wheel counts as stopped once its private scrollTask is null. Reflection failures
        // become AssertionError because the lambda cannot throw checked exceptions.
        java.lang.reflect.Field task = DatePickerView.class.getDeclaredField("scrollTask");
        task.setAccessible(true);
        waitUntil(() -> { try { return task.get(wheel) == null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
    }
}
