/*
 * The AppCompatActivity version of the same base. Each instance joins ActivityStack on create and
 * leaves it on destroy, and it shares one progress dialog that is only touched on the UI thread.
 */
package app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.tools.ActivityStack;

public class BaseActivity2 extends AppCompatActivity
{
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
		// onDestroy runs on the UI thread, so runOnUiThread runs the dismissal at once. The dialog
		// is therefore gone before the activity leaves ActivityStack and super.onDestroy runs.
		dismissLoading();
		ActivityStack.removeActivity(this);
		super.onDestroy();
	}

	public void showLoading()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadingView == null) loadingView = ProgressDialog.show(BaseActivity2.this, null, "加载中...");
			}
		});
	}

	public void dismissLoading()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				if (loadingView != null) loadingView.dismiss();
				loadingView = null;
			}
		});
	}
}
