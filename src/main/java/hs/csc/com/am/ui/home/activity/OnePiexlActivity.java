/*
 * Shrinks its own window to one pixel at the top-left corner. It registers FinishReceiver for the
 * "finish" action and unregisters it on destroy.
 */
package hs.csc.com.am.ui.home.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 一像素页：灭屏时保持进程在前台，亮屏时收到 "finish" 广播关闭
 */
public class OnePiexlActivity extends Activity {
    private FinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // START|TOP with x and y at 0 pins the window to the corner, and a width and height of 1
        // make it a single pixel.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        finishReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter("finish");
        // On API 33 and above, RECEIVER_NOT_EXPORTED limits the "finish" broadcast to senders
        // inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(finishReceiver, filter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(finishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // finishReceiver is always set in onCreate, so this unregister pairs with that
        // registration.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
