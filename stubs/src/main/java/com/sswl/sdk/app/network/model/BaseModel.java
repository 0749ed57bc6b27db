// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sswl.sdk.app.network.entity.request.RequestData;
import com.sswl.sdk.app.network.entity.response.ResponseData;
import com.sswl.sdk.app.network.present.BasePresent;

import java.util.Map;

public abstract class BaseModel {

	private final BasePresent present;
	private final RequestData requestData;
	private final ResponseData responseData;

	BaseModel(BasePresent present, RequestData requestData, ResponseData responseData) {
		this.present = present;
		this.requestData = requestData;
		this.responseData = responseData;
	}

	/** Stands in for the platform's check of the request: it refuses one without game_sign. */
	public void executeTask() {
		Map<String, String> fields = requestData.getFields();
		Log.i("BaseModel", getClass().getSimpleName() + " sends " + fields);
		String sign = fields.get("game_sign");
		if (sign == null || sign.isEmpty()) {
			responseData.set("0", "game_sign is empty");
		} else {
			responseData.set("1", "ok");
		}
		new Handler(Looper.getMainLooper()).post(
				() -> present.onModelSuccesses(responseData, responseData.getClass().getSimpleName()));
	}
}
