/*
 * Application class that forwards attach, create and configuration events to YHSDK, installs crash
 * handling, and keeps a list of registered activities so exit can finish them all before killing
 * the process. Uncaught exceptions go to AppUncaughtExceptionHandler. writeErrorLog turns a
 * throwable's stack trace into text, appends it to a log file on external storage and sends it
 * through ReQueenApi.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Environment;

import com.evvavio.sdk.application.CrashHandler;
import com.evvavio.sdk.verify.ReQueenApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class YHApplication extends Application {
	/**
	 * Filled by addActivity and emptied by removeActivity; exit finishes each non-null entry.
	 */
	private ArrayList<Activity> activities = new ArrayList<Activity>();
	private Thread.UncaughtExceptionHandler exceptionHandler = new AppUncaughtExceptionHandler(this);
	
	// Starts the launcher activity of the given installed package
	static void launchApp(YHApplication application, String packageName) throws PackageManager.NameNotFoundException {
		PackageInfo packageInfo = application.getPackageManager().getPackageInfo(packageName, 0);
		Intent queryIntent = new Intent(Intent.ACTION_MAIN, null);
		queryIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		queryIntent.setPackage(packageInfo.packageName);
		Iterator<ResolveInfo> resolveInfos = application.getPackageManager().queryIntentActivities(queryIntent, 0).iterator();
		ResolveInfo info = resolveInfos.hasNext() ? resolveInfos.next() : null;
		if (info != null) {
			String launchPackageName = info.activityInfo.packageName;
			String className = info.activityInfo.name;
			Intent launchIntent = new Intent(Intent.ACTION_MAIN);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			launchIntent.setComponent(new ComponentName(launchPackageName, className));
			// NEW_TASK is needed because the start comes from an application context rather than
			// an activity.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			application.startActivity(launchIntent);
		}
	}
	
	public void addActivity(Activity activity) {
		this.activities.add(activity);
	}
	
	public void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		YHSDK.getInstance().onAppAttachBaseContext(this, context);
	}
	
	public void exit() {
		Iterator<Activity> iterator = this.activities.iterator();

		while (true) {
			if (!iterator.hasNext()) {
				// The process is killed only after every listed activity has been asked to finish.
				android.os.Process.killProcess(android.os.Process.myPid());
				return;
			}

			Activity activity = iterator.next();

			if (activity != null) {
				activity.finish();
			}
		}
	}

	/**
	 * Returns the package name of the most recent task's top activity, or null when no task is
	 * returned.
	 */
	protected String getTopActivity(Context context) {
		String strPackageName = null;

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		
		if (activityManager.getRunningTasks(1) != null && !activityManager.getRunningTasks(1).isEmpty()) {
			ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);

			strPackageName = info.topActivity.getPackageName();// get package name
		}
		return strPackageName;
	}
	
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		YHSDK.getInstance().onAppConfigurationChanged(this, configuration);
	}

	public void onCreate() {
		super.onCreate();
		// The default handler is installed before YHSDK.onAppCreate runs, so a crash inside that
		// call is already routed to it.
		Thread.setDefaultUncaughtExceptionHandler(this.exceptionHandler);
		YHSDK.getInstance().onAppCreate(this);
		
	    CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(this);
	}

	public void removeActivity(Activity activity) {
		this.activities.remove(activity);
	}
	
	private static final String LOG_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/immqy/log/";
	/**
	 * Computed once when the class loads, so every error in one process run appends to the same
	 * file, named by that moment's timestamp.
	 */
	private static final String LOG_FILE_NAME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).format(new Date()) + "_immy.txt";
	/**
	 * 根据Exception写错误日志
	 */
	protected void writeErrorLog(Throwable throwable) {
		// The stack trace is first rendered into memory through a PrintStream over a byte buffer;
		// both streams are closed in finally even if printing fails.
		String sLogMsg = null;
		PrintStream ps = null;
		ByteArrayOutputStream bs = null;
		
		try {
			 bs = new ByteArrayOutputStream();
			 ps = new PrintStream(bs);
			 throwable.printStackTrace(ps);
			 sLogMsg = new String(bs.toByteArray());
		} catch (Exception e) {
			YHLogger.getInstance().e("-->" + e.getMessage());
		}finally{
			try {
				if(null != ps) {
					ps.close();
				}
				if(null != bs) {
					bs.close();
				}
			} catch (Exception e) {
				YHLogger.getInstance().e("-->" + e.getMessage());
			}
		}
		
		try {
			// The text is sent to YHLogger, then appended to LOG_FILE_NAME under LOG_DIR, and the
			// directory is created if it is missing.
			YHLogger.getInstance().setTesting(4086,4, "···:\n" + sLogMsg);
			File dir = new File(LOG_DIR);
			if(!dir.exists()) {
				dir.mkdirs();
			}
			
			File file = new File(dir, LOG_FILE_NAME);
			try (FileOutputStream fos = new FileOutputStream(file, true)) {
				fos.write(sLogMsg.getBytes());
			}
			// The calling thread blocks for five seconds before the text is sent through
			// ReQueenApi.
			Thread.sleep(5000);
			ReQueenApi.writeLogRequest("处置信息:\n" + sLogMsg);
			
		} catch (FileNotFoundException e) {
			YHLogger.getInstance().e("-->" + e.getMessage());
		} catch (IOException e) {
			YHLogger.getInstance().e("-->" + e.getMessage());
		}catch(Exception e){
			YHLogger.getInstance().e("-->" + e.getMessage());
		}
	}
}
