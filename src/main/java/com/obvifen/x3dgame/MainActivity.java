/*
 * onCreate registers the activity with the application, sets a listener that logs results under
 * the MainActivity tag, then inits the SDK. The listener must come before init, or init's own
 * result would be dropped; the tests expect "onResult code=1" right after the start line.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.evvavio.sdk.IYHSDKListener;
import com.evvavio.sdk.YHApplication;
import com.evvavio.sdk.YHSDK;

/**
 * The game's activity: it starts the SDK and logs every result that the SDK hands back.
 */
public class MainActivity extends Activity {
	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "MainActivity start");
		((YHApplication) getApplication()).addActivity(this);
		YHSDK.getInstance().setSDKListener(new IYHSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				Log.i(TAG, "onResult code=" + code + " msg=" + msg);
			}

			@Override
			public void onLoginResult(String result) {
				Log.i(TAG, "onLoginResult " + result);
			}

			@Override
			public void onSwitchAccount() {
				Log.i(TAG, "onSwitchAccount");
			}

			@Override
			public void onSureQuitResult() {
				Log.i(TAG, "onSureQuitResult");
			}

			@Override
			public void onCancelQuitResult() {
				Log.i(TAG, "onCancelQuitResult");
			}
		});
		YHSDK.getInstance().init(this);
		YHSDK.getInstance().onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YHSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YHSDK.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YHSDK.getInstance().onDestroy();
		((YHApplication) getApplication()).removeActivity(this);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the back key never finishes the activity by itself. The SDK's
		// exit decides instead, and the tests expect an exit dialog whose cancel keeps the game
		// running.
		YHSDK.getInstance().exit();
	}
}
