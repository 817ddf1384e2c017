/*
 * Holds one SKU row of a product as Strings: stock, price, color, size, ERP number, id and status.
 * SkuItemView.setData reads every field except status, and its getBean writes back only color,
 * size and price.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;

public class SkulistEntity implements Serializable {

    /**
     * Stock is text, not a number; SkuItemView shows it as is and never writes it back.
     */
    private String stock_num;
    private String aolaigo_price;
    private String color;
    private String size;
    private String erp_sku_no;
    private String sku_id;
    /**
     * Status is neither read nor written by SkuItemView.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public void setAolaigo_price(String aolaigo_price) {
        this.aolaigo_price = aolaigo_price;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setErp_sku_no(String erp_sku_no) {
        this.erp_sku_no = erp_sku_no;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }


    public String getStock_num() {
        return stock_num;
    }

    public String getAolaigo_price() {
        return aolaigo_price;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getErp_sku_no() {
        return erp_sku_no;
    }

    public String getSku_id() {
        return sku_id;
    }
}
