package com.evvavio.sdk;

import org.robolectric.shadows.ShadowLog;

/** What the game's MainActivity logged of the SDK's results, a line each. */
class GameLog {
	static String results() {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}
}
