/*
 * Shared entry point for getting a picture from the camera or the album. Both paths end in
 * uploadPicture, which decodes the file, Base64-encodes it, URL-encodes that text and posts it
 * through ApiService, with UploadHandler receiving the reply. The activity is a static field that
 * each getInstance call replaces, and helper is set by openCamera and openAlbum, so getInstance
 * must run before either open method.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.util.Base64Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.impl.components.camera.TuCameraFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraOption;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 图片选择器
 */
public final class PicturePicker implements TuCameraFragment.TuCameraFragmentDelegate {

    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static PicturePicker instance;
    /**
     * Static and overwritten on each getInstance call, so uploads, toasts and the js bridge in
     * UploadHandler all use the most recently passed activity.
     */
    static Activity                 activity;
    /**
     * Replaced by UploadHandler with each server reply.
     */
    UploadPictureBean  pictureBean;
    TuEditMultipleComponent editComponent = null;
    TuSdkHelperComponent helper;
    /**
     * Created together with the instance, so every upload from this picker reports to the same
     * handler.
     */
    private Handler  handler = new UploadHandler(this);

    public static PicturePicker getInstance(Activity activity) {
        PicturePicker.activity = activity;
        if (instance == null) {
            instance = new PicturePicker();
        }
        return instance;
    }

    @Override
    public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result) {
        return false;
    }

    @Override
    public void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result) {
        // Only captures that carry imageSqlInfo are uploaded, using its path.
        if (result.imageSqlInfo != null) {
            uploadPicture(result.imageSqlInfo.path, 0);
        }
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }

    @Override
    public void onTuAlbumDemand(TuCameraFragment fragment) {

    }

    /**
     * 解码图片，Base64编码后上传
     */
    final void uploadPicture(String imagePath, int index) {
        Bitmap bitmap = null;
        if (imagePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds false, the full pixels are decoded and not just the
            // dimensions.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }

        if (bitmap != null) {
            try {
                // URLEncoder percent-escapes the +, / and = characters of the Base64 text before
                // it is sent.
                String img = URLEncoder.encode(Base64Util.bitmapToBase64(bitmap), "utf-8");
                ApiService.uploadPicture(activity, ".jpg", img, handler, index, true);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Recycled once ApiService.uploadPicture returns, as only the encoded string is needed
            // after that.
            bitmap.recycle();
        }
    }

    /**
     * 打开相机拍照
     */
    public final void openCamera() {
        if (CameraHelper.showAlertIfNotSupportCamera(activity)) return;
        TuCameraOption option = new TuCameraOption();
        option.setSaveToTemp(false);
        option.setSaveToAlbum(true);
        option.setSaveToAlbumName("aolaigo");
        option.setEnableFilters(true);
        option.setShowFilterDefault(true);
        option.setEnableFilterConfig(true);
        option.setSaveLastFilter(true);
        option.setAutoSelectGroupDefaultFilter(true);
        option.setEnableFiltersHistory(false);

        option.setEnableOnlineFilter(true);

        option.setDisplayFiltersSubtitles(true);
        option.setCameraViewRatio(1);

        option.setEnableCaptureWithVolumeKeys(true);
        option.setEnableLongTouchCapture(true);
        option.enableFaceDetection = true;
        option.setEnablePreview(true);
        TuCameraFragment fragment = option.fragment();
        fragment.setDelegate(this);
        // A new helper is bound to the current activity each time the camera opens.
        helper = new TuSdkHelperComponent(activity);
        helper.presentModalNavigationActivity(fragment, true);
    }

    /**
     * 打开相册选择图片
     */
    public final void openAlbum() {
        // AlbumCallback falls back to helper.activity() when the album returns no fragment, so
        // helper is refreshed before the album is shown.
        helper = new TuSdkHelperComponent(activity);
        TuSdkGeeV1.albumCommponent(activity, new AlbumCallback(this)).showComponent();
    }


}
