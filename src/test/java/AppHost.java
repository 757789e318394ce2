/*
 * There are no assertions here, so the run fails only if one of the boot steps cannot complete.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays Android's part. It creates the application from the manifest,
 * launches the launcher activity, lets the splash play, then starts the activity it asked for.
 * Run: mvn test -Dtest=AppHost -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no launcher activity, which makes launch fail.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = launch(launch);
		// Null if the splash started nothing, which also makes launch fail.
		launch(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity launch(Intent intent) throws Exception {
		// Loads the class named by the intent's component; asSubclass throws if that class is not
		// an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
