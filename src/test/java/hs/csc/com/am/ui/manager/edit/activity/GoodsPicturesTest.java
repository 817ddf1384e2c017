/*
 * Drives the goods editor's picture screens end to end against the fake backend. Each test opens
 * the editor and taps a button that starts a picture screen for a result. It then feeds pictures
 * through the photo dialog and the system camera or album answers, and waits for the backend to
 * record the uploads. Finally it saves and hands the result intent back to the editor. Two fields
 * carry state between helpers: forResult stores the latest request in req, and editor stores the
 * editor in edit. uploads counts the backend requests with cmd 4 and opt 3, which the assertions
 * treat as picture uploads.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import static hs.csc.com.am.TestSupport.texts;
import static hs.csc.com.am.TestSupport.toastShown;
import static hs.csc.com.am.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.tools.AppGlobals;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicColorBean;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;
import hs.csc.com.am.ui.manager.edit.bean.PicturelistEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Goods pictures: main pictures per colour, detail pictures, size charts, the gallery and crop screens. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPicturesTest extends EditSteps {
    /**
     * Set on every forResult call, so a second call replaces the first request; the gallery test
     * copies it to albumReq before opening the crop screen.
     */
    private ShadowActivity.IntentForResult req;
    /**
     * The editor that picture screens answer to; their result intents are delivered to it with
     * receiveResult.
     */
    private Activity edit;

    @Before
    public void allowCamera() {
        // The photo dialog's camera choice depends on this feature, and mainPictureChecks switches
        // it off to reach the no-camera path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The decor view is the search root for all text lookups and taps by label.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Builds the screen an activity started for a result; req keeps the request for the answer. */
    Activity forResult(Activity from) {
        // Takes the next start-for-result recorded on from, builds that target with the same
        // intent, and stores the request so the answer can be delivered later.
        return open((req = shadowOf(from).getNextStartedActivityForResult()).intent);
    }

    static Activity open(Intent i) {
        try {
            // Resolves the class from the intent's component name; setup runs the activity through
            // create, start and resume. A missing class becomes an AssertionError so the test
            // fails.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fills the picture with random opaque pixels, which JPEG barely compresses. A 1000x750 noise
     * picture is what lets the main test expect a served file over 250000 bytes. Seeding with w
     * gives the same pixels for the same width.
     */
    static File picture(int w, int h) throws IOException {
        File f = File.createTempFile("pic", ".jpg");
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] noise = new int[w * h];
        Random r = new Random(w);
        // OR-ing 0xFF000000 forces full alpha on every random colour.
        for (int i = 0; i < noise.length; i++) noise[i] = 0xFF000000 | r.nextInt();
        b.setPixels(noise, 0, w, 0, 0, w, h);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps a button of the open photo dialog (the camera: then its choice to take a picture) and answers the system camera/album intent with a picture file. */
    static void choose(Activity a, int button, int w) throws IOException {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The camera button opens a list whose item 0 takes a picture; item 1 opens the camera's
        // own album, as the gallery test uses.
        if (button == R.id.tv_camera) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The answer is a file Uri to a new picture with height w*3/4, so w=80 gives 80x60 and
        // w=1000 gives 1000x750.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(w, w * 3 / 4))));
    }

    int uploads() {
        int n = 0;
        // Counts only requests whose cmd is 4 and opt is 3; other backend traffic such as list or
        // save calls is ignored.
        for (Map<String, String> r : new ArrayList<>(backend.store().requests)) if ("4".equals(r.get("cmd")) && "3".equals(r.get("opt"))) n++;
        return n;
    }

    Activity editor() {
        // Also keeps the editor in edit so later results can be delivered to it.
        return edit = editor(list("待售商品"), "耐克速干T恤");
    }

    MasterGraphUploadActivity master() {
        click(root(editor()), "主图上传");
        MasterGraphUploadActivity m = (MasterGraphUploadActivity) forResult(edit);
        // The label for uploading a model picture appears only once the colour data is shown, so
        // later taps hit a filled screen.
        waitUntil(() -> find(root(m), "上传模特") != null);
        return m;
    }

    static void pick(MasterGraphUploadActivity m, int slot, int button, int w) throws IOException {
        m.findViewById(slot).findViewById(R.id.goods_img).performClick();
        choose(m, button, w);
    }

    static String url(MasterGraphUploadActivity m, int i) {
        List<PicturelistEntity> l = m.colorPicBeans.get(m.selectedIndex).getAllPiclist();
        // Returns null when slot i has no entry yet, so callers test with TextUtils.isEmpty to
        // cover both an absent entry and an empty URL.
        return l.size() > i ? l.get(i).getPic_url() : null;
    }

    @Test
    public void mainPicturesPerColourUploadAndReturnToTheEditor() throws Exception {
        // Copies the second picture entry under a new URL, so the colour at index 1 starts with
        // two pictures, as asserted after master() returns.
        JsonObject white = goods("30001").getAsJsonArray("picturelist").get(1).getAsJsonObject().deepCopy();
        white.addProperty("pic_url", "M00/00/30001/3.jpg");
        goods("30001").getAsJsonArray("picturelist").add(white);
        for (JsonElement s : goods("30001").getAsJsonArray("skulist")) {
            // White SKUs get status -1, yet the white tab is still expected among the shown texts.
            if ("白色".equals(s.getAsJsonObject().get("color").getAsString())) s.getAsJsonObject().addProperty("status", "-1");
        }
        MasterGraphUploadActivity m = master();
        assertEquals(2, m.colorPicBeans.get(1).getAllPiclist().size());
        List<String> shown = texts(root(m));
        // The front slot is filled, so its upload label is absent while the back slot still offers
        // one.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("黑色", "白色", "正面", "背面", "上传背面", "上传模特")) && !shown.contains("上传正面"));
        // These five slots follow the already filled first slot. Even i picks from the album and
        // odd i from the camera, and only the last pick is 1000 wide.
        int[] slots = {R.id.pic_name_two, R.id.pic_name_three, R.id.pic_name_four, R.id.pic_name_five, R.id.pic_name_six};
        for (int i = 0; i < 5; i++) {
            pick(m, slots[i], i % 2 == 0 ? R.id.tv_album : R.id.tv_camera, i == 4 ? 1000 : 80);
            // n copies i so the lambda sees a fixed value; slot i fills list index i+1 because
            // index 0 was already present.
            int n = i + 1;
            waitUntil(() -> !TextUtils.isEmpty(url(m, n)));
        }
        // With all six pictures present the model upload label is gone.
        assertFalse(texts(root(m)).contains("上传模特"));
        assertEquals(5, uploads());
        String url = url(m, 5);
        // New uploads come back under the M00/01/ path, while seeded pictures use M00/00/.
        assertTrue(url, url.startsWith(AppGlobals.imageBaseUrl + "M00/01/"));
        File got = File.createTempFile("got", ".jpg");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, got.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        byte[] served = Files.readAllBytes(got.toPath());
        // The store keys images by the path after "group1/", which is seven characters, hence the
        // +7.
        assertArrayEquals(backend.store().images.get(url.substring(url.indexOf("group1/") + 7)), served);
        assertTrue("" + served.length, served.length > 250000); // sent as a GET query string of some 400 KB
        // The 1000x750 pick is served 750 wide, so it was scaled down before upload.
        assertEquals(750, BitmapFactory.decodeFile(got.getPath()).getWidth());
        click(root(m), "保存");
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        // The saved result carries the colours as the serializable picColorList; the first colour
        // is marked main and its sixth picture is the uploaded one.
        List<CustomPicColorBean> colours = (List<CustomPicColorBean>) shadowOf(m).getResultIntent().getSerializableExtra("picColorList");
        assertEquals("1", colours.get(0).getIs_main());
        assertEquals(url, colours.get(0).getAllPiclist().get(5).getPic_url());
        // Answers the editor's original request with the screen's result, which puts the new URL
        // into the editor's pictureList.
        shadowOf(edit).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        assertTrue(((GoodsEditActivity) edit).pictureList.stream().anyMatch(p -> url.equals(p.getPic_url())));
    }

    DetailGraphUploadActivity detail() {
        click(root(editor()), "详情图上传");
        DetailGraphUploadActivity d = (DetailGraphUploadActivity) forResult(edit);
        // Waits until the featured bean has a value, meaning the backend data has reached the
        // fragment.
        waitUntil(() -> d.detailGraphFragment.buildFeaturedBean().getValue() != null);
        return d;
    }

    /** Adds a picture to the second description slot through the photo dialog's album. */
    static void describe(DetailGraphUploadActivity d) throws IOException {
        // The second description slot's picture view opens the same photo dialog as the main
        // pictures.
        d.findViewById(R.id.more_two_layout).findViewById(R.id.siv_pic).performClick();
        choose(d, R.id.tv_album, 80);
    }

    @Test
    public void detailPicturesAndSizeChartReturnToTheEditor() throws Exception {
        DetailGraphUploadActivity d = detail();
        assertTrue(String.valueOf(((SimpleDraweeView) d.findViewById(R.id.iv_view_title_1)).getController()).contains("M00/00/00/label1.jpg"));
        View one = d.findViewById(R.id.one_layout), more = d.findViewById(R.id.more_two_layout);
        ((EditText) one.findViewById(R.id.et_content)).setText("正面细节");
        describe(d);
        // The tip hides once the slot holds a picture, so the caption is typed only after the
        // upload lands.
        waitUntil(() -> more.findViewById(R.id.tv_dec_tip).getVisibility() == View.GONE);
        ((EditText) more.findViewById(R.id.et_dec_content)).setText("面料说明");
        click(root(d), "下一步");
        // The next-step button moves the pager to page 1, the size chart.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.viewPager)).getCurrentItem());
        // The size chart name is filled from backend data first and is then switched through the
        // popup list.
        waitUntil(() -> "耐克服装尺码表".equals(((TextView) d.findViewById(R.id.et_edit_content)).getText().toString()));
        d.findViewById(R.id.s_attr).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "耐克鞋码表");
        assertEquals("耐克鞋码表", ((TextView) d.findViewById(R.id.et_edit_content)).getText().toString());
        click(root(d), "保存");
        waitUntil(() -> shadowOf(d).getResultIntent() != null);
        // Three uploads in all have been recorded by the time the result intent is set.
        assertEquals(3, uploads());
        List<CustomPicSizeBean> beans = (List<CustomPicSizeBean>) shadowOf(d).getResultIntent().getSerializableExtra("saveBeanList");
        List<String> values = new ArrayList<>();
        for (CustomPicSizeBean b : beans) {
            // Each bean becomes keyType:value:message. New uploads are reduced to "up" because
            // their generated path differs from run to run.
            values.add(b.getKeyType() + ":" + (b.getValue().startsWith("M00/01/") ? "up" : b.getValue()) + ":" + b.getMessage());
        }
        // The order is part of the result. The -1 row carries the default image path instead of an
        // uploaded picture, and "up" rows mark freshly uploaded pictures.
        assertEquals(Arrays.asList("1:M00/00/00/label5.jpg:", "1:M00/00/00/size2.jpg:", "2:M00/00/00/label1.jpg:", "2:up:正面细节",
                "2:M00/00/30001/1.jpg:", "4:M00/00/00/label3.jpg:", "-1:" + AppGlobals.defaultImagePath + ":", "4:M00/00/30001/d1.jpg:",
                "4:up:面料说明", "4:up:"), values);
        // The editor takes the label and all ten description rows from the returned list.
        shadowOf(edit).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals("M00/00/00/label4.jpg", ((GoodsEditActivity) edit).proLabelBean.getValue());
        assertEquals(10, ((GoodsEditActivity) edit).descriptionBeans.size());
    }

    @Test
    public void failedUploadRepliesShowTheirMessageAndNoBrandAsksForOne() throws Exception {
        // An empty brand id makes the detail screen ask for a brand to be chosen and saved in the
        // goods info first.
        goods("30001").addProperty("brand_id", "");
        DetailGraphUploadActivity d = detail();
        waitUntil(() -> toastShown("请先在商品信息里选择品牌并保存"));
        // With a limit of 10 bytes the backend rejects every upload and the reply message is shown
        // in the toast.
        backend.store().settings().addProperty("maxImageBytes", 10);
        describe(d);
        waitUntil(() -> toastShown("图片上传失败：图片太大"));
        // The tip stays visible, so a failed upload leaves the slot empty.
        assertEquals(View.VISIBLE, d.findViewById(R.id.more_two_layout).findViewById(R.id.tv_dec_tip).getVisibility());
        ((EditText) d.findViewById(R.id.one_layout).findViewById(R.id.et_content)).setText("正面细节");
        click(root(d), "尺码图");
        click(root(d), "保存");
        // Saving from the size chart tab still sends exactly two upload requests.
        waitUntil(() -> uploads() == 2);
        // Three rounds of sleeping and draining give any late upload time to arrive; the count
        // stays at two and the screen does not finish.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            waitUntil(() -> true);
        }
        assertEquals(2, uploads());
        assertFalse(d.isFinishing());
    }

    @Test
    public void mainPictureChecks() throws Exception {
        MasterGraphUploadActivity m = master();
        click(root(m), "保存");
        // Saving with fewer than six pictures for the colour is refused with a toast.
        assertTrue(toastShown("该颜色主图需为6张图"));
        m.findViewById(R.id.cb_check_false).performClick();
        click(root(m), "保存");
        // After the main-colour box is cleared, saving asks for a main colour and the screen stays
        // open.
        assertTrue(toastShown("请设置颜色主图"));
        assertFalse(m.isFinishing());
        click(root(m), "白色");
        m.findViewById(R.id.cb_check_true).performClick();
        // Ticking the white tab as main leaves only the colour at index 1 with is_main "1".
        assertEquals("0,1", m.colorPicBeans.get(0).getIs_main() + "," + m.colorPicBeans.get(1).getIs_main());
        // the SDK editor's answer when the user left the crop at another ratio
        TuSdkResult wide = new TuSdkResult();
        wide.imageFile = picture(80, 60);
        // An 80x60 result from the crop editor is not 1:1, so the delegate shows a toast asking
        // for a square crop.
        new MasterGraphCropDelegate(m).onComponentFinished(wide, null, new TuFragment());
        assertTrue(toastShown("请将图片裁剪成1:1比例"));
        new MasterGraphCropDelegate(m).onComponentFinished(null, new Error("cancelled"), null); // the user left the editor
        backend.store().settings().addProperty("maxImageBytes", 10);
        pick(m, R.id.pic_name_two, R.id.tv_album, 80);
        waitUntil(() -> toastShown("图片上传失败：图片太大"));
        // The rejected upload leaves slot 1 without a URL but still counts as one upload request.
        assertTrue(TextUtils.isEmpty(url(m, 1)));
        assertEquals(1, uploads());
        // With no camera feature, tapping camera shows an alert dialog and never starts the
        // image-capture intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        m.findViewById(R.id.pic_name_three).findViewById(R.id.goods_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(m).peekNextStartedActivity().getAction());
    }

    /** The device's media store with two pictures. */
    public static class Media extends ContentProvider {
        /**
         * Set before the provider is built; every query lists these files.
         */
        static String[] paths;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Each row fills three values: path, file name and "1". The query's projection must
            // name exactly three columns, since MatrixCursor rejects rows of another length.
            for (String p : paths) c.addRow(new Object[] {p, new File(p).getName(), "1"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void galleryAndCropScreensUploadASquareCrop() throws Exception {
        // A 90x60 landscape and a 40x70 portrait picture are registered under the "media"
        // authority.
        Media.paths = new String[] {picture(90, 60).getPath(), picture(40, 70).getPath()};
        Robolectric.buildContentProvider(Media.class).create("media");
        MasterGraphUploadActivity m = master();
        m.findViewById(R.id.pic_name_two).findViewById(R.id.goods_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // the camera's album
        Activity album = forResult(m);
        // Kept aside because the forResult call for the crop screen replaces req.
        ShadowActivity.IntentForResult albumReq = req;
        RecyclerView grid = album.findViewById(R.id.list);
        waitUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.album_img).performClick();
        grid.getChildAt(1).findViewById(R.id.album_img).performClick();
        // The album allows one picture, so the second tap is refused with a toast and the counter
        // stays at 1/1.
        assertTrue(toastShown("最多选择1张图片"));
        assertEquals("确定(1/1)", ((TextView) album.findViewById(R.id.tv_submit)).getText().toString());
        album.findViewById(R.id.tv_submit).performClick();
        Activity crop = forResult(album);
        // Only the picked path is handed to the crop screen, under imgPaths.
        assertEquals(Arrays.asList(Media.paths[0]), req.intent.getStringArrayListExtra("imgPaths"));
        assertTrue(texts(root(crop)).contains("图片裁剪(1/1)"));
        waitUntil(() -> true);
        crop.findViewById(R.id.tv_confirm).performClick();
        Intent cropped = shadowOf(crop).getResultIntent();
        Bitmap square = BitmapFactory.decodeFile(cropped.getStringArrayListExtra("savePaths").get(0));
        // The crop of the 90x60 picture is saved square.
        assertEquals(square.getWidth(), square.getHeight());
        // The album finishes once it gets the crop result; its own result then goes to the main
        // picture screen, which uploads once and fills the back slot.
        shadowOf(album).receiveResult(req.intent, Activity.RESULT_OK, cropped);
        assertTrue(album.isFinishing());
        shadowOf(m).receiveResult(albumReq.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        waitUntil(() -> !TextUtils.isEmpty(url(m, 1)));
        assertEquals(1, uploads());
        assertFalse(texts(root(m)).contains("上传背面"));
    }
}
