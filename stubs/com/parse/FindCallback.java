/*
 * Small working replacement for the Parse client (see Parse): what findInBackground calls back.
 */
package com.parse;

import java.util.List;

public abstract class FindCallback {
	public abstract void done(List<ParseObject> objects, ParseException e);
}
