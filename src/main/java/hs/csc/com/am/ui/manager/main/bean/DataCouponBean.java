/*
 * Models one product row with audit and miaosha fields as a flat record of sixteen String
 * properties, read and written only through matching getters and setters. Every value, numbers and
 * times included, stays as the text the payload carried, so any arithmetic or ordering needs
 * parsing where it is used; nothing here converts, validates or defaults a value.
 */
package hs.csc.com.am.ui.manager.main.bean;

public class DataCouponBean {

    /**
     * pid : 7048019
     * prd_name : 宝格丽水晶玫瑰女士淡香水EDT 75ML
     * item_num : 43214011
     * brand_name : 宝格丽
     * brand_id : 80006950
     * erp_main_no : 21S42411601
     * is_select : 可添加至秒杀
     * audit_product_images : image URL
     * audit_status : 待审核
     * audit_message :
     * prd_status : 在线
     * aolai_price : 934.00
     * stock_num : 0
     * miaosha_price :
     * audit_time :
     * miaosha_time :
     */

    private String pid;
    private String prd_name;
    private String item_num;
    private String brand_name;
    private String brand_id;
    private String erp_main_no;
    /**
     * In the sample this carries display text rather than a true/false flag, so code that branches
     * on it must compare strings exactly.
     */
    private String is_select;
    private String audit_product_images;
    private String audit_status;
    private String audit_message;
    private String prd_status;
    /**
     * Text with two decimals in the sample (934.00); parse it as a decimal, for example with new
     * BigDecimal, because Integer.parseInt throws on the decimal point.
     */
    private String aolai_price;
    private String stock_num;
    /**
     * Empty in the sample, so parsing it directly would throw NumberFormatException; check for
     * empty text before converting.
     */
    private String miaosha_price;
    private String audit_time;
    /**
     * Like audit_time, this is empty in the sample; when set, times here are text such as
     * yyyy-MM-dd HH:mm:ss and must be parsed before any time comparison.
     */
    private String miaosha_time;

    public String getAolai_price() {
        return aolai_price;
    }

    public String getAudit_message() {
        return audit_message;
    }

    public String getAudit_product_images() {
        return audit_product_images;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getErp_main_no() {
        return erp_main_no;
    }

    public String getIs_select() {
        return is_select;
    }

    public String getItem_num() {
        return item_num;
    }

    public String getMiaosha_price() {
        return miaosha_price;
    }

    public String getMiaosha_time() {
        return miaosha_time;
    }

    public String getPid() {
        return pid;
    }

    public String getPrd_name() {
        return prd_name;
    }

    public String getPrd_status() {
        return prd_status;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setAolai_price(String aolai_price) {
        this.aolai_price = aolai_price;
    }

    public void setAudit_message(String audit_message) {
        this.audit_message = audit_message;
    }

    public void setAudit_product_images(String audit_product_images) {
        this.audit_product_images = audit_product_images;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setErp_main_no(String erp_main_no) {
        this.erp_main_no = erp_main_no;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
    }

    public void setMiaosha_price(String miaosha_price) {
        this.miaosha_price = miaosha_price;
    }

    public void setMiaosha_time(String miaosha_time) {
        this.miaosha_time = miaosha_time;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrd_name(String prd_name) {
        this.prd_name = prd_name;
    }

    public void setPrd_status(String prd_status) {
        this.prd_status = prd_status;
    }

    /**
     * Stores whatever text it is given; a stock figure such as "0" becomes a number only when the
     * caller parses it.
     */
    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

}
