/*
 * Carries one product's editable data: text fields for names, ids and prices, plus three lists
 * holding its SKUs, attributes and pictures. It is Serializable, as are its SkulistEntity and
 * PicturelistEntity element types. No accessor validates or copies anything, so the lists a caller
 * gets or sets are the very objects held here, and items taken from them and passed to the edit
 * widgets are changed in place.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;
import java.util.List;

public class ProductInfoEntity implements Serializable {

    private String pid;
    private String prd_name;
    private String item_num;
    private String brand_id;
    private String brand_name;
    private String cid;
    private String category_path;
    /**
     * Object rather than String, as are the four store and shoppe fields below, so a caller must
     * test the runtime type before use.
     */
    private Object description;
    private String is_shangjia;
    /**
     * Prices are held as text; any arithmetic needs parsing by the caller, which must cope with
     * null or non-numeric strings.
     */
    private String market_price;
    private String aolaigo_price;
    private String erp_no;
    /**
     * Kept as one String; nothing here splits it or relates it to picturelist.
     */
    private String audit_product_images;
    private String app_description;
    private Object store_id;
    private Object shoppe_id;
    private Object store_name;
    private Object shoppe_name;
    /**
     * Each list is null until set, so callers that loop over it must check for null first.
     */
    private List<SkulistEntity> skulist;
    private List<AttrlistEntity> attrlist;
    private List<PicturelistEntity> picturelist;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPrd_name() {
        return prd_name;
    }

    public void setPrd_name(String prd_name) {
        this.prd_name = prd_name;
    }

    public String getItem_num() {
        return item_num;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCategory_path() {
        return category_path;
    }

    public void setCategory_path(String category_path) {
        this.category_path = category_path;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getIs_shangjia() {
        return is_shangjia;
    }

    public void setIs_shangjia(String is_shangjia) {
        this.is_shangjia = is_shangjia;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getAolaigo_price() {
        return aolaigo_price;
    }

    public void setAolaigo_price(String aolaigo_price) {
        this.aolaigo_price = aolaigo_price;
    }

    public String getErp_no() {
        return erp_no;
    }

    public void setErp_no(String erp_no) {
        this.erp_no = erp_no;
    }

    public String getAudit_product_images() {
        return audit_product_images;
    }

    public void setAudit_product_images(String audit_product_images) {
        this.audit_product_images = audit_product_images;
    }

    public String getApp_description() {
        return app_description;
    }

    public void setApp_description(String app_description) {
        this.app_description = app_description;
    }

    public Object getStore_id() {
        return store_id;
    }

    public void setStore_id(Object store_id) {
        this.store_id = store_id;
    }

    public Object getShoppe_id() {
        return shoppe_id;
    }

    public void setShoppe_id(Object shoppe_id) {
        this.shoppe_id = shoppe_id;
    }

    public Object getStore_name() {
        return store_name;
    }

    public void setStore_name(Object store_name) {
        this.store_name = store_name;
    }

    public Object getShoppe_name() {
        return shoppe_name;
    }

    public void setShoppe_name(Object shoppe_name) {
        this.shoppe_name = shoppe_name;
    }

    public List<SkulistEntity> getSkulist() {
        return skulist;
    }

    /**
     * Stores the given list reference without copying, so later changes the caller makes to that
     * list show through getSkulist.
     */
    public void setSkulist(List<SkulistEntity> skulist) {
        this.skulist = skulist;
    }

    public List<AttrlistEntity> getAttrlist() {
        return attrlist;
    }

    public void setAttrlist(List<AttrlistEntity> attrlist) {
        this.attrlist = attrlist;
    }

    /**
     * Returns the stored list itself; adding or removing items changes this entity.
     */
    public List<PicturelistEntity> getPicturelist() {
        return picturelist;
    }

    public void setPicturelist(List<PicturelistEntity> picturelist) {
        this.picturelist = picturelist;
    }


}
