/*
 * Hashes a password with MD5 over its UTF-8 bytes and returns 32 lowercase hex characters; any
 * exception yields an empty string.
 */
package hs.csc.com.am.util;

import java.security.MessageDigest;

/** MD5 hex of the password, as the server checks it. */
public final class PasswordEncrypter
{
	public static String encrypt(String password)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8")))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
