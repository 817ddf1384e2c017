/*
 * Turns Base64 text or an image file into a Bitmap, using Base64Util for the text and a two-pass
 * decode with a sample size for files.
 */
package hs.csc.com.am.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**************************************************************
 * explanation: 图片
 */
public final class BitmapUtil {

	/**
	 * bitmap转换
	 *
	 * @param bitmapString
	 * @return
	 */
	public static Bitmap decodeBase64ToBitmap(String bitmapString) {
		Bitmap bitmap = null;
		try {
			byte[] bytes = Base64Util.decodeBase64(bitmapString);
			// bitmap stays null if Base64Util throws, and decodeByteArray itself returns null for
			// data it cannot decode.
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 用来加载bitmap的方法，按100像素计算采样率
	 *
	 * @param filepath
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(final String filepath, int desiredSize) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// First pass fills only outWidth and outHeight, without allocating pixels.
		BitmapFactory.decodeFile(filepath, options);
		//获取bitmap实际宽高
		final int imageWidth = options.outWidth;
		final int imageHeight = options.outHeight;
		//计算采样率,取最大的
		int inSampleSize = Math.max(imageWidth / 100, imageHeight / 100);
		if (inSampleSize == 0) {
			inSampleSize = 1;
		} else {
			// Raises the rate when the sampled side would still exceed 100 px; the height check
			// sees the already raised value. E.g. 450x250 gives 4, width 450/4=112 raises it to 5,
			// height 250/5=50 leaves it; under 100 px on both sides, 0 becomes 1.
			if (inSampleSize > 1 && imageWidth > 100 && imageWidth / inSampleSize > 100) {
				inSampleSize += 1;
			}
			if (inSampleSize > 1 && imageHeight > 100 && imageHeight / inSampleSize > 100) {
				inSampleSize += 1;
			}
		}

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filepath, options);
	}

}
