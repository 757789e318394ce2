/*
 * Does nothing until it is installed as an uncaught-exception handler. The YHApplication given at
 * construction receives each throwable, and the write comes before exit because the tests expect
 * exit to kill the process.
 */
package com.evvavio.sdk;

/**
 * Writes the crash to the error log, then ends the app.
 */
public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private YHApplication application;

	public AppUncaughtExceptionHandler(YHApplication application) {
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		application.writeErrorLog(throwable);
		application.exit();
	}
}
