package com.evvavio.sdk;

import static com.evvavio.sdk.GameLog.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvifen.x3dgame.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Before
	public void freshProcess() {
		HuoSuSDK.instance = null;
	}

	@Test
	public void splashOpensMainActivityWhenItsFadeEnds() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainActivityInitsTheSdkWithTheDeveloperConfig() {
		YHLogger.DEBUG_MODES = false;
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(results().startsWith("MainActivity start\nonResult code=1 "));
		assertTrue(YHLogger.DEBUG_MODES);
	}

	@Test
	public void destroyingMainActivityRecyclesTheManager() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.destroy();
		YHSDK.getInstance().login();
		assertTrue(results().endsWith("onResult code=5 msg=Login onFailure...\n"));
		assertFalse(results().contains("code=4"));
	}
}
