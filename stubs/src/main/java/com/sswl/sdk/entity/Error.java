// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.entity;

public class Error {

	private final String msg;

	public Error(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return msg;
	}
}
