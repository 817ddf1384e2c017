package hs.csc.com.am.ui.home.bean;

/**
 * 新版H5包地址回复，data 为下载地址
 */
public class NewH5Bean {
    private String error;
    private String msg;
    private String data;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
