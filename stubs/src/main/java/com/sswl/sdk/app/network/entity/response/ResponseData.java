// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.entity.response;

public class ResponseData {

	private String states;
	private String msg;

	public void set(String states, String msg) {
		this.states = states;
		this.msg = msg;
	}

	public String getStates() {
		return states;
	}

	public String getMsg() {
		return msg;
	}
}
