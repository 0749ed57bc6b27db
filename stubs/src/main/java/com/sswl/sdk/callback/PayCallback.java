// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.callback;

import com.sswl.sdk.entity.Error;

public interface PayCallback {
	void onSuccess();

	void onError(Error error);

	void onCancel();
}
