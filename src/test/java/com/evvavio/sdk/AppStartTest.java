/*
 * The tests check that the splash hands over to MainActivity with or without an image id, that
 * MainActivity's start inits the SDK from the developer config, and that a login after
 * MainActivity is destroyed fails. Each test begins with a fresh channel.
 */
package com.evvavio.sdk;

import static com.evvavio.sdk.GameLog.freshProcess;
import static com.evvavio.sdk.GameLog.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
	public void newProcess() throws Exception {
		freshProcess();
	}

	@Test
	public void splashOpensMainActivityWhenItsFadeEnds() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// By the end of setup the fade has ended, so the next started intent is MainActivity's and
		// the splash is finishing.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/** A splash layout whose image has no evvavio_splash_img id. */
	public static class SplashWithoutImageId extends SplashActivity {
		@Override
		public <T extends View> T findViewById(int id) {
			// Only the image id yields null; every other lookup goes through to super.
			return id == getResources().getIdentifier("evvavio_splash_img", "id", getPackageName()) ? null : super.findViewById(id);
		}
	}

	@Test
	public void splashFadesTheLayoutsFirstChildWhenTheImageHasNoId() {
		SplashActivity splash = Robolectric.buildActivity(SplashWithoutImageId.class).setup().get();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainActivityInitsTheSdkWithTheDeveloperConfig() {
		// Cleared first so the later check proves that startup turned it on, not an earlier test.
		YHLogger.DEBUG_MODES = false;
		Robolectric.buildActivity(MainActivity.class).setup();
		// The listener is set before init, so init's code=1 result is the second line.
		assertTrue(results().startsWith("MainActivity start\nonResult code=1 "));
		assertTrue(YHLogger.DEBUG_MODES);
	}

	@Test
	public void destroyingMainActivityRecyclesTheManager() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.destroy();
		YHSDK.getInstance().login();
		// After destroy, login fails with code 5 and no code=4 line ever appears.
		assertTrue(results().endsWith("onResult code=5 msg=Login onFailure...\n"));
		assertFalse(results().contains("code=4"));
	}
}
