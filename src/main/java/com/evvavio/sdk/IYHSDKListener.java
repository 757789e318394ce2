/*
 * Each callback arrives only while a listener is set on YHSDK; otherwise the result is dropped.
 */
package com.evvavio.sdk;

/**
 * Where YHSDK hands the channel's results to the game.
 */
public interface IYHSDKListener {
	void onResult(int code, String msg);

	void onLoginResult(String result);

	void onSwitchAccount();

	void onSureQuitResult();

	void onCancelQuitResult();
}
