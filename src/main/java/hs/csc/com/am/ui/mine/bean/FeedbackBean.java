package hs.csc.com.am.ui.mine.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;

/**
 * Reply of submitFeedback (cmd 3): error "0" on success, msg shown to the user.
 */
public class FeedbackBean extends CommonsBean {
}
