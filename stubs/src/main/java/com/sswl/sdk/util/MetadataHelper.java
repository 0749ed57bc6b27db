// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class MetadataHelper {

	/** the game's id on the platform, from the manifest's meta-data SSWL_APP_ID */
	public static String getAppId(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get("SSWL_APP_ID"));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
