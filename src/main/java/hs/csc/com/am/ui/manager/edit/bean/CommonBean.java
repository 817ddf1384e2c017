package hs.csc.com.am.ui.manager.edit.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;

/**
 * Reply carrying only error and msg.
 */
public class CommonBean extends CommonsBean {
}
