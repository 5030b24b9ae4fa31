/*
 * Small working replacement for the Parse client (see Parse): a query that failed.
 */
package com.parse;

public class ParseException extends Exception {
	public ParseException(String message) {
		super(message);
	}
}
