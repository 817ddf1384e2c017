/*
 * Reacts to screen-off and screen-on broadcasts. When the screen turns off, it starts
 * OnePiexlActivity in a new task. When it turns on, it broadcasts "finish" and sends the user to
 * the home screen. The system delivers these two screen actions only to receivers registered in
 * code.
 */
package hs.csc.com.am.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hs.csc.com.am.ui.home.activity.OnePiexlActivity;
import hs.csc.com.am.util.Logger;

public class OnePixelReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.tag();
		Logger.info();
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			// keep a one-pixel activity in front while the screen is off
			Intent onePixelIntent=new Intent(context,OnePiexlActivity.class);
			// NEW_TASK is required because a receiver's Context is not an Activity, so
			// startActivity would otherwise throw.
			onePixelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Logger.tag();
			Logger.info();
			context.startActivity(onePixelIntent);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			// The plain "finish" action is sent before going home. Whatever listens for it must
			// register that action itself.
			context.sendBroadcast(new Intent("finish"));
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);  
		    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);  
		    homeIntent.addCategory(Intent.CATEGORY_HOME);  
		    Logger.tag();
			Logger.info();
		    context.startActivity(homeIntent);
		}
	}
}
