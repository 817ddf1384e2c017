/*
 * Base for plain activities. Each instance is added to ActivityStack when created and removed when
 * destroyed. It also keeps at most one progress dialog, which it shows and dismisses on the UI
 * thread, so worker threads can call both methods.
 */
package app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import app.tools.ActivityStack;

public class BaseActivity extends Activity
{
	/**
	 * This is null whenever no dialog is showing. It is read and written only inside runOnUiThread
	 * tasks, which is why a second show call does not stack a new dialog.
	 */
	private ProgressDialog loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityStack.addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		dismissLoadingView();
		ActivityStack.removeActivity(this);
		super.onDestroy();
	}

	public void showLoadingView()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadingView == null) loadingView = ProgressDialog.show(BaseActivity.this, null, "加载中...");
			}
		});
	}

	public void dismissLoadingView()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadingView != null) loadingView.dismiss();
				loadingView = null;
			}
		});
	}
}
