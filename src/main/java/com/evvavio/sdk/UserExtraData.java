/*
 * Mutable role record with no checks of its own: the ints start at 0 and the strings at null until
 * they are set. The channel judges the values, and the tests expect a non-numeric role level to be
 * refused.
 */
package com.evvavio.sdk;

/**
 * Role data that the game submits to the channel.
 */
public class UserExtraData {
	/**
	 * Stays 0 unless it is set; the tests' role records never set it.
	 */
	private int dataType;
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	/**
	 * Kept as text, although the tests accept only a numeric value: "12" passes and "abc" fails.
	 */
	private String roleLevel;
	private int moneyNum;
	private String others;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}
}
