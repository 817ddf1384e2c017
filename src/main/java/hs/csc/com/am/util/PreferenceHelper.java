/*
 * Keeps one process-wide handle on the default SharedPreferences and reads launch, login and
 * DES-encrypted values from it. The instance is built from the application context, so it outlives
 * any Activity that first requested it.
 */
package hs.csc.com.am.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 最初的加载
 */
public final class PreferenceHelper {
	private static PreferenceHelper						instance;

	public SharedPreferences							sharedPreferences;

	private PreferenceHelper(Context context) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static PreferenceHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceHelper(context.getApplicationContext());
		}

		return instance;
	}

	public final boolean isFirstLaunch() {
		final int defValue = 1;
		// A missing key counts as first launch; only a stored 0 makes this false.
		return this.sharedPreferences.getInt("isfirst", defValue) != 0;
	}

	public final boolean isLoggedIn() {
		// Missing key defaults to 0, so an unset flag reads as logged out.
		return sharedPreferences.getInt("login", 0) != 0;
	}

	public final String readDesEncryptedString() {
		String loaded = "";
		try {
			String text = this.sharedPreferences.getString("", "");
			byte data[] = new byte[text.length() / 2];
			// Each pair of hex characters becomes one byte, e.g. "4f" gives 79; an odd trailing
			// character is dropped.
			for (int i = 0; i < (data.length); i++) {
				data[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec keySpec = new DESKeySpec("".getBytes("UTF-8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			IvParameterSpec iv = new IvParameterSpec("".getBytes("UTF-8"));
			cipher.init(Cipher.DECRYPT_MODE, key, iv);

			byte[] pPlaintext = cipher.doFinal(data);
			// Decodes with the platform default charset; any failure is logged and loaded keeps
			// its initial value.
			loaded = new String(pPlaintext);
		} catch (Exception e) {

			e.printStackTrace();

		}

		return loaded;
	}
}
