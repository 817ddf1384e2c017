/*
 * Main-thread handler for the server's page-version reply, which H5Updater requests with code 110.
 * On success it takes the version from the returned address, starts DownLoadService when that
 * version differs from the stored one, and stores it. On failure it shows the server's message as
 * a toast.
 */
package app.tools;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.service.DownLoadService;
import hs.csc.com.am.ui.home.bean.NewH5Bean;
import hs.csc.com.am.util.FileUtil;
import hs.csc.com.am.util.PreferenceHelper;

final class H5UpdateHandler extends Handler
{
	final H5Updater owner;
	H5UpdateHandler(H5Updater owner){
		super();
		this.owner=owner;
	}
	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			case 110:
			{
				NewH5Bean newH5 = (NewH5Bean) msg.obj;
				// Only an error value of exactly "0" counts as success. Every other value goes to
				// the toast.
				if (!TextUtils.isEmpty(newH5.getError()) && "0".equals(newH5.getError()))
				{
					try {
						// The version is the text between the first and second '='. For example,
						// "…?v=12" gives "12". Data with no '=' throws
						// ArrayIndexOutOfBoundsException, which is caught below, so nothing is
						// started or stored.
						String newVersion = newH5.getData().split("=")[1];
						String currentVersion=owner.prefs.getString("h5Version", FileUtil.getMetaDataString(owner.context, "h5Version"));
						if (!newVersion.equals(currentVersion))
						{
							Intent it = new Intent(owner.context, DownLoadService.class);
							it.putExtra("url", newH5.getData());
							it.putExtra("h5Version", newVersion);
							owner.context.startService(it);
						}
						// h5Version is written here before any download has finished.
						// DownLoadService writes it again when it succeeds.
						SharedPreferences.Editor editor = PreferenceHelper.getInstance(owner.context).sharedPreferences.edit();
				        if (editor != null) {
				        	editor.putString("h5Version", newVersion);
				        	editor.commit();
				        }
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				else
				{
					Toast.makeText(owner.context, newH5.getMsg(), Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}
}
