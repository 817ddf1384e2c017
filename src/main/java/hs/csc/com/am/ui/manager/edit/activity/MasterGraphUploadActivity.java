/*
 * Lets the user review and upload up to six main product pictures for each colour of a product,
 * then returns the edited per-colour picture lists to the caller. onCreate reads the SKU list and
 * master pictures from the intent and groups the SKUs by distinct colour into CustomPicColorBean
 * entries, each with the pictures of one representative SKU. It then asks ApiService for the
 * category's default picture slots with code 110 on uploadHandler. Pictures come in through the
 * TuSdk camera, an album or a crop activity, and each file is decoded, Base64 and URL encoded, and
 * uploaded with code 0 to the same handler. Saving checks that a main colour has six filled
 * pictures, removes empty entries from every colour and returns the list as "picColorList". The
 * listener, dialog and handler helpers are built with this activity and reach its package-visible
 * fields.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.adapter.ColorAdapter;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicColorBean;
import hs.csc.com.am.ui.manager.edit.bean.PicBean;
import hs.csc.com.am.ui.manager.edit.bean.PicturelistEntity;
import hs.csc.com.am.ui.manager.edit.bean.SkulistEntity;
import hs.csc.com.am.util.Base64Util;
import hs.csc.com.am.view.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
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

public class MasterGraphUploadActivity extends BaseActivity implements View.OnClickListener, TuCameraFragment.TuCameraFragmentDelegate {
    /**
     * Replaced in onCreate by the "masterPicBean" intent extra, so this initial empty list is only
     * seen if the extra is read as null.
     */
    List<PicturelistEntity> masterPics = new ArrayList<>();//主图
    /**
     * Replaced in onCreate by the "saleAttrBean" extra, which must be present because onCreate
     * loops over it without a null check.
     */
    List<SkulistEntity> skuList = new ArrayList<>();//属性集合
    /**
     * Distinct SKU colours in first-seen order; index i here matches index i of colorPicBeans.
     */
    List<String> colorList = new ArrayList<>();//颜色集合
    /**
     * Set to the pic_url of the last masterPics entry whose is_main is "1"; stays null when none
     * is.
     */
    private String mainPicUrl;//主图地址
    /**
     * Taken from the last picture that has a colour and whose URL equals mainPicUrl; it decides
     * which colour bean starts with is_main "1".
     */
    private String mainSkuNo;//主图skuno
    RadioButton mainRadio;
    RadioButton subRadio;
    /**
     * One bean per entry of colorList, in the same order. Only the bean with is_select "1" is
     * drawn, and the whole list is what save returns.
     */
    List<CustomPicColorBean> colorPicBeans = new ArrayList<>();
    ColorAdapter adapter;
    CustomDialog dialog;
    /**
     * Default slot names and URLs. showColorPictures passes it to showPicEntity before painting a
     * colour's own pictures, and a null value only resets the six images to the placeholder.
     */
    PicBean.PicEntity picEntity;
    TextView title1, title2, title3, title4, title5, title6;
    TextView content1, content2, content3, content4, content5, content6;
    SimpleDraweeView picImage1, picImage2, picImage3, picImage4, picImage5, picImage6;
    String secondInfo;//获取商品品类
    String productId;

    int selectedIndex = 0;

    //打开相机拍照
    void openCamera() {
        // The camera is configured and shown only when this helper call returns false.
        if (!CameraHelper.showAlertIfNotSupportCamera(this)) {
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
            // A 1.0 ratio gives a square preview and capture.
            option.setCameraViewRatio(1.0F);
            option.setEnableCaptureWithVolumeKeys(true);
            option.setEnableLongTouchCapture(true);
            option.enableFaceDetection = true;
            option.setEnablePreview(true);
            TuCameraFragment fragment = option.fragment();
            // With this activity as delegate, captures arrive in onTuCameraFragmentCaptured and
            // album requests in onTuAlbumDemand.
            fragment.setDelegate(this);
            // Kept in a field because openEditComponent falls back to helperComponent.activity()
            // when it gets no fragment, so the camera must have been opened first on that path.
            helperComponent = new TuSdkHelperComponent(this);
            helperComponent.presentModalNavigationActivity(fragment, true);
        }
    }

    void uploadEditedImage(String path, int pos) {
        // Sends the edited file with request code 0, the same code the crop and camera paths use,
        // so the handler sees every upload the same way.
        uploadImage(path, 0);
    }

    //显示当前选中颜色的图片
    void showColorPictures(List<CustomPicColorBean> beans) {
        // Only beans whose is_select is "1" are painted. onCreate marks just the first colour that
        // way, and if several beans were selected each would repaint the same six slots in turn.
        for (int i = 0; i < beans.size(); i++) {
            if ("1".equals(beans.get(i).getIs_select())) {
                CustomPicColorBean bean = beans.get(i);
                // The radio pair mirrors the bean's is_main flag; exactly one of the two is
                // checked.
                if ("1".equals(bean.getIs_main())) {
                    mainRadio.setChecked(true);
                } else {
                    subRadio.setChecked(true);
                }
                List<PicturelistEntity> allPiclist = bean.getAllPiclist();
                if (allPiclist != null) {
                    int size = bean.getAllPiclist().size();
                    // Capped at 6 because there are only six slots; any seventh or later picture
                    // is not shown.
                    if (size > 6) {
                        size = 6;
                    }
                    // Resets titles, upload hints and images from the default slot data first, so
                    // the colour's own pictures below override only the slots they fill.
                    showPicEntity(picEntity);
                    //从最后一张依次往前显示，case 有意贯穿
                    switch (size) {
                        case 6:
                            String picUrl6 = allPiclist.get(5).getPic_url();
                            // An empty URL sets the placeholder as background and leaves the
                            // upload hint visible. A filled slot hides its hint.
                            if (TextUtils.isEmpty(picUrl6)) {
                                picImage6.setBackgroundResource(R.mipmap.detail_empt);
                            } else {
                                // Relative paths get the image host prepended, e.g. "a/b.jpg"
                                // becomes imageBaseUrl + "a/b.jpg". Anything containing "http"
                                // anywhere, https included, is used as is.
                                if (!picUrl6.contains("http")) {
                                    picUrl6 = AppGlobals.imageBaseUrl + picUrl6;
                                }
                                picImage6.setImageURI(Uri.parse(picUrl6));
                                content6.setVisibility(View.GONE);
                            }
                        case 5:
                            String picUrl5 = allPiclist.get(4).getPic_url();
                            if (TextUtils.isEmpty(picUrl5)) {
                                picImage5.setBackgroundResource(R.mipmap.detail_empt);
                            } else {
                                if (!picUrl5.contains("http")) {
                                    picUrl5 = AppGlobals.imageBaseUrl + picUrl5;
                                }
                                picImage5.setImageURI(Uri.parse(picUrl5));
                                content5.setVisibility(View.GONE);
                            }
                        case 4:
                            String picUrl4 = allPiclist.get(3).getPic_url();
                            if (TextUtils.isEmpty(picUrl4)) {
                                picImage4.setBackgroundResource(R.mipmap.detail_empt);
                            } else {
                                if (!picUrl4.contains("http")) {
                                    picUrl4 = AppGlobals.imageBaseUrl + picUrl4;
                                }
                                picImage4.setImageURI(Uri.parse(picUrl4));
                                content4.setVisibility(View.GONE);
                            }
                        case 3:
                            String picUrl3 = allPiclist.get(2).getPic_url();
                            if (TextUtils.isEmpty(picUrl3)) {
                                picImage3.setBackgroundResource(R.mipmap.detail_empt);
                            } else {
                                if (!picUrl3.contains("http")) {
                                    picUrl3 = AppGlobals.imageBaseUrl + picUrl3;
                                }
                                picImage3.setImageURI(Uri.parse(picUrl3));
                                content3.setVisibility(View.GONE);
                            }
                        case 2:
                            String picUrl2 = allPiclist.get(1).getPic_url();
                            if (TextUtils.isEmpty(picUrl2)) {
                                picImage2.setBackgroundResource(R.mipmap.detail_empt);
                            } else {
                                if (!picUrl2.contains("http")) {
                                    picUrl2 = AppGlobals.imageBaseUrl + picUrl2;
                                }
                                picImage2.setImageURI(Uri.parse(picUrl2));
                                content2.setVisibility(View.GONE);
                            }
                        case 1:
                            String picUrl1 = allPiclist.get(0).getPic_url();
                            if (TextUtils.isEmpty(picUrl1)) {
                                picImage1.setBackgroundResource(R.mipmap.detail_empt);
                            } else {
                                if (!picUrl1.contains("http")) {
                                    picUrl1 = AppGlobals.imageBaseUrl + picUrl1;
                                }
                                picImage1.setImageURI(Uri.parse(picUrl1));
                                content1.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    //打开图片编辑组件
    void openEditComponent(TuSdkResult result, Error error, TuFragment fragment) {
        // Does nothing unless the result is present and no error was reported.
        if (result != null && error == null) {
            MasterGraphCropDelegate delegate = new MasterGraphCropDelegate(this);
            // Without a fragment the editor is hosted by the helper's activity, which needs
            // helperComponent to be non-null.
            if (fragment == null) {
                editComponent = TuSdkGeeV1.editMultipleCommponent(helperComponent.activity(), delegate);
            } else {
                editComponent = TuSdkGeeV1.editMultipleCommponent(fragment, delegate);
            }
            // Stickers are turned off in the multiple-edit component.
            editComponent.componentOption().editMultipleOption().disableModule(TuEditActionType.TypeSticker);
            editComponent.componentOption().editCuterOption().setRatioTypeList(new int[]{2});
            // Edited output goes to a temporary file that the component removes itself, not to the
            // album.
            editComponent.componentOption().editMultipleOption().setSaveToAlbum(false);
            editComponent.componentOption().editMultipleOption().setSaveToTemp(true);
            editComponent.componentOption().editMultipleOption().setAutoRemoveTemp(true);
            // The editor gets the image, its album record and the temp file from the capture
            // result, and is not closed automatically when editing completes.
            editComponent.setImage(result.image).setImageSqlInfo(result.imageSqlInfo).setTempFilePath(result.imageFile)
                    .setAutoDismissWhenCompleted(false).showComponent();
        }
    }

    final void showPicEntity(PicBean.PicEntity picEntity) {
        // A null entity only resets the six images; titles and upload hints keep whatever they
        // showed before.
        if (picEntity == null) {
            picImage1.setImageResource(R.mipmap.detail_empt);
            picImage2.setImageResource(R.mipmap.detail_empt);
            picImage3.setImageResource(R.mipmap.detail_empt);
            picImage4.setImageResource(R.mipmap.detail_empt);
            picImage5.setImageResource(R.mipmap.detail_empt);
            picImage6.setImageResource(R.mipmap.detail_empt);
        } else {
            // Each of the six slots follows the same three steps: the title from pic_name_N, an
            // upload hint of "上传" plus that name (hidden when the name is empty), and the image
            // from pic_url_N, with the image host added to relative URLs.
            title1.setText(picEntity.getPic_name_1());
            if (!TextUtils.isEmpty(picEntity.getPic_name_1())) {
                content1.setText("上传" + picEntity.getPic_name_1());
                content1.setVisibility(View.VISIBLE);
            } else {
                content1.setVisibility(View.GONE);
            }
            String picUrl1 = picEntity.getPic_url_1();
            // Unlike showColorPictures, an empty URL here sets the image resource, not the
            // background.
            if (TextUtils.isEmpty(picUrl1)) {
                picImage1.setImageResource(R.mipmap.detail_empt);
            } else {
                if (!picUrl1.contains("http")) {
                    picUrl1 = AppGlobals.imageBaseUrl + picUrl1;
                }
                picImage1.setImageURI(Uri.parse(picUrl1));
            }

            title2.setText(picEntity.getPic_name_2());
            if (!TextUtils.isEmpty(picEntity.getPic_name_2())) {
                content2.setText("上传" + picEntity.getPic_name_2());
                content2.setVisibility(View.VISIBLE);
            } else {
                content2.setVisibility(View.GONE);
            }
            String picUrl2 = picEntity.getPic_url_2();
            if (TextUtils.isEmpty(picUrl2)) {
                picImage2.setImageResource(R.mipmap.detail_empt);
            } else {
                if (!picUrl2.contains("http")) {
                    picUrl2 = AppGlobals.imageBaseUrl + picUrl2;
                }
                picImage2.setImageURI(Uri.parse(picUrl2));
            }
            title3.setText(picEntity.getPic_name_3());
            if (!TextUtils.isEmpty(picEntity.getPic_name_3())) {
                content3.setText("上传" + picEntity.getPic_name_3());
                content3.setVisibility(View.VISIBLE);
            } else {
                content3.setVisibility(View.GONE);
            }
            String picUrl3 = picEntity.getPic_url_3();
            if (TextUtils.isEmpty(picUrl3)) {
                picImage3.setImageResource(R.mipmap.detail_empt);
            } else {
                if (!picUrl3.contains("http")) {
                    picUrl3 = AppGlobals.imageBaseUrl + picUrl3;
                }
                picImage3.setImageURI(Uri.parse(picUrl3));
            }
            title4.setText(picEntity.getPic_name_4());
            if (!TextUtils.isEmpty(picEntity.getPic_name_4())) {
                content4.setText("上传" + picEntity.getPic_name_4());
                content4.setVisibility(View.VISIBLE);
            } else {
                content4.setVisibility(View.GONE);
            }
            String picUrl4 = picEntity.getPic_url_4();
            if (TextUtils.isEmpty(picUrl4)) {
                picImage4.setImageResource(R.mipmap.detail_empt);
            } else {
                if (!picUrl4.contains("http")) {
                    picUrl4 = AppGlobals.imageBaseUrl + picUrl4;
                }
                picImage4.setImageURI(Uri.parse(picUrl4));
            }
            title5.setText(picEntity.getPic_name_5());
            if (!TextUtils.isEmpty(picEntity.getPic_name_5())) {
                content5.setText("上传" + picEntity.getPic_name_5());
                content5.setVisibility(View.VISIBLE);
            } else {
                content5.setVisibility(View.GONE);
            }
            String picUrl5 = picEntity.getPic_url_5();
            if (TextUtils.isEmpty(picUrl5)) {
                picImage5.setImageResource(R.mipmap.detail_empt);
            } else {
                if (!picUrl5.contains("http")) {
                    picUrl5 = AppGlobals.imageBaseUrl + picUrl5;
                }
                picImage5.setImageURI(Uri.parse(picUrl5));
            }
            title6.setText(picEntity.getPic_name_6());
            if (!TextUtils.isEmpty(picEntity.getPic_name_6())) {
                content6.setText("上传" + picEntity.getPic_name_6());
                content6.setVisibility(View.VISIBLE);
            } else {
                content6.setVisibility(View.GONE);
            }
            String picUrl6 = picEntity.getPic_url_6();
            if (TextUtils.isEmpty(picUrl6)) {
                picImage6.setImageResource(R.mipmap.detail_empt);
            } else {
                if (!picUrl6.contains("http")) {
                    picUrl6 = AppGlobals.imageBaseUrl + picUrl6;
                }
                picImage6.setImageURI(Uri.parse(picUrl6));
            }
        }
    }

    /**
     * pickCount, photoFile, editComponent and helperComponent are shared across the camera, crop
     * and edit flows. photoFile must point at the captured file before request 1 returns.
     */
    int pickCount = 0;
    private File photoFile;
    TuEditMultipleComponent editComponent = null;
    TuSdkHelperComponent helperComponent;

    final void uploadImage(String path, int what) {
        Bitmap bitmap = null;
        // A null path, or a file that BitmapFactory cannot decode, leaves bitmap null, so nothing
        // is uploaded and the handler gets no message.
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at full size; inJustDecodeBounds false returns pixels, not just dimensions.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }

        if (bitmap != null) {
            try {
                // The Base64 text is URL encoded as UTF-8 before sending. The code in `what` is
                // passed through so uploadHandler can tell which request answered.
                ApiService.uploadPicture(this, ".jpg", URLEncoder.encode(Base64Util.bitmapToBase64(bitmap), "utf-8"), this.uploadHandler, what, true);
            } catch (UnsupportedEncodingException e) {
                // On an encoding failure the stack trace is printed and nothing is sent, but the
                // bitmap is still recycled below.
                e.printStackTrace();
            }
            // Recycled once the encoded string has been built, freeing the full-size pixels; the
            // bitmap is not used after this.
            bitmap.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera or crop screen
        // uploads nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                // Request 1 hands the captured file to CropPictureActivity as a one-item
                // "imgPaths" list, and its result comes back below as request 2.
                String picPath = photoFile.getAbsolutePath();
                Intent picIntent = new Intent(this, CropPictureActivity.class);
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(picPath);
                picIntent.putStringArrayListExtra("imgPaths", imgList);
                startActivityForResult(picIntent, 2);
                break;
            case 2:
                // Only the first cropped path is uploaded, always with code 0.
                ArrayList<String> pathList = data.getStringArrayListExtra("savePaths");
                if (pathList != null && pathList.size() > 0) {
                    String cropPath = pathList.get(0);
                    uploadImage(cropPath, 0);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the save and back views register this activity as their listener in onCreate; the
        // picture slots and radios use their own listeners.
        switch (v.getId()) {
            case R.id.tv_sku_color_pic_save:
                //保存上传的商品图片
                int mainColor = Integer.MAX_VALUE;
                boolean isMainColor = false;//是否有主颜色
                for (int i = 0; i < colorPicBeans.size(); i++) {
                    if ("1".equals(colorPicBeans.get(i).getIs_main())) {
                        isMainColor = true;
                        mainColor = i;
                    }
                }
                // Without a main colour, save stops here and the screen stays open.
                if (!isMainColor) {
                    Toast.makeText(this, "请设置颜色主图", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (isMainColor && "1".equals(colorPicBeans.get(mainColor).getIs_main())) {
                    List<PicturelistEntity> mainPicList = colorPicBeans.get(mainColor).getAllPiclist();
                    // Example: a main colour with 5 pictures fails here. One with 6 entries where
                    // one pic_url is empty fails in the loop below, which returns instead of
                    // breaking.
                    if (mainPicList.size() < 6) {
                        Toast.makeText(this, "该颜色主图需为6张图", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    for (int i = 0; i < mainPicList.size(); i++) {
                        if (TextUtils.isEmpty(mainPicList.get(i).getPic_url())) {
                            Toast.makeText(this, "该颜色主图需为6张图", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Once validation passes, entries with an empty URL are removed from every colour,
                // not only the main one, so the caller receives only filled pictures.
                for (int i = 0; i < colorPicBeans.size(); i++) {
                    List<PicturelistEntity> picList = colorPicBeans.get(i).getAllPiclist();
                    // Removal goes through the iterator so the list can shrink while it is walked
                    // without a ConcurrentModificationException.
                    Iterator<PicturelistEntity> iterator = picList.iterator();
                    while (iterator.hasNext()) {
                        PicturelistEntity pictureEntity = iterator.next();
                        if (TextUtils.isEmpty(pictureEntity.getPic_url())) {
                            iterator.remove();
                        }
                    }
                    colorPicBeans.get(i).setAllPiclist(picList);
                }

                Intent intent = new Intent();
                // colorPicBeans is an ArrayList, so the cast to Serializable holds; the caller
                // reads it back under "picColorList".
                intent.putExtra("picColorList", (Serializable) colorPicBeans);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.tv_back:
                // Finishing without setResult leaves the result at RESULT_CANCELED, so the caller
                // keeps its previous pictures.
                finish();
                break;
        }
    }

    /**
     * Errors reported by the TuSdk component are received here and not acted on.
     */
    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    /**
     * Built when the activity is constructed, before onCreate, so both the category request (code
     * 110) and every upload (code 0) report to this handler.
     */
    private Handler uploadHandler = new MasterGraphUploadHandler(this);

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_graph_upload);
        // Unchecked casts of the serialized extras; a missing "saleAttrBean" makes the colour loop
        // below throw.
        skuList = (List) this.getIntent().getSerializableExtra("saleAttrBean");
        masterPics = (List) this.getIntent().getSerializableExtra("masterPicBean");
        secondInfo = this.getIntent().getStringExtra("second");
        productId = this.getIntent().getStringExtra("pid");
        TextView tvSave = (TextView) findViewById(R.id.tv_sku_color_pic_save);
        tvSave.setOnClickListener(this);

        TextView titleText = (TextView) findViewById(R.id.textView_content);
        titleText.setText("主图上传");

        TextView backView = (TextView) findViewById(R.id.tv_back);
        backView.setOnClickListener(this);

        // The dialog's actions are handled by a listener that holds this activity.
        dialog = new CustomDialog(this, R.style.custom_dialog2);
        dialog.setListener(new MasterGraphUploadDialogListener(this));
        /******************pic 选择图片**********************************/
        RelativeLayout picRelativeLayout1 = (RelativeLayout) findViewById(R.id.pic_name_one);
        title1 = (TextView) picRelativeLayout1.findViewById(R.id.tv_title);
        content1 = (TextView) picRelativeLayout1.findViewById(R.id.tv_content);
        picImage1 = (SimpleDraweeView) picRelativeLayout1.findViewById(R.id.goods_img);
        // Each of the six slots is found inside its own included layout, which reuses the same
        // tv_title, tv_content and goods_img ids. Slot 1 has its own listener and slots 2 to 6
        // each get a numbered one.
        picImage1.setOnClickListener(new MasterGraphAddPicClickListener(this));

        RelativeLayout picRelativeLayout2 = (RelativeLayout) findViewById(R.id.pic_name_two);
        title2 = (TextView) picRelativeLayout2.findViewById(R.id.tv_title);
        content2 = (TextView) picRelativeLayout2.findViewById(R.id.tv_content);
        picImage2 = (SimpleDraweeView) picRelativeLayout2.findViewById(R.id.goods_img);
        picImage2.setOnClickListener(new PadPicturesTo2Listener(this));

        RelativeLayout picRelativeLayout3 = (RelativeLayout) findViewById(R.id.pic_name_three);
        title3 = (TextView) picRelativeLayout3.findViewById(R.id.tv_title);
        content3 = (TextView) picRelativeLayout3.findViewById(R.id.tv_content);
        picImage3 = (SimpleDraweeView) picRelativeLayout3.findViewById(R.id.goods_img);
        picImage3.setOnClickListener(new PadPicturesTo3Listener(this));

        RelativeLayout picRelativeLayout4 = (RelativeLayout) findViewById(R.id.pic_name_four);
        title4 = (TextView) picRelativeLayout4.findViewById(R.id.tv_title);
        content4 = (TextView) picRelativeLayout4.findViewById(R.id.tv_content);
        picImage4 = (SimpleDraweeView) picRelativeLayout4.findViewById(R.id.goods_img);
        picImage4.setOnClickListener(new PadPicturesTo4Listener(this));

        RelativeLayout picRelativeLayout5 = (RelativeLayout) findViewById(R.id.pic_name_five);
        title5 = (TextView) picRelativeLayout5.findViewById(R.id.tv_title);
        content5 = (TextView) picRelativeLayout5.findViewById(R.id.tv_content);
        picImage5 = (SimpleDraweeView) picRelativeLayout5.findViewById(R.id.goods_img);
        picImage5.setOnClickListener(new PadPicturesTo5Listener(this));

        RelativeLayout picRelativeLayout6 = (RelativeLayout) findViewById(R.id.pic_name_six);
        title6 = (TextView) picRelativeLayout6.findViewById(R.id.tv_title);
        content6 = (TextView) picRelativeLayout6.findViewById(R.id.tv_content);
        picImage6 = (SimpleDraweeView) picRelativeLayout6.findViewById(R.id.goods_img);
        picImage6.setOnClickListener(new PadPicturesTo6Listener(this));

        /*****************************设置主图**********************/
        mainRadio = (RadioButton) findViewById(R.id.cb_check_true);
        subRadio = (RadioButton) findViewById(R.id.cb_check_false);
        // Clicking either radio runs a listener holding this activity, which can change the
        // selected bean's main flag.
        mainRadio.setOnClickListener(new SetMainPictureListener(this));
        subRadio.setOnClickListener(new ClearMainPictureListener(this));
        /*****************************设置颜色**********************/
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_master_graph_button);
        adapter = new ColorAdapter(this);
        // Colour buttons are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new MasterGraphSelectListener(this));
        // Cleared so the beans are always rebuilt from the intent data.
        colorPicBeans.clear();
        //加载界面上的颜色集合(不重复)
        for (int i = 0; i < skuList.size(); i++) {
            if (!colorList.contains(skuList.get(i).getColor())) {
                colorList.add(skuList.get(i).getColor());
            }
        }
        //主图赋值
        if (masterPics != null && colorList != null) {
            for (int i = 0; i < masterPics.size(); i++) {
                if ("1".equals(masterPics.get(i).getIs_main())) {
                    mainPicUrl = masterPics.get(i).getPic_url();//主图地址
                }
            }
            for (int i = 0; i < masterPics.size(); i++) {
                if (!TextUtils.isEmpty(mainPicUrl) && !TextUtils.isEmpty(masterPics.get(i).getColor())) {
                    if (mainPicUrl.equals(masterPics.get(i).getPic_url())) {
                        mainSkuNo = masterPics.get(i).getErp_sku_no();
                    }
                }
            }

            //循环页面的颜色集合
            for (int i = 0; i < colorList.size(); i++) {
                String statusNorm = "";
                String statusZero = "";
                CustomPicColorBean customPicColorBean = new CustomPicColorBean();
                List<PicturelistEntity> picList = new ArrayList<>();//一组颜色下图片集合
                List<SkulistEntity> allskuidlist = new ArrayList<>();
                List<String> skuno = new ArrayList<>();//一组一样颜色的sku的集合
                for (int j = 0; j < skuList.size(); j++) {
                    if (colorList.get(i) != null && colorList.get(i).equals(skuList.get(j).getColor())) {
                        // SKUs are deduplicated by erp_sku_no within a colour. statusNorm ends as
                        // the last SKU with status "0" and statusZero as the last with "-1", while
                        // other statuses are listed but never chosen.
                        if (!skuno.contains(skuList.get(j).getErp_sku_no())) {
                            skuno.add(skuList.get(j).getErp_sku_no());
                            allskuidlist.add(skuList.get(j));
                            statusNorm = "0".equals(skuList.get(j).getStatus()) ? skuList.get(j).getErp_sku_no() : statusNorm;
                            statusZero = "-1".equals(skuList.get(j).getStatus()) ? skuList.get(j).getErp_sku_no() : statusZero;
                        }
                    }
                }
                //每张图片对应一组颜色
                for (int m = 0; m < masterPics.size(); m++) {
                    if (colorList.get(i) != null && colorList.get(i).equals(masterPics.get(m).getColor())) {
                        if (statusNorm.equals(masterPics.get(m).getErp_sku_no())) {
                            picList.add(masterPics.get(m));
                        }
                        // The "-1" SKU's pictures are taken only when the colour has no "0" SKU.
                        if (TextUtils.isEmpty(statusNorm)) {
                            if (statusZero.equals(masterPics.get(m).getErp_sku_no())){
                                picList.add(masterPics.get(m));
                            }
                        }
                    }
                }
                customPicColorBean.setAllskuidlist(allskuidlist);
                customPicColorBean.setColor(colorList.get(i));
                customPicColorBean.setAllPiclist(picList);
                // A colour is the main one when its SKU numbers include mainSkuNo, so more than
                // one colour can start as main if they share that SKU number.
                customPicColorBean.setIs_main(skuno.contains(mainSkuNo) ? "1" : "0");
                // The first colour starts selected, which showColorPictures relies on to know what
                // to draw.
                customPicColorBean.setIs_select(i == 0 ? "1" : "0");
                colorPicBeans.add(customPicColorBean);
            }
        }
        //查询默认主图
        ApiService.getCategoryPic(this, secondInfo, this.uploadHandler, 110, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first Back press, not an auto-repeat, finishes without setting a result. Every key
        // returns false, so none is reported as handled.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            this.finish();
        }
        return false;
    }

    @Override
    public void onTuAlbumDemand(TuCameraFragment tuCameraFragment) {
        // The camera's album demand: AlbumActivity returns its cropped paths as request 2 reads them.
        startActivityForResult(new Intent(this, AlbumActivity.class), 2);
    }

    @Override
    public void onTuCameraFragmentCaptured(TuCameraFragment tuCameraFragment, TuSdkResult tuSdkResult) {
        // Captures without imageSqlInfo are dropped. Those with it are uploaded straight from its
        // path with code 0, skipping crop and edit.
        if (tuSdkResult.imageSqlInfo != null) {
            uploadImage(tuSdkResult.imageSqlInfo.path, 0);
        }
    }

    @Override
    public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment tuCameraFragment, TuSdkResult tuSdkResult) {
        // Returns false for every capture; captures are handled only in onTuCameraFragmentCaptured
        // above.
        return false;
    }
}
