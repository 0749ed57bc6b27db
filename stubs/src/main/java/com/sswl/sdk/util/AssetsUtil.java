// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public class AssetsUtil {

	/** the channel id, the first line of the app's asset sswl_channel.txt */
	public static String getChannelId(Context context) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("sswl_channel.txt")))) {
			return reader.readLine().trim();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
