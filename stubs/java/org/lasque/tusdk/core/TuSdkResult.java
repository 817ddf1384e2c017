// Stand-in for the TuSdk result: the picture a component produced, as a JPEG file in the app's cache.
package org.lasque.tusdk.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TuSdkResult {
    public Bitmap image;
    public File imageFile;
    public ImageSqlInfo imageSqlInfo;

    public static class ImageSqlInfo {
        public String path;
    }

    /** Writes bmp (its centre square when square is set) to a new cache file; null if that fails. */
    public static TuSdkResult of(Context context, Bitmap bmp, boolean square) {
        if (bmp == null) return null;
        if (square) {
            int s = Math.min(bmp.getWidth(), bmp.getHeight());
            bmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - s) / 2, (bmp.getHeight() - s) / 2, s, s);
        }
        TuSdkResult result = new TuSdkResult();
        try {
            result.imageFile = File.createTempFile("tusdk", ".jpg", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(result.imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            return null;
        }
        result.imageSqlInfo = new ImageSqlInfo();
        result.imageSqlInfo.path = result.imageFile.getPath();
        return result;
    }
}
