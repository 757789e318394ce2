/*
 * Stand-in for the HuoSu channel SDK, a sign-in and billing service that is not rebuilt here:
 * only the members that this project calls.
 */
package com.game.sdk.domain;

public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
