// Stand-in for the game platform's SDK (com.sswl.sdk), which no registry serves.
package com.sswl.sdk.app.network.entity.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestData {

	/** the fields sent to the platform, under their names */
	private final Map<String, String> fields = new LinkedHashMap<>();

	RequestData(String... namesAndValues) {
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.put(namesAndValues[i], namesAndValues[i + 1]);
		}
	}

	public Map<String, String> getFields() {
		return fields;
	}
}
