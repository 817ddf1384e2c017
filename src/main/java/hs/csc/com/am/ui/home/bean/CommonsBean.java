/*
 * Base reply holding the error code and the message. The login handlers treat an error of "0" as
 * success and show msg otherwise.
 */
package hs.csc.com.am.ui.home.bean;

/**
 * 通用回复
 */
public class CommonsBean {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
