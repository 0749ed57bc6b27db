// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.entity.response;

public class LoginResponseData {

	private final String gameUrl;

	public LoginResponseData(String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public String getGameUrl() {
		return gameUrl;
	}
}
