/*
 * Finishes a doPostJson call. A reply with a 2xx status is decoded with the shared Gson into
 * responseClass and sent to the Handler under the caller's what code. A failed call, a non-2xx
 * status or a body that does not parse is sent as -4, and a null result is sent as -3. Afterwards
 * the loading view that doPostJson showed is dismissed on the base activity.
 */
package hs.csc.com.am.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.base.BaseActivity;
import app.base.BaseActivity2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import hs.csc.com.am.util.Logger;

import java.io.IOException;

final class JsonCallback implements Callback{
    final HttpClient outer;
    final Context context;
    final boolean showLoading;
    final Handler handler;
    final Class responseClass;
    final int what;
     /**
      * All values come from doPostJson. The handler must not be null, since every path sends it a
      * message.
      */
     JsonCallback(HttpClient httpClient, Context context, boolean showLoading, Handler handler, Class responseClass, int what){
    	 outer=httpClient;
    	 this.context=context;
    	 this.showLoading=showLoading;
    	 this.handler=handler;
    	 this.responseClass=responseClass;
    	 this.what=what;
     }
	@Override
	public void onFailure(Call call, IOException e) {
		 if (context != null && context instanceof BaseActivity && showLoading && !((Activity) context).isFinishing()) {
             ((BaseActivity) context).dismissLoadingView();
         }
		  if(context!=null&&context instanceof BaseActivity2&&showLoading&&!((Activity) context).isFinishing()){
         	((BaseActivity2)context).dismissLoading();
         }
	        // The IOException goes in msg.obj, so the receiver can show or log the cause for code
	        // -4.
	        Message msg = handler.obtainMessage(-4, e);
	        handler.sendMessage(msg);
	        if (context != null && context instanceof BaseActivity && showLoading && !((Activity) context).isFinishing()) {
	            ((BaseActivity) context).dismissLoadingView();
	        }
	        if(context!=null&&context instanceof BaseActivity2&&showLoading&&!((Activity) context).isFinishing()){
         	((BaseActivity2)context).dismissLoading();
         }
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(Call call, Response response) throws IOException {
		 // A non-2xx status closes the reply and goes the way of onFailure: -4 and the loading
		 // view dismissed.
		 if (!response.isSuccessful()) { response.close(); onFailure(call, new IOException("Unexpected code " + response)); return; }
	      		// This reads the whole body into memory as a String. The body can be read only
	      		// once, so the same string is used for the parse below.
	      		String body = response.body().string();
				Logger.beginEntry();
				// the message is assembled but not handed to the logger
				new StringBuilder("Requesturl:").append(responseClass).append("  ----请求数据===----   ").append(body);
				Logger.endEntry();
				Object resultObj;
				try {
					// Gson returns null for an empty body, which is reported as -3. A parse
					// exception is reported as -4 like a failure, and the loading view is still
					// dismissed below.
					resultObj = HttpClient.gson.fromJson(body, responseClass);
					if (resultObj != null) {
						// The decoded object goes in msg.obj, and the receiver casts it back to
						// the responseClass it passed in.
						Message msg = handler.obtainMessage(what, resultObj);
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(-3);
					}

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(-4, new IOException(e)));
				}

				// This runs after every outcome of the try block, so the loading view is dismissed
				// whether the parse worked, gave null or threw.
				if (context != null && context instanceof BaseActivity && showLoading && !((Activity) context).isFinishing()) {
		            ((BaseActivity) context).dismissLoadingView();
		        }
				 if(context!=null&&context instanceof BaseActivity2&&showLoading&&!((Activity) context).isFinishing()){
	         	((BaseActivity2)context).dismissLoading();
	         }
		
	}
}
