/*
 * Small working replacement for the Parse client (see Parse): one object of the JSON store.
 */
package com.parse;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseObject {
	final JSONObject data;

	ParseObject(JSONObject data) {
		this.data = data;
	}

	public String getObjectId() {
		return getString("objectId");
	}

	/** Null when the column is missing or holds no string. */
	public String getString(String key) {
		Object value = data.opt(key);
		return value instanceof String ? (String) value : null;
	}

	public JSONArray getJSONArray(String key) {
		return data.optJSONArray(key);
	}
}
