// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.entity.request;

import android.content.Context;

public class RoleOnlineRequestData extends RequestData {

	public RoleOnlineRequestData(Context context, String app_channel, String app_id, String user_id, String role_id,
			String time, String game_sign, String platform) {
		super("app_channel", app_channel, "app_id", app_id, "user_id", user_id, "role_id", role_id,
				"time", time, "game_sign", game_sign, "platform", platform);
	}
}
