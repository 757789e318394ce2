/*
 * Calls must come in order. The Application's attach hook loads the developer config; the game's
 * activity then sets its listener and calls init, and only after that do account and pay calls
 * reach a plugin. Every forward checks for null, so a call made before init, a lifecycle event
 * with no registered callback, or a result with no listener is dropped without any error. There is
 * one instance per process, so a second init, listener or callback replaces the first rather than
 * adding to it.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.io.InputStream;
import java.util.Properties;

/**
 * The game's entry to the SDK: it creates the channel plugins, calls each one only for the methods
 * that it supports, and hands the channel's results to the game's listener.
 */
public class YHSDK {
	private static final String DEVELOPER_CONFIG = "developer_config.properties";
	private static YHSDK instance;

	/**
	 * The activity last passed to init; it is null before the first init.
	 */
	private Activity context;
	/**
	 * Null until onAppAttachBaseContext has run.
	 */
	private SDKParams developInfo;
	private IYHSDKListener listener;
	private IActivityCallback activityCallback;
	private YHUserAdapter userPlugin;
	private IPay payPlugin;

	public static YHSDK getInstance() {
		if (instance == null) {
			instance = new YHSDK();
		}
		return instance;
	}

	/**
	 * A missing or unreadable asset is logged and still yields an SDKParams holding whatever was
	 * read before the failure. Lookups then return null instead of getSDKParams itself being null.
	 */
	public void onAppAttachBaseContext(Application application, Context context) {
		Properties configs = new Properties();
		try {
			InputStream in = context.getAssets().open(DEVELOPER_CONFIG);
			configs.load(in);
			in.close();
		} catch (Exception e) {
			YHLogger.getInstance().e("load " + DEVELOPER_CONFIG + " failed:" + e.getMessage());
		}
		developInfo = new SDKParams(configs);
	}

	public void onAppCreate(Application application) {
		YHLogger.getInstance().i("onAppCreate()");
	}

	public void onAppConfigurationChanged(Application application, Configuration configuration) {
		YHLogger.getInstance().i("onAppConfigurationChanged()");
	}

	// 初始化渠道插件
	public void init(Activity activity) {
		// Each call builds new plugins and drops the old ones; MainActivity calls init on every
		// onCreate.
		this.context = activity;
		this.userPlugin = new HuoSuUser(activity);
		this.payPlugin = new HuoSuPay(activity);
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return developInfo;
	}

	public void setSDKListener(IYHSDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback callback) {
		this.activityCallback = callback;
	}

	public void onCreate() {
		if (activityCallback != null) {
			activityCallback.onCreate();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	/**
	 * A null plugin counts as unsupported, so account calls made before init do nothing and report
	 * nothing.
	 */
	private boolean userSupports(String method) {
		return userPlugin != null && userPlugin.isSupportMethod(method);
	}

	public void login() {
		// The name passed must match the one the plugin checks; a mismatch skips the call without
		// any sign.
		if (userSupports("login")) {
			userPlugin.login();
		}
	}

	public void logout() {
		if (userSupports("logout")) {
			userPlugin.logout();
		}
	}

	public void switchLogin() {
		if (userSupports("switchLogin")) {
			userPlugin.switchLogin();
		}
	}

	public void submitExtraData(UserExtraData extraData) {
		if (userSupports("submitExtraData")) {
			userPlugin.submitExtraData(extraData);
		}
	}

	public void exit() {
		if (userSupports("exit")) {
			userPlugin.exit();
		}
	}

	public void pay(YHPayParams params) {
		if (payPlugin != null && payPlugin.isSupportMethod("pay")) {
			payPlugin.pay(params);
		}
	}

	/**
	 * The channel side reports through these five methods; each one is dropped when no listener is
	 * set.
	 */
	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onLoginResult(String result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onSwitchAccount() {
		if (listener != null) {
			listener.onSwitchAccount();
		}
	}

	public void onSureQuitResult() {
		if (listener != null) {
			listener.onSureQuitResult();
		}
	}

	public void onCancelQuitResult() {
		if (listener != null) {
			listener.onCancelQuitResult();
		}
	}
}
