// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.entity.request;

import android.content.Context;

public class CheckH5PaySignRequestData extends RequestData {

	public CheckH5PaySignRequestData(Context context, String user_id, String game_role_id, String game_role_name,
			String game_role_level, String cp_trade_sn, String money, String money_type, String goods_id,
			String goods_name, String goods_desc, String server, String time, String game_sign, String app_id) {
		super("user_id", user_id, "game_role_id", game_role_id, "game_role_name", game_role_name,
				"game_role_level", game_role_level, "cp_trade_sn", cp_trade_sn, "money", money, "money_type", money_type,
				"goods_id", goods_id, "goods_name", goods_name, "goods_desc", goods_desc, "server", server,
				"time", time, "game_sign", game_sign, "app_id", app_id);
	}
}
