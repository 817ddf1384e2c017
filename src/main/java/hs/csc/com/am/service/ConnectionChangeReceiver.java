/*
 * Keeps AppGlobals.networkConnected in step with connectivity broadcasts. Every broadcast sets the
 * flag true or false, not only when the state changes.
 */
package hs.csc.com.am.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tools.AppGlobals;
import hs.csc.com.am.util.NetworkUtil;

public class ConnectionChangeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkUtil.isNetworkConnected(context.getApplicationContext());
        if(isConnected ){
        	AppGlobals.networkConnected = true;
        }else{
        	AppGlobals.networkConnected = false;
        }
	}

}
