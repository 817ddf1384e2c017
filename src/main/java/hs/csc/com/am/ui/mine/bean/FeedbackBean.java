package hs.csc.com.am.ui.mine.bean;

/**
 * Reply of submitFeedback (cmd 3): error "0" on success, msg shown to the user.
 */
public class FeedbackBean {

    private String error;
    private String msg;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
