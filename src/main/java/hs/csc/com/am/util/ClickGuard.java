/*
 * Reports a click as fast when it comes within 1500 ms of the last accepted one; only accepted
 * clicks move the timestamp.
 */
package hs.csc.com.am.util;

/**************************************************************
 * description:按下保护
 */
public final class ClickGuard {
	/**
	 * 上一次点击时间
	 */
	private static long lastClickTime;

	/**
	 * 是否快速点击
	 *
	 * @return
	 */
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		if ((time - lastClickTime) < 1500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
