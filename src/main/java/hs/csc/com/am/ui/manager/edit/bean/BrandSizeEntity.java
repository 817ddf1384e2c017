package hs.csc.com.am.ui.manager.edit.bean;

public class BrandSizeEntity {


    private String pic_name;
    /**
     * Either a full URL containing http or a path that PicSizeFragment prefixes with
     * AppGlobals.imageBaseUrl. An empty value shows a placeholder.
     */
    private String pic_url;
    private String id;
    private String brand_id;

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
