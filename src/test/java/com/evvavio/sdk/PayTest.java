/*
 * One test walks pay through its cases in order: before login, after login while the channel
 * answers unpaid, after the answer is switched to paid, and finally offline. The offline case
 * comes last because the network is never restored.
 */
package com.evvavio.sdk;

import static com.evvavio.sdk.GameLog.freshProcess;
import static com.evvavio.sdk.GameLog.results;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.game.sdk.HuosdkManager;
import com.obvifen.x3dgame.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@After
	public void unpaidAgain() {
		// Restores the unpaid answer so that later tests do not inherit a paid channel.
		HuosdkManager.setPayAnswer(false);
	}

	@Test
	public void payNeedsLoginAndTheChannelsAnswer() throws Exception {
		freshProcess();
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		YHPayParams params = new YHPayParams();
		params.setOrderID("o1");
		params.setProductId("p1");
		params.setPrice(6);
		params.setBuyNum(1);
		params.setServerId("s1");
		params.setRoleId("r1");
		params.setRoleLevel(3);

		YHSDK.getInstance().pay(params);
		// Before login, pay reports code 2, even though setup has already inited the SDK.
		assertTrue(results().endsWith("onResult code=2 msg=The sdk is not inited.\n"));

		YHSDK.getInstance().login();
		YHSDK.getInstance().pay(params);
		assertTrue(results().endsWith("onResult code=11 msg=unpaid\n"));

		HuosdkManager.setPayAnswer(true);
		YHSDK.getInstance().pay(params);
		assertTrue(results().endsWith("onResult code=10 msg=pay success\n"));

		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		YHSDK.getInstance().pay(params);
		assertTrue(results().endsWith("onResult code=0 msg=The network now is unavailable\n"));
	}
}
