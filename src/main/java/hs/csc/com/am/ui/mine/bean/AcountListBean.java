/*
 * Holds one response as plain fields: a list of AcountListDataBean rows in data, error and msg
 * strings, and an untyped data1; each accessor only reads or writes its field.
 */
package hs.csc.com.am.ui.mine.bean;

import java.util.List;

public class AcountListBean {

    private List<AcountListDataBean> data;
    /**
     * Declared as Object, so data1 comes back with whatever runtime type was stored and callers
     * have to cast it.
     */
    private Object data1;
    private String error;
    private String msg;

    public List<AcountListDataBean> getData() {
        return data;
    }

    public Object getData1() {
        return data1;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<AcountListDataBean> data) {
        this.data = data;
    }

    public void setData1(Object data1) {
        this.data1 = data1;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
