/*
 * Adapts the user-facing SDK calls to HuoSuSDK: each override runs the YHUserAdapter base method
 * first, then forwards to the shared HuoSuSDK. Constructing it starts SDK initialization with the
 * parameters held by YHSDK.
 */
package com.evvavio.sdk;

import android.app.Activity;

import com.evvavio.sdk.utils.Arrays;

public class HuoSuUser extends YHUserAdapter {
	/**
	 * isSupportMethod matches names against this list only.
	 */
	private String[] supportedMethods = { 
			"login","switchLogin","submitExtraData","exit","logout"
	};
	
	public HuoSuUser(Activity activity){
		HuoSuSDK.getInstance().initSDK(YHSDK.getInstance().getSDKParams());
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

	@Override
	public void login() {
		super.login();	
		HuoSuSDK.getInstance().login();
	}

	@Override
	public void logout() {
		super.logout();
		HuoSuSDK.getInstance().logout();
	}

	@Override
	public void switchLogin() {
		super.switchLogin();
		HuoSuSDK.getInstance().switchLogin();
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		super.submitExtraData(data);
		HuoSuSDK.getInstance().submitExtraData(data);
	}

	@Override
	public void exit() {
		super.exit();
		HuoSuSDK.getInstance().exitSDK();
		
	}
}
