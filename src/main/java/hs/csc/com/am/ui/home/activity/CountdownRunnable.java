/*
 * Counts the splash screen down on whatever thread runs it: each loop posts the tick index to
 * countdownHandler, sleeps a second, and repeats while the shared waiting flag stays true.
 */
package hs.csc.com.am.ui.home.activity;

import android.os.Message;

/**
 * 倒计时线程
 */
final class CountdownRunnable implements Runnable {
    /**
     * Sends one tick a second to countdownHandler and navigates on the sixth tick.
     */
    final StartActivity activity;

    CountdownRunnable(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public final void run() {
        try {
            int i = 0;
            do {
                // Ticks 0 to 4 only update the text; tick 5 also clears waiting and navigates, so
                // the loop ends after that sleep.
                if (i < 5) {
                    // 更新UI中的倒计数字
                    Message message = activity.countdownHandler.obtainMessage(1, i, -1);
                    activity.countdownHandler.sendMessage(message);
                } else {
                    // 更新UI中的倒计数字
                    Message message = activity.countdownHandler.obtainMessage(1, i, -1);
                    activity.countdownHandler.sendMessage(message);
                    // 结束倒计时
                    activity.waiting = false;
                    activity.goToNextScreen();
                }
                // 线程休眠1秒
                Thread.sleep(1000L);
                i++;
            } while (activity.waiting);
        } catch (Exception e) {
            // An interrupted sleep lands here and ends the countdown without navigating.
            e.printStackTrace();
        }
    }
}
