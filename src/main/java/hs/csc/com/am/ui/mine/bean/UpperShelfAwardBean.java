/*
 * Wraps a response of msg and error strings and a list of UpperShelfAwardDataBean rows; getData
 * returns the stored list itself, so changes made through it show up here.
 */
package hs.csc.com.am.ui.mine.bean;

import java.util.List;

public class UpperShelfAwardBean {

    private String msg;
    private String error;
    private List<UpperShelfAwardDataBean> data;

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public List<UpperShelfAwardDataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(List<UpperShelfAwardDataBean> data) {
        this.data = data;
    }
}
