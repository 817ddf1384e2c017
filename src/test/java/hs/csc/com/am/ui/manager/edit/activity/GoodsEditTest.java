/*
 * Exercises the goods editor and its sub-screens for product info, required attributes and sale
 * attributes, as well as preview and save, against products stored in the test backend. Many tests
 * first change a stored goods row through goods(pid) so that the editor loads a product missing a
 * field, then submit and check the toast, the requests recorded or the stored row afterwards.
 * Sub-screens are opened from the editor's last started intent, saved, and handed back with
 * returnTo so the editor's fields can be checked. Submits go through submit so the tap guard never
 * drops them.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import static hs.csc.com.am.TestSupport.loginAs;
import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.tools.AppGlobals;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hs.csc.com.am.R;
import hs.csc.com.am.ui.home.activity.MainActivity;
import hs.csc.com.am.ui.manager.edit.bean.CustomInformationBean;
import hs.csc.com.am.ui.manager.main.activity.WillSaleActivity;

import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsEditTest extends EditSteps {

    /**
     * Rows on the info screen share one included layout; the row id selects the row and
     * et_edit_content is its text box.
     */
    private static EditText field(Activity a, int row) {
        return (EditText) a.findViewById(row).findViewById(R.id.et_edit_content);
    }

    /**
     * Same text box, picked by position among the attribute rows in the container.
     */
    private static EditText field(LinearLayout items, int i) {
        return (EditText) items.getChildAt(i).findViewById(R.id.et_edit_content);
    }

    /**
     * The audit row still waiting for this pid, that is one whose audit_status is "0", or null.
     */
    private JsonObject pending(String pid) {
        return backend.store().first("audits", a -> a.get("pid").getAsString().equals(pid) && a.get("audit_status").getAsString().equals("0"));
    }

    @Test
    public void theCategoryPickOrTheWarehouseRowOpensTheEditorWithTheProductLoaded() {
        Activity house = list("商品仓库");
        clickInRow(house, "耐克新款连帽卫衣", "编辑");
        Activity pick = open(house);
        // Choosing 鞋靴 > 运动鞋 > 跑步鞋 and then 下一步 must open the editor with cid 120101, the first
        // attribute and the first SKU's ERP number loaded.
        click(pick, "鞋靴");
        click(pick, "运动鞋");
        click(pick, "跑步鞋");
        click(pick, "下一步");
        GoodsEditActivity picked = open(pick);
        waitUntil(() -> picked.productInfo != null);
        assertEquals("120101/鞋面材质/NK10001-1", picked.productInfo.getCid() + "/" + picked.attrList.get(0).getAttr_name() + "/"
                + picked.skuList.get(0).getErp_sku_no());

        // Searching narrows the warehouse list to LN10003 so its row, with the 补录 button, can be
        // found; the editor must then ask getprdinfo for pid 10003.
        search(house, "LN10003");
        clickInRow(house, "李宁运动长裤", "补录");
        GoodsEditActivity edit = open(house);
        waitUntil(() -> edit.productInfo != null);
        assertEquals("10003", backend.store().lastRequest("cmd", "getprdinfo").get("pid"));
        assertEquals("李宁运动长裤/LN10003", edit.infoBean.getPrd_name() + "/" + edit.infoBean.getErp_no());
    }

    @Test
    public void productInfoPicksABrandFromTheListAndGoesBackToTheEditor() {
        GoodsEditActivity edit = editor(list("待售商品"), "耐克速干T恤");
        click(edit, "商品信息");
        GoodsInformationActivity info = open(edit);
        waitUntil(() -> info.brandCustomList.size() == 3);
        // Tapping the brand field opens a dropdown; choosing the third brand must set brand id 103
        // in productInfo and in edit.brandId once the result is handed back.
        field(info, R.id.brand_name).performClick();
        pick("李宁");
        field(info, R.id.goods_name).setText("李宁速干T恤");
        click(info, "保存");
        returnTo(edit, info);
        assertEquals("103/李宁/李宁速干T恤/103", edit.productInfo.getBrand_id() + "/" + edit.productInfo.getBrand_name() + "/"
                + edit.productInfo.getPrd_name() + "/" + edit.brandId);
    }

    @Test
    public void productInfoRefusesAMissingBrandNameOrStyleNumberAndTakesTheOnlyBrand() {
        loginAs("shop", "shop123");
        CustomInformationBean bean = new CustomInformationBean();
        bean.setBrand_name("耐克");
        GoodsInformationActivity info = Robolectric.buildActivity(GoodsInformationActivity.class, new Intent().putExtra("infoBean", bean)).setup().get();
        waitUntil(() -> info.brandCustomList.size() == 3);
        // With three brands loaded, the brand name in the bean is not chosen on its own; the field
        // shows "请选择" and saving is refused.
        assertEquals("请选择", field(info, R.id.brand_name).getText().toString());
        click(info, "保存");
        assertTrue(toastShown("品牌名称不能为空"));
        // Index 2 is removed before index 1 so the first removal does not shift the second; only
        // one brand remains, and the screen must fill it in by itself.
        backend.store().table("brands").remove(2);
        backend.store().table("brands").remove(1);
        GoodsInformationActivity only = Robolectric.buildActivity(GoodsInformationActivity.class, new Intent().putExtra("infoBean", bean)).setup().get();
        waitUntil(() -> "耐克".equals(field(only, R.id.brand_name).getText().toString()));
        click(only, "保存");
        // Checks run in order: goods name first, then style number, each refusing with its own
        // toast.
        assertTrue(toastShown("商品名称不能为空"));
        field(only, R.id.goods_name).setText("耐克T恤");
        click(only, "保存");
        assertTrue(toastShown("商家商品款号不能为空"));
    }

    @Test
    public void requiredAttributesAreEditedByDropdownOrTextAndGoBackToTheEditor() {
        GoodsEditActivity edit = editor(list("待售商品"), "耐克速干T恤");
        click(edit, "商品属性");
        Activity attrs = open(edit);
        LinearLayout items = attrs.findViewById(R.id.ll_edit_attr);
        // Each required attribute shows an asterisk, a label and its value; here the dropdown
        // material and the typed place of origin.
        assertEquals("[*, 材质：, 纯棉, *, 产地：, 中国]", texts(items).toString());
        field(items, 0).performClick();
        pick("涤纶");
        field(items, 1).setText("越南");
        click(attrs, "保存");
        returnTo(edit, attrs);
        // Expected after handing back: productInfo still holds 3 attributes, the first value is
        // now 涤纶 with its second option marked "1", and the second attribute reads 越南.
        assertEquals("3/涤纶/1/越南", edit.productInfo.getAttrlist().size() + "/" + edit.attrList.get(0).getAttr_value_name() + "/"
                + edit.attrList.get(0).getAttrvaluelist().get(1).getIs_select() + "/" + edit.attrList.get(1).getAttr_value_name());

        // With attrlist removed from goods 30002 there is nothing required, so saving at once
        // returns RESULT_OK.
        goods("30002").remove("attrlist");
        GoodsEditActivity other = editor(list("待售商品"), "阿迪达斯跑步鞋");
        click(other, "商品属性");
        Activity none = open(other);
        click(none, "保存");
        assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
    }

    @Test
    public void aRequiredAttributeWithoutAValueIsRefused() {
        // Clearing is_select on every option of the first attribute leaves it without a value, so
        // preview must stop with "请编辑商品属性".
        for (JsonElement v : goods("30001").getAsJsonArray("attrlist").get(0).getAsJsonObject().getAsJsonArray("attrvaluelist")) {
            v.getAsJsonObject().addProperty("is_select", "0");
        }
        GoodsEditActivity edit = editor(list("待售商品"), "耐克速干T恤");
        submit(edit, "预览");
        assertTrue(toastShown("请编辑商品属性"));
        click(edit, "商品属性");
        Activity attrs = open(edit);
        LinearLayout items = attrs.findViewById(R.id.ll_edit_attr);
        click(attrs, "保存");
        assertTrue(toastShown("请选择材质属性"));
        field(items, 0).performClick();
        pick("纯棉");
        // An emptied text attribute is refused by name once the dropdown attribute has a value
        // again.
        field(items, 1).setText("");
        click(attrs, "保存");
        assertTrue(toastShown("请编辑产地属性"));
    }

    @Test
    public void saleAttributesShowEachSkuAndGoBackToTheEditor() {
        GoodsEditActivity edit = editor(list("待售商品"), "耐克速干T恤");
        click(edit, "销售属性");
        Activity sale = open(edit);
        LinearLayout items = sale.findViewById(R.id.ll_edit_attr);
        assertEquals(4, items.getChildCount());
        // The fourth of the four SKU rows lists its code, ERP number, colour, size, stock and
        // outlet price in display order.
        assertEquals("[SKU编码:, 300014, ERP货号:, NK30001-4, 颜色:, 白色, 尺码:, L, 库存:, 7, 奥莱价:, 149]", texts(items.getChildAt(3)).toString());
        click(sale, "保存");
        // The editor's skuList is cleared before the result comes back; the check then reads the
        // SKU list off productInfo.
        edit.skuList = null;
        returnTo(edit, sale);
        assertEquals("300014", edit.productInfo.getSkulist().get(3).getSku_id());
    }

    @Test
    public void previewUploadsTheTextImageAndShowsEveryDetailImage() throws Exception {
        GoodsEditActivity edit = editor(list("待售商品"), "耐克速干T恤");
        submit(edit, "预览");
        // peek leaves the intent queued so open(edit) below can still build the preview screen.
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertTrue(edit.previewText.startsWith("品牌名称：耐克\n商品名称：耐克速干T恤\n商品款号：NK30001\n材质：纯棉\n产地：中国"));
        // The preview's text image is uploaded under M00/01/0001.jpg and must be 340 pixels wide.
        assertEquals(340, ImageIO.read(new ByteArrayInputStream(backend.store().images.get("M00/01/0001.jpg"))).getWidth());
        RecyclerView pics = open(edit).findViewById(R.id.rv_list_view);
        waitUntil(() -> pics.getChildCount() == 2);
        for (String url : new String[] {"M00/01/0001.jpg", "M00/00/30001/d1.jpg"}) {
            // Row 0 must show the uploaded text image and row 1 the product's detail image, each
            // loaded from imageBaseUrl plus its path.
            SimpleDraweeView pic = pics.getChildAt(url.contains("d1") ? 1 : 0).findViewById(R.id.sdv_view);
            assertTrue(String.valueOf(pic.getController()).contains(AppGlobals.imageBaseUrl + url));
        }
    }

    @Test
    public void previewAndSaveStopAtMissingInfoOrMainPicture() {
        goods("30001").addProperty("prd_name", "");
        for (JsonElement p : goods("30001").getAsJsonArray("picturelist")) p.getAsJsonObject().addProperty("is_main", "0");
        // The product name was emptied, so the row is found by its style code NK30001.
        GoodsEditActivity edit = editor(list("待售商品"), "NK30001");
        submit(edit, "预览");
        assertTrue(toastShown("请编辑商品信息"));
        click(edit, "商品信息");
        Activity info = open(edit);
        field(info, R.id.goods_name).setText("耐克T恤");
        click(info, "保存");
        returnTo(edit, info);
        // Once the name is fixed, save stops at the missing main picture instead.
        submit(edit, "保存");
        assertTrue(toastShown("请在主图上传模块上传图片并设置主图"));
        goods("30002").remove("picturelist");
        goods("30002").remove("attrlist");
        GoodsEditActivity none = editor(list("待售商品"), "阿迪达斯跑步鞋");
        // Old toasts are cleared so the check below sees only the toast from this submit; no cmd
        // "4" request may have been sent.
        ShadowToast.reset();
        submit(none, "预览");
        assertTrue(toastShown("请在主图上传模块上传图片并设置主图"));
        assertNull(backend.store().lastRequest("cmd", "4"));
    }

    @Test
    public void saveRefusesAnEmptyErpNoAndShowsAFailedReply() throws Exception {
        // An empty erp_no on 30001 must stop save before any setprdinfo request; a market price of
        // 1 on 30002 puts its outlet price above it, which the save reply refuses while the editor
        // stays open.
        goods("30001").addProperty("erp_no", "");
        goods("30002").addProperty("market_price", "1");
        Activity will = list("待售商品");
        submit(editor(will, "耐克速干T恤"), "保存");
        waitUntil(() -> toastShown("ERP货号不能为空"));
        assertNull(backend.store().lastRequest("cmd", "setprdinfo"));
        GoodsEditActivity other = editor(will, "阿迪达斯跑步鞋");
        submit(other, "保存");
        waitUntil(() -> toastShown("奥莱价不能高于市场价"));
        assertFalse(other.isFinishing());
        // A 10-byte limit makes the backend refuse the preview's image upload as too large.
        backend.store().settings().addProperty("maxImageBytes", 10);
        long sent = count("4");
        submit(other, "预览");
        waitUntil(() -> toastShown("图片上传失败：图片太大"));
        // The sleep and one more polling pass give any late repeat request time to arrive, so the
        // count shows exactly one more cmd "4" request.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(sent + 1, count("4"));
    }

    @Test
    public void saveStoresEveryFieldPutsTheProductIntoAuditAndGoesBackToItsList() {
        // A copy of the second picture under a new path is added as a third picture, and every
        // white SKU gets status -1, before the editor loads.
        JsonObject white = goods("30003").getAsJsonArray("picturelist").get(1).getAsJsonObject().deepCopy();
        white.addProperty("pic_url", "M00/00/30003/3.jpg");
        goods("30003").getAsJsonArray("picturelist").add(white);
        for (JsonElement s : goods("30003").getAsJsonArray("skulist")) {
            if ("白色".equals(s.getAsJsonObject().get("color").getAsString())) s.getAsJsonObject().addProperty("status", "-1");
        }
        Activity will = list("待售商品");
        search(will, "LN30003");
        GoodsEditActivity edit = editor(will, "李宁纯棉T恤");
        // With the save-for-sale box checked, the stored row must end up with is_shangjia 1,
        // status 0 and audit_status 0, and a pending audit row must exist.
        edit.saveSaleCheckBox.setChecked(true);
        submit(edit, "保存");
        waitUntil(edit::isFinishing);
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(WillSaleActivity.class.getName(), back.getComponent().getClassName());
        // Save returns to WillSaleActivity in a new, cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        JsonObject g = goods("30003");
        assertEquals("1/0/0", g.get("is_shangjia").getAsString() + "/" + g.get("status").getAsString() + "/" + g.get("audit_status").getAsString());
        assertNotNull(pending("30003"));
        assertEquals("纯棉", g.getAsJsonArray("attrlist").get(0).getAsJsonObject().get("attr_value_name").getAsString());
        assertTrue(g.get("app_description").getAsString().contains("M00/01/0001.jpg"));
        // The audit images list the three picture paths in order and then the detail image's full
        // address.
        assertEquals("M00/00/30003/1.jpg,M00/00/30003/2.jpg,M00/00/30003/3.jpg,http://img1.shop.example/group1/M00/00/30003/d1.jpg",
                g.get("audit_product_images").getAsString());
    }

    @Test
    public void reEditingAFailedAuditSavesFromTheExitDialogAndGoesToTheMainScreen() {
        Activity audits = list("审核列表");
        // The failed-audit filter is chosen first so the product row can be found and opened.
        click(audits, "审核不通过");
        click(audits, "阿迪达斯卫衣");
        GoodsEditActivity edit = open(audits);
        waitUntil(() -> edit.productInfo != null);
        // onKeyDown is called directly with a back key; the editor must ask whether to save the
        // unsaved product.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("商品信息尚未保存，是否保存？"));
        click(dialog, "保存");
        waitUntil(edit::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Saving from the dialog goes to MainActivity and queues an audit for 30005 with user_code
        // "2".
        assertEquals("2", pending("30005").get("user_code").getAsString());
    }

    @Test
    public void leavingWithoutSavingSavesNothing() {
        GoodsEditActivity edit = editor(list("待售商品"), "耐克速干T恤");
        // Leaving through 返回 and choosing 不保存 must finish the editor without any setprdinfo
        // request.
        click(edit, "返回");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不保存");
        assertTrue(edit.isFinishing());
        assertNull(backend.store().lastRequest("cmd", "setprdinfo"));
    }
}
