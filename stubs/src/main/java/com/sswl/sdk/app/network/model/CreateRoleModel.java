// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.model;

import com.sswl.sdk.app.network.entity.request.CreateRoleRequestData;
import com.sswl.sdk.app.network.entity.response.CreateRoleResponseData;
import com.sswl.sdk.app.network.present.BasePresent;

public class CreateRoleModel extends BaseModel {

	public CreateRoleModel(BasePresent present, CreateRoleRequestData requestData) {
		super(present, requestData, new CreateRoleResponseData());
	}
}
