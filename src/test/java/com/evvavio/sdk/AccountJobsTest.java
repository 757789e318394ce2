/*
 * Each test runs against a fresh channel and a newly set-up MainActivity, whose onCreate sets the
 * logging listener and inits the SDK. Network loss is simulated by clearing Robolectric's active
 * network, and every check reads the lines the game logged through GameLog.results.
 */
package com.evvavio.sdk;

import static com.evvavio.sdk.GameLog.freshProcess;
import static com.evvavio.sdk.GameLog.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import com.obvifen.x3dgame.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private MainActivity game;

	@Before
	public void startGame() throws Exception {
		// The reset comes before the activity is built, so its init starts on a new channel rather
		// than on one left by an earlier test.
		freshProcess();
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void goOffline() {
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Fixed role record; only the level varies between calls.
	 */
	private static UserExtraData role(String level) {
		UserExtraData data = new UserExtraData();
		data.setServerID(7);
		data.setServerName("s7");
		data.setRoleID("r1");
		data.setRoleName("hero");
		data.setRoleLevel(level);
		data.setMoneyNum(30);
		return data;
	}

	@Test
	public void loginHandsTheMemberAndTokenToTheGame() throws Exception {
		YHSDK.getInstance().login();
		// After login the log reads: [0] the start line, [1] init's code=1, [2] code=4 carrying
		// the member id, [3] onLoginResult with the JSON.
		String[] lines = results().split("\n");
		// The prefix must match the logged text exactly, or the cut leaves part of it in the id.
		String memberId = lines[2].substring("onResult code=4 msg=".length());
		JSONObject login = new JSONObject(lines[3].substring("onLoginResult ".length()));
		assertEquals(memberId, login.getString("userid"));
		assertFalse(login.getString("token").isEmpty());
	}

	@Test
	public void loginOfflineGivesCodeZero() {
		goOffline();
		YHSDK.getInstance().login();
		assertTrue(results().endsWith("onResult code=0 msg=The network now is unavailable\n"));
	}

	@Test
	public void loginBeforeInitIsReplayedOnceInitSucceeds() throws Exception {
		// The reset comes after setup, so the channel counts as not inited even though the
		// activity already inited it once.
		freshProcess();
		ConnectivityManager network = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		goOffline();
		YHSDK.getInstance().login();
		// Lets whatever the offline attempt posted to the main looper run while the network is
		// still off.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(network).setActiveNetworkInfo(online);
		// after the failed init, and again while the next init runs
		YHSDK.getInstance().login();
		YHSDK.getInstance().login();
		shadowOf(Looper.getMainLooper()).idle();
		String[] lines = results().split("\n");
		// Six lines: start, init, code=2 from the offline login, then one code=1, one code=4 and
		// its onLoginResult. The two logins made during the retry therefore yield a single login.
		assertEquals(6, lines.length);
		assertTrue(lines[2].startsWith("onResult code=2 "));
		assertTrue(lines[3].startsWith("onResult code=1 "));
		assertTrue(lines[4].startsWith("onResult code=4 "));
	}

	@Test
	public void logoutIsNotASwitch() {
		YHSDK.getInstance().logout();
		// Reads YHLogger's tag, so this check passes only if the logout entry was printed, and i()
		// prints only in debug mode.
		assertTrue(ShadowLog.getLogsForTag("YHSDK").stream().anyMatch(item -> item.msg.contains("type=1")));
		assertFalse(results().contains("onSwitchAccount"));
	}

	@Test
	public void switchLoginReachesTheGameUnlessOffline() {
		YHSDK.getInstance().switchLogin();
		assertTrue(results().endsWith("onSwitchAccount\n"));
		goOffline();
		YHSDK.getInstance().switchLogin();
		// Offline, a switch gives code 0 with a WARNING prefix, unlike login's plain message.
		assertTrue(results().endsWith("onResult code=0 msg=WARNING:The network now is unavailable\n"));
	}

	@Test
	public void submitRoleDataNeedsANumericLevel() {
		YHSDK.getInstance().submitExtraData(role("12"));
		assertTrue(results().endsWith("onResult code=25 msg=--user info submit onSuccess--\n"));
		YHSDK.getInstance().submitExtraData(role("abc"));
		assertTrue(results().endsWith("onResult code=26 msg=--user info submit onFailure--\n"));
		String before = results();
		YHSDK.getInstance().submitExtraData(null);
		// A null record adds no line at all, so the whole log is compared before and after the
		// call.
		assertEquals(before, results());
	}

	@Test
	public void backShowsTheExitDialogAndCancelKeepsPlaying() {
		game.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Looked up by name, the same way GameExitDialog finds it.
		int cancel = game.getResources().getIdentifier("evvavio_exit_cancel", "id", game.getPackageName());
		Button cancelButton = dialog.findViewById(cancel);
		assertEquals("取消", cancelButton.getText().toString());
		cancelButton.performClick();
		assertFalse(dialog.isShowing());
		assertTrue(results().endsWith("onCancelQuitResult\n"));
		assertFalse(game.isFinishing());
	}
}
