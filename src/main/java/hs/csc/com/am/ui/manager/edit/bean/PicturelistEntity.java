/*
 * Plain Serializable record for one product picture, as held in ProductInfoEntity.picturelist;
 * every accessor only stores or returns a field.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;

public class PicturelistEntity  implements Serializable {

    private String pic_url;
    /**
     * Typed as Object, unlike the other fields, so any value may be stored; readers must check its
     * runtime type before casting it.
     */
    private Object id;
    private String pid;
    /**
     * Flag kept as raw text; no value is checked or converted here.
     */
    private String is_main;
    private String color;
    private String erp_sku_no;
    private String sku_id;

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setErp_sku_no(String erp_sku_no) {
        this.erp_sku_no = erp_sku_no;
    }

    public String getErp_sku_no() {
        return erp_sku_no;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public Object getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getIs_main() {
        return is_main;
    }

    public String getColor() {
        return color;
    }

    public String getSku_id() {
        return sku_id;
    }
}
