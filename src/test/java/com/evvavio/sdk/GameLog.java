/*
 * Both helpers rely on static state: ShadowLog's record of the MainActivity tag, and two
 * singletons, one cleared directly from this package and one through reflection.
 */
package com.evvavio.sdk;

import com.game.sdk.HuosdkManager;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowLog;

/** What the game's MainActivity logged of the SDK's results, and a fresh process for each test. */
class GameLog {
	/**
	 * Every message ends with a newline, so an empty log gives "" and each endsWith check compares
	 * a whole last line.
	 */
	static String results() {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}

	/** A new process: the SDK and the channel's manager start over. */
	static void freshProcess() throws Exception {
		HuoSuSDK.instance = null;
		Field manager = HuosdkManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		// The field is static, so the target object is null; the private instance can only be
		// reached by reflection.
		manager.set(null, null);
	}
}
