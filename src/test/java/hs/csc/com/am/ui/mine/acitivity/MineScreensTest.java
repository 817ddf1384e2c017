/*
 * Robolectric tests cover the mine tab of the main screen and the screens it opens. They check
 * which rows each role sees, the environment switch, store info, sub-account management, the two
 * popups, phone binding, password change, feedback, the shelf award report and sign-out. Each test
 * gets a login intent from `TestSupport.loginAs`, or from the login screen for the other role, and
 * builds MainActivity with it. It then switches to the mine tab, taps a row and builds the
 * activity that the tap started, from the recorded intent. Backend effects are checked through the
 * test store's tables and last requests, and feedback through toasts, popups and dialogs.
 * `waitUntil` covers the asynchronous replies.
 */
package hs.csc.com.am.ui.mine.acitivity;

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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.tools.AppGlobals;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.LoginActivity;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.home.activity.StartActivity;
import hs.csc.com.am.ui.home.bean.CommonsBean;
import hs.csc.com.am.ui.manager.main.activity.AuditGoodsListActivity;
import hs.csc.com.am.ui.mine.popup.CreateAccountPopup;
import hs.csc.com.am.ui.mine.popup.IdentifyingCodePopup;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends TestSupport {
    private static MainActivity mine(Intent login) {
        // The login intent carries the session into MainActivity. Clicking `rb_mine` afterwards
        // shows the mine tab before any rows are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        return main;
    }

    /** Taps a row of the mine tab and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        tap(from.findViewById(row));
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a wrong row fails with a clear assert and
        // not a cast error. If the tap started nothing, `next` is null and the next call throws.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void tap(View v) {
        v.performClick();
    }

    /** A tap on a button that ClickGuard ignores within 1.5 s (real time) of the last one. */
    private static void tapLater(View v) {
        // Clears the remembered last tap first, so the repeated taps on guarded buttons inside the
        // loops are not dropped.
        hs.csc.com.am.TestSupport.forgetLastTap();
        v.performClick();
    }

    /** Lets the main looper run its due frames (layout of new rows). */
    private static void settle() {
        // Advances the looper clock by 100 ms, so the layout passes posted after `setSelection` or
        // a data change can run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static TextView find(Object root, int id) {
        // Accepts an activity or a view as root, so the same helpers fill whole screens and popup
        // content.
        return (TextView) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id));
    }

    private static void type(Object root, int id, String text) {
        find(root, id).setText(text);
    }

    private static String text(Object root, int id) {
        return find(root, id).getText().toString();
    }

    private static View popup() {
        // Returns the content of the most recently shown popup window, so it must be called after
        // the popup is shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean shown(View root, String... words) {
        return texts(root).containsAll(Arrays.asList(words));
    }

    private JsonObject account(String name) {
        // Finds the account row by `account_name`, so the tests can read back what the screens
        // sent to the backend.
        return backend.store().first("accounts", a -> name.equals(a.get("account_name").getAsString()));
    }

    @Test
    public void theRowsFollowTheLoginRoleAndTheMainAccountAndTheEnvironmentRowSwitchesTheUrls() {
        Intent login = loginAs("shop", "shop123");
        // Storing false selects the production urls at startup, so the first checkbox tap switches
        // to the test environment.
        RuntimeEnvironment.getApplication().getSharedPreferences("cschsam", 0).edit().putBoolean("environment", false).commit();
        MainActivity main = mine(login);
        for (int id : new int[] {R.id.acount_manage, R.id.bind_acount, R.id.upper_shelf_award, R.id.rv_evirment_selected}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // The two leading spaces are part of the version text the about row shows.
        assertEquals("  V1.0", text(main.findViewById(R.id.about_us), R.id.tv_content));
        tap(main.findViewById(R.id.cb_show_evriment));
        assertEquals("测试", text(main, R.id.txt_show_evriment));
        assertTrue(AppGlobals.memberApiUrl.contains(".test-shop.example"));
        tap(main.findViewById(R.id.cb_show_evriment));
        assertEquals("正式", text(main, R.id.txt_show_evriment));
        assertTrue(AppGlobals.memberApiUrl.contains("//memberapi.shop.example"));

        // The key is removed, not set, so the next login starts from the default.
        RuntimeEnvironment.getApplication().getSharedPreferences("cschsam", 0).edit().remove("environment").commit();
        main = mine(loginAs("clerk", "clerk123"));
        assertEquals(View.GONE, main.findViewById(R.id.acount_manage).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bind_acount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_evirment_selected).getVisibility());

        main = mine(loginAsOther());
        for (int id : new int[] {R.id.acount_manage, R.id.bind_acount, R.id.upper_shelf_award}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    /** Logs in the auditor with the login screen's other role (accounttype "0"). */
    private static Intent loginAsOther() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rb_other).performClick();
        type(login, R.id.et_name, "13800000001");
        type(login, R.id.et_password, "audit123");
        login.findViewById(R.id.btn_login).performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // The login reply arrives asynchronously, so this polls until the login screen has started
        // its next activity.
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void myStoreShowsTheShopBrandsAndAccountOfTheLogin() {
        Activity store = open(mine(loginAs("shop", "shop123")), R.id.my_store, MyStoreActivity.class);
        assertTrue(shown(store.getWindow().getDecorView(), "我的店铺", "专柜名：", "运动专柜", "品牌名：", "耐克,阿迪达斯,李宁", "账号：", "shop"));
    }

    @Test
    public void theMainAccountListsPagesCreatesAndDeletesSubAccounts() throws InterruptedException {
        // Copies the clerk row 19 times with ids 100..118 and names such as "13900000110" (i = 0)
        // up to "13900000128" (i = 18). This fills the first page of 20 and leaves one row for a
        // second page.
        for (int i = 0; i < 19; i++) {
            JsonObject a = account("clerk").deepCopy();
            a.addProperty("id", 100 + i);
            a.addProperty("account_name", "139000001" + (10 + i));
            a.addProperty("manager_phone", "139000001" + (10 + i));
            backend.store().table("accounts").add(a);
        }
        AcountManageActivity screen = open(mine(loginAs("shop", "shop123")), R.id.acount_manage, AcountManageActivity.class);
        waitUntil(() -> screen.adapter.getCount() == 20);
        screen.gridView.setSelection(0);
        settle();
        assertTrue(shown(screen.gridView, "13800000004", "张店员", "2026.11.01"));
        assertEquals(View.GONE, screen.footView.getVisibility());
        // Robolectric does no real scrolling, so the test grabs the grid's scroll listener and
        // fires the idle state by hand.
        AbsListView.OnScrollListener scroll = shadowOf(screen.gridView).getOnScrollListener();
        screen.gridView.setSelection(20);
        settle();
        // Going idle at the end of the list loads the next page, which adds the one remaining row,
        // giving 21.
        scroll.onScrollStateChanged(screen.gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> screen.adapter.getCount() == 21);
        // A second idle at the end finds no more rows, so the footer appears with its no-more
        // text.
        scroll.onScrollStateChanged(screen.gridView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> screen.footView.getVisibility() == View.VISIBLE);
        assertEquals("~~没有更多数据啦~~", text(screen.footView, R.id.foot_more_txt));
        assertTrue(screen.findViewById(R.id.top_btn).performClick());
        // `top_btn` smooth-scrolls back to position 0.
        assertEquals(0, shadowOf(screen.gridView).getSmoothScrolledPosition());

        tap(screen.findViewById(R.id.iv_create_account_pic));
        View create = popup();
        // The account field comes prefilled with the main account's name.
        assertEquals("shop", text(create, R.id.et_acount));
        // Each case is phone, name and expected toast: an empty phone, a ten-digit phone, then a
        // valid phone with an empty name.
        String[][] bad = {{"", "小王", "手机号不能为空！"}, {"1390000999", "小王", "您输入的手机号格式不对！"}, {"13900009999", "", "店员姓名不能为空！"}};
        for (String[] c : bad) {
            type(create, R.id.et_phone, c[0]);
            type(create, R.id.et_name, c[1]);
            tapLater(create.findViewById(R.id.tv_sure));
            assertTrue(c[2], toastShown(c[2]));
        }
        // While validation fails, no create request (cmd 11) may reach the backend.
        assertNull(backend.store().lastRequest("cmd", "11"));
        type(create, R.id.et_name, "小王");
        tapLater(create.findViewById(R.id.tv_sure));
        // After creation the list reloads its first page, so the count goes back to 20 and does
        // not grow to 22.
        waitUntil(() -> toastShown("创建成功，初始密码为123456") && screen.adapter.getCount() == 20);
        // `parent_id` "2" ties the new account to the shop account that created it.
        assertEquals("2", account("13900009999").get("parent_id").getAsString());

        screen.gridView.setSelection(0);
        settle();
        // Deletes the first row, the clerk. The sure button of the confirm popup then sends the
        // request.
        tap(screen.gridView.getChildAt(0).findViewById(R.id.rl_delete_layout));
        tapLater(popup().findViewById(R.id.tv_sure));
        // The reload must put the next account first in `accountList`.
        waitUntil(() -> screen.adapter.getCount() == 20 && "13800000005".equals(screen.accountList.get(0).getManager_phone()));
        screen.gridView.setSelection(0);
        settle();
        assertTrue(shown(screen.gridView, "13800000005") && !texts(screen.gridView).contains("13800000004"));
        // The delete sets `is_deleted` to 1; the clerk's row stays in the table.
        assertEquals(1, account("clerk").get("is_deleted").getAsInt());
        // Posts a reply with what 111 into the screen's handler, and expects its msg to be shown
        // as a toast.
        screen.handler.obtainMessage(111, new Gson().fromJson("{msg:'删除失败'}", CommonsBean.class)).sendToTarget();
        waitUntil(() -> toastShown("删除失败"));
    }

    @Test
    public void aPopupShownAgainOnTheSameInstanceReadsAndFillsTheViewItShows() {
        loginAs("shop", "shop123");
        AcountManageActivity screen = Robolectric.buildActivity(AcountManageActivity.class).setup().get();
        // The same popup instance is shown, dismissed and shown again. `popup()` then returns the
        // view from the second show, and the popup must read its inputs from that view and fill
        // it.
        CreateAccountPopup create = new CreateAccountPopup<>(screen).setListener(screen);
        create.show(screen.findViewById(R.id.iv_create_account_pic));
        create.dismiss();
        create.show(screen.findViewById(R.id.iv_create_account_pic));
        type(popup(), R.id.et_phone, "13900008888");
        type(popup(), R.id.et_name, "小李");
        tapLater(popup().findViewById(R.id.tv_sure));
        waitUntil(() -> toastShown("创建成功，初始密码为123456"));

        BindAcountActivity bind = Robolectric.buildActivity(BindAcountActivity.class).setup().get();
        IdentifyingCodePopup codes = new IdentifyingCodePopup<>(bind);
        codes.show(bind.findViewById(R.id.tv_get_verification_code));
        codes.dismiss();
        codes.show(bind.findViewById(R.id.tv_get_verification_code));
        View captcha = popup();
        // The captcha image loads asynchronously; a BitmapDrawable means it has arrived.
        waitUntil(() -> ((ImageView) captcha.findViewById(R.id.iv_code_pic)).getDrawable() instanceof BitmapDrawable);
        // A two-character code is rejected locally, before any request.
        type(captcha, R.id.et_editText, "12");
        tapLater(captcha.findViewById(R.id.tv_sure));
        assertTrue(toastShown("请输入正确的验证码"));
    }

    @Test
    public void anUnboundAccountBindsAPhoneByCaptchaAndSmsCodeThenOpensTheAward() throws InterruptedException {
        // This account has no bound phone, so the award row shows a toast and starts nothing.
        MainActivity main = mine(loginAs("13800000005", "staff123"));
        tap(main.findViewById(R.id.upper_shelf_award));
        assertTrue(toastShown("请先绑定奥莱购用户账号"));
        assertNull(shadowOf(main).getNextStartedActivity());
        BindAcountActivity bind = open(main, R.id.bind_acount, BindAcountActivity.class);
        assertEquals("", text(bind, R.id.tv_aolaigo_acount_content));
        tap(bind.findViewById(R.id.tv_get_verification_code));
        assertTrue(toastShown("手机号不能为空！"));
        // Ten digits, so the format check rejects it.
        type(bind, R.id.tv_aolaigo_acount_content, "2390000999");
        tap(bind.findViewById(R.id.tv_get_verification_code));
        assertTrue(toastShown("您输入的手机号格式不对！"));
        type(bind, R.id.tv_aolaigo_acount_content, "13900000007");
        tap(bind.findViewById(R.id.tv_get_verification_code));
        View captcha = popup();
        waitUntil(() -> ((ImageView) captcha.findViewById(R.id.iv_code_pic)).getDrawable() instanceof BitmapDrawable);
        // Reads the code the backend issued, so the test can type both the right one and a wrong
        // one.
        String code = backend.store().rows("captchas", c -> true).get(0).get("code").getAsString();
        // The wrong code is picked to differ from the real one: "4321" if the real code is "1234",
        // otherwise "1234". The last case has no toast; it succeeds when the popup closes.
        String[][] codes = {{"", "请输入验证码"}, {"12", "请输入正确的验证码"}, {code.equals("1234") ? "4321" : "1234", "图片验证码错误"}, {code, null}};
        for (String[] c : codes) {
            type(captcha, R.id.et_editText, c[0]);
            tapLater(captcha.findViewById(R.id.tv_sure));
            waitUntil(() -> c[1] == null ? !captcha.isShown() : toastShown(c[1]));
        }

        tap(bind.findViewById(R.id.tv_bind_acount_save));
        assertTrue(toastShown("短信验证码不能为空！"));
        // The same approach for the SMS code: read the real one for this phone, then build a wrong
        // one that differs from it.
        String sms = backend.store().rows("sms", s -> "13900000007".equals(s.get("phone").getAsString())).get(0).get("code").getAsString();
        type(bind, R.id.tv_verification_code_content, sms.equals("000000") ? "111111" : "000000");
        tap(bind.findViewById(R.id.tv_bind_acount_save));
        waitUntil(() -> toastShown("短信验证码错误"));
        type(bind, R.id.tv_verification_code_content, sms);
        tap(bind.findViewById(R.id.tv_bind_acount_save));
        waitUntil(() -> toastShown("绑定成功") && bind.isFinishing());
        assertEquals("13900000007", account("13800000005").get("aolai_mobile").getAsString());
        // Once the phone is bound, the award row must start the award screen, which `open`
        // asserts.
        open(main, R.id.upper_shelf_award, UpperShelfAwardActivity.class);
    }

    @Test
    public void changingThePasswordChecksEachFieldAndTheOldPasswordThenTheNewOneLogsIn() {
        ChangePasswordActivity screen = open(mine(loginAs("shop", "shop123")), R.id.change_password, ChangePasswordActivity.class);
        // Each case is old, new, confirm and expected toast. Five-character values ("shop1",
        // "new12") fail the 6 to 20 length rule, "shop124" passes the local checks but the backend
        // rejects it, and the last case succeeds.
        String[][] cases = {{"", "", "", "原密码不能为空"}, {"shop1", "", "", "请输入6~20位数的原密码"}, {"shop123", "", "", "新密码不能为空"},
            {"shop123", "new12", "", "请输入6~20位数的新密码"}, {"shop123", "new123", "", "确认密码不能为空"},
            {"shop123", "new123", "new12", "请输入6~20位数的确认密码"}, {"shop123", "new123", "new124", "新密码跟确认密码不一致"},
            {"shop124", "new123", "new123", "原密码错误"}, {"shop123", "new123", "new123", "密码修改成功"}};
        for (String[] c : cases) {
            type(screen, R.id.et_set_old_password, c[0]);
            type(screen, R.id.et_set_new_password, c[1]);
            type(screen, R.id.et_confirm_new_password, c[2]);
            tap(screen.findViewById(R.id.tv_confirm_button));
            waitUntil(() -> toastShown(c[3]));
        }
        // The password change request, recorded with opt 12, carries cmd 2 for the shop login.
        assertEquals("2", backend.store().lastRequest("opt", "12").get("cmd"));
        assertEquals("", text(screen, R.id.et_set_old_password));
        // Logging in with the new password shows the backend stored it.
        loginAs("shop", "new123");

        screen = open(mine(loginAsOther()), R.id.change_password, ChangePasswordActivity.class);
        type(screen, R.id.et_set_old_password, "audit123");
        type(screen, R.id.et_set_new_password, "audit456");
        type(screen, R.id.et_confirm_new_password, "audit456");
        tap(screen.findViewById(R.id.tv_confirm_button));
        // The other role sends its password change as a different request, cmd 17.
        waitUntil(() -> backend.store().lastRequest("cmd", "17") != null);
    }

    @Test
    public void feedbackNeedsBothTextsAndIsRecorded() {
        IdeaFeedbackActivity screen = open(mine(loginAs("shop", "shop123")), R.id.idea_feedback, IdeaFeedbackActivity.class);
        tap(screen.findViewById(R.id.tv_confirm_button));
        assertTrue(toastShown("问题描述不能为空"));
        type(screen, R.id.et_problem_description, "列表加载慢");
        tap(screen.findViewById(R.id.tv_confirm_button));
        assertTrue(toastShown("解决方案不能为空"));
        type(screen, R.id.et_solution, "请加缓存");
        tap(screen.findViewById(R.id.tv_confirm_button));
        waitUntil(() -> toastShown("提交成功，感谢您的反馈"));
        JsonObject row = backend.store().rows("feedback", f -> true).get(0);
        // The stored row must hold the login's uid and both texts exactly as typed.
        assertEquals("2 列表加载慢 请加缓存", row.get("uid").getAsString() + " " + row.get("title").getAsString() + " " + row.get("comment").getAsString());
        assertEquals("", text(screen, R.id.et_problem_description));
    }

    @Test
    public void theAwardShowsThisWeeksCountsAndACustomRange() throws InterruptedException {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (String status : new String[] {"1", "-1"}) {
            // Adds one passed and one failed audit for user_code 4, submitted and audited today,
            // so this week's report counts them.
            backend.store().table("audits").add(JsonParser.parseString("{type:'1',pid:'30001',shoppe_id:'1001',user_code:'4',audit_status:'"
                    + status + "',submit_time:'" + today + " 08:00:00',audit_time:'" + today + " 09:00:00'}"));
        }
        UpperShelfAwardActivity award = open(mine(loginAs("shop", "shop123")), R.id.upper_shelf_award, UpperShelfAwardActivity.class);
        waitUntil(() -> award.adapter.getItemCount() == 1);
        Calendar day = Calendar.getInstance();
        // Steps back to this week's Monday. With Sunday = 1 through Saturday = 7, (d + 5) % 7 is
        // the number of days since Monday: Wednesday (4) gives 9 % 7 = 2 days back, Sunday (1)
        // gives 6.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), backend.store().lastRequest("cmd", "getdistributionreport").get("start_time"));
        settle();
        View row = ((ViewGroup) award.findViewById(R.id.recyclerView)).getChildAt(0);
        // The cells are the clerk's name followed by counts; one pass out of two submitted gives
        // "50%".
        assertEquals(Arrays.asList("张店员", "2", "1", "1", "50%", "2"), texts(row));
        // Tapping the not-passed count opens the goods audit list.
        tap(row.findViewById(R.id.tv_not_pass));
        assertEquals(AuditGoodsListActivity.class.getName(), shadowOf(award).getNextStartedActivity().getComponent().getClassName());

        tapLater(award.findViewById(R.id.rb_custom));
        settle();
        Dialog range = ShadowDialog.getLatestDialog();
        tap(range.findViewById(R.id.ll_time_left));
        // Moves the start date back one year in the range dialog.
        pickYearBefore(1);
        tap(range.findViewById(R.id.tv_sure));
        day = Calendar.getInstance();
        day.add(Calendar.YEAR, -1);
        String yearAgo = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        waitUntil(() -> yearAgo.equals(backend.store().lastRequest("cmd", "getdistributionreport").get("start_time")));
        // A valid range sends the request and closes the dialog.
        assertFalse(range.isShowing());

        tapLater(award.findViewById(R.id.rb_custom));
        settle();
        Dialog bad = ShadowDialog.getLatestDialog();
        tap(bad.findViewById(R.id.ll_time_right));
        // The end date moves back two years, before the start date, so the dialog shows a toast
        // and stays open.
        pickYearBefore(2);
        tap(bad.findViewById(R.id.tv_sure));
        assertTrue(toastShown("起始日期不能大于结束日期"));
        assertTrue(bad.isShowing());
    }

    /** Drags the year wheel of the shown date picker down by the given number of rows and confirms. */
    private static void pickYearBefore(int years) throws InterruptedException {
        Dialog picker = ShadowDialog.getLatestDialog();
        settle();
        View wheel = picker.findViewById(R.id.dpv_year);
        // One row's drag distance is derived from the wheel's height. The touch starts 10 px from
        // the top.
        float step = wheel.getHeight() / 18f * 2.8f, y = 10;
        // All events share one timestamp.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < years; i++) {
            // Each row is covered in two moves, 0.8 and 0.2 of a step.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y += step * 0.8f, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y += step * 0.2f, 0));
        }
        // A tenth of a step back before the release.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y -= step * 0.1f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        // Alternates real 20 ms sleeps with looper idles, 50 times or about one second, so the
        // wheel finishes moving before its value is selected.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        tap(picker.findViewById(R.id.tv_select));
    }

    @Test
    public void signingOutClearsTheLoginAndTheNextStartGoesToLogin() {
        MainActivity main = mine(loginAs("shop", "shop123"));
        tap(main.findViewById(R.id.tv_sign_out_accounts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView(), "确定退出当前账号？"));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppGlobals.userId);
        // Using "x" as the default tells a missing key apart from one cleared to "", and sign-out
        // must leave "".
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("cschsam", 0).getString("loginData", "x"));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Tapping the countdown skips the start screen's wait. With no stored login, it must open
        // the login screen.
        tap(start.findViewById(R.id.tv_countdown));
        waitUntil(start::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
