package hs.csc.com.am.ui.home.bean;

/**
 * 设备号登记回复
 */
public class UmengDeviceBean extends CommonsBean {
}
