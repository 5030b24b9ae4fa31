/*
 * Small working replacement for the Parse client and its hosted backend, which is gone. The
 * objects of each class come from a JSON store, {"Draw": [...], "Config": [...]}, in the file
 * that the system property parse.store names; with none set there are no objects.
 */
package com.parse;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Parse {
	public static final String STORE_PROPERTY = "parse.store";

	/** There is no server to sign in to: the store is read afresh by each query. */
	public static void initialize(Context context, String applicationId, String clientKey) {
	}

	static List<ParseObject> objectsOf(String className) throws ParseException {
		List<ParseObject> objects = new ArrayList<ParseObject>();
		String store = System.getProperty(STORE_PROPERTY);
		if (store == null) {
			return objects;
		}
		try {
			JSONObject classes = new JSONObject(new String(Files.readAllBytes(Paths.get(store)), StandardCharsets.UTF_8));
			JSONArray array = classes.optJSONArray(className);
			for (int i = 0; array != null && i < array.length(); i++) {
				objects.add(new ParseObject(array.getJSONObject(i)));
			}
		} catch (IOException e) {
			throw new ParseException("the store can't be read: " + e.getMessage());
		} catch (JSONException e) {
			throw new ParseException("the store is not valid JSON: " + e.getMessage());
		}
		return objects;
	}
}
