/*
 * No-op IActivityCallback, so a subclass overrides only the lifecycle hooks it needs.
 */
package com.evvavio.sdk;

public class ActivityCallbackAdapter implements IActivityCallback {
	@Override
	public void onCreate() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}
}
