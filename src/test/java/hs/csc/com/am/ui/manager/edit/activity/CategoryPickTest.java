/*
 * Walks the three-level category picker as a user would: each next tap before a level is chosen
 * must give that level's toast, and the breadcrumb grows as levels are picked. From the warehouse
 * edit button a finished pick starts GoodsEditActivity with the ids of the three levels; each pick
 * is also remembered in a recent-choices dropdown, newest first. From the for-sale list the pick
 * instead saves the product's category on the backend and closes, or stays open with a failure
 * toast when the product is gone.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import hs.csc.com.am.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryPickTest extends EditSteps {

    private static String crumb(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_arrow_name)).getText().toString();
    }

    /**
     * Taps next; when a toast is given, asserts it was shown, meaning the step was refused.
     */
    private static void next(Activity a, String toast) {
        a.findViewById(R.id.tv_classification_next).performClick();
        if (toast != null) assertTrue(toast, toastShown(toast));
    }

    /** The entries of the recent-choices dropdown. */
    private static String recent(Activity a) {
        // Opens the dropdown and reads each entry's texts from the latest popup's ListView, joined
        // with ';'; one entry reads as "[服装 > 上衣 > 卫衣];".
        a.findViewById(R.id.tl_sprinner_layout).performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) s.append(texts(list.getAdapter().getView(i, null, list))).append(';');
        return s.toString();
    }

    @Test
    public void pickingTheThreeLevelsOpensTheEditorWithTheIdsAndPutsTheChoiceOnTopOfTheRecentList() throws Exception {
        Activity house = list("商品仓库");
        clickInRow(house, "耐克新款连帽卫衣", "编辑");
        Activity pickA = open(house);
        assertEquals("请选择", crumb(pickA));
        next(pickA, "请选择一级分类");
        click(pickA, "服装");
        next(pickA, "请选择二级分类");
        click(pickA, "上衣");
        assertEquals("服装 > 上衣", crumb(pickA));
        next(pickA, "请选择三级分类");
        click(pickA, "卫衣");
        assertEquals("服装 > 上衣 > 卫衣", crumb(pickA));
        next(pickA, null);
        Intent edit = shadowOf(pickA).getNextStartedActivity();
        assertEquals(GoodsEditActivity.class.getName(), edit.getComponent().getClassName());
        // Extras expected for the pick: first 11, second 1101, three 110102, pid 10001 and type
        // -1.
        assertEquals("11/1101/110102/10001/-1", edit.getStringExtra("first") + "/" + edit.getStringExtra("second") + "/"
                + edit.getStringExtra("three") + "/" + edit.getStringExtra("pid") + "/" + edit.getStringExtra("type"));
        // Picking T恤 on the same screen and going next again stores a second recent choice.
        click(pickA, "T恤");
        // The short sleep keeps the two saves apart in time; the dropdown below must list T恤 above
        // 卫衣, newest first.
        Thread.sleep(5);
        next(pickA, null);

        clickInRow(house, "阿迪达斯训练短裤", "编辑");
        Activity pickB = open(house);
        assertEquals("[服装 > 上衣 > T恤];[服装 > 上衣 > 卫衣];", recent(pickB));
        // Choosing a recent entry fills the breadcrumb without tapping the three levels, and using
        // 卫衣 again moves it back to the top, as the last check shows.
        pick("服装 > 上衣 > 卫衣");
        assertEquals("服装 > 上衣 > 卫衣", crumb(pickB));
        next(pickB, null);
        assertEquals("110102", shadowOf(pickB).getNextStartedActivity().getStringExtra("three"));
        clickInRow(house, "阿迪达斯训练短裤", "编辑");
        assertEquals("[服装 > 上衣 > 卫衣];[服装 > 上衣 > T恤];", recent(open(house)));
    }

    @Test
    public void changingTheCategorySavesItAndClosesOrSaysItFailed() {
        Activity will = list("待售商品");
        clickInRow(will, "耐克速干T恤", "分类");
        Activity pick = open(will);
        click(pick, "服装");
        click(pick, "裤装");
        click(pick, "运动长裤");
        next(pick, null);
        // A pick started from the category button saves at once: the updateprdcateinfo request
        // carries cid 110201 and the stored path becomes 11,1102,110201.
        waitUntil(() -> toastShown("保存成功"));
        assertTrue(pick.isFinishing());
        assertEquals("110201", backend.store().lastRequest("cmd", "updateprdcateinfo").get("cid"));
        assertEquals("11,1102,110201", goods("30001").get("category_path").getAsString());

        clickInRow(will, "阿迪达斯跑步鞋", "分类");
        Activity again = open(will);
        // Goods 30002 is removed after its picker has opened, so the save must fail with "保存失败"
        // and the picker must stay open.
        backend.store().table("goods").remove(goods("30002"));
        click(again, "鞋靴");
        click(again, "运动鞋");
        click(again, "篮球鞋");
        next(again, null);
        waitUntil(() -> toastShown("保存失败"));
        assertFalse(again.isFinishing());
    }
}
