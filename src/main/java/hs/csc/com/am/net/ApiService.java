/*
 * Builds request parameter maps for the app's member, product, danpin, CMS, activity and
 * flash-sale endpoints, and passes each map to RequestSender together with a bean class for
 * parsing the reply. Every sending method follows the same steps. It creates a new HashMap and
 * takes its URL from AppGlobals. Most then add base keys through the inherited fillCommonParams or
 * fillProductListParams, followed by their own cmd, opt and argument keys. The reply comes back
 * through the given Handler under a numeric type code; no method returns it. Values such as
 * userId, shoppeId, accountName and unionId are read from AppGlobals when each call runs, so they
 * must be set before the calls that use them.
 */
package hs.csc.com.am.net;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import app.base.RequestParams;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.attention.bean.NewsListBean;
import hs.csc.com.am.ui.attention.bean.NewsTypeBean;
import hs.csc.com.am.ui.home.bean.CommonsBean;
import hs.csc.com.am.ui.home.bean.LoginBean;
import hs.csc.com.am.ui.home.bean.NewH5Bean;
import hs.csc.com.am.ui.home.bean.UmengDeviceBean;
import hs.csc.com.am.ui.home.bean.VersionBean;
import hs.csc.com.am.ui.home.bean.VideoBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.BrandSizeBean;
import hs.csc.com.am.ui.manager.edit.bean.CateListBean;
import hs.csc.com.am.ui.manager.edit.bean.CommonBean;
import hs.csc.com.am.ui.manager.edit.bean.LabelPicBean;
import hs.csc.com.am.ui.manager.edit.bean.PicBean;
import hs.csc.com.am.ui.manager.edit.bean.ProductInfoBean;
import hs.csc.com.am.ui.manager.edit.bean.ProductInfoEntity;
import hs.csc.com.am.ui.manager.edit.bean.UploadPictureBean;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandBean;
import hs.csc.com.am.ui.manager.main.bean.BrandbydanpinBean;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;
import hs.csc.com.am.ui.manager.main.bean.CouponAllListInfoBean;
import hs.csc.com.am.ui.manager.main.bean.CouponAuditBean;
import hs.csc.com.am.ui.manager.main.bean.CouponInfoBean;
import hs.csc.com.am.ui.manager.main.bean.GoodsAuditBean;
import hs.csc.com.am.ui.manager.main.bean.KillTimeBean;
import hs.csc.com.am.ui.mine.bean.AcountListBean;
import hs.csc.com.am.ui.mine.bean.CodeBean;
import hs.csc.com.am.ui.mine.bean.FeedbackBean;
import hs.csc.com.am.ui.mine.bean.UpperShelfAwardBean;

import java.util.HashMap;

import hs.csc.com.am.util.PasswordEncrypter;

/**
 * Builds the request parameters for the app's API calls and sends them.
 */

public final class ApiService extends RequestParams {

    /**
     * 账号名参数
     */
    public static HashMap<String, String> getAccountNameParams() {
        // Builds a one-key map and sends no request. The map is new on each call, so a caller can
        // add keys to it without affecting other callers.
        HashMap<String, String> pa = new HashMap<>();
        // The "" + prefix turns a null AppGlobals.accountName into the text "null" rather than a
        // null value.
        pa.put("account_name", "" + AppGlobals.accountName);
        return pa;
    }

    /**
     * 获取验证码
     * @param showProgress
     */
    public static void getCode(Context context, Handler handler, int callbackHandlerType, boolean showProgress) {
        // Sends an empty map to validCodeUrl, and it is the only method here that goes through
        // RequestSender.sendRequest rather than sendPostRequest or sendGetRequest. Like
        // getNewsList, it adds no base keys. The reply is parsed as CodeBean and posted with type
        // 110, and showProgress is passed through.
        String url = AppGlobals.validCodeUrl;
        HashMap<String, String> pa = new HashMap<>();
        RequestSender.sendRequest(context, url, pa, CodeBean.class, handler, 110, showProgress);
    }

    /**
     * 获取版本信息
     * @param context
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getVersion(Context context, Handler handler, int callbackHandlerType, boolean showProgress) {

        // Sends cmd 6 along with the platform name and the app version held in
        // AppGlobals.appVersion. The reply is parsed as VersionBean and posted with type 120, with
        // progress set to false.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        // fillCommonParams runs before the puts below. If it sets opt, cmd, os or v, the later put
        // for that key replaces its value, because HashMap keeps the last value put for a key.
        fillCommonParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "6");
        pa.put("os", "android");
        pa.put("v", AppGlobals.appVersion);

        RequestSender.sendPostRequest(context, url, pa, VersionBean.class, handler, 120, false);
    }

    /**
     * 注册友盟usertoken
     * @param context
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void registerDeviceToken(Context context, Handler handler,
                                         int callbackHandlerType, boolean showProgress) {
        // Registers the device token held in AppGlobals with cmd 9. The reply is parsed as
        // UmengDeviceBean and posted with type 111, with no progress shown.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("cmd", "9");
        pa.put("opt", "12");
        // name and deviceToken are read from AppGlobals.accountName and AppGlobals.deviceToken as
        // they stand when this runs, so both must be set beforehand. A null goes into the map as a
        // null value.
        pa.put("name", AppGlobals.accountName);
        pa.put("deviceToken", AppGlobals.deviceToken);

        RequestSender.sendPostRequest(context, url, pa, UmengDeviceBean.class, handler, 111,
                false);
    }

    /**
     * 手机登录
     * @param context
     * @param userPhone
     * @param userPwd
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void loginByPhone(Context context, String userPhone, String userPwd,
                                Handler handler, int callbackHandlerType, boolean showProgress) {
        // Sends cmd 16. The phone number goes under name, and the password is run through
        // PasswordEncrypter.encrypt before it is put. The reply is parsed as LoginBean and posted
        // with type 110, and progress is always shown.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("cmd", "16");
        pa.put("opt", "12");
        pa.put("name", userPhone);
        pa.put("password", PasswordEncrypter.encrypt(userPwd));

        RequestSender.sendPostRequest(context, url, pa, LoginBean.class, handler, 110, true);
    }

    /**
     * 请求直播
     * @param context
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getLiveVideo(Context context, Handler handler, int callbackHandlerType,
                                    boolean showProgress) {
        // Goes to the product endpoint with product-list base keys and cmd getlivebyusercode, and
        // is sent as a GET. The reply is parsed as VideoBean and posted with type 110, with no
        // progress shown.
        String url = AppGlobals.productApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getlivebyusercode");
        // user_code is AppGlobals.userId and user_name is AppGlobals.accountName.
        pa.put("user_code", AppGlobals.userId);
        pa.put("user_name", AppGlobals.accountName);

        RequestSender.sendGetRequest(context, url, pa, VideoBean.class, handler, 110, false);
    }

    /**
     * 登陆
     * @param context
     * @param userPhone
     * @param userPwd
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void login(Context context, String userPhone, String userPwd, Handler handler,
                             int callbackHandlerType, boolean showProgress) {

        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("cmd", "1");
        pa.put("opt", "12");
        pa.put("name", userPhone);
        // Same keys as loginByPhone except cmd "1" instead of "16". Both replies are parsed as
        // LoginBean.
        pa.put("password", PasswordEncrypter.encrypt(userPwd));

        // Unlike loginByPhone, this method passes the caller's showProgress on to sendPostRequest,
        // while the type is still fixed at 110.
        RequestSender.sendPostRequest(context, url, pa, LoginBean.class, handler, 110, showProgress);
    }

    /**
     * 获取新闻列表
     * @param context
     * @param pageIndex
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getNewsList(Context context, String pageIndex,
                                   Handler handler, int callbackHandlerType, boolean showProgress) {
        // No fill method is called here, so the map holds only the five keys put below. The page
        // size is the literal "20" and does not read the pageSize field. pageIndex is sent as
        // given, and a null goes in as a null value. Both callbackHandlerType and showProgress are
        // passed through.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        pa.put("cmd", "4");
        pa.put("opt", "12");
        pa.put("uid", AppGlobals.userId);
        pa.put("page_size", "20");
        pa.put("page_index", pageIndex);

        RequestSender
                .sendPostRequest(context, url, pa, NewsListBean.class, handler, callbackHandlerType,
                        showProgress);
    }

    /**
     * 提交熟店反馈
     * @param context
     * @param contactPhone
     * @param content
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void submitFeedback(Context context, String contactPhone, String content,
                                      Handler handler, int callbackHandlerType, boolean showProgress) {
        // The contactPhone argument is sent under the key title and content under comment, along
        // with cmd 3 and the current userId as uid. The reply is parsed as FeedbackBean and posted
        // with type 110, with progress shown.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("cmd", "3");
        pa.put("opt", "12");
        pa.put("uid", AppGlobals.userId);
        pa.put("title", contactPhone);
        pa.put("comment", content);

        RequestSender.sendPostRequest(context, url, pa, FeedbackBean.class, handler, 110, true);
    }

    /**
     * 获取类型列表
     * @param context
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getNewsTypes(Context context, Handler handler, int callbackHandlerType,
                                    boolean showProgress) {
        // Sends cmd 7 with only the common keys added. The reply is parsed as NewsTypeBean and
        // posted with type 120, with no progress shown.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("cmd", "7");
        pa.put("opt", "12");

        RequestSender.sendPostRequest(context, url, pa, NewsTypeBean.class, handler, 120, false);
    }

    /**
     * 获取新闻内容
     */
    public static void getNewH5(Context context, Handler handler, int callbackHandlerType,
                                boolean showProgress) {
        // Sends cmd 8 with only the common keys added. The reply is parsed as NewH5Bean and posted
        // with type 110, with no progress shown.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "8");

        RequestSender.sendPostRequest(context, url, pa, NewH5Bean.class, handler, 110, false);
    }

    /**
     * 修改密码
     * @param context
     * @param userPwd
     * @param newPwd
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void changePassword(Context context, String userPwd, String newPwd,
                                      String pageType, Handler handler, int callbackHandlerType,
                                      boolean showProgress) {

        // The cmd value is the pageType argument, so the caller picks the member command; for
        // example, pageType "5" sends cmd=5. Both the old and the new password go through
        // PasswordEncrypter.encrypt. The reply is parsed as LoginBean, the same bean the login
        // calls use.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillCommonParams(pa);
        pa.put("cmd", pageType);
        pa.put("opt", "12");
        pa.put("uid", AppGlobals.userId);
        pa.put("old_psw", PasswordEncrypter.encrypt(userPwd));
        pa.put("password", PasswordEncrypter.encrypt(newPwd));

        RequestSender.sendPostRequest(context, url, pa, LoginBean.class, handler, 110, true);
    }

    /**
     * 上传image 图片
     * @param context
     * @param imgName
     * @param image
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void uploadPicture(Context context, String imgName, String image,
                                     Handler handler, int callbackHandlerType, boolean showProgress) {
        // Sends opt 3 and cmd 4 to the CMS endpoint as a GET, with the image string under imgData.
        // Here fillCommonParams runs after the puts, so any of these keys it sets would replace
        // the values put above. This is the reverse of the order in the other methods.
        String url = AppGlobals.cmsApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        pa.put("cmd", "4");
        pa.put("opt", "3");
        pa.put("imgData", image);
        pa.put("imgName", imgName);
        fillCommonParams(pa);

        RequestSender.sendGetRequest(context, url, pa, UploadPictureBean.class, handler,
                callbackHandlerType, showProgress);
    }

    /**
     * Lists the brands for the shoppe in AppGlobals.shoppeId. The reply is parsed as
     * AolaigoBrandBean and posted with the caller's type and progress flag.
     */
    public static void getBrandList(Context context, Handler handler, int callbackHandlerType,
                                    boolean showProgress) {

        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getbrdlist");
        // shoppe_id is AppGlobals.shoppeId here and in every danpin call below except
        // saveProductInfo, which takes it from pb.
        pa.put("shoppe_id", AppGlobals.shoppeId);

        RequestSender.sendPostRequest(context, url, pa, AolaigoBrandBean.class, handler,
                callbackHandlerType, showProgress);
    }

    /**
     * 商品上下架
     * @param status
     * @param pid
     */
    public static void setProductStatus(Context context, String status, String pid, Handler handler,
                                        int callbackHandlerType, boolean showProgress) {
        // Sends the product id and the new status with cmd setprdstatus, and no shoppe_id is
        // added. The reply is parsed as CommonBean, and progress is always shown.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "setprdstatus");
        pa.put("pid", pid);
        pa.put("status", status);
        RequestSender.sendPostRequest(context, url, pa, CommonBean.class, handler,
                callbackHandlerType, true);
    }

    /**
     * 获取单品推广活动
     * @param audit_status
     * @param bid
     * @param bname
     * @param barcode
     * @param pageIndex
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getGoodsAuditListType2(Context context, String bid, String bname,
                                              String barcode, String audit_status, String pageIndex, Handler handler,
                                              int callbackHandlerType, boolean showProgress) {
        // Differs from getGoodsAuditListType1 only in sending type "2". page_size is read from the
        // static pageSize field when this runs, so with the default of 20 the value sent is "20",
        // and changing that field changes this list too.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getauditproductlist");
        pa.put("bid", bid);
        pa.put("bname", bname);
        pa.put("barcode", barcode);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("audit_status", audit_status);
        pa.put("type", "2");
        pa.put("page_size", "" + pageSize);
        pa.put("page_index", pageIndex);

        RequestSender.sendPostRequest(context, url, pa, GoodsAuditBean.class, handler,
                callbackHandlerType, showProgress);
    }

    /**
     * 获取商品详细列表
     * @param itemNum
     * @param pid
     * @param erpMainNo
     * @param cid
     * @param bid
     * @param status
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getProductInfo(Context context, String itemNum, String pid, String erpMainNo,
                                      String cid, String bid, String status, Handler handler,
                                      int callbackHandlerType, boolean showProgress) {
        // Sends all seven identifying arguments under their snake_case keys with cmd getprdinfo. A
        // null argument becomes a null map value. The reply is parsed as ProductInfoBean and
        // posted with type 110, with progress shown.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getprdinfo");
        pa.put("pid", pid);
        pa.put("erp_main_no", erpMainNo);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("cid", cid);
        pa.put("bid", bid);
        pa.put("status", status);
        pa.put("item_num", itemNum);

        RequestSender.sendPostRequest(context, url, pa, ProductInfoBean.class, handler, 110, true);
    }

    /**
     * 获取标签图片
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getLabelPic(Context context, Handler handler, int callbackHandlerType,
                                   boolean showProgress) {

        // Takes no filter arguments; only the base keys and cmd getlabelpic are sent. The reply is
        // parsed as LabelPicBean and posted with type 110.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getlabelpic");
        RequestSender.sendPostRequest(context, url, pa, LabelPicBean.class, handler, 110, true);
    }

    /**
     * 根据品牌ID获取尺码图片
     * @param bid
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getBrandPic(Context context, String bid, Handler handler,
                                   int callbackHandlerType, boolean showProgress) {
        // Looks up size pictures by the brand id bid. The reply is parsed as BrandSizeBean and
        // posted with type 110, with no progress shown.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getbrdpic");
        pa.put("bid", bid);

        RequestSender.sendPostRequest(context, url, pa, BrandSizeBean.class, handler, 110, false);
    }

    /**
     * 根据类别ID获取图片
     * @param cid
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getCategoryPic(Context context, String cid, Handler handler,
                                      int callbackHandlerType, boolean showProgress) {
        // Looks up pictures by the category id cid. The reply is parsed as PicBean and posted with
        // type 110, with no progress shown.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getcatepic");
        pa.put("cid", cid);

        RequestSender.sendPostRequest(context, url, pa, PicBean.class, handler, 110, false);
    }

    /**
     * 保存商品信息
     * @param pb
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void saveProductInfo(Context context, ProductInfoEntity pb, Handler handler,
                                       int callbackHandlerType, boolean showProgress) {

        // TextUtils.isEmpty is true for both null and "". In either case a short toast is shown
        // and the method returns without sending, so the handler gets no message. pb itself must
        // be non-null, or this call throws a NullPointerException.
        if (TextUtils.isEmpty(pb.getErp_no())) {
            Toast.makeText(context, "ERP货号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = AppGlobals.danpinApiUrl;
        // The map is typed String to Object, so the getter results and AppGlobals.isLogin go in as
        // they are, without the "" + conversion used elsewhere in this class.
        HashMap<String, Object> pa = new HashMap<>();
        pa.put("cmd", "getprdlist");
        // This method skips fillProductListParams and sets user_code, imei, is_login, os and v
        // directly. is_login comes from AppGlobals.isLogin as it stands.
        pa.put("user_code", AppGlobals.userId);
        pa.put("imei", AppGlobals.deviceId);
        pa.put("is_login", AppGlobals.isLogin);
        pa.put("os", "android");
        pa.put("v", AppGlobals.appVersion);
        // This put replaces the cmd "getprdlist" set a few lines above, because a HashMap keeps
        // one value per key. The request therefore carries cmd=setprdinfo.
        pa.put("cmd", "setprdinfo");

        // Each product field is copied from pb with its own put. A field of pb that has no put
        // here is not sent.
        pa.put("pid", pb.getPid());
        pa.put("cid", pb.getCid());
        pa.put("category_path", pb.getCategory_path());
        pa.put("erp_no", pb.getErp_no());
        pa.put("item_num", pb.getItem_num());
        pa.put("brand_id", pb.getBrand_id());
        pa.put("brand_name", pb.getBrand_name());
        pa.put("prd_name", pb.getPrd_name());
        pa.put("store_id", pb.getStore_id());
        pa.put("store_name", pb.getStore_name());
        pa.put("shoppe_id", pb.getShoppe_id());
        pa.put("shoppe_name", pb.getShoppe_name());
        pa.put("aolaigo_price", pb.getAolaigo_price());
        pa.put("market_price", pb.getMarket_price());
        pa.put("attrlist", pb.getAttrlist());
        pa.put("skulist", pb.getSkulist());
        pa.put("picturelist", pb.getPicturelist());
        pa.put("description", pb.getDescription());
        pa.put("app_description", pb.getApp_description());
        pa.put("audit_product_images", pb.getAudit_product_images());
        pa.put("is_shangjia", pb.getIs_shangjia());

        // The reply is parsed as CommonBean and posted with type 120, with progress shown.
        RequestSender.sendPostRequest(context, url, pa, CommonBean.class, handler, 120, true);
    }

    /**
     * 审核接口 audit_type: 1.类别推广;2.单品推广 audit_status:1.审核成功;2.审核失败
     * @param context
     * @param pid
     * @param audit_status
     * @param audit_message
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void auditProductType1(Context context, String pid, String audit_status,
                                         String audit_message, Handler handler, int callbackHandlerType,
                                         boolean showProgress) {
        // Identical to auditProductType2 except that audit_type is "1". The audit status and
        // message are sent as given. The reply is parsed as CommonBean and posted with type 110.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "auditproduct");
        pa.put("pid", pid);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("audit_status", audit_status);
        pa.put("audit_type", "1");
        pa.put("audit_message", audit_message);

        RequestSender.sendPostRequest(context, url, pa, CommonBean.class, handler,
                110, true);
    }

    /**
     * 品类推广活动
     * @param context
     * @param pageIndex
     * @param bid
     * @param status
     * @param barcode
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getCategoryList(Context context, String pageIndex, String bid, String status,
                                       String barcode, Handler handler, int callbackHandlerType, boolean showProgress) {

        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        // The pageIndex argument is sent under the key cur_page, and page_size is the fixed "20". No cmd
        // is put here, so any cmd comes only from fillProductListParams.
        pa.put("cur_page", pageIndex);
        pa.put("page_size", "20");
        pa.put("bid", bid);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("status", status);
        pa.put("barcode", barcode);

        // bid, status and barcode are passed through unchanged as filters. The reply is parsed as
        // CategoryListBean and posted with the caller's type and progress flag.
        RequestSender.sendPostRequest(context, url, pa, CategoryListBean.class, handler,
                callbackHandlerType, showProgress);
    }

    /**
     * 更新商品类别
     * @param context
     * @param pid
     * @param cid
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void updateProductCategory(Context context, String pid, String cid, Handler handler,
                                             int callbackHandlerType, boolean showProgress) {
        // Moves product pid into category cid with cmd updateprdcateinfo. The reply is parsed as
        // CateListBean, the same bean getCateList uses, and posted with type 111.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "updateprdcateinfo");
        pa.put("pid", pid);
        pa.put("cid", cid);

        RequestSender.sendPostRequest(context, url, pa, CateListBean.class, handler, 111, true);
    }

    /**
     * 获取类别
     * @param context
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getCateList(Context context, Handler handler, int callbackHandlerType,
                                   boolean showProgress) {
        // Sends only the base keys and cmd getcatelist. The reply is parsed as CateListBean and
        // posted with type 110, with no progress shown.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getcatelist");
        RequestSender
                .sendPostRequest(context, url, pa, CateListBean.class, handler, 110, false);
    }

    /**
     * 单品活动审核接口 audit_type: 1.类别推广;2.单品推广 audit_status:1.审核成功;2.审核失败
     * @param context
     * @param pid
     * @param audit_status
     * @param audit_message
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void auditProductType2(Context context, String pid, String audit_status,
                                         String audit_message, Handler handler, int callbackHandlerType,
                                         boolean showProgress) {
        // Identical to auditProductType1 except that audit_type is "2".
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "auditproduct");
        pa.put("pid", pid);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("audit_status", audit_status);
        pa.put("audit_type", "2");
        pa.put("audit_message", audit_message);

        RequestSender.sendPostRequest(context, url, pa, CommonBean.class, handler,
                110, true);
    }

    //======= 设置更改

    /**
     * 获取子账号列表
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getAccountList(Context context, int pageIndex, int pageSize, Handler handler,
                                      int callbackHandlerType, boolean showProgress) {
        // This member call uses fillProductListParams instead of fillCommonParams, as does every
        // call in the account group. The pageSize parameter shadows the static pageSize field, so
        // the caller's value is sent; for example, 3 and 10 become "3" and "10". The shoppe id
        // goes under shop_id, and unionId goes under code.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "12");
        pa.put("uid", AppGlobals.userId);
        pa.put("shop_id", AppGlobals.shoppeId);
        pa.put("page_index", "" + pageIndex);
        pa.put("page_size", "" + pageSize);
        pa.put("code", AppGlobals.unionId);

        RequestSender.sendGetRequest(context, url, pa, AcountListBean.class, handler, 110, false);
    }

    /**
     * 添加子账号
     * @param handler
     * @param mobile
     * @param accountname
     * @param child_id
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void addChildAccount(Context context, String mobile, String accountname,
                                       String child_id, Handler handler,
                                       int callbackHandlerType, boolean showProgress) {
        // Sends cmd 11. accountname goes under name and mobile under phone, together with
        // child_id, uid and code. The request is a GET whose reply is parsed as CommonsBean.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "11");
        pa.put("uid", AppGlobals.userId);
        pa.put("name", accountname);
        pa.put("phone", mobile);
        pa.put("child_id", child_id);
        pa.put("code", AppGlobals.unionId);

        RequestSender.sendGetRequest(context, url, pa, CommonsBean.class, handler,
                110, showProgress);
    }

    /**
     * 删除子账号
     * @param handler
     * @param child_id
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void removeChildAccount(Context context, String child_id, Handler handler,
                                          int callbackHandlerType, boolean showProgress) {
        // Sends cmd 13 with child_id, uid and code. The reply is parsed as CommonsBean and posted
        // with type 111, with progress shown.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "13");
        pa.put("uid", AppGlobals.userId);
        pa.put("child_id", child_id);
        pa.put("code", AppGlobals.unionId);

        RequestSender.sendGetRequest(context, url, pa, CommonsBean.class, handler, 111, true);
    }

    /**
     * 获取短信验证码
     * @param name
     * @param key
     * @param vaCode
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getIdentifyingCode(Context context, String name, String key, String vaCode,
            Handler handler, int callbackHandlerType, boolean showProgress) {
        // Sends cmd 15 with name, key and va_code exactly as given. Unlike the other account
        // calls, it adds no uid or code. The reply is parsed as CommonsBean.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "15");
        pa.put("name", name);
        pa.put("key", key);
        pa.put("va_code", vaCode);

        RequestSender.sendGetRequest(context, url, pa, CommonsBean.class, handler, 110, true);
    }

    /**
     * 验证手机号和验证码
     * @param handler
     * @param mobile
     * @param identifyingCode
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void verifyIdentifyingCode(Context context,
            String mobile, String identifyingCode, Handler handler, int callbackHandlerType, boolean showProgress) {
        // Sends cmd 14 with the phone number and the code the user entered, plus uid and unionId.
        // The reply is parsed as CommonsBean and posted with type 111.
        String url = AppGlobals.memberApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "12");
        pa.put("cmd", "14");
        pa.put("uid", AppGlobals.userId);
        pa.put("phone", mobile);
        pa.put("identifying_code", identifyingCode);
        pa.put("code", AppGlobals.unionId);

        RequestSender.sendGetRequest(context, url, pa, CommonsBean.class, handler, 111, true);
    }

    // =====往期待遇

    /**
     * 获取往期待遇
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     * @param starttime
     * @param endtime
     */
    public static void getDistributionReport(Context context, String starttime, String endtime,
                                             Handler handler, int callbackHandlerType, boolean showProgress) {
        // Sends both shoppe_id and user_code. The start and end times are passed as given, with no
        // format check here. The reply is parsed as UpperShelfAwardBean and posted with type 110.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("user_code", AppGlobals.userId);
        pa.put("cmd", "getdistributionreport");
        pa.put("end_time", endtime);
        pa.put("start_time", starttime);

        RequestSender.sendGetRequest(context, url, pa, UpperShelfAwardBean.class, handler, 110,
                showProgress);
    }

    // ======品类审核
    /**
     * 获取品类审核品牌列表
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getAuditBrandList(Context context, Handler handler, int callbackHandlerType,
                                         boolean showProgress) {

        // Lists the brands under audit for the current shoppe. The reply is parsed as
        // AuditBrandBean and posted with type 113, with no progress shown.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getproductauditbrandlist");
        pa.put("shoppe_id", AppGlobals.shoppeId);

        RequestSender.sendPostRequest(context, url, pa, AuditBrandBean.class, handler, 113, false);
    }

    // =======单品审核
    /**
     * 获取单品审核品牌列表
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getDanpinBrandList(Context context, Handler handler, int callbackHandlerType,
                                    boolean showProgress) {
        // Lists brands with cmd getbrdbydanpin for the current shoppe. The reply is parsed as
        // BrandbydanpinBean and posted with type 123.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getbrdbydanpin");
        pa.put("shoppe_id", AppGlobals.shoppeId);

        RequestSender.sendPostRequest(context, url, pa, BrandbydanpinBean.class, handler, 123,
                false);
    }

    /**
     * 单品活动审核
     * @param context
     * @param b_id
     * @param b_name
     * @param auditstatus
     * @param barcode
     * @param handler
     * @param callbackHandlerType
     * @param showProgress
     */
    public static void getGoodsAuditListType1(Context context, String b_id, String b_name,
                                              String barcode, String auditstatus, String pageIndex, Handler handler,
                                              int callbackHandlerType, boolean showProgress) {
        // Differs from getGoodsAuditListType2 only in sending type "1". Both read page_size from
        // the static pageSize field.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "getauditproductlist");
        pa.put("bid", b_id);
        pa.put("bname", b_name);
        pa.put("barcode", barcode);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("audit_status", auditstatus);
        pa.put("type", "1");
        pa.put("page_size", "" + pageSize);
        pa.put("page_index", pageIndex);

        RequestSender.sendPostRequest(context, url, pa, GoodsAuditBean.class, handler,
                callbackHandlerType, showProgress);
    }

    /**
     * 个人活动审核
     * @param handler
     * @param startdate
     * @param enddate
     * @param pageIndex
     * @param type
     */
    public static void getCouponList(Context context,
            String startdate, String enddate, String pageIndex, String type, Handler handler,
                                     int callbackHandlerType, boolean showProgress) {

        // The activity endpoint takes camelCase keys (startTime, endTime, pageSize, pageIndex),
        // unlike the snake_case keys of the danpin calls. pageSize is read from the static field,
        // so it is "20" by default.
        String url = AppGlobals.activityApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "9");
        pa.put("cmd", "43");
        pa.put("startTime", startdate);
        pa.put("endTime", enddate);
        pa.put("pageSize", "" + pageSize);
        pa.put("pageIndex", pageIndex);
        pa.put("type", type);
        // company_id carries AppGlobals.shoppeId, the same value the danpin calls send as
        // shoppe_id.
        pa.put("company_id", AppGlobals.shoppeId);

        RequestSender.sendGetRequest(context, url, pa, CouponAllListInfoBean.class, handler,
                callbackHandlerType, showProgress);
    }

    /**
     * @Description: 活动详情
     */
    public static void getCouponInfo(Context context, String code, Handler handler,
                                     int callbackHandlerType, boolean showProgress) {
        // Sends opt 9 and cmd 42, with code under en_code. The reply is parsed as CouponInfoBean,
        // and progress is always shown.
        String url = AppGlobals.activityApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "9");
        pa.put("cmd", "42");
        pa.put("en_code", code);

        RequestSender.sendGetRequest(context, url, pa, CouponInfoBean.class, handler,
                callbackHandlerType, true);
    }

    /**
     * @Description:个人活动审核详情
     */

    public static void getCouponAudit(Context context, String f_id, Handler handler,
                                      int callbackHandlerType, boolean showProgress) {

        // Sends cmd 40 and puts f_id under en_code, the same key getCouponInfo uses for its code,
        // together with company_id. The reply is parsed as CouponAuditBean and posted with type
        // 111.
        String url = AppGlobals.activityApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("opt", "9");
        pa.put("cmd", "40");
        pa.put("en_code", f_id);
        pa.put("company_id", AppGlobals.shoppeId);

        RequestSender.sendGetRequest(context, url, pa, CouponAuditBean.class, handler,
                111, true);
    }

    /**
     * 秒杀品接口
     * @param pid
     * @param pricebySku
     * @param time
     * @param handler
     */
    public static void submitFlashSale(Context context, String pid, String pricebySku,
                                       String time, Handler handler, int callbackHandlerType,
                                       boolean showProgress) {

        // Sends type "2", with the price argument under miaosha_price and the time under
        // miaosha_time, plus the current shoppe_id. The reply is parsed as CommonBean and posted
        // with type 110.
        String url = AppGlobals.danpinApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "submitmiaosha");
        pa.put("pid", pid);
        pa.put("shoppe_id", AppGlobals.shoppeId);
        pa.put("type", "2");
        pa.put("miaosha_price", pricebySku);
        pa.put("miaosha_time", time);

        RequestSender.sendPostRequest(context, url, pa, CommonBean.class, handler,
                110, true);
    }

    /**
     * @Description: 获取秒杀时间
     */

    public static void getKillTimes(Context context, Handler handler, int callbackHandlerType,
                                    boolean showProgress) {
        // Sends opt 1 and cmd 31 to the flash-sale endpoint. The reply is parsed as KillTimeBean
        // and posted with type 111.
        String url = AppGlobals.flashSaleApiUrl;
        HashMap<String, String> pa = new HashMap<>();
        fillProductListParams(pa);
        pa.put("cmd", "31");
        pa.put("opt", "1");
        RequestSender.sendPostRequest(context, url, pa, KillTimeBean.class, handler, 111, true);
    }

    /**
     * This public static field is read when each call runs by getGoodsAuditListType1,
     * getGoodsAuditListType2 and getCouponList, so a change affects all three. Its initializer
     * runs when the class is initialized, before any static method here executes.
     */
    public static int pageSize = 20;

}
