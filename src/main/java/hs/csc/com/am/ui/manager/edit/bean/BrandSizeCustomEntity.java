/*
 * Row model for the size image dropdown. PicSizeFragment.showBrandSizes copies the name, URL, id
 * and brand id from each BrandSizeEntity into one of these and sets is_select.
 */
package hs.csc.com.am.ui.manager.edit.bean;

public class BrandSizeCustomEntity{


    private String pic_name;
    private String pic_url;
    private String id;
    private String brand_id;
    private String is_often_used;
    /**
     * showBrandSizes writes "0" or "1" here and treats only the exact string "1" as selected, so
     * null or any other text counts as unselected.
     */
    private String is_select;

    public String getIs_often_used() {
        return is_often_used;
    }

    public void setIs_often_used(String is_often_used) {
        this.is_often_used = is_often_used;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

}
