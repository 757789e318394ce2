/*
 * Stand-in for the HuoSu channel SDK, a sign-in and billing service that is not rebuilt here:
 * only the members that this project calls.
 */
package com.game.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Signs every player in as a new guest. Init fails while offline. Billing answers unpaid unless a
 * test's own call to setPayAnswer(true) says otherwise. A recycled manager must be inited again
 * before it signs in. Each added listener hears every sign-in and sign-out.
 */
public class HuosdkManager {
	private static HuosdkManager instance;
	private static boolean payAnswer = false;
	private static int guests = 0;

	private boolean inited = false;
	private final List<OnLoginListener> loginListeners = new ArrayList<>();
	private final List<OnLogoutListener> logoutListeners = new ArrayList<>();

	public static HuosdkManager getInstance() {
		if (instance == null) {
			instance = new HuosdkManager();
		}
		return instance;
	}

	/** For tests only: whether the billing stand-in pays. */
	public static void setPayAnswer(boolean pays) {
		payAnswer = pays;
	}

	public void setDirectLogin(boolean directLogin) {
	}

	public void setFloatInitXY(int x, int y) {
	}

	/** Answers later on the main thread, as after a round trip to the channel's server. */
	public void initSdk(Context context, OnInitSdkListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (network == null || !network.isConnected()) {
				listener.initError("-1", "network unavailable");
				return;
			}
			inited = true;
			listener.initSuccess("1", "init success");
		});
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListeners.add(listener);
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListeners.add(listener);
	}

	public void showLogin(boolean isShowQuikLogin) {
		guests++;
		LogincallBack guest = new LogincallBack("guest" + guests, UUID.randomUUID().toString());
		for (OnLoginListener listener : loginListeners) {
			if (inited) {
				listener.loginSuccess(guest);
			} else {
				listener.loginError(new LoginErrorMsg(-1, "sdk not inited"));
			}
		}
	}

	public void logout() {
		for (OnLogoutListener listener : logoutListeners) {
			listener.logoutSuccess(1, "200", "logout");
		}
	}

	public void switchAccount() {
		for (OnLogoutListener listener : logoutListeners) {
			listener.logoutSuccess(2, "200", "switch account");
		}
	}

	public void showFloatView() {
	}

	public void recycle() {
		inited = false;
	}

	public void setRoleInfo(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
		callBack.submitSuccess();
	}

	public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
		if (payAnswer) {
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			listener.paymentError(new PaymentErrorMsg("unpaid"));
		}
	}
}
