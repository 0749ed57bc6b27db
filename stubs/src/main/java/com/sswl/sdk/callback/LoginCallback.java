// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.callback;

import com.sswl.sdk.entity.Error;
import com.sswl.sdk.entity.response.LoginResponseData;

public interface LoginCallback {
	void onSuccess(LoginResponseData loginResponseData);

	void onError(Error error);
}
