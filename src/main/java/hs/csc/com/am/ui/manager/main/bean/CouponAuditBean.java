package hs.csc.com.am.ui.manager.main.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;

/**
 * Reply of the coupon write-off (opt 9, cmd 40): error "0" on success, msg the text to show.
 */
public class CouponAuditBean extends CommonsBean {
}
