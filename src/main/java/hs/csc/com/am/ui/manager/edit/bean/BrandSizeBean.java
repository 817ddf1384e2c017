/*
 * Response envelope for brand size images: error and msg strings plus a data list of
 * BrandSizeEntity. PicSizeFragment.showBrandSizes casts each element of the list it receives to
 * that type.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class BrandSizeBean {


    private String error;
    private String msg;
    private List<BrandSizeEntity> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BrandSizeEntity> getData() {
        return data;
    }

    public void setData(List<BrandSizeEntity> data) {
        this.data = data;
    }


}
