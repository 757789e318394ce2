/*
 * The tests check that exit finishes every tracked activity and kills the process, that launchApp
 * starts another package's launcher, that getTopActivity reads the top task, and that a crash is
 * logged, written to a file and posted before the kill. The application comes from the manifest,
 * so the cast requires it to be a YHApplication, and the private log-file fields are read by
 * reflection.
 */
package com.evvavio.sdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Process;

import com.evvavio.sdk.verify.ReQueenApi;
import com.obvifen.x3dgame.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ApplicationJobsTest {
	private YHApplication app;

	@Before
	public void startApp() throws Exception {
		GameLog.freshProcess();
		app = (YHApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * Reads a private static String field. The target is null because the field is static, and a
	 * field that is not a String throws ClassCastException.
	 */
	private static String staticField(String name) throws Exception {
		Field field = YHApplication.class.getDeclaredField(name);
		field.setAccessible(true);
		return (String) field.get(null);
	}

	@Test
	public void exitFinishesEveryTrackedActivityAndKillsTheProcess() {
		Activity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both activities register themselves in onCreate, which is the list that exit walks.
		Activity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		app.exit();
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
		// The kill targets this process's own pid.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void launchAppStartsTheLauncherOfAnInstalledPackage() throws Exception {
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Start");
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
		filter.addCategory("android.intent.category.LAUNCHER");
		// Without MAIN and LAUNCHER the package has no launch intent, which the next case relies
		// on.
		packages.addIntentFilterForActivity(launcher, filter);

		YHApplication.launchApp(app, "com.example.other");
		assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());

		packages.addActivityIfNotPresent(new ComponentName("com.example.plain", "com.example.plain.Main"));
		YHApplication.launchApp(app, "com.example.plain");
		// A package with no launcher activity starts nothing and throws nothing.
		assertNull(shadowOf(app).getNextStartedActivity());

		try {
			YHApplication.launchApp(app, "com.example.missing");
			// Reached only when launchApp returns normally. AssertionError is not a
			// NameNotFoundException, so it escapes the catch and fails the test.
			throw new AssertionError("an unknown package must throw");
		} catch (PackageManager.NameNotFoundException expected) {
		}
	}

	@Test
	public void topActivityIsThePackageOfTheTopTask() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.example.other", "com.example.other.Start");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
		assertEquals("com.example.other", app.getTopActivity(app));
	}

	@Test
	public void aCrashIsLoggedWrittenToFileAndPosted() throws Exception {
		// Port and path come from the developer config, so the server listens exactly where the
		// crash log is posted.
		URI logUrl = URI.create(YHSDK.getInstance().getSDKParams().getString("YH_LOG_URL"));
		AtomicReference<String> posted = new AtomicReference<>();
		// A backlog of 0 lets the system choose its default.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", logUrl.getPort()), 0);
		server.createContext(logUrl.getPath(), exchange -> {
			// The body is form-encoded, so it is decoded before the log= check.
			posted.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), "UTF-8"));
			// A length of 2 matches the two bytes of "ok".
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes(UTF_8));
			exchange.close();
		});
		server.start();
		try {
			// Calls the installed default handler on the test thread, so the whole crash path
			// finishes before the asserts run. The finally block stops the server even if the
			// handler throws.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-42"));
		} finally {
			server.stop(0);
		}
		assertTrue(ShadowLog.getLogsForTag("YHSDK").stream().anyMatch(item -> item.msg.startsWith("uncaught exception")));
		// The path is built from YHApplication's private static LOG_DIR and LOG_FILE_NAME.
		String written = new String(Files.readAllBytes(new File(staticField("LOG_DIR"), staticField("LOG_FILE_NAME")).toPath()), UTF_8);
		assertTrue(written.contains("IllegalStateException: boom-42"));
		assertTrue(posted.get().startsWith("log=") && posted.get().contains("IllegalStateException: boom-42"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void anUnreachableLogServerIsLoggedNotThrown() {
		// Nothing listens on the configured port here, so the request fails, and it must end as a
		// logged error rather than an exception.
		ReQueenApi.writeLogRequest("no server listens");
		assertTrue(ShadowLog.getLogsForTag("YHSDK").stream().anyMatch(item -> item.msg.startsWith("writeLogRequest failed")));
	}
}
