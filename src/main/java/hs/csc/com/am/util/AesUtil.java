/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding and renders the result as uppercase
 * hex, and reverses that path for decryption: hex to bytes, decrypt, then UTF-8 decode. Both
 * public methods catch every exception, including the IllegalArgumentException that hexToBytes
 * throws for an empty input.
 */
package hs.csc.com.am.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public final class AesUtil {
	/**
	 * AES加密
	 *
	 * @param plainText
	 * @return 十六进制大写密文，失败时为空字符串
	 */
	public static String encryptAes(String plainText) {
		String result = "";
		try {
			byte[] rawKey = {};

			SecretKeySpec secretKeySpec = new SecretKeySpec(rawKey, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
			byte[] encrypted = cipher.doFinal(plainText.getBytes("utf-8"));
			result = toHexString(encrypted).toUpperCase();
		} catch (Exception ex) {
		}
		return result;
	}

	private static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
			// "ffffffff"; a single digit such as "a" for 10 is padded to "0a" so every byte takes
			// two characters.
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}

	/**
	 * AES解密
	 *
	 * @param cipherText 十六进制密文
	 * @return 明文，失败时为空字符串
	 */
	public static String decryptAes(String cipherText) {
		String originalString = "";
		try {
			byte[] rawKey = {};

			SecretKeySpec secretKeySpec = new SecretKeySpec(rawKey, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] original = cipher.doFinal(hexToBytes(cipherText));
			originalString = new String(original, "utf-8");
		} catch (Exception ex) {
		}
		return originalString;
	}

	private static byte[] hexToBytes(String hexString) {
		if (hexString.isEmpty())
			throw new IllegalArgumentException("this hexString must not be empty");

		// Lowercasing lets the uppercase output of encryptAes, or mixed case, parse the same; an
		// odd-length input drops its last character because the length is halved with floor, e.g.
		// "1F" gives one byte 0x1F.
		hexString = hexString.toLowerCase();
		final byte[] byteArray = new byte[hexString.length() / 2];
		int k = 0;
		for (int i = 0; i < byteArray.length; i++) {
			byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
			byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
			byteArray[i] = (byte) (high << 4 | low);
			k += 2;
		}
		return byteArray;
	}
}
