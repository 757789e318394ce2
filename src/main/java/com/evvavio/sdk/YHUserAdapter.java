/*
 * YHSDK reaches an override only when isSupportMethod returns true for that method's exact name.
 */
package com.evvavio.sdk;

/**
 * Base of the channel user plugins: every call does nothing until a channel overrides it.
 */
public abstract class YHUserAdapter {
	public abstract boolean isSupportMethod(String methodName);

	public void login() {
	}

	public void logout() {
	}

	public void switchLogin() {
	}

	public void submitExtraData(UserExtraData extraData) {
	}

	public void exit() {
	}
}
