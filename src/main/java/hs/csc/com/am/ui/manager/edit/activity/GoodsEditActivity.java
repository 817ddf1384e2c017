/*
 * Drives the screen that edits one product before it is previewed or saved. onCreate requests the
 * product with request code 110, and onProductInfoLoaded copies the reply into productInfo and the
 * working lists. Each section row opens a sub-editor with a request code from 200 to 204.
 * onActivityResult writes what comes back both into the matching field and into productInfo, so
 * productInfo must be loaded first. Preview and save both run submitGoods, which validates the
 * product, sets iconPicBean and uploads a rendered text summary. onPictureUploaded then joins that
 * upload with the detail images and either opens GoodsPreviewActivity or saves with request code
 * 120, using the mode chosen at click time.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.bean.AttrlistEntity;
import hs.csc.com.am.ui.manager.edit.bean.AttrvaluelistEntity;
import hs.csc.com.am.ui.manager.edit.bean.CustomInformationBean;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicColorBean;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;
import hs.csc.com.am.ui.manager.edit.bean.PicturelistEntity;
import hs.csc.com.am.ui.manager.edit.bean.ProductInfoEntity;
import hs.csc.com.am.ui.manager.edit.bean.SkulistEntity;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.util.Base64Util;
import hs.csc.com.am.util.ClickGuard;
import hs.csc.com.am.util.DensityUtil;
import hs.csc.com.am.util.Logger;
import hs.csc.com.am.view.ExitDialog;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;

/**
 * 商品编辑
 *
 */

public class GoodsEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 商品编辑信息
     */
    CustomInformationBean infoBean;
    /**
     * 商品属性
     */
    List<AttrlistEntity> attrList = new ArrayList<>();
    /**
     * 销售属性
     */
    List<SkulistEntity> skuList = new ArrayList<>();
    /**
     * 主图
     */
    List<PicturelistEntity> pictureList = new ArrayList<>();
    /**
     * Distinct SKU colours in SKU order, rebuilt by submitGoods and collectColorGroups. A SKU
     * without a colour adds a null entry, which still gets a group, but that group has no SKUs or
     * pictures.
     */
    List<String> colorList= new ArrayList<>();
    /**
     * Colour groups built by collectColorGroups and handed to the detail-image editor;
     * hasMainPicture reads them.
     */
    List<CustomPicColorBean> picColorBeans= new ArrayList<>();
    /**
     * Colour groups built only by the save branch of submitGoods. buildImagesString reads them, so
     * it lists main pictures only after a save-mode submitGoods has run.
     */
    List<CustomPicColorBean> picColorGroups= new ArrayList<>();

    /**
     * 详情图编辑
     */
    CustomPicSizeBean proLabelBean;
    /**
     * 描述列表
     */
    List<CustomPicSizeBean> descriptionBeans;


    private String categoryFirst;
    /**
     * Comes from the "second" launch extra, or else from the first four characters of the product
     * cid. It is passed on to the main-picture editor.
     */
    String categorySecond;
    private String categoryThree;
    /**
     * Keeps the launch value of categoryThree; the product request sends this copy.
     */
    private String categoryOriginal;
    private String pid;
    private String erpMainNo;
    String brandId;
    /**
     * Selects the path in onPictureUploaded: "0" builds a fresh image list on each reply, "1" and
     * "-1" keep the text image inside descriptionBeans, and any other value ignores the upload.
     */
    String status;
    String type;
    private String itemNum;
    String barName;
    /**
     * URL of the last picture flagged is_main "1". It is kept between calls.
     */
    private String mainPicUrl;
    /**
     * SKU number of the last coloured picture whose URL equals mainPicUrl. It keeps its previous
     * value when no picture matches.
     */
    private String mainErpSkuNo;

    private ExitDialog exitDialog;

    /**
     * Passed to every ApiService call here, together with a request code: 110 for the product
     * load, 120 for the save, and the upload index for text images.
     */
    Handler handler;
    int modePreview = 1;
    int modeSave = 2;
    /**
     * mode starts at 0, which matches neither constant. The save buttons set it just before
     * submitGoods, and onPictureUploaded reads it only when the upload reply arrives, so a later
     * click changes what that reply does.
     */
    int mode = 0;
    /**
     * Built in onCreate with HTML escaping disabled, so characters such as <, > and & stay literal
     * in the stored description JSON.
     */
    Gson gson;
    CheckBox saveSaleCheckBox;
    /**
     * Placeholder for the uploaded text image, created by submitGoods. onPictureUploaded sets its
     * value and URL, so submitGoods must run before an upload reply is handled.
     */
    CustomPicSizeBean iconPicBean;
    ProductInfoEntity productInfo;
    String previewText;
    /**
     * Registered with TuSdk.checkFilterManager in onCreate.
     */
    private FilterManager.FilterManagerDelegate filterDelegate = new GoodsEditFilterDelegate(this);

    public GoodsEditActivity() {
        // The handler is created in the constructor, before onCreate, so it already exists when
        // onCreate sends the first request.
        handler = new GoodsEditHandler(this);
    }

    /**
     * Builds the comma-separated string stored as audit_product_images. It adds every picture of
     * every group in picColorGroups, then each detail entry that has keyType "4", an empty message
     * and isMark "0". For groups [a,b] and [c] plus one such detail d, the result is "a,b,c,d".
     */
    final String buildImagesString(List<CustomPicSizeBean> customPicSizeBeanList) {
        List<String> imagesUrlList = new ArrayList<>();
        StringBuffer imageSb = new StringBuffer();
        //主图
        for (int i = 0; i < picColorGroups.size(); i++) {
            CustomPicColorBean customPicColorBean = picColorGroups.get(i);
            for (int j = 0; j < customPicColorBean.getAllPiclist().size(); j++) {
                String image = customPicColorBean.getAllPiclist().get(j).getPic_url();
                imagesUrlList.add(image);
                // Only the very first picture of the first group is written without a separator.
                if(i ==0 && j==0) {
                    imageSb.append(image);
                }else {
                    imageSb.append("," + image);
                }
            }
        }
        //详情图
        for (int i = 0; i < customPicSizeBeanList.size(); i++) {
            CustomPicSizeBean customPicSizeBean = customPicSizeBeanList.get(i);
            String keyType = customPicSizeBean.getKeyType();
            String isMark = customPicSizeBean.getIsMark();
            String message = customPicSizeBean.getMessage();
            // Type-4 entries that carry a message or have isMark other than "0" are left out of
            // the list.
            if ("4".equals(keyType) && TextUtils.isEmpty(message) && "0".equals(isMark)) {
                String image = customPicSizeBean.getCompleteUrl();
                imagesUrlList.add(image);
                imageSb.append("," + image);
            }
        }
        //图片列表
        System.out.println("imagesList:--" + imageSb.toString());

        return imageSb.toString();
    }



    /**
     * 弹出退出对话框
     */
    private void showExitDialog() {
        // The dialog is created once and reused. Its confirm callback is set again after each
        // show.
        if(exitDialog==null){
            exitDialog = new ExitDialog(this, R.style.custom_dialog);
        }
        exitDialog.show();
        exitDialog.setConfirmCallback(new GoodsEditSelectionListener(this));
    }

    /**
     * 商品详情加载完成
     */
    static void onProductInfoLoaded(GoodsEditActivity activity, ProductInfoEntity info) {
        try {
            // Copies the loaded product into the activity. The info fields go into a new infoBean,
            // and the three working lists are taken from the product's getters.
            activity.productInfo = info;
            activity.infoBean = new CustomInformationBean();
            activity.infoBean.setAolaigo_price(activity.productInfo.getAolaigo_price());
            activity.infoBean.setBrand_name(activity.productInfo.getBrand_name());
            activity.infoBean.setErp_no(activity.productInfo.getErp_no());
            activity.infoBean.setMarket_price(activity.productInfo.getMarket_price());
            activity.infoBean.setPrd_name(activity.productInfo.getPrd_name());
            activity.infoBean.setBrand_id(activity.productInfo.getBrand_id());
            activity.skuList = activity.productInfo.getSkulist();
            activity.attrList = activity.productInfo.getAttrlist();
            activity.pictureList = activity.productInfo.getPicturelist();
            // brandId keeps its launch value when the product has no brand id.
            activity.brandId = TextUtils.isEmpty(activity.productInfo.getBrand_id()) ? activity.brandId : activity.productInfo.getBrand_id();
            if (TextUtils.isEmpty(activity.categorySecond)) {
                // Runs only when no category came from the launch intent, and then needs a cid of
                // at least four characters; cid "10020304" gives "1002".
                activity.categorySecond = activity.productInfo.getCid().substring(0, 4);
            }
            // Every field above is set before this parse, so a JsonParseException from it leaves them
            // in place and descriptionBeans unchanged.
            activity.descriptionBeans = activity.gson.fromJson(activity.productInfo.getApp_description(),
                    new GoodsEditPicSizeType(activity).getType());
        } catch (JsonParseException e) {
            // Only JSON errors are caught. On the first load this leaves descriptionBeans null,
            // and onPictureUploaded answers that with a toast.
            e.printStackTrace();
        }
    }

    /**
     * 文字图片上传完成（预览或保存）
     */
    static void onPictureUploaded(GoodsEditActivity activity, UploadPictureBean bean) {
        // Handles a finished text-image upload. A null bean does nothing, and an error code other
        // than "0" shows the server's message.
        if (bean != null && "0".equals(bean.getError())) {
            // Status "1" and "-1" take the else branch, which keeps the text image inside
            // descriptionBeans. Status "0" builds a separate list, and any other status ignores
            // the upload.
            if (!"1".equals(activity.status) && !"-1".equals(activity.status)) {
                if ("0".equals(activity.status)) {
                    String iconImg = bean.getData().getIcon_img();
                    String value;
                    // With "group1/" in the path, value is the part after it and completeUrl is
                    // the string as received; for example "x/group1/ab.jpg" gives value "ab.jpg".
                    // Without it, value is the raw path and completeUrl is imageBaseUrl plus
                    // that path. An empty path stays empty in both.
                    if (!TextUtils.isEmpty(iconImg) && iconImg.contains("group1/")) {
                        value = iconImg.split("group1/")[1];
                    } else {
                        String completeUrl = !TextUtils.isEmpty(iconImg) ? AppGlobals.imageBaseUrl + iconImg : iconImg;
                        value = iconImg;
                        iconImg = completeUrl;
                    }
                    // Relies on the iconPicBean that submitGoods created before the upload.
                    activity.iconPicBean.setValue(value);
                    activity.iconPicBean.setCompleteUrl(iconImg);
                    // A fresh list on each reply: proLabelBean first when present, then the text
                    // image, then the detail entries. In this branch descriptionBeans never gains
                    // the text image itself, so each reply rebuilds the list.
                    List<CustomPicSizeBean> allPicBeans = new ArrayList<>();
                    if (activity.proLabelBean != null) {
                        allPicBeans.add(activity.proLabelBean);
                    }
                    allPicBeans.add(activity.iconPicBean);
                    if (activity.descriptionBeans == null) {
                        Toast.makeText(activity, "请设置详情图", Toast.LENGTH_SHORT).show();
                    } else {
                        //去除空值
                        Iterator<CustomPicSizeBean> iterator = activity.descriptionBeans.iterator();
                        while (iterator.hasNext()) {
                            if (TextUtils.isEmpty(iterator.next().getValue())) {
                                // The removal works in place, so entries with an empty value are
                                // also gone from descriptionBeans for later replies.
                                iterator.remove();
                            }
                        }
                        allPicBeans.addAll(activity.descriptionBeans);
                        if (activity.mode == activity.modePreview) {
                            Intent intent = new Intent(activity, GoodsPreviewActivity.class);
                            // The list travels as a Serializable extra, so each bean in it must be
                            // serializable when the intent is delivered.
                            intent.putExtra("allPicBean", (Serializable) allPicBeans);
                            activity.startActivity(intent);
                        } else if (activity.mode == activity.modeSave) {
                            activity.productInfo.setAudit_product_images(activity.buildImagesString(allPicBeans));
                            activity.productInfo.setApp_description(activity.gson.toJson(allPicBeans));
                            // is_shangjia follows saveSaleCheckBox: "1" when it is checked,
                            // otherwise "0".
                            activity.productInfo.setIs_shangjia(activity.saveSaleCheckBox.isChecked() ? "1" : "0");
                            ApiService.saveProductInfo(activity, activity.productInfo, activity.handler, 120, true);
                        }
                    }
                }
            } else {
                // A null descriptionBeans skips this block and reaches the toast at the end.
                if (activity.descriptionBeans != null) {
                    boolean found = false;
                    // Looks for a text-image entry left by an earlier reply, using keyType "0" and
                    // isMark "0", the same keys submitGoods gives iconPicBean. When one is found,
                    // iconPicBean points at it and the list is not rebuilt.
                    for (int i = 0; i < activity.descriptionBeans.size(); i++) {
                        if ("0".equals(activity.descriptionBeans.get(i).getKeyType())
                                && "0".equals(activity.descriptionBeans.get(i).getIsMark())) {
                            activity.iconPicBean = activity.descriptionBeans.get(i);
                            found = true;
                            break;
                        }
                    }
                    // Handles the first upload for this list. The new text image goes after
                    // proLabelBean and before the detail entries, and the combined list replaces
                    // descriptionBeans, so the next reply finds it in the loop above.
                    if (!found) {
                        String iconImg = bean.getData().getIcon_img();
                        String value;
                        if (!TextUtils.isEmpty(iconImg) && iconImg.contains("group1/")) {
                            value = iconImg.split("group1/")[1];
                        } else {
                            String completeUrl = !TextUtils.isEmpty(iconImg) ? AppGlobals.imageBaseUrl + iconImg : iconImg;
                            value = iconImg;
                            iconImg = completeUrl;
                        }
                        activity.iconPicBean.setValue(value);
                        activity.iconPicBean.setCompleteUrl(iconImg);
                        List<CustomPicSizeBean> allPicBeans = new ArrayList<>();
                        if (activity.proLabelBean != null) {
                            allPicBeans.add(activity.proLabelBean);
                        }
                        if (!found) {
                            allPicBeans.add(activity.iconPicBean);
                        }
                        if (activity.descriptionBeans == null) {
                            Toast.makeText(activity, "请设置详情图", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        allPicBeans.addAll(activity.descriptionBeans);
                        activity.descriptionBeans = allPicBeans;
                    }
                    //去除空值
                    Iterator<CustomPicSizeBean> iterator = activity.descriptionBeans.iterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.isEmpty(iterator.next().getValue())) {
                            iterator.remove();
                        }
                    }
                    // Every entry with keyType "0" and isMark "0" gets the new upload, not only
                    // the first one. Here the two variables swap roles compared with the branches
                    // above: for "x/group1/ab.jpg" value becomes "ab.jpg" and completeUrl keeps
                    // the whole string. Otherwise completeUrl is imageBaseUrl plus the raw path.
                    for (int i = 0; i < activity.descriptionBeans.size(); i++) {
                        if ("0".equals(activity.descriptionBeans.get(i).getKeyType())
                                && "0".equals(activity.descriptionBeans.get(i).getIsMark())) {
                            String iconImg = bean.getData().getIcon_img();
                            String completeUrl;
                            if (!TextUtils.isEmpty(iconImg) && iconImg.contains("group1/")) {
                                String path = iconImg.split("group1/")[1];
                                completeUrl = iconImg;
                                iconImg = path;
                            } else {
                                completeUrl = !TextUtils.isEmpty(iconImg) ? AppGlobals.imageBaseUrl + iconImg : iconImg;
                            }
                            activity.descriptionBeans.get(i).setValue(iconImg);
                            activity.descriptionBeans.get(i).setCompleteUrl(completeUrl);
                        }
                    }
                    // Preview opens GoodsPreviewActivity with the live descriptionBeans list and
                    // returns before anything is saved.
                    if (activity.mode == activity.modePreview) {
                        Intent intent = new Intent(activity, GoodsPreviewActivity.class);
                        intent.putExtra("allPicBean", (Serializable) activity.descriptionBeans);
                        activity.startActivity(intent);
                        return;
                    }
                    // buildImagesString reads the same list that is then stored as app_description
                    // JSON, so both reflect the refreshed text image.
                    activity.productInfo.setAudit_product_images(activity.buildImagesString(activity.descriptionBeans));
                    activity.productInfo.setIs_shangjia(activity.saveSaleCheckBox.isChecked() ? "1" : "0");
                    activity.productInfo.setApp_description(activity.gson.toJson(activity.descriptionBeans));
                    ApiService.saveProductInfo(activity, activity.productInfo, activity.handler, 120, true);
                    return;
                }
                // Reached only when descriptionBeans is null under status "1" or "-1".
                Toast.makeText(activity, "请重新设置详情图", Toast.LENGTH_SHORT).show();
            }
        } else if (bean != null) {
            //上传失败，提示原因
            Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 生成文字图片并上传
     */
    final void uploadTextImage(String text, int index) {
        // Renders the text as grey 12sp type on white, 340dp wide with 5dp padding, and uploads
        // the bitmap as a Base64 string with the suffix ".jpg". index is passed to ApiService as
        // the request code, and submitGoods passes 0.
        int width = DensityUtil.dpToPx(this, 340);
        TextView tv_text = new TextView(this);
        tv_text.setText(text);
        tv_text.setTextColor(Color.parseColor("#666666"));
        tv_text.setTextSize(12);
        tv_text.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_text.setPadding(
                DensityUtil.dpToPx(this, 5),
                DensityUtil.dpToPx(this, 5),
                DensityUtil.dpToPx(this, 5),
                DensityUtil.dpToPx(this, 5));
        // An exact width with an unspecified height lets the TextView grow to fit every line, so a
        // longer summary gives a taller image.
        tv_text.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The view is never attached to a window, so measure and layout must be run by hand before
        // the drawing cache can hold anything.
        tv_text.layout(0, 0, tv_text.getMeasuredWidth(), tv_text.getMeasuredHeight());

        tv_text.buildDrawingCache();
        Bitmap textBitmap = tv_text.getDrawingCache();

        // When the cache is null, no upload is sent and nothing else happens.
        if (textBitmap != null) {
            try {
                String picStr = Base64Util.bitmapToBase64(textBitmap);
                // The Base64 text is URL-encoded as UTF-8 before sending. Every Java platform must
                // support "utf-8", so the catch is not expected to run.
                ApiService.uploadPicture(this, ".jpg",
                        URLEncoder.encode(picStr, "utf-8"), handler, index, false);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Recycled after the upload call returns; that call received the encoded string, not
            // the bitmap.
            textBitmap.recycle();
        }
    }

    /**
     * 提交商品（编辑、预览）
     */
    final void submitGoods() {
        // Validates productInfo and, if it passes, prepares iconPicBean and uploads the text
        // summary; the flow then continues in onPictureUploaded. Nothing happens while productInfo
        // is null. The checks run in the order product info, required attributes, main picture,
        // and the first failure shows a toast and returns.
        if (productInfo != null) {
            //去除空对象
            List<PicturelistEntity> picList = productInfo.getPicturelist();
            // Drops pictures with an empty URL from the product's own list before validation, so
            // the main-picture check below counts only real pictures. A null list is left to that
            // check.
            if (picList != null) {
                Iterator<PicturelistEntity> pic = picList.iterator();
                while(pic.hasNext()){
                    PicturelistEntity bean = pic.next();
                    String picUrl = bean.getPic_url();
                    if(TextUtils.isEmpty(picUrl)) {
                        pic.remove();
                    }
                }
            }
            // Writes the filtered list back; a product without a list stores null again.
            productInfo.setPicturelist(picList);

            // The non-short-circuit | evaluates all three checks. An empty brand name, brand id or
            // product name each fails.
            if (TextUtils.isEmpty(productInfo.getBrand_name())
                    | TextUtils.isEmpty(productInfo.getBrand_id())
                    | TextUtils.isEmpty(productInfo.getPrd_name())) {
                Toast.makeText(this, "请编辑商品信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                List<AttrlistEntity> attrlistEntities = productInfo.getAttrlist();
                // A required attribute ("True") passes when any of its values has is_select "1",
                // and the inner loop stops at the first such value. The toast fires only when the
                // last value is reached without one. A required attribute whose value list is
                // empty passes, because the inner loop never runs.
                for (int i = 0; attrlistEntities != null && i < attrlistEntities.size(); i++) {
                    AttrlistEntity attrlistEntity = attrlistEntities.get(i);
                    String is_req = attrlistEntity.getIs_req();
                    //必填
                    if ("True".equals(is_req)) {
                        List<AttrvaluelistEntity> attrvaluelistEntities = attrlistEntity.getAttrvaluelist();
                        for (int j = 0; j < attrvaluelistEntities.size(); j++) {
                            AttrvaluelistEntity attrvaluelistEntity = attrvaluelistEntities.get(j);
                            String is_select = attrvaluelistEntity.getIs_select();
                            //缺少属性值
                            if (!"1".equals(is_select)) {
                                if (j == attrvaluelistEntities.size() - 1) {
                                    Toast.makeText(this, "请编辑商品属性", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                List<PicturelistEntity> picturelists = productInfo.getPicturelist();
                // Runs after empty URLs were removed, so a list holding only empty pictures counts
                // as no pictures.
                if (picturelists == null||picturelists.size() == 0){
                    Toast.makeText(this, "请在主图上传模块上传图片并设置主图", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same pattern as the attribute check: it passes at the first picture with is_main
                // "1" and fails only on reaching the last picture without one.
                for (int i = 0; i < picturelists.size(); i++) {
                    String is_main = picturelists.get(i).getIs_main();
                    //不存在主图
                    if (!"1".equals(is_main)) {
                        if (i==picturelists.size()-1) {
                            Toast.makeText(this, "请在主图上传模块上传图片并设置主图", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        break;
                    }
                }
                // Only save rebuilds picColorGroups, because only save calls buildImagesString.
                // Preview leaves the groups from the last save in place.
                if (mode == modeSave) {

                    picColorGroups.clear();
                    colorList.clear();
                    for (int i = 0; i < skuList.size(); i++) {
                        // colorList is rebuilt from the current SKUs. The contains check keeps
                        // each colour once.
                        if (!colorList.contains(skuList.get(i).getColor())) {
                            colorList.add(skuList.get(i).getColor());
                        }

                    }
                    String oneSkuId = "";
                    String zeroSkuId = "";


                    if (pictureList != null && colorList != null) {
                        for (int j = 0; j < pictureList.size(); j++) {
                            // There is no break, so with several main pictures the last one wins.
                            // After case 203 in onActivityResult the main entries carry no colour,
                            // so the next loop maps the URL to the coloured copy that is bound to
                            // a SKU.
                            if ("1".equals(pictureList.get(j).getIs_main())) {
                                mainPicUrl = pictureList.get(j).getPic_url();

                            }
                        }
                        for (int j = 0; j < pictureList.size(); j++) {

                            // Uncoloured entries are skipped, so the match is a SKU-bound copy;
                            // the last match wins.
                            if (!TextUtils.isEmpty(mainPicUrl) && !TextUtils.isEmpty(pictureList.get(j).getColor())) {
                                if (mainPicUrl.equals(pictureList.get(j).getPic_url())) {
                                    mainErpSkuNo = pictureList.get(j).getErp_sku_no();

                                }

                            }
                        }
                        for (int i = 0; i < colorList.size(); i++) {
                            // Both ids are reset for each colour, so one colour's SKUs never pick
                            // another colour's pictures.
                            oneSkuId = "";
                            zeroSkuId = "";
                            CustomPicColorBean picColor = new CustomPicColorBean();
                            List<PicturelistEntity> allPic = new ArrayList<PicturelistEntity>();
                            List<SkulistEntity> allskuids = new ArrayList<>();
                            List<String> erpSkuNo = new ArrayList<>();

                            for (int j = 0; j < skuList.size(); j++) {
                                if (colorList.get(i) != null && colorList.get(i).equals(skuList.get(j).getColor())) {
                                    // An erp_sku_no already seen for this colour is skipped, so
                                    // duplicate SKUs count once. oneSkuId ends as the last SKU
                                    // with status "0" and zeroSkuId as the last with status "-1";
                                    // for SKUs A (status "0") and B (status "-1") they become A
                                    // and B.
                                    if (!erpSkuNo.contains(skuList.get(j).getErp_sku_no())) {
                                        erpSkuNo.add(skuList.get(j).getErp_sku_no());
                                        allskuids.add(skuList.get(j));
                                        oneSkuId = "0".equals(skuList.get(j).getStatus()) ? skuList.get(j).getErp_sku_no() : oneSkuId;
                                        zeroSkuId = "-1".equals(skuList.get(j).getStatus()) ? skuList.get(j).getErp_sku_no() : zeroSkuId;
                                    }
                                }
                            }

                            for (int j = 0; j < pictureList.size(); j++) {
                                if (colorList.get(i) != null && colorList.get(i).equals(pictureList.get(j).getColor())) {
                                    // Takes the pictures of oneSkuId. The pictures of zeroSkuId
                                    // are taken instead when the colour has no status "0" SKU.
                                    if (oneSkuId.equals(pictureList.get(j).getErp_sku_no())) {
                                        allPic.add(pictureList.get(j));
                                    }
                                    if (TextUtils.isEmpty(oneSkuId) && zeroSkuId.equals(pictureList.get(j).getErp_sku_no())) {
                                        allPic.add(pictureList.get(j));
                                    }
                                }
                            }

                            picColor.setAllskuidlist(allskuids);
                            picColor.setColor(colorList.get(i));
                            picColor.setAllPiclist(allPic);
                            // A group is main when one of its SKUs owns mainErpSkuNo. Only the
                            // first group starts out selected.
                            picColor.setIs_main(erpSkuNo.contains(mainErpSkuNo) ? "1" : "0");
                            picColor.setIs_select(i == 0 ? "1" : "0");
                            picColorGroups.add(picColor);
                        }
                    } else {
                        // Reached only when pictureList is null, since colorList is never null
                        // here.
                        Toast.makeText(this, "请编辑主图图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //预览
                CustomPicSizeBean infoPicBean = new CustomPicSizeBean();
                // keyType "0" and isMark "0" are the keys onPictureUploaded searches for, and sort
                // is "-1". The value stays empty until the upload reply fills it.
                infoPicBean.setIsMark("0");
                infoPicBean.setKeyType("0");
                infoPicBean.setSize("0");
                infoPicBean.setValue("");
                infoPicBean.setType("img");
                infoPicBean.setMessage("");
                infoPicBean.setSort("-1");
                // Replaced on every submit, so each upload reply fills the placeholder from the
                // latest submit.
                iconPicBean = infoPicBean;
                StringBuilder stringBuilder = new StringBuilder();
                // The summary has a line each for brand, product name and erp_no, then one
                // "name：value" line per required attribute, with an empty value when none is set.
                // For one required attribute Colour set to Red, the text has four lines and ends
                // with "Colour：Red".
                stringBuilder.append("品牌名称：" + productInfo.getBrand_name() + "\n" +
                        "商品名称：" + productInfo.getPrd_name() + "\n" +
                        "商品款号：" + productInfo.getErp_no());

                List<AttrlistEntity> productAttrList = productInfo.getAttrlist();
                for (int i = 0; productAttrList != null && i < productAttrList.size(); i++) {
                    String content = "";
                    if ("True".equals(productAttrList.get(i).getIs_req())) {
                        content = TextUtils.isEmpty(productAttrList.get(i).getAttr_value_name()) ? "" : productAttrList.get(i).getAttr_value_name();
                        stringBuilder.append("\n" + productAttrList.get(i).getAttr_name() + "：" + content);
                    }
                }

                previewText = stringBuilder.toString();
                // Request code 0 is used for this upload.
                uploadTextImage(previewText, 0);
            }
        }


    }

    /**
     * Builds picColorBeans for the detail-image editor with the same rules as the save branch of
     * submitGoods: one group per distinct SKU colour, holding that colour's unique SKUs and the
     * pictures of its status "0" SKU, or of its status "-1" SKU when it has none. Unlike
     * submitGoods it shows no toast, and it also updates mainPicUrl and mainErpSkuNo. With a null
     * pictureList, picColorBeans stays empty and hasMainPicture then returns false.
     */
    private void collectColorGroups() {
        picColorBeans.clear();
        colorList.clear();
        for (int i = 0; i < skuList.size(); i++) {
            if (!colorList.contains(skuList.get(i).getColor())) {
                colorList.add(skuList.get(i).getColor());
            }

        }

        if (pictureList != null && colorList != null) {
            for (int j = 0; j < pictureList.size(); j++) {
                if ("1".equals(pictureList.get(j).getIs_main())) {
                    mainPicUrl = pictureList.get(j).getPic_url();

                }
            }
            for (int j = 0; j < pictureList.size(); j++) {

                if (!TextUtils.isEmpty(mainPicUrl) && !TextUtils.isEmpty(pictureList.get(j).getColor())) {
                    if (mainPicUrl.equals(pictureList.get(j).getPic_url())) {
                        mainErpSkuNo = pictureList.get(j).getErp_sku_no();

                    }

                }
            }
            for (int i = 0; i < colorList.size(); i++) {
                String oneSkuId = "";
                String zeroSkuId = "";
                CustomPicColorBean picColor = new CustomPicColorBean();
                List<PicturelistEntity> allPic = new ArrayList<PicturelistEntity>();
                List<SkulistEntity> allskuids = new ArrayList<>();
                List<String> erpSkuNo = new ArrayList<>();

                for (int j = 0; j < skuList.size(); j++) {
                    if (colorList.get(i) != null && colorList.get(i).equals(skuList.get(j).getColor())) {
                        if (!erpSkuNo.contains(skuList.get(j).getErp_sku_no())) {
                            erpSkuNo.add(skuList.get(j).getErp_sku_no());
                            allskuids.add(skuList.get(j));
                            oneSkuId = "0".equals(skuList.get(j).getStatus()) ? skuList.get(j).getErp_sku_no() : oneSkuId;
                            zeroSkuId = "-1".equals(skuList.get(j).getStatus()) ? skuList.get(j).getErp_sku_no() : zeroSkuId;
                        }
                    }
                }

                for (int j = 0; j < pictureList.size(); j++) {
                    if (colorList.get(i) != null && colorList.get(i).equals(pictureList.get(j).getColor())) {
                        if (oneSkuId.equals(pictureList.get(j).getErp_sku_no())) {
                            allPic.add(pictureList.get(j));
                        }
                        if (TextUtils.isEmpty(oneSkuId) && zeroSkuId.equals(pictureList.get(j).getErp_sku_no())) {
                            allPic.add(pictureList.get(j));
                        }
                    }
                }

                picColor.setAllskuidlist(allskuids);
                picColor.setColor(colorList.get(i));
                picColor.setAllPiclist(allPic);
                picColor.setIs_main(erpSkuNo.contains(mainErpSkuNo) ? "1" : "0");
                picColor.setIs_select(i == 0 ? "1" : "0");
                picColorBeans.add(picColor);
            }
        }
    }

    /**
     * Returns true as soon as any group has is_main "1"; an empty list gives false.
     */
    private boolean hasMainPicture() {
        if (picColorBeans != null) {
            for (int i = 0; i < picColorBeans.size(); i++) {
                String is_main = picColorBeans.get(i).getIs_main();
                if ("1".equals(is_main)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied, so a cancelled editor changes nothing. Each handled
        // case writes into productInfo, so it expects the product to be loaded already.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    infoBean = (CustomInformationBean) data.getSerializableExtra("infoBean");
                    // brandId is taken from the "bid" extra, separately from the brand id inside
                    // infoBean.
                    brandId = data.getStringExtra("bid");
                    productInfo.setAolaigo_price(infoBean.getAolaigo_price());
                    productInfo.setBrand_name(infoBean.getBrand_name());
                    productInfo.setErp_no(infoBean.getErp_no());
                    productInfo.setMarket_price(infoBean.getMarket_price());
                    productInfo.setPrd_name(infoBean.getPrd_name());
                    productInfo.setBrand_id(infoBean.getBrand_id());
                    break;
                case 201:
                    attrList = (List<AttrlistEntity>) data.getSerializableExtra("goodsAttrBean");
                    productInfo.setAttrlist(attrList);
                    break;
                case 202:
                    skuList = (List<SkulistEntity>) data.getSerializableExtra("saleAttrBean");
                    productInfo.setSkulist(skuList);
                    break;
                case 203:
                    // This local variable shadows the picColorBeans field, and the field stays
                    // unchanged here.
                    List<CustomPicColorBean> picColorBeans = (List<CustomPicColorBean>) data.getSerializableExtra("picColorList");
                    // Rebuilds the picture list from the returned colour groups, one entry per
                    // picture per SKU. In the main group, the first SKU first adds its coloured
                    // pictures bound to it with is_main "0", then every picture again with is_main
                    // "1" and no colour or SKU. For a main group with SKUs S1 and S2 and coloured
                    // pictures p and q, the order is S1:p, S1:q, main p, main q, S2:p, S2:q.
                    List<PicturelistEntity> newPicList = new ArrayList<PicturelistEntity>();
                    for (int i = 0; i < picColorBeans.size(); i++) {
                        List<PicturelistEntity> picturelistEntities = picColorBeans.get(i).getAllPiclist();
                        if(picturelistEntities == null) {
                            // A group without a picture list ends the whole rebuild, and
                            // pictureList and productInfo keep their old pictures.
                            return;
                        }
                        List<SkulistEntity> allskuidlist = picColorBeans.get(i).getAllskuidlist();
                        String is_main = picColorBeans.get(i).getIs_main();

                        // A group with no SKUs contributes no pictures.
                        for (int j = 0; j < allskuidlist.size(); j++) {
                            if(j==0&&"1".equals(is_main)) {
                                for (int k = 0; k < picturelistEntities.size(); k++) {
                                    if (!TextUtils.isEmpty(picturelistEntities.get(k).getColor())) {
                                        PicturelistEntity picBean = new PicturelistEntity();
                                        picBean.setIs_main("0");
                                        picBean.setColor(allskuidlist.get(j).getColor());
                                        picBean.setErp_sku_no(allskuidlist.get(j).getErp_sku_no());
                                        picBean.setSku_id(allskuidlist.get(j).getSku_id());
                                        picBean.setPic_url(picturelistEntities.get(k).getPic_url());
                                        newPicList.add(picBean);
                                    }

                                }
                            }
                            for (int k = 0; k < picturelistEntities.size(); k++) {
                                if (j==0&&"1".equals(is_main)) {
                                    PicturelistEntity picBean = new PicturelistEntity();
                                    picBean.setIs_main("1");
                                    picBean.setColor("");
                                    picBean.setPic_url(picturelistEntities.get(k).getPic_url());
                                    newPicList.add(picBean);
                                }else {
                                    PicturelistEntity picBean = new PicturelistEntity();
                                    picBean.setIs_main("0");
                                    picBean.setColor(allskuidlist.get(j).getColor());
                                    picBean.setErp_sku_no(allskuidlist.get(j).getErp_sku_no());
                                    picBean.setSku_id(allskuidlist.get(j).getSku_id());
                                    picBean.setPic_url(picturelistEntities.get(k).getPic_url());
                                    newPicList.add(picBean);
                                }

                            }
                        }
                    }
                    // pictureList and productInfo now hold the same newPicList.
                    pictureList = newPicList;
                    productInfo.setPicturelist(pictureList);
                    break;
                case 204:
                    proLabelBean = (CustomPicSizeBean) data.getSerializableExtra("proLabelBean");
                    // proLabelBean is kept apart from descriptionBeans; onPictureUploaded puts it
                    // in front of them.
                    descriptionBeans = (List<CustomPicSizeBean>) data.getSerializableExtra("saveBeanList");
                    // The editor was given this data as a JSON string under "saveBeanList" and
                    // returns a list under the same key; it is stored back as JSON.
                    productInfo.setApp_description(gson.toJson(descriptionBeans));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each row opens its editor with the request code that onActivityResult handles: 200 info,
        // 201 attributes, 202 sales SKUs, 203 main pictures, 204 detail pictures.
        Intent intent;
        switch (v.getId()) {
            case R.id.goods_information:
                intent = new Intent(this, GoodsInformationActivity.class);
                intent.putExtra("infoBean", infoBean);
                startActivityForResult(intent, 200);
                break;
            case R.id.goods_attributes:
                intent = new Intent(this, GoodsAttributesActivity.class);
                intent.putExtra("goodsAttrBean", (Serializable) attrList);
                startActivityForResult(intent, 201);
                break;
            case R.id.sales_attributes:
                intent = new Intent(this, SaleAttributesActivity.class);
                intent.putExtra("saleAttrBean", (Serializable) skuList);
                startActivityForResult(intent, 202);
                break;
            case R.id.master_graph_uploading:
                intent = new Intent(this, MasterGraphUploadActivity.class);
                intent.putExtra("saleAttrBean", (Serializable) skuList);
                intent.putExtra("masterPicBean", (Serializable) pictureList);
                intent.putExtra("second", categorySecond);
                intent.putExtra("pid", pid);
                startActivityForResult(intent, 203);
                break;
            case R.id.details_graph_uploading:
                // Groups are rebuilt from the current SKUs and pictures before the check, so a
                // main picture chosen through case 203 counts at once.
                collectColorGroups();
                if(!hasMainPicture()) {
                    Toast.makeText(this, "请先上传主图", Toast.LENGTH_SHORT).show();
                    return;

                }
                if(TextUtils.isEmpty(productInfo.getBrand_name())) {
                    Toast.makeText(this, "请编辑商品信息", Toast.LENGTH_SHORT).show();
                    return;

                }

                intent = new Intent(this, DetailGraphUploadActivity.class);
                intent.putExtra("customPicColorList", (Serializable)picColorBeans);
                // The descriptions go out as the stored JSON string, not as a list.
                intent.putExtra("saveBeanList", productInfo.getApp_description());
                intent.putExtra("bid",brandId);
                startActivityForResult(intent, 204);
                break;

            case R.id.tv_edit_goods_save:
            case R.id.tv_save:
                // Rapid repeated taps are dropped before mode changes.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // tv_save is the button that onCreate labels for preview, so it selects preview
                // mode; tv_edit_goods_save selects save mode.
                mode = (v.getId() == (R.id.tv_save)) ? modePreview : modeSave;
                submitGoods();
                break;
            case R.id.tv_back:
                showExitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the launch extras, labels the five section rows and the preview button, and
        // requests the product. Until that reply is handled, productInfo is null and submitGoods
        // does nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_edit);
        gson = new GsonBuilder().disableHtmlEscaping().create();
        categoryFirst = getIntent().getStringExtra("first");
        categorySecond = getIntent().getStringExtra("second");
        categoryThree = getIntent().getStringExtra("three");
        categoryOriginal = categoryThree;
        pid = getIntent().getStringExtra("pid");
        erpMainNo = getIntent().getStringExtra("erp_main_no");
        brandId = getIntent().getStringExtra("bid");
        status = getIntent().getStringExtra("status");
        type = getIntent().getStringExtra("type");
        itemNum = getIntent().getStringExtra("item_num");
        barName = getIntent().getStringExtra("barName");
        Logger.start();
        new StringBuilder("WillSaleActivity:eidt bid=").append(brandId);
        Logger.end();
        TextView back = (TextView) findViewById(R.id.tv_back);
        back.setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.textView_content);
        title.setText("商品编辑");

        RelativeLayout rl_information = (RelativeLayout) findViewById(R.id.goods_information);
        ((TextView) rl_information.findViewById(R.id.tv_name)).setText("商品信息");
        RelativeLayout rl_attributes = (RelativeLayout) findViewById(R.id.goods_attributes);
        ((TextView) rl_attributes.findViewById(R.id.tv_name)).setText("商品属性");
        RelativeLayout rl_sales = (RelativeLayout) findViewById(R.id.sales_attributes);
        ((TextView) rl_sales.findViewById(R.id.tv_name)).setText("销售属性");
        RelativeLayout rl_master = (RelativeLayout) findViewById(R.id.master_graph_uploading);
        ((TextView) rl_master.findViewById(R.id.tv_name)).setText("主图上传");
        RelativeLayout rl_details = (RelativeLayout) findViewById(R.id.details_graph_uploading);
        ((TextView) rl_details.findViewById(R.id.tv_name)).setText("详情图上传");

        rl_information.setOnClickListener(this);
        rl_attributes.setOnClickListener(this);
        rl_sales.setOnClickListener(this);
        rl_master.setOnClickListener(this);
        rl_details.setOnClickListener(this);
        back.setOnClickListener(this);
        TextView preview = (TextView) findViewById(R.id.tv_save);
        preview.setTextColor(Color.parseColor("#ffffff"));
        // Resizes the title-bar button to 50 by 30 dp and restyles it as the red preview button.
        ViewGroup.LayoutParams params = preview.getLayoutParams();
        params.height = DensityUtil.dpToPx(this, 30);
        params.width = DensityUtil.dpToPx(this, 50);
        preview.setTextSize(16);
        preview.setLayoutParams(params);
        preview.setBackgroundResource(R.drawable.edit_button_all_red_shape);
        preview.setVisibility(View.VISIBLE);
        preview.setText("预览");
        preview.setOnClickListener(this);
        TextView save = (TextView) findViewById(R.id.tv_edit_goods_save);
        save.setOnClickListener(this);
        // The check box is read only when saving, in onPictureUploaded.
        saveSaleCheckBox = (CheckBox) findViewById(R.id.save_sale_cboxedit);

       // Registers filterDelegate with TuSdk before the product request is sent.
       TuSdk.checkFilterManager(filterDelegate);
       // The request sends itemNum, pid, erpMainNo, categoryOriginal, brandId and status from the
       // launch intent, with request code 110.
       ApiService.getProductInfo(this, itemNum, pid, erpMainNo, categoryOriginal, brandId, status, handler, 110, true);
    }

    /**
     * 获取返回键
     */
     @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back shows the exit dialog only on its first press (repeat count 0), so holding the key
        // opens it once. super is never called, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
        }

        return false;
    }
}
