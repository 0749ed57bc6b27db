// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.model;

import com.sswl.sdk.app.network.entity.request.RoleOnlineRequestData;
import com.sswl.sdk.app.network.entity.response.RoleOnlineResponseData;
import com.sswl.sdk.app.network.present.BasePresent;

public class RoleOnlineModel extends BaseModel {

	public RoleOnlineModel(BasePresent present, RoleOnlineRequestData requestData) {
		super(present, requestData, new RoleOnlineResponseData());
	}
}
