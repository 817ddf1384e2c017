/*
 * Handles a feedback submission result, message 110 carrying a FeedbackBean. An error of "0"
 * clears both input fields, and the bean's message is toasted whatever the outcome.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.ui.mine.bean.FeedbackBean;

/**
 * 网络处理类
 */
final class IdeaFeedbackHandler extends Handler {
    final IdeaFeedbackActivity activity;

    IdeaFeedbackHandler(IdeaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110:
                FeedbackBean feedbackBean = (FeedbackBean) msg.obj;
                if (!TextUtils.isEmpty(feedbackBean.getError()) && "0".equals(feedbackBean.getError())) {
                   activity.problemEdit.setText("");
                    activity.solutionText.setText("");
                }
                // This sits outside the if, so failures show their message too.
                Toast.makeText(activity, feedbackBean.getMsg(), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;

        }
    }


}
