/*
 * Gates all logging behind one static switch that starts off: each level's one-argument form looks
 * up its tag in TAGS by the shared index TAG, and its two-argument form passes the call on to
 * android.util.Log only while ENABLED is true.
 */
package com.altetor.util;

public class Log {

	/**
	 * Index into TAGS used by the one-argument methods: 0 picks V1, 1 picks HTTP and 2 picks UI;
	 * any other value makes those methods throw ArrayIndexOutOfBoundsException.
	 */
	public static int TAG = 0;

	private static boolean ENABLED = false;
	public static int TAG_DEFAULT = 0;
	public static int TAG_HTTP = 1;
	public static int TAG_UI = 2;

	public static void d(String msg) {
		d(TAGS[TAG], msg);
	}

	public static void d(String tag, String msg) {
		if (ENABLED) {
			android.util.Log.d(tag, msg);
		}
	}
	
	public static void e(String msg) {
		e(TAGS[TAG], msg);
	}
	
	public static void e(String tag, String msg) {
		if (ENABLED) {
			android.util.Log.e(tag, msg);
		}
	}

	public static void enable(boolean b) {
		ENABLED = b;
	}

	public static boolean enabled() {
		return ENABLED;
	}

	/**
	 * Uses msg as the log tag with a fixed message, and also prints the stack trace to standard
	 * error.
	 */
	public static void ex(String msg, Throwable t) {
		if (ENABLED) {
			android.util.Log.e(msg, "exception", t);
			t.printStackTrace();
		}
	}

	public static void i(String msg) {
		i(TAGS[TAG], msg);
	}

	public static void i(String tag, String msg) {
		if (ENABLED) {
			android.util.Log.i(tag, msg);

		}
	}

	public static void v(String msg) {

		v(TAGS[TAG], msg);
	}

	public static void v(String tag, String msg) {
		if (ENABLED) {
			android.util.Log.v(tag, msg);
		}
	}

	public static void w(String msg) {
		w(TAGS[TAG], msg);
	}

	public static void w(String tag, String msg) {
		if (ENABLED) {
			android.util.Log.w(tag, msg);
		}
	}
	
	public static String[] TAGS = {"V1", "HTTP", "UI"};
}
