/*
 * Response envelope for label images: error and msg strings with a data list of LabelPicEntity.
 * Each accessor reads or writes one field with no checks.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class LabelPicBean {

    private String error;
    private String msg;
    private List<LabelPicEntity> data;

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

    public List<LabelPicEntity> getData() {
        return data;
    }

    public void setData(List<LabelPicEntity> data) {
        this.data = data;
    }


}
