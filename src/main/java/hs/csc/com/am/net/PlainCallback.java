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

import java.io.IOException;

/**
 * Completes a get call. It uses the same codes as JsonCallback: what with the parsed object, -3
 * for null and -4 for failure (no connection, a non-2xx status or a body that does not parse).
 */
final class PlainCallback implements Callback{
    final HttpClient outer;
    final Handler handler;
    final Context context;
    final boolean showLoading;
    final Class responseClass;
    final int what;
     PlainCallback(HttpClient httpClient, Handler handler, Context context, boolean showLoading, Class responseClass, int what){
    	 outer=httpClient;
    	 this.handler=handler;
    	 this.context=context;
    	 this.showLoading=showLoading;
    	 this.responseClass=responseClass;
    	 this.what=what;
     }
     @Override
     public void onFailure(Call call, IOException e) {
         Message msg = handler.obtainMessage(-4, e);
         handler.sendMessage(msg);
         // This check accepts any Activity, but only a BaseActivity gets dismissLoadingView.
         if (context != null && context instanceof android.app.Activity && showLoading && !((Activity) context).isFinishing()) {
             if (context instanceof BaseActivity) {
                 ((BaseActivity) context).dismissLoadingView();
             }
         }
         if(context!=null&&context instanceof BaseActivity2&&showLoading&&!((Activity) context).isFinishing()){
       	((BaseActivity2)context).dismissLoading();
       }
     }

     @Override
     public void onResponse( Call request, Response response) throws IOException {
	          // A non-2xx status closes the reply and goes the way of onFailure: -4 and the loading
	          // view dismissed.
	          if (!response.isSuccessful()) { response.close(); onFailure(request, new IOException("Unexpected code " + response)); return; }
	          
				Object resultObj;
				// A body that is not JSON of the expected type also goes the way of onFailure.
				try {
					resultObj = HttpClient.gson.fromJson(response.body().string(), responseClass);
				} catch (RuntimeException e) {
					onFailure(request, new IOException(e));
					return;
				}
				if (resultObj != null) {
					Message msg = handler.obtainMessage(what, resultObj);
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(-3);
				}

				if (context != null && context instanceof android.app.Activity && showLoading
						&& !((Activity) context).isFinishing()) {
					if (context instanceof BaseActivity) {
						((BaseActivity) context).dismissLoadingView();
					}
				}
				  if(context!=null&&context instanceof BaseActivity2&&showLoading&&!((Activity) context).isFinishing()){
	         	((BaseActivity2)context).dismissLoading();
	         }

     }
   
}
