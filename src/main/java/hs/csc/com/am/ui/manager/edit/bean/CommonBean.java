package hs.csc.com.am.ui.manager.edit.bean;

/**
 * Reply carrying only error and msg.
 */
public class CommonBean {

    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
