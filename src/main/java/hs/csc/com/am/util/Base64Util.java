/*
 * Converts a bitmap to Base64 text by compressing it to JPEG and encoding the bytes, and decodes
 * Base64 text back to raw bytes. The encoder emits four characters per three bytes, pads a short
 * tail with '=' and inserts a space after every fifteenth group; the decoder skips any character
 * at or below ' ', so those spaces do not break decoding.
 */
package hs.csc.com.am.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片转成base64码解码
 */
public final class Base64Util {


	private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/**
	 * Inverse of alphabet: returns the 6-bit index of a character, e.g. 'a' gives 26 and '5' gives
	 * 57; '=' gives 0 so a padded group still yields a value, and any other character throws.
	 */
	private static int decodeChar(char c)
	{
		if (c >= 'A' && c <= 'Z') return c - 'A'; //65
		if (c >= 'a' && c <= 'z') return c - 'a' + 26; //97
		if (c >= '0' && c <= '9') return c - '0' + 26 + 26; //48
		switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0; // '==' or '='
			default:
				throw new RuntimeException("unexpected code: " + c);
		}
	}

	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			// JPEG at quality 70; if compression or encoding throws, result stays null.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

			baos.flush();
			baos.close();
			// Closing a ByteArrayOutputStream keeps its buffer, so toByteArray still returns the
			// compressed bytes.
			result = Base64Util.encodeBase64(baos.toByteArray());
		} catch (Exception e) {
		} finally {
			try {
				baos.flush();
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private static String encodeBase64(byte[] bin) {

		StringBuffer base64 = new StringBuffer(bin.length * 3 / 2);
		int wrapLen = 14;
		int wrapPos = 0;
		Log.i("", ">>>>>>" + bin.toString());
		int idx = bin.length - 3;
		int i = 0;
		for (; i <= idx; ) {
			// 3个字节组成24位，拆成4个6位的字符
			int bits24 = (bin[i++] & 0xFF) << 16 | (bin[i++] & 0xFF) << 8 | (bin[i++] & 0xFF);
			Log.i("", ">>>>>>" + bits24 + "|" + alphabet[bits24 >> 18 & 0x3F] + "|" + alphabet[bits24 >> 12 & 0x3F] + "|" + alphabet[bits24 >> 6 & 0x3F] + "|" + alphabet[bits24 & 0x3F]);
			// For bytes 0x4D 0x61 0x6E, bits24 is 0x4D616E and the four indices are 19, 22, 5 and
			// 46, giving "TWFu".
			base64.append(alphabet[bits24 >> 18 & 0x3F]);
			base64.append(alphabet[bits24 >> 12 & 0x3F]);
			base64.append(alphabet[bits24 >> 6 & 0x3F]);
			base64.append(alphabet[bits24 & 0x3F]);
			// 每输出15组后插入一个空格
			if (wrapPos++ >= wrapLen) {
				base64.append(" ");
				wrapPos = 0;
			}
		}
		// Two leftover bytes give three characters plus one '=', one leftover byte gives two plus
		// "=="; an empty array skips both branches and yields an empty string.
		if (i == (bin.length - 2)) {
			int bits24 = (bin[i++] & 0xFF) << 16 | ((bin[i++] & 0xFF) << 8);
			base64.append(alphabet[bits24 >> 18 & 0x3F]);
			base64.append(alphabet[bits24 >> 12 & 0x3F]);
			base64.append(alphabet[bits24 >> 6 & 0x3F]);
			base64.append("=");
		} else if (i == (bin.length - 1)) {
			int bits24 = ((bin[i++] & 0xFF) << 16);
			base64.append(alphabet[bits24 >> 18 & 0x3F]);
			base64.append(alphabet[bits24 >> 12 & 0x3F]);
			base64.append("==");
		}
		return base64.toString();
	}

	private static void decodeToStream(String base64, OutputStream out)
			throws IOException {
		int i = 0;
		int len = base64.length();
		int r;
		while (true) {
			while (i < len && base64.charAt(i) <= ' ') i++;
			if (i == len)
				break;
			// Each group needs four characters; a shorter final group makes charAt throw
			// StringIndexOutOfBoundsException.
			int tri = (decodeChar(base64.charAt(i)) << 18)
					+ (decodeChar(base64.charAt(i + 1)) << 12)
					+ (decodeChar(base64.charAt(i + 2)) << 6)
					+ (decodeChar(base64.charAt(i + 3)));
			r = (tri >> 16) & 255;
			out.write(r);
			// '=' in the third or fourth place ends decoding after one or two bytes, so text after
			// a padded group is ignored; "TWE=" yields 0x4D and 0x61.
			if (base64.charAt(i + 2) == '=')
				break;
			r = (tri >> 8) & 255;
			out.write(r);
			if (base64.charAt(i + 3) == '=')
				break;
			r = tri & 255;
			out.write(r);
			i += 4;
		}
	}

	public static byte[] decodeBase64(String base64) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			decodeToStream(base64, baos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] bytes = baos.toByteArray();
		try {
			baos.close();
		} catch (IOException e) {
			System.err.println("Error while decoding BASE64: " + e.toString());
		}
		return bytes;
	}

}
