// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.model;

import com.sswl.sdk.app.network.entity.request.RoleLevelRequestData;
import com.sswl.sdk.app.network.entity.response.RoleLevelResponseData;
import com.sswl.sdk.app.network.present.BasePresent;

public class RoleLevelModel extends BaseModel {

	public RoleLevelModel(BasePresent present, RoleLevelRequestData requestData) {
		super(present, requestData, new RoleLevelResponseData());
	}
}
