/*
 * Extends the common error and msg reply with one string field.
 */
package hs.csc.com.am.ui.home.bean;

/**
 * 新版H5包地址回复，data 为下载地址
 */
public class NewH5Bean extends CommonsBean {
    private String data;

    public String getData() {
        return data;
    }
}
