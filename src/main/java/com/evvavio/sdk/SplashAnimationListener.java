/*
 * Keeps the splash activity it was built with and passes it to SplashActivity.startMainActivity on
 * the end event. Start and repeat events are ignored, so a repeating animation hands over only
 * when it finally ends.
 */
package com.evvavio.sdk;

import android.view.animation.Animation;

/**
 * Opens the game once the splash fade has ended.
 */
public class SplashAnimationListener implements Animation.AnimationListener {
	private SplashActivity activity;

	public SplashAnimationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		SplashActivity.startMainActivity(activity);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
