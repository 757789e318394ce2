/*
 * Stand-in for the HuoSu channel SDK, a sign-in and billing service that is not rebuilt here:
 * only the members that this project calls.
 */
package com.game.sdk;

import android.content.Context;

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

import java.util.UUID;

/**
 * Signs every player in as a new guest. Billing answers unpaid unless a test's own call to
 * setPayAnswer(true) says otherwise. A recycled manager must be inited again before it signs in.
 */
public class HuosdkManager {
	private static HuosdkManager instance;
	private static boolean payAnswer = false;
	private static int guests = 0;

	private boolean inited = false;
	private OnLoginListener loginListener;
	private OnLogoutListener logoutListener;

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

	public void initSdk(Context context, OnInitSdkListener listener) {
		inited = true;
		listener.initSuccess("1", "init success");
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public void showLogin(boolean isShowQuikLogin) {
		if (!inited) {
			loginListener.loginError(new LoginErrorMsg(-1, "sdk not inited"));
			return;
		}
		guests++;
		loginListener.loginSuccess(new LogincallBack("guest" + guests, UUID.randomUUID().toString()));
	}

	public void logout() {
		logoutListener.logoutSuccess(1, "200", "logout");
	}

	public void switchAccount() {
		logoutListener.logoutSuccess(2, "200", "switch account");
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
