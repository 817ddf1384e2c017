/*
 * IntentService that downloads the page archive named by the url extra into files/dist.zip. It
 * then sets downloadComplete and h5Version in the "cschsam" preferences file and broadcasts a
 * completion action. H5Initializer and H5Updater unpack the file once they see the flag. Intents
 * are handled one at a time on a worker thread, so two downloads never write dist.zip at once.
 */
package hs.csc.com.am.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import hs.csc.com.am.util.Logger;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownLoadService extends IntentService
{

    public DownLoadService()
    {
        // The name given here is used for the worker thread.
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        String downUrl = intent.getStringExtra("url");
        Log.v("abc", "download start");
        Logger.tag();
		Logger.debug();
        try
        {
            // A null or malformed url throws MalformedURLException, which is an IOException and is
            // caught below.
            URL url = new URL(downUrl);
            URLConnection conn = url.openConnection();
            conn.connect();
            conn.getContentLength();
            InputStream is = new BufferedInputStream(conn.getInputStream());
            // Overwrites any earlier archive.
            OutputStream os = new FileOutputStream(getFilesDir().getAbsolutePath() + "/dist.zip");
            byte[] buff = new byte[1024];
            int hasread = 0;
            // read returns -1 at the end of the stream. Writing only hasread bytes keeps a short
            // final chunk from being padded with stale buffer data.
            while ((hasread = is.read(buff)) != -1)
            {
                os.write(buff, 0, hasread);
            }
            os.flush();
            os.close();
            is.close();
            // The flag is written only after the whole stream has been copied and closed. An
            // exception before this point leaves the preferences untouched.
            SharedPreferences sharedPreferences = getSharedPreferences("cschsam", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("downloadComplete", true);
            editor.putString("h5Version", intent.getStringExtra("h5Version"));
            editor.commit();
            getApplicationContext().sendBroadcast(new Intent("com.csc.aolaigo.updateh5compoleted.ACTION"));

            Log.v("abc", "download end");
            Logger.tag();
    		Logger.debug();
    		System.out.println("h5下载完成--");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

}
