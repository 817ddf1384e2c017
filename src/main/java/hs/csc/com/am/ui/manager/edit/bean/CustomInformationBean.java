/*
 * Serializable set of product fields: purchase and market prices, brand id and name, item number
 * and product name, all held as Strings. The prices are text, so any numeric check or arithmetic
 * has to parse them first. The class keeps every value exactly as it was set.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;

public class CustomInformationBean implements Serializable {

    /**
     * No format is enforced here. An empty string, null or non-numeric text is stored as given.
     */
    private String aolaigo_price;//采购价
    private String brand_id;//品牌id
    private String brand_name;//品牌名称
    private String erp_no;//货号
    private String market_price;//市场价
    private String prd_name;//商品名称

    public String getAolaigo_price() {
        return aolaigo_price;
    }

    public void setAolaigo_price(String aolaigo_price) {
        this.aolaigo_price = aolaigo_price;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getErp_no() {
        return erp_no;
    }

    public void setErp_no(String erp_no) {
        this.erp_no = erp_no;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getPrd_name() {
        return prd_name;
    }

    public void setPrd_name(String prd_name) {
        this.prd_name = prd_name;
    }
}
