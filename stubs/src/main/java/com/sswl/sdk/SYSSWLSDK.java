// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
// Sign-in answers with the game address of the setting sswl.game_url, pay answers unpaid.
package com.sswl.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sswl.sdk.callback.LoginCallback;
import com.sswl.sdk.callback.LogoutCallback;
import com.sswl.sdk.callback.PayCallback;
import com.sswl.sdk.entity.Error;
import com.sswl.sdk.entity.response.LoginResponseData;

import java.util.Arrays;

public class SYSSWLSDK {

	private static final String TAG = "SYSSWLSDK";
	private static final SYSSWLSDK INSTANCE = new SYSSWLSDK();
	/** called by the platform when the player logs out */
	private LogoutCallback logoutCallback;

	public static SYSSWLSDK getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public void login(Activity activity, LoginCallback callback) {
		Log.i(TAG, "login");
		callback.onSuccess(new LoginResponseData(System.getProperty("sswl.game_url", "http://localhost:8080/")));
	}

	public void logout(LogoutCallback callback) {
		logoutCallback = callback;
	}

	public void pay(Context context, String user_id, String game_role_id, String game_role_name, String cp_trade_sn,
			String money, String money_type, String goods_id, String goods_name, String goods_desc, String server,
			PayCallback callback) {
		Log.i(TAG, "pay user_id=" + user_id + " game_role_id=" + game_role_id + " game_role_name=" + game_role_name
				+ " cp_trade_sn=" + cp_trade_sn + " money=" + money + " money_type=" + money_type + " goods_id=" + goods_id
				+ " goods_name=" + goods_name + " goods_desc=" + goods_desc + " server=" + server);
		callback.onError(new Error("unpaid"));
	}

	public void applyPermission(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "applyPermission " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}

	public void removePermissionView(int requestCode) {
		Log.i(TAG, "removePermissionView " + requestCode);
	}
}
