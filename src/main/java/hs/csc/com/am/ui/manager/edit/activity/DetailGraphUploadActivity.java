/*
 * Collects detail pictures for a product, uploads them, and returns the edited picture list to the
 * caller. Two fragments sit in a ViewPager switched by two radio tabs. Pictures come from the
 * TuSdk camera, the TuSdk album, or the crop and album activities through onActivityResult; each
 * is decoded, Base64-encoded, URL-encoded and sent through ApiService.uploadPicture with the
 * shared handler. startUpload turns each bean's text message into an image and uploads it under
 * that bean's index. handleUploadResult writes the returned path into the bean, and once
 * uploadedCount reaches pendingCount it puts the list and the label bean in the result and
 * finishes.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;

import app.base.BaseActivity2;
import app.tools.AppGlobals;
import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.ui.manager.edit.picsize.PicSizeFragment;
import hs.csc.com.am.ui.manager.edit.picsize.PictureFragment;
import hs.csc.com.am.util.Base64Util;
import hs.csc.com.am.util.DensityUtil;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.impl.components.camera.TuCameraFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraOption;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

/**
 * 上传详描
 */

public class DetailGraphUploadActivity extends BaseActivity2 implements View.OnClickListener, TuCameraFragment.TuCameraFragmentDelegate {
    /**
     * Page 0 of the pager, returned by getDetailGraphFragment.
     */
    PictureFragment detailGraphFragment;
    /**
     * Created by openCamera and openAlbum. openEditComponent reads its activity when no fragment
     * is given, so one of those must run first.
     */
    TuSdkHelperComponent helperComponent;
    private ViewPager viewPager;
    private RadioButton tab1Button;
    private RadioButton tab2Button;
    /**
     * Backs DetailPagerAdapter. The order of the adds in onCreate fixes the page indices the tabs
     * select: 0 for detailGraphFragment and 1 for detailPreviewFragment.
     */
    private ArrayList<Fragment> fragments;
    private DetailPagerAdapter pagerAdapter;
    /**
     * Set by startUpload. handleUploadResult writes upload results into it by index, and it goes
     * back to the caller as saveBeanList.
     */
    List<CustomPicSizeBean> picSizeBeans;
    /**
     * Copied unchanged into the result as proLabelBean.
     */
    CustomPicSizeBean proLabelBean;
    private PicSizeFragment detailPreviewFragment;

    // Handles the upload result for one item; a failed reply shows its message
    static void handleUploadResult(DetailGraphUploadActivity activity, UploadPictureBean bean, int index) {
        // Only an error string of exactly "0" counts as success.
        if (bean != null && "0".equals(bean.getError())) {
            // The loop only acts on the bean at index, so an index outside the list's range
            // updates nothing and counts nothing.
            for (int i = 0; i < activity.picSizeBeans.size(); i++) {
                if (index == i) {
                    activity.uploadedCount++;
                    String iconImg = bean.getData().getIcon_img();
                    String value;
                    // A path containing "group1/" keeps only the part after it as value, and the
                    // path itself stays as the full URL. For example, "pre/group1/M00/a.jpg" gives
                    // value "M00/a.jpg". Otherwise value is the raw path and completeUrl is
                    // imageBaseUrl plus that path. An empty path is stored as is.
                    if (!TextUtils.isEmpty(iconImg) && iconImg.contains("group1/")) {
                        // When "group1/" appears more than once, split returns every piece and
                        // only the second is kept, so "a/group1/b/group1/c" gives "b/".
                        value = iconImg.split("group1/")[1];
                    } else {
                        String completeUrl = !TextUtils.isEmpty(iconImg) ? AppGlobals.imageBaseUrl + iconImg : iconImg;
                        value = iconImg;
                        iconImg = completeUrl;
                    }
                    activity.picSizeBeans.get(i).setValue(value);
                    activity.picSizeBeans.get(i).setCompleteUrl(iconImg);
                    // Replies are counted, not matched to beans. With three beans of which two
                    // have messages, pendingCount is 2, and the second successful reply closes the
                    // screen.
                    if (activity.uploadedCount == activity.pendingCount) {
                        Intent intent = new Intent();
                        // The cast needs the list to be Serializable at runtime. The caller reads
                        // it back under the same key.
                        intent.putExtra("saveBeanList", (Serializable) activity.picSizeBeans);
                        intent.putExtra("proLabelBean", activity.proLabelBean);
                        // The caller receives the updated list and the label bean.
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        } else if (bean != null) {
            // A failed reply leaves both counts unchanged, so the screen stays open. A null bean
            // shows nothing.
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    static void uploadPickedImage(DetailGraphUploadActivity activity, String path, int index) {
        // index is ignored. Every picked image goes out under code 900, the same code used for
        // camera and crop uploads.
        activity.uploadLocalImage(path, 900);
    }

    static void openEditComponent(DetailGraphUploadActivity activity, TuSdkResult result, Error error, TuFragment fragment) {
        // Nothing opens when the result is missing or an error came back.
        if (result != null && error == null) {
            SquareCropDelegate delegate = new SquareCropDelegate(activity);
            // Without a fragment, the editor is hosted by helperComponent's activity, so
            // helperComponent must already be set.
            if (fragment == null) {
                activity.editComponent = TuSdkGeeV1.editMultipleCommponent(activity.helperComponent.activity(), delegate);
            } else {
                activity.editComponent = TuSdkGeeV1.editMultipleCommponent(fragment, delegate);
            }
            // Sticker editing is turned off, and the cropper offers only ratio type 2.
            activity.editComponent.componentOption().editMultipleOption().disableModule(TuEditActionType.TypeSticker);
            activity.editComponent.componentOption().editCuterOption().setRatioTypeList(new int[]{2});
            // Edited output goes to a temp file that is removed automatically, not to the album.
            activity.editComponent.componentOption().editMultipleOption().setSaveToAlbum(false);
            activity.editComponent.componentOption().editMultipleOption().setSaveToTemp(true);
            activity.editComponent.componentOption().editMultipleOption().setAutoRemoveTemp(true);
            // The component stays open after it completes instead of dismissing itself.
            activity.editComponent.setImage(result.image).setImageSqlInfo(result.imageSqlInfo).setTempFilePath(result.imageFile)
                    .setAutoDismissWhenCompleted(false).showComponent();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_graph_upload);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"), true);

        TextView textView = (TextView) findViewById(R.id.textView_content);
        textView.setText("详情图上传");
        TextView title_back = (TextView) findViewById(R.id.tv_back);
        title_back.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tab1Button = (RadioButton) findViewById(R.id.rb_detail_1);
        tab2Button = (RadioButton) findViewById(R.id.rb_detail_2);

        fragments = new ArrayList<>();

        detailGraphFragment = new PictureFragment();
        fragments.add(detailGraphFragment);
        detailPreviewFragment = new PicSizeFragment();
        fragments.add(detailPreviewFragment);

        // There are only two pages, so a limit of 2 keeps both fragments alive and switching tabs
        // never recreates them.
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        tab1Button.setOnClickListener(this);
        tab2Button.setOnClickListener(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Serves the fixed fragments list. FragmentPagerAdapter looks up fragments it has already
     * added in the FragmentManager first, so getItem is only called for pages not yet added.
     */
    final class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        public final int getCount() {
            return fragments.size();
        }

        public final Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public final PictureFragment getDetailGraphFragment() {
        return detailGraphFragment;
    }

    /**
     * performClick runs onClick as a tap would, so the pager moves to page 1 and the radio button
     * becomes checked.
     */
    public final void selectSecondTab() {
        tab2Button.performClick();
    }

    public final void openCamera() {
        // The camera opens only when the check returns false; otherwise no camera opens.
        if (!CameraHelper.showAlertIfNotSupportCamera(this)) {
            TuCameraOption option = new TuCameraOption();
            // Captures are saved to the album named "storealbum", not to a temp file.
            // onTuCameraFragmentCaptured uploads from tuSdkResult.imageSqlInfo.path.
            option.setSaveToTemp(false);
            option.setSaveToAlbum(true);
            option.setSaveToAlbumName("storealbum");
            option.setEnableFilters(true);
            option.setShowFilterDefault(true);
            option.setEnableFilterConfig(true);
            option.setSaveLastFilter(true);
            option.setAutoSelectGroupDefaultFilter(true);
            option.setEnableFiltersHistory(false);
            option.setEnableOnlineFilter(true);
            option.setDisplayFiltersSubtitles(true);
            // A view ratio of 1.0 gives a square camera preview.
            option.setCameraViewRatio(1.0f);
            option.setEnableCaptureWithVolumeKeys(true);
            option.setEnableLongTouchCapture(true);
            option.enableFaceDetection = true;
            option.setEnablePreview(true);
            TuCameraFragment fragment = option.fragment();
            // As the camera's delegate, this activity receives captures and album demands.
            fragment.setDelegate(this);
            helperComponent = new TuSdkHelperComponent(this);
            // helperComponent is kept for later use by the editor, and the camera fragment is
            // presented as a modal navigation activity.
            helperComponent.presentModalNavigationActivity(fragment, true);
        }
    }

    public final void openAlbum() {
        helperComponent = new TuSdkHelperComponent(this);
        // Picked images go to an EditComponentFinishedDelegate built around this activity.
        TuSdkGeeV1.albumCommponent(this, new EditComponentFinishedDelegate(this)).showComponent();
    }

    /**
     * Request code 1 reads this file, so it must be set before that result arrives.
     */
    public File photoFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The captured photo is sent alone to CropPictureActivity, and its result comes
                // back as request 2.
                case 1:
                    String photoPath = photoFile.getAbsolutePath();
                    Intent intent = new Intent(this, CropPictureActivity.class);
                    ArrayList<String> imgPaths = new ArrayList<>();
                    imgPaths.add(photoPath);
                    intent.putStringArrayListExtra("imgPaths", imgPaths);
                    startActivityForResult(intent, 2);
                    break;
                // Request 2 comes from CropPictureActivity or AlbumActivity. Only the first
                // returned path is uploaded, under code 900.
                case 2:
                    ArrayList<String> savePaths = data.getStringArrayListExtra("savePaths");
                    if (savePaths != null && savePaths.size() > 0) {
                        uploadLocalImage(savePaths.get(0), 900);
                    }
                    break;
            }
        }

    }

    /**
     * startUpload resets both counts.
     */
    int pendingCount = 0;
    int uploadedCount = 0;
    /**
     * ApiService delivers upload replies to this handler, which holds a reference to this
     * activity. Both uploadLocalImage and renderTextAndUpload pass it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new DetailGraphUploadHandler(this);

    private void renderTextAndUpload(String content, int index) {
        // The text is drawn at a fixed 340dp width. EXACTLY fixes the width, and UNSPECIFIED lets
        // the height grow to fit the wrapped lines plus 5dp of padding on each side.
        int width = DensityUtil.dpToPx(this, 340.0f);
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(12);
        textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(DensityUtil.dpToPx(this, 5.0f), DensityUtil.dpToPx(this, 5.0f)
                , DensityUtil.dpToPx(this, 5.0f), DensityUtil.dpToPx(this, 5.0f));
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        // layout must follow measure; without it the view has no size and the drawing cache has
        // nothing to draw.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();
        Bitmap bmp = textView.getDrawingCache();
        // A null cache skips the upload for this index.
        if (bmp != null) {
            try {
                // The Base64 text is URL-encoded. UTF-8 is always supported, so the catch is not
                // expected to run.
                String encodedPicture = URLEncoder.encode(Base64Util.bitmapToBase64(bmp), "utf-8");
                // The bean's index goes where uploadLocalImage passes its code, which ties the
                // reply to this bean.
                ApiService.uploadPicture(DetailGraphUploadActivity.this, ".jpg"
                        , encodedPicture, handler, index, false);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The bitmap is recycled after the call, since its pixels have already been encoded
            // into the string.
            bmp.recycle();
        }
    }

    /**
     * A null path or an undecodable file uploads nothing, and no result arrives at the handler.
     * what is passed through unchanged to uploadPicture as the reply's message code.
     */
    final void uploadLocalImage(String filePath, int what) {
        Bitmap bitmap = null;
        if (filePath != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // false asks for a full decode of the pixels, not only the image bounds.
            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, opts);
        }
        if (bitmap != null) {
            try {
                String encodedPicture = URLEncoder.encode(Base64Util.bitmapToBase64(bitmap), "utf-8");
                ApiService.uploadPicture(DetailGraphUploadActivity.this, ".jpg"
                        , encodedPicture, handler, what, true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Recycled once the encoded string has been handed to the upload call.
            bitmap.recycle();
        }
    }

    /**
     * Must run before any reply reaches handleUploadResult, because it sets picSizeBeans. Example:
     * messages "a", "", "b" give pendingCount 2 and uploads for indices 0 and 2. A list with no
     * messages returns unchanged at once.
     */
    public final void startUpload(List<CustomPicSizeBean> saveBeanList, CustomPicSizeBean proBean) {
        picSizeBeans = saveBeanList;
        proLabelBean = proBean;
        pendingCount = 0;
        uploadedCount = 0;
        boolean hasDesc = false;
        for (int i = 0; i < picSizeBeans.size(); i++) {
            if (!TextUtils.isEmpty(picSizeBeans.get(i).getMessage())) {
                pendingCount++;
                hasDesc = true;
            }
        }
        // With no message to render, the result is set right away and no upload starts.
        if (!hasDesc) {
            Intent intent = new Intent();
            intent.putExtra("saveBeanList", (Serializable) picSizeBeans);
            intent.putExtra("proLabelBean", proLabelBean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            for (int i = 0; i < picSizeBeans.size(); i++) {
                if (!TextUtils.isEmpty(picSizeBeans.get(i).getMessage())) {
                    renderTextAndUpload(picSizeBeans.get(i).getMessage(), i);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_detail_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_detail_2:
                viewPager.setCurrentItem(1);
                break;
        }

    }

    /**
     * Replaced by openEditComponent each time the editor opens.
     */
    TuEditMultipleComponent editComponent = null;

    /**
     * Component errors are ignored.
     */
    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes, so holding the key does not repeat it. super is
        // never called, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    @Override
    public void onTuAlbumDemand(TuCameraFragment tuCameraFragment) {
        // The camera's album demand: AlbumActivity returns its cropped paths as request 2 reads them.
        startActivityForResult(new Intent(this, AlbumActivity.class), 2);
    }

    @Override
    public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment tuCameraFragment, TuSdkResult tuSdkResult) {
        return false;
    }

    @Override
    public void onTuCameraFragmentCaptured(TuCameraFragment tuCameraFragment, TuSdkResult tuSdkResult) {
        // A capture without imageSqlInfo uploads nothing.
        if (tuSdkResult.imageSqlInfo != null) {
            uploadLocalImage(tuSdkResult.imageSqlInfo.path, 900);
        }

    }
}
