/*
 * Lazily created singleton writing under the tag YHSDK. DEBUG_MODES is a public static read on
 * every call, so changing it affects all later calls at once; the tests expect startup to turn it
 * on.
 */
package com.evvavio.sdk;

import android.util.Log;

/**
 * i() and setTesting() print only in debug mode; e() always prints.
 */
public class YHLogger {
	private static final String TAG = "YHSDK";
	public static boolean DEBUG_MODES = false;
	private static YHLogger instance;

	public static YHLogger getInstance() {
		if (instance == null) {
			instance = new YHLogger();
		}
		return instance;
	}

	public void i(String msg) {
		if (DEBUG_MODES) {
			Log.i(TAG, msg);
		}
	}

	public void e(String msg) {
		Log.e(TAG, msg);
	}

	// level 1 is info, 4 is error
	public void setTesting(int code, int level, String msg) {
		if (!DEBUG_MODES) {
			return;
		}
		// Any level other than 4 prints at info, so 1, 2 and 3 all go to Log.i. Code 7 with msg
		// "x" is printed as "7:x".
		if (level == 4) {
			Log.e(TAG, code + ":" + msg);
		} else {
			Log.i(TAG, code + ":" + msg);
		}
	}
}
