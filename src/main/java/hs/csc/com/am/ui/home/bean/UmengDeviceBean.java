package hs.csc.com.am.ui.home.bean;

/**
 * 设备号登记回复
 */
public class UmengDeviceBean {
    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
