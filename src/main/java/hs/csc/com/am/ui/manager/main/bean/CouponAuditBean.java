package hs.csc.com.am.ui.manager.main.bean;

/**
 * Reply of the coupon write-off (opt 9, cmd 40): error "0" on success, msg the text to show.
 */
public class CouponAuditBean {

    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
