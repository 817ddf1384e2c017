package hs.csc.com.am.ui.home.activity;

import android.os.Handler;
import android.os.Message;

import hs.csc.com.am.R;

/**
 * 倒计时Handler
 */
final class CountdownHandler extends Handler {
    final StartActivity activity;

    CountdownHandler(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1 :
                // 更新倒计数字
                int count = msg.arg1;
                if (null != activity.countdownText) {
                    // arg1 counts ticks from 0, so tick 0 shows 5 and tick 5 shows 0, followed by
                    // the countdown_skip text.
                    activity.countdownText.setText((5 - count) + activity.getString(R.string.countdown_skip));
                }
                break;
        }
    }
}
