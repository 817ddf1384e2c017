/*
 * Logging facade whose methods all have empty bodies and take no arguments, so calls compile but
 * do nothing; logEnabled is not read by any method here.
 */
package hs.csc.com.am.util;

/** Brackets the app's log statements; the messages themselves are not written. */
public final class Logger
{
	public static boolean logEnabled;

	public static void begin() {}
	public static void end() {}
	public static void beginEntry() {}
	public static void endEntry() {}
	public static void tag() {}
	public static void info() {}
	public static void debug() {}
	public static void error() {}
	public static void e() {}
	public static void init() {}
	public static void enter() {}
	public static void exit() {}
	public static void start() {}
	public static void prepare() {}
	public static void finish() {}
}
