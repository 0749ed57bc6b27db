// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.model;

import com.sswl.sdk.app.network.entity.request.CheckH5PaySignRequestData;
import com.sswl.sdk.app.network.entity.response.CheckH5PaySignResponseData;
import com.sswl.sdk.app.network.present.BasePresent;

public class CheckH5PaySignModel extends BaseModel {

	public CheckH5PaySignModel(BasePresent present, CheckH5PaySignRequestData requestData) {
		super(present, requestData, new CheckH5PaySignResponseData());
	}
}
