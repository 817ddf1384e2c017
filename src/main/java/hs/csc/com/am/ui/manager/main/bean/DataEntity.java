/*
 * Models one coupon with its rules, channels, store list and product list, shaped for Gson, whose
 * SerializedName annotation maps the detailRules key onto the detaileRules field. CouponBean holds
 * a list of these. Most values stay as text, a few are int or double, and three lists are typed
 * only as List<?>. Each field is set and read through its own setter and getter, with no
 * conversion or checks.
 */
package hs.csc.com.am.ui.manager.main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataEntity {
    /**
     * act_code : 2420581001
     * act_name : 1
     * act_range : []
     * act_range_list : []
     * act_range_text : 单品优惠券
     * announcements : []
     * attention : 1、本优惠券仅限符合条件的商品使用，不可用于赠品及虚拟产品
     * 2、购物车满助力券仅可在使用本优惠券的门店/网站进行提货
     * 3、含金制品、贵金属制品、珠宝不参与到优惠券活动（唯品香水除外）
     * 4、部分商品已参与到经销商专属优惠活动中，将不享受优惠券的荧层，如有疑问请询问各门店销售人员查询敬请谅解
     * 5、每笔订单限使用一种优惠券，不可叠放使用
     * 6、退换货时优惠券不退回
     * 7、优惠券不可兑换为现金或其他形式，不可开具发票
     * 8、如有网站预售活动，不与优惠券叠加优惠
     * 9、优惠券为有效期内账户绑定的优惠券，而非市场流通卡券，不可转赠他人
     * 10、商品缺货，则不可使用本优惠券进行结算；
     * 11、品类管控，则不可使用本优惠券进行结算；
     * 12、风险管控，则不可使用本优惠券进行结算；
     * 13、6个月内限期一类特殊产品退换货，则不可使用本优惠券进行结算;
     * 14、本券具体使用规则请详情参见网站"优惠券使用说明规则"。
     * brand_logo :
     * CompanyID : 15
     * CompanyName :
     * conditions : ["zhituzhonghongbaobianma"]
     * configID : 27cc31e3-75b4-45f7-b245-05e619710cf3
     * coupon_code : null
     * coupon_status : 1
     * coupon_text : 单品优惠券
     * coupon_type : voucher
     * denomination : 1
     * detailRules : same text as attention
     * end_time : 2018-06-20 23:59:59
     * get_time : 2018-06-12 17:23:06
     * pre_zhekou_type : 0
     * productsList : []
     * range_type : 2
     * range_type_text : 商品范围
     * RangeType_brand : 0
     * RangeType_stores : 1
     * start_time : 2018-06-12 17:23:06
     * status : 1
     * storesList : [{"StoreCode":"6006250070","StoreID":"52fb325c-8ce4-4ca7-b45c-2cd202fbdf8d","StoreName":""}]
     * terminal : APP
     * use_channels : ["APP","WAP"]
     * use_channels_text : APP,WAP
     * use_condition : 购物满1888元可以使用
     * useCondition : 0
     * QRCode : null
     * QRImg : null
     */

    private String act_code;
    private String act_name;
    private String act_range_text;
    private String brand_logo;
    /**
     * CompanyID is an int (15 in the sample) while CompanyName is text; the capitalised names
     * match the payload keys, and their setters assign without this because the parameters start
     * lowercase.
     */
    private int CompanyID;
    private String CompanyName;
    private String configID;
    /**
     * coupon_code is text and null in the sample, so callers check for null before showing it.
     */
    private String coupon_code;
    /**
     * coupon_status is text; Gson stores a numeric JSON value such as the sample's 1 as the text
     * "1", so compare it with equals.
     */
    private String coupon_status;
    private String coupon_text;
    private String coupon_type;
    /**
     * denomination is text here, unlike the int field in CouponInfoBean, so an amount must be
     * parsed before arithmetic; Gson stores a numeric 1 as "1".
     */
    private String denomination;
    /**
     * Gson reads the payload key detailRules into the field below; without this annotation it
     * would look for a key named detaileRules and leave the field null.
     */
    @SerializedName("detailRules")
    private String detaileRules;
    private String end_time;
    private String get_time;
    /**
     * pre_zhekou_type and range_type are ints, 0 and 2 in the sample, and both stay 0 when their
     * key is absent.
     */
    private int pre_zhekou_type;
    private int range_type;
    private String range_type_text;
    /**
     * RangeType_brand and RangeType_stores are text values, 0 and 1 in the sample; the stores
     * value is 1 beside a non-empty storesList, but nothing here enforces that pairing.
     */
    private String RangeType_brand;
    private String RangeType_stores;
    private String start_time;
    private int status;
    /**
     * terminal is a single string (APP in the sample), while use_channels and use_channels_text
     * hold the full channel set, as a list and as comma-joined text.
     */
    private String terminal;
    private String use_channels_text;
    /**
     * use_condition is free text in the sample, while useCondition further down is a double; they
     * are separate keys, and neither is derived from the other.
     */
    private String use_condition;
    /**
     * QRCode and QRImg are null in the sample and stay null until a value arrives.
     */
    private String QRCode;
    private String QRImg;
    private List<String> conditions;
    private List<String> use_channels;
    private List<?> act_range;
    private List<?> act_range_list;
    private List<?> announcements;
    /**
     * The element types of productsList and storesList resolve to classes in this package; in the
     * sample storesList carries one entry and productsList is empty.
     */
    private List<ProductsListEntity> productsList;
    private List<StoresListEntity> storesList;
    /**
     * attention holds the numbered rules text; the sample shows detailRules repeating it, but they
     * are separate fields and neither is filled from the other.
     */
    private String attention;
    /**
     * useCondition is a double, 0 in the sample; it defaults to 0.0 when absent, so absence and an
     * explicit zero look the same.
     */
    private double useCondition;

    public String getAct_code() {
        return act_code;
    }

    public String getAct_name() {
        return act_name;
    }

    public List<?> getAct_range() {
        return act_range;
    }

    public List<?> getAct_range_list() {
        return act_range_list;
    }

    public String getAct_range_text() {
        return act_range_text;
    }

    public List<?> getAnnouncements() {
        return announcements;
    }

    public String getAttention() {
        return attention;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public String getConfigID() {
        return configID;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public String getCoupon_text() {
        return coupon_text;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getDetaileRules() {
        return detaileRules;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGet_time() {
        return get_time;
    }

    public int getPre_zhekou_type() {
        return pre_zhekou_type;
    }

    /**
     * Returns the list typed as Object, so a caller casts to List before walking it, while the
     * setter takes a typed List.
     */
    public Object getProductsList() {
        return productsList;
    }

    public String getQRCode() {
        return QRCode;
    }

    public String getQRImg() {
        return QRImg;
    }

    public String getRangeType_brand() {
        return RangeType_brand;
    }

    public String getRangeType_stores() {
        return RangeType_stores;
    }

    public int getRange_type() {
        return range_type;
    }

    public String getRange_type_text() {
        return range_type_text;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public List<StoresListEntity> getStoresList() {
        return storesList;
    }

    public String getTerminal() {
        return terminal;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public List<String> getUse_channels() {
        return use_channels;
    }

    public String getUse_channels_text() {
        return use_channels_text;
    }

    public String getUse_condition() {
        return use_condition;
    }

    public void setAct_code(String act_code) {
        this.act_code = act_code;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public void setAct_range(List<?> act_range) {
        this.act_range = act_range;
    }

    public void setAct_range_list(List<?> act_range_list) {
        this.act_range_list = act_range_list;
    }

    public void setAct_range_text(String act_range_text) {
        this.act_range_text = act_range_text;
    }

    public void setAnnouncements(List<?> announcements) {
        this.announcements = announcements;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }

    public void setConfigID(String configID) {
        this.configID = configID;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public void setCoupon_text(String coupon_text) {
        this.coupon_text = coupon_text;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setDetaileRules(String detaileRules) {
        this.detaileRules = detaileRules;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public void setPre_zhekou_type(int pre_zhekou_type) {
        this.pre_zhekou_type = pre_zhekou_type;
    }

    public void setProductsList(List<ProductsListEntity> productsList) {
        this.productsList = productsList;
    }

    public void setQRCode(String qrCode) {
        QRCode = qrCode;
    }

    public void setQRImg(String qrImg) {
        QRImg = qrImg;
    }

    /**
     * The parameter name differs from the field, so the bare assignment writes the field without
     * needing this.
     */
    public void setRangeType_brand(String rangeTypeBrand) {
        RangeType_brand = rangeTypeBrand;
    }

    public void setRangeType_stores(String rangeTypeStores) {
        RangeType_stores = rangeTypeStores;
    }

    public void setRange_type(int range_type) {
        this.range_type = range_type;
    }

    public void setRange_type_text(String range_type_text) {
        this.range_type_text = range_type_text;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoresList(List<StoresListEntity> storesList) {
        this.storesList = storesList;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setUseCondition(double useCondition) {
        this.useCondition = useCondition;
    }

    public void setUse_channels(List<String> use_channels) {
        this.use_channels = use_channels;
    }

    public void setUse_channels_text(String use_channels_text) {
        this.use_channels_text = use_channels_text;
    }

    /**
     * Stores the text as given; useCondition is not updated to match.
     */
    public void setUse_condition(String use_condition) {
        this.use_condition = use_condition;
    }
}
