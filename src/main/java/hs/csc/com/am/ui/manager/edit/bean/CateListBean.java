package hs.csc.com.am.ui.manager.edit.bean;

/**
 * Category tree reply; data.list holds the first level.
 */
public class CateListBean {

    private String error;
    private String msg;
    private CateListEntity data;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public CateListEntity getData() {
        return data;
    }
}
