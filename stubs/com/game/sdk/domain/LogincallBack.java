/*
 * Stand-in for the HuoSu channel SDK, a sign-in and billing service that is not rebuilt here:
 * only the members that this project calls.
 */
package com.game.sdk.domain;

public class LogincallBack {
	public String mem_id;
	public String user_token;

	public LogincallBack(String mem_id, String user_token) {
		this.mem_id = mem_id;
		this.user_token = user_token;
	}
}
