/*
 * Exercises the three goods lists reached from a shop login's management tiles: warehouse, on sale
 * and will sale. Every test opens lists through open, which taps a tile on one shared MainActivity
 * and builds the started activity. It then waits for both getprdlist requests of the list's start
 * and lets the replies settle. The tests check rows, totals and request parameters, and drive the
 * brand and barcode filters, scanning, paging, shelving and the row buttons, reading state back
 * from the backend store. The tall-screen qualifier keeps many rows laid out and shown, and native
 * graphics give the scan test real bitmap pixels.
 */
package hs.csc.com.am.ui.manager.main.activity;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import hs.csc.com.am.R;
import hs.csc.com.am.TestSupport;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.manager.edit.activity.ClassificationActivity;
import hs.csc.com.am.ui.manager.edit.activity.ClassificationsActivity;
import hs.csc.com.am.ui.manager.edit.activity.GoodsEditActivity;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;
import hs.csc.com.twodimcode.camera.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The goods lists (warehouse, on sale, will sale) opened from the management tiles of a shop login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsListsTest extends TestSupport {
    /**
     * The login intent is made before each test; home is built from it on the first open of a test
     * and reused afterwards.
     */
    private Intent main;
    private MainActivity home;

    @Before
    public void logIn() {
        main = loginAs("shop", "shop123");
    }

    @After
    public void tearDown() {
        // scan points this property at a temporary frame file, and clearing it keeps that file
        // from reaching later tests.
        System.clearProperty(CameraManager.FRAME_PROPERTY);
    }

    private String sent(String key) {
        // Reads a parameter of the most recent getprdlist request, which is the list load just
        // made.
        return backend.store().lastRequest("cmd", "getprdlist").get(key);
    }

    private String status(String pid) {
        return backend.store().first("goods", g -> pid.equals(g.get("pid").getAsString())).get("status").getAsString();
    }

    /** Lets late replies, delayed posts and layout passes run. */
    private static void settle() throws InterruptedException {
        // Runs 25 rounds of 20 ms simulated main-looper time plus 20 ms of real sleep, about 500
        // ms of each; the sleep lets work on other threads progress, and the idling runs what it
        // posts.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Unlike the helper in GoodsKillSettingActivityTest, this one matches only shown views.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Uses the same climb to a clickable ancestor, and fails with NullPointerException when no
     * shown view carries the text.
     */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static int goods(Activity a) {
        // The adapter holds one item besides the goods, at position 0 as row shows, so 4 warehouse
        // goods give an item count of 5.
        return ((RecyclerView) a.findViewById(R.id.rv_edit_good)).getAdapter().getItemCount() - 1;
    }

    private static View row(Activity a, int i) {
        // Runs pending layout first, since findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Goods i sits at adapter position i + 1, after the leading item.
        return ((RecyclerView) a.findViewById(R.id.rv_edit_good)).findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Clicks the tile on the management tab and opens the list it starts, once both first-page loads are in. */
    @SuppressWarnings("unchecked")
    private Activity open(String tile) throws Exception {
        if (home == null) home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        tap(home.getWindow().getDecorView(), tile);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started class is loaded by name, so one helper serves all three list types.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private Activity start(Class<Activity> type, Intent intent) throws Exception {
        // A list's start is done when two more getprdlist requests have arrived; for example, 5
        // before means waiting for 7.
        long loads = count("getprdlist");
        Activity list = Robolectric.buildActivity(type, intent).setup().get();
        waitUntil(() -> count("getprdlist") == loads + 2);
        settle();
        return list;
    }

    /** Picks an entry of the popup shown last, as a tap on its row does. */
    private static void pick(int i) {
        // Works like GoodsKillSettingActivityTest.pick: it builds a fresh row view for entry i and
        // clicks its text item.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.getAdapter().getView(i, null, list).findViewById(R.id.tv_list_item).performClick();
    }

    private static Intent started(Activity a, Class<?> type) {
        // Asserts the class of the next started activity and returns its intent for checks on the
        // extras.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachTileOpensTheShopsGoodsInItsStatusWithTheTotal() throws Exception {
        Activity ware = open("商品仓库");
        // The warehouse has 4 goods, listed with status -1 for shop 1001, and its brands come from
        // getbrdbydanpin.
        assertEquals(4, goods(ware));
        assertTrue(shown(ware).containsAll(Arrays.asList("商品仓库", "共计4个商品", "耐克新款连帽卫衣", "补录")));
        assertEquals("-1", sent("status"));
        assertEquals("1001", sent("shoppe_id"));
        assertNotNull(backend.store().lastRequest("cmd", "getbrdbydanpin"));
        Activity onSale = open("在售商品");
        // On-sale holds 22 goods; the first page shows 20 of them while the total text says 22.
        assertEquals(20, goods(onSale));
        assertTrue(shown(onSale).containsAll(Arrays.asList("在售商品", "共计22个商品", "耐克经典T恤01")));
        assertEquals("1", sent("status"));
        Activity willSale = open("待售商品");
        assertEquals(5, goods(willSale));
        assertTrue(shown(willSale).containsAll(Arrays.asList("待售商品", "共计5个商品", "审核中", "不通过", "上架")));
        // Will-sale lists with status 0 and loads its brands through getbrdlist instead.
        assertEquals("0", sent("status"));
        assertNotNull(backend.store().lastRequest("cmd", "getbrdlist"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndPastTheEndShowsTheToast() throws Exception {
        Activity onSale = open("在售商品");
        ((SmartRefreshLayout) onSale.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Page 2 adds the last 2 rows: 20 + 2 = 22.
        waitUntil(() -> goods(onSale) == 22);
        assertEquals("2", sent("cur_page"));
        settle();
        ((SmartRefreshLayout) onSale.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Page 3 is empty, so the toast shows and the rows stay.
        waitUntil(() -> toastShown("没有更多商品"));
        assertEquals("3", sent("cur_page"));
        assertEquals(22, goods(onSale));
        // A last page that succeeds with no list keeps the rows and the total and ends loading more.
        ((OnSaleActivity) onSale).handler.obtainMessage(112, lastPage(22)).sendToTarget();
        // Runs the handler message posted straight to the activity above, which reaches it without
        // going through the network.
        settle();
        assertEquals(22, goods(onSale));
        assertTrue(shown(onSale).contains("共计22个商品"));
        assertFalse(((SmartRefreshLayout) onSale.findViewById(R.id.refreshLayout)).autoLoadMore());
        Activity willSale = open("待售商品");
        ((SmartRefreshLayout) willSale.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Will-sale pages with its own status 0; all 5 of its goods fit on page 1, so page 2 adds
        // none.
        waitUntil(() -> "2".equals(sent("cur_page")));
        assertEquals("0", sent("status"));
        settle();
        assertEquals(5, goods(willSale));
        ((WillSaleActivity) willSale).handler.obtainMessage(112, lastPage(5)).sendToTarget();
        settle();
        assertEquals(5, goods(willSale));
        assertTrue(shown(willSale).contains("共计5个商品"));
    }

    private static CategoryListBean lastPage(int total) {
        // Builds a reply with error "0" and only a total and no list to append; for 22 the JSON is
        // {"error":"0","data":{"total":"22"}}.
        return new Gson().fromJson("{\"error\":\"0\",\"data\":{\"total\":\"" + total + "\"}}", CategoryListBean.class);
    }

    @Test
    public void theBrandDropdownFiltersAsYouTypeAndThePickedBrandFiltersTheSearch() throws Exception {
        Activity ware = open("商品仓库");
        // Brands arrive asynchronously, and the dropdown has nothing to show until allBrands
        // fills.
        waitUntil(() -> !((WareHouseActivity) ware).allBrands.isEmpty());
        ware.findViewById(R.id.iv_arrow_dowm).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(3, ((ListView) popup.getContentView()).getAdapter().getCount());
        // The arrow toggles the popup, so a second tap hides it.
        ware.findViewById(R.id.iv_arrow_dowm).performClick();
        assertFalse(popup.isShowing());
        EditText brand = ware.findViewById(R.id.tv_arrow_name);
        // Typing into the brand field reopens the popup with only the matching brands, here one of
        // three.
        brand.setText("耐");
        assertTrue(popup.isShowing());
        assertEquals(1, ((ListView) popup.getContentView()).getAdapter().getCount());
        pick(0);
        assertEquals("耐克", brand.getText().toString());
        assertFalse(popup.isShowing());
        ware.findViewById(R.id.iv_search_code).performClick();
        waitUntil(() -> goods(ware) == 2);
        // The picked brand goes out as bid 101 on the search.
        assertEquals("101", sent("bid"));
        assertTrue(shown(ware).containsAll(Arrays.asList("耐克新款连帽卫衣", "耐克篮球鞋", "共计2个商品")));
    }

    @Test
    public void aBarcodeSearchGoesIntoTheHistoryAndACodeWithNoGoodsEmptiesTheList() throws Exception {
        Activity onSale = open("在售商品");
        onSale.findViewById(R.id.iv_search_arrow).performClick();
        // An empty history gives a toast instead of a popup.
        assertTrue(toastShown("未查询到历史信息"));
        EditText code = onSale.findViewById(R.id.et_code_id);
        code.setText("6900000020005");
        onSale.findViewById(R.id.iv_search_code).performClick();
        waitUntil(() -> goods(onSale) == 1);
        // A search starts again at page 1, with the barcode as the filter.
        assertEquals("1", sent("cur_page"));
        assertEquals("6900000020005", sent("barcode"));
        assertTrue(shown(onSale).containsAll(Arrays.asList("共计1个商品", "阿迪达斯连帽卫衣05")));
        code.setText("");
        onSale.findViewById(R.id.iv_search_arrow).performClick();
        // The searched code was kept in the history, and entry 0 puts it back into the field.
        pick(0);
        assertEquals("6900000020005", code.getText().toString());
        code.setText("123");
        onSale.findViewById(R.id.iv_search_code).performClick();
        waitUntil(() -> toastShown("没有相关商品"));
        // A code with no goods empties the list and shows a total of 0.
        assertEquals(0, goods(onSale));
        assertTrue(shown(onSale).contains("共计0个商品"));
    }

    /** Scans a CODE 128 image of the text through CaptureActivity and hands its result back to the list. */
    private void scan(Activity list, String text) throws Exception {
        // Encodes the text as a 400×160 CODE 128 matrix and paints it pixel by pixel, black on
        // white; native graphics mode makes these pixels and the PNG real.
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 160);
        Bitmap bitmap = Bitmap.createBitmap(400, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 160; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File frame = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passes the frame file's path through the FRAME_PROPERTY system property, which tearDown
        // clears.
        System.setProperty(CameraManager.FRAME_PROPERTY, frame.getPath());
        list.findViewById(R.id.ll_code_layout).performClick();
        Intent request = started(list, CaptureActivity.class);
        // ShadowMediaPlayer needs media info for a data source before it will prepare, so every
        // source gets empty info and the beep can play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // Robolectric's fake surface holder never creates the surface itself, so its callbacks are
        // called by hand to start the preview.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        waitUntil(capture::isFinishing);
        // A successful decode vibrates for 200 ms, plays the beep and finishes with result code 1.
        assertEquals(200, shadowOf((Vibrator) capture.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(capture, "beepPlayer")).isReallyPlaying());
        assertEquals(1, shadowOf(capture).getResultCode());
        // The list receives the capture's own result intent, as it would on return from that
        // screen.
        shadowOf(list).receiveResult(request, 1, shadowOf(capture).getResultIntent());
    }

    @Test
    public void aScannedBarcodeOfDigitsFillsTheCodeFieldAndAnyOtherCodeIsRefused() throws Exception {
        Activity willSale = open("待售商品");
        scan(willSale, "6900000030003");
        EditText code = willSale.findViewById(R.id.et_code_id);
        assertEquals("6900000030003", code.getText().toString());
        // A code that is not all digits is refused with a toast, and the field keeps the earlier
        // code.
        scan(willSale, "LN30003");
        assertTrue(toastShown("条码错误，请手动输入"));
        assertEquals("6900000030003", code.getText().toString());
        willSale.findViewById(R.id.iv_search_code).performClick();
        waitUntil(() -> goods(willSale) == 1);
        assertEquals("6900000030003", sent("barcode"));
    }

    @Test
    public void offShelfAndShelveAskFirstThenMoveTheGoodsBetweenTheLists() throws Exception {
        Activity onSale = open("在售商品");
        // The off-shelf button on row 0 only asks first; cancel must close the dialog without a
        // setprdstatus request.
        row(onSale, 0).findViewById(R.id.tv_will_not_sale_goods).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认下架该商品？"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, count("setprdstatus"));
        row(onSale, 0).findViewById(R.id.tv_will_not_sale_goods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming sends the change, shows the toast and drops the row, so the total falls from
        // 22 to 21.
        waitUntil(() -> toastShown("下架成功") && shown(onSale).contains("共计21个商品"));
        assertEquals("0", status("20001"));
        assertFalse(shown(onSale).contains("耐克经典T恤01"));
        Activity willSale = open("待售商品");
        // The goods taken off the shelf now counts among the will-sale goods: 5 + 1 = 6.
        assertEquals(6, goods(willSale));
        // Taps the first shown shelve button, which belongs to goods 30003, as the request check
        // shows.
        tap(willSale.getWindow().getDecorView(), "上架");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认上架该商品？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> toastShown("上架成功") && goods(willSale) == 5);
        assertEquals("1", status("30003"));
        assertEquals("30003", backend.store().lastRequest("cmd", "setprdstatus").get("pid"));
    }

    @Test
    public void theRowButtonsOpenTheirScreensWithTheRowsExtras() throws Exception {
        Activity ware = open("商品仓库");
        row(ware, 0).findViewById(R.id.tv_edit_goods).performClick();
        Intent next = started(ware, ClassificationActivity.class);
        // The edit button on warehouse row 0 opens ClassificationActivity with the row's pid and
        // ERP number.
        assertEquals("10001", next.getStringExtra("pid"));
        assertEquals("NK10001", next.getStringExtra("erp_main_no"));
        TextView third = row(ware, 2).findViewById(R.id.tv_edit_goods);
        assertEquals("补录", third.getText().toString());
        third.performClick();
        next = started(ware, GoodsEditActivity.class);
        // The third row's button opens the editor with type -1, the same value the warehouse sends
        // as status, plus the barcode as item_num.
        assertEquals("-1", next.getStringExtra("type"));
        assertEquals("10003", next.getStringExtra("pid"));
        assertEquals("6900000010003", next.getStringExtra("item_num"));
        Activity onSale = open("在售商品");
        row(onSale, 0).findViewById(R.id.tv_edit_goods).performClick();
        // On the on-sale list the edit button passes the whole row bean as a serializable extra.
        CategoryListBean.DataEntity.VmlistEntity data = (CategoryListBean.DataEntity.VmlistEntity) started(onSale,
                GoodsKillSettingActivity.class).getSerializableExtra("data");
        assertEquals("20001", "" + data.getPid());
        row(onSale, 0).findViewById(R.id.tv_classification_goods).performClick();
        next = started(onSale, ClassificationsActivity.class);
        assertEquals("20001", next.getStringExtra("pid"));
        assertEquals("1", next.getStringExtra("status"));
        Activity willSale = open("待售商品");
        row(willSale, 0).findViewById(R.id.tv_edit_goods).performClick();
        next = started(willSale, GoodsEditActivity.class);
        // From will-sale the editor gets type 0, again the list's status value.
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("30001", next.getStringExtra("pid"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSaveInTheEditorClosesTheListAndReopensItWithItsBrand() throws Exception {
        Activity willSale = open("待售商品");
        waitUntil(() -> !((WillSaleActivity) willSale).allBrands.isEmpty());
        willSale.findViewById(R.id.iv_arrow_dowm).performClick();
        // Entry 2 of the brand dropdown, the brand with bid 103, narrows will-sale to one goods.
        pick(2);
        willSale.findViewById(R.id.iv_search_code).performClick();
        waitUntil(() -> goods(willSale) == 1);
        row(willSale, 0).findViewById(R.id.tv_edit_goods).performClick();
        Intent edit = started(willSale, GoodsEditActivity.class);
        assertEquals("103", edit.getStringExtra("bid"));
        Activity editor = Robolectric.buildActivity(GoodsEditActivity.class, edit).setup().get();
        // Waits for the editor's getprdinfo request and lets its reply settle before saving.
        waitUntil(() -> backend.store().lastRequest("cmd", "getprdinfo") != null);
        settle();
        editor.findViewById(R.id.tv_edit_goods_save).performClick();
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] back = new Intent[1];
        waitUntil(() -> (back[0] = shadowOf(editor).getNextStartedActivity()) != null);
        // Saving finishes the old list and starts a new one, passing the brand name as barName.
        assertTrue(willSale.isFinishing());
        assertEquals("李宁", back[0].getStringExtra("barName"));
        // The new list is started like any other, waiting for its two loads, and it keeps the bid
        // 103 filter.
        Activity again = start((Class<Activity>) Class.forName(back[0].getComponent().getClassName()), back[0]);
        assertTrue(again instanceof WillSaleActivity);
        assertEquals("103", sent("bid"));
        assertTrue(shown(again).containsAll(Arrays.asList("李宁", "共计1个商品", "李宁纯棉T恤", "审核中")));
    }
}
