/*
 * Holds a response envelope: an error string, a message and a data list of AolaigoBrandEntity
 * items. Each setter stores the given reference as it is, and each getter returns it.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class AolaigoBrandBean {


    private String error;
    private String msg;
    private List<AolaigoBrandEntity> data;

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

    public List<AolaigoBrandEntity> getData() {
        return data;
    }

    public void setData(List<AolaigoBrandEntity> data) {
        this.data = data;
    }
}
