/*
 * Closes the OnePiexlActivity it was built with whenever a broadcast it is registered for arrives,
 * ignoring the intent's contents.
 */
package hs.csc.com.am.ui.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
    final OnePiexlActivity activity;

    FinishReceiver(OnePiexlActivity onePiexlActivity) {
        activity = onePiexlActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
