/*
 * Each of the four hooks is reached only after YHSDK.setActivityCallback has registered an
 * implementation.
 */
package com.evvavio.sdk;

/**
 * The game activity's lifecycle, handed on by YHSDK to the channel.
 */
public interface IActivityCallback {
	void onCreate();

	void onResume();

	void onPause();

	void onDestroy();
}
