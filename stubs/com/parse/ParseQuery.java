/*
 * Small working replacement for the Parse client (see Parse): a query over one class of the
 * JSON store, with equality constraints.
 */
package com.parse;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ParseQuery {
	public enum CachePolicy {
		CACHE_ELSE_NETWORK
	}

	private final String className;
	private final Map<String, Object> constraints = new LinkedHashMap<String, Object>();

	public ParseQuery(String className) {
		this.className = className;
	}

	public ParseQuery whereEqualTo(String key, Object value) {
		constraints.put(key, value);
		return this;
	}

	/** The store is local, so there is no cache to choose. */
	public void setCachePolicy(CachePolicy policy) {
	}

	public List<ParseObject> find() throws ParseException {
		List<ParseObject> found = new ArrayList<ParseObject>();
		for (ParseObject object : Parse.objectsOf(className)) {
			boolean matches = true;
			for (Map.Entry<String, Object> constraint : constraints.entrySet()) {
				matches &= Objects.equals(constraint.getValue(), object.data.opt(constraint.getKey()));
			}
			if (matches) {
				found.add(object);
			}
		}
		return found;
	}

	public ParseObject get(String objectId) throws ParseException {
		for (ParseObject object : find()) {
			if (objectId.equals(object.getObjectId())) {
				return object;
			}
		}
		throw new ParseException("no results found for query");
	}

	/** Runs the query off the main thread and hands its result to the callback on it. */
	public void findInBackground(final FindCallback callback) {
		new AsyncTask<Void, Void, List<ParseObject>>() {
			private ParseException error;

			@Override
			protected List<ParseObject> doInBackground(Void... params) {
				try {
					return find();
				} catch (ParseException e) {
					error = e;
					return null;
				}
			}

			@Override
			protected void onPostExecute(List<ParseObject> objects) {
				callback.done(objects, error);
			}
		}.execute();
	}
}
