/*
 * Takes effect only after init. The message is built from the thread name and
 * Log.getStackTraceString and goes through YHLogger.e. When no earlier handler was recorded, the
 * exception is only logged.
 */
package com.evvavio.sdk.application;

import android.content.Context;
import android.util.Log;

import com.evvavio.sdk.YHLogger;

/**
 * Logs every uncaught exception, then hands it on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		// This must run before the next line. Reversed, or run twice, init would record this
		// handler itself and call itself on every crash.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		YHLogger.getInstance().e("uncaught exception in " + thread.getName() + ":\n" + Log.getStackTraceString(throwable));
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, throwable);
		}
	}
}
