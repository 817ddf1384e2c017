/*
 * Tests the flash-sale setting screen reached from a shop login's on-sale goods list. The file
 * also holds the view helpers find, tap, next and pick, which other tests in this package import
 * statically. open walks the UI to the screen and waits until its time list has loaded or the
 * no-times label shows. The tests then pick a time, enter a price and save, and check the toasts
 * and the audit rows in the backend store.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsKillSettingActivityTest extends TestSupport {
    /** The text view showing the text, or null. */
    static View find(View v, String text) {
        // Searches depth-first in child order and returns the first TextView whose text matches
        // exactly; hidden views match too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps what shows the text (its clickable parent), as a user would. */
    static void tap(Activity a, String text) {
        // Climbs to the nearest ancestor with a click listener; if no view shows the text, v is
        // null and the loop throws NullPointerException.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Builds the activity the last tap started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        // Fails if the last tap started a different activity; the built activity gets the same
        // intent, extras included.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Picks entry i of the dropdown just shown and lets a guarded button take the next tap. */
    static void pick(int i) throws Exception {
        ListView list = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Builds a fresh row view for entry i from the popup's adapter and clicks its text item,
        // so it relies on the adapter putting the listener on that item rather than on the
        // ListView's item click.
        list.getAdapter().getView(i, null, list).findViewById(R.id.tv_list_item).performClick();
    }

    /** Shop login → on-sale tile → the row's flash-sale button of the goods → the setting screen with its times. */
    private GoodsKillSettingActivity open(String goods) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginAs("shop", "shop123")).setup().get();
        tap(main, "在售商品");
        OnSaleActivity onSale = next(main, OnSaleActivity.class);
        waitUntil(() -> find(onSale.getWindow().getDecorView(), goods) != null);
        // Climbs from the goods name to the row that holds the tv_edit_goods button.
        View row = find(onSale.getWindow().getDecorView(), goods);
        while (row.findViewById(R.id.tv_edit_goods) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_edit_goods).performClick();
        GoodsKillSettingActivity setting = next(onSale, GoodsKillSettingActivity.class);
        // && binds tighter than ||, so the screen is ready when the cmd 31 request was made and
        // times arrived, or when it reports no times, which the empty-times test needs.
        waitUntil(() -> backend.store().lastRequest("cmd", "31") != null && !setting.customList.isEmpty()
                || "没有秒杀活动时间".equals(setting.killTimeText.getText().toString()));
        return setting;
    }

    @Test
    public void aFlashSaleIsSetWithAPickedTimeAndPriceAndGoesToAudit() throws Exception {
        GoodsKillSettingActivity setting = open("阿迪达斯三条纹长裤02");
        List<String> shown = texts(setting.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("秒杀设置", "阿迪达斯三条纹长裤02", "259", "阿迪达斯", "AD20002", "20002", "库存:11")));
        assertEquals("1", backend.store().lastRequest("cmd", "31").get("opt"));
        setting.findViewById(R.id.tl_goods_kill_setting_sprinner_layout).performClick();
        pick(1);
        // The label shows the picked entry's brand_name, which holds the time text; entry 1 is the
        // 14:00 slot.
        String time = setting.customList.get(1).getBrand_name();
        assertEquals(time, setting.killTimeText.getText().toString());
        assertTrue(time.endsWith(" 14:00"));
        ((EditText) setting.findViewById(R.id.tv_goods_kill_price)).setText("199");
        // forgetLastTap comes before each save click, since every save here follows closely on
        // another tap.
        hs.csc.com.am.TestSupport.forgetLastTap();
        setting.findViewById(R.id.tv_edit_goods_save).performClick();
        waitUntil(setting::isFinishing);
        assertTrue(toastShown("提交成功，等待审核"));
        // The submission is stored as a pending audit (audit_status 0) for pid 20002, carrying the
        // entered price and the picked time.
        JsonObject audit = backend.store().first("audits", a -> a.get("pid").getAsString().equals("20002") && a.get("audit_status").getAsString().equals("0"));
        assertEquals("199", audit.get("miaosha_price").getAsString());
        assertEquals(time, audit.get("miaosha_time").getAsString());
    }

    @Test
    public void savingNeedsATimeAndAPriceAndAFailedReplyShowsItsMessage() throws Exception {
        GoodsKillSettingActivity setting = open("耐克经典T恤01");
        View save = setting.findViewById(R.id.tv_edit_goods_save);
        hs.csc.com.am.TestSupport.forgetLastTap();
        save.performClick();
        // Each missing field is refused with a toast before any request is made.
        assertTrue(toastShown("请选择秒杀时间再提交"));
        setting.findViewById(R.id.tl_goods_kill_setting_sprinner_layout).performClick();
        pick(0);
        hs.csc.com.am.TestSupport.forgetLastTap();
        save.performClick();
        assertTrue(toastShown("请输入秒杀价格再提交"));
        // Neither refusal sent a submitmiaosha request.
        assertEquals(null, backend.store().lastRequest("cmd", "submitmiaosha"));
        ((EditText) setting.findViewById(R.id.tv_goods_kill_price)).setText("99");
        hs.csc.com.am.TestSupport.forgetLastTap();
        save.performClick();
        // For this goods the backend refuses the submission; its message becomes the toast and the
        // screen stays open.
        waitUntil(() -> toastShown("该商品已提交秒杀审核"));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void withoutFlashSaleTimesTheTimeLabelSaysSoAndNothingCanBePicked() {
        // Replaces the configured flash-sale times with an empty array before the screen loads
        // them.
        backend.store().settings().add("killTimes", new JsonArray());
        GoodsKillSettingActivity setting = open("耐克经典T恤01");
        assertEquals("没有秒杀活动时间", setting.killTimeText.getText().toString());
        setting.findViewById(R.id.tl_goods_kill_setting_sprinner_layout).performClick();
        // Tapping the time selector opened no popup at all.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
