/*
 * Stand-in for the HuoSu channel SDK, a sign-in and billing service that is not rebuilt here:
 * only the members that this project calls.
 */
package com.game.sdk.domain;

public class LoginErrorMsg {
	public int code;
	public String msg;

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
