// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.present;

import android.view.View;

import com.sswl.sdk.app.network.entity.response.ResponseData;

/** receives the platform's answers; onModelSuccesses gets the response class's simple name */
public interface BasePresent {
	void detachView();

	void attachView(View view);

	boolean isViewAttached();

	void cancelTask(int tag);

	void onModelSuccess(ResponseData responseData);

	void onModelSuccesses(ResponseData responseData, String responseName);

	void onModelFail(Error error);
}
