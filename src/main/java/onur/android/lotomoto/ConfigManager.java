/*
 * Reads single configuration strings from the Parse "Config" class. Each getter asks
 * prepareParseQuery for a cache-first query limited to rows whose key column equals the setting
 * name. It then fetches one fixed object by its ID and returns that object's value column. Any
 * ParseException is printed and the getter returns an empty string, so callers get "" instead of
 * an exception.
 */
package onur.android.lotomoto;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public class ConfigManager {

	//Config class keys, columns and object IDs
	public static final String parseClassConfig = "Config";
	/**
	 * Each setting has a pair of constants: the name matched against the key column, and the
	 * object ID passed to query.get. A getter finds its row only when both point at the same row.
	 */
	public static final String parseConfigKey_Keywords = "keywords";
	public static final String parseConfigColumn_ObjectId = "objectId";
	public static final String parseConfigColumn_CreatedAt = "createdAt";
	public static final String parseConfigColumn_UpdatedAt = "updatedAt";
	public static final String parseConfigColumn_Key = "key";
	public static final String parseConfigColumn_Value = "value";
	public static final String parseConfigColumn_Text = "text";
	public static final String parseConfigObjectId_Keywords = "TlsJo1AcWa";
	public static final String parseConfigKey_FeedbackUrl = "feedback_url";
	public static final String parseConfigObjectId_FeedbackUrl = "QHKjcDcGBg";
	public static final String parseConfigKey_VideoViralUrl = "video_viral_url";
	public static final String parseConfigObjectId_VideoViralUrl = "yNhhHPGwiE";
	public static final String parseConfigKey_VideoHowToUrl = "video_how_to_url";
	public static final String parseConfigObjectId_VideoHowToUrl = "n1qWv5jzsa";
	public static final String parseConfigKey_HelpUrl = "help_url";
	public static final String parseConfigObjectId_HelpUrl = "mYA25ViOyO";
	public static final String parseConfigKey_InfoUrl = "info_url";
	public static final String parseConfigObjectId_InfoUrl = "bn1IqHJvqY";
	public static String parseIDApplication = "YOUR_PARSE_APPLICATION_ID";
	public static String parseIDClient = "YOUR_PARSE_CLIENT_KEY";
	
	/**
	 * Builds a query on theClassName with at most one equality filter and the cache-then-network
	 * policy. Nothing is sent until the caller runs the query.
	 */
	public ParseQuery prepareParseQuery (Context ctx, String theClassName, String whereKey, Object whereValue){
		ParseQuery query = new ParseQuery(theClassName);
		// The filter is added when either argument is non-null, so a null key with a value, or a
		// key with a null value, still produces a whereEqualTo clause.
		if((whereKey != null) || (whereValue != null)){
			query.whereEqualTo(whereKey, whereValue);
		}
		// Results come from the local query cache when present, and from the network only
		// otherwise.
		query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
		return query;
	}
	
	public String getKeywordsFromParse(Context ctx){
		String keywords = "";
		ParseQuery query = prepareParseQuery(ctx, parseClassConfig, parseConfigColumn_Key, parseConfigKey_Keywords);
		try {
			// get looks up one object by ID within the filtered query and blocks until it returns.
			// A missing object, or one whose key column does not match, raises ParseException.
			ParseObject result = query.get(parseConfigObjectId_Keywords);
			keywords = result.getString(parseConfigColumn_Value);
		} catch (ParseException e) {
				e.printStackTrace();
		}
		// Still the initial empty string when the lookup failed.
		return keywords;
	}
	
	/**
	 * Same steps as getKeywordsFromParse, using the feedback URL key and object ID. The getters
	 * below differ only in those two constants.
	 */
	public String getFeedbackUrlFromParse(Context ctx){
		String feedbackUrl = "";
		ParseQuery query = prepareParseQuery(ctx, parseClassConfig, parseConfigColumn_Key, parseConfigKey_FeedbackUrl);
		try {
			ParseObject result = query.get(parseConfigObjectId_FeedbackUrl);
			feedbackUrl = result.getString(parseConfigColumn_Value);
		} catch (ParseException e) {
				e.printStackTrace();
		}
		return feedbackUrl;
	}
	
	public String getVideoViralUrlFromParse(Context ctx){
		String videoViralUrl = "";
		ParseQuery query = prepareParseQuery(ctx, parseClassConfig, parseConfigColumn_Key, parseConfigKey_VideoViralUrl);
		try {
			ParseObject result = query.get(parseConfigObjectId_VideoViralUrl);
			videoViralUrl = result.getString(parseConfigColumn_Value);
		} catch (ParseException e) {
				e.printStackTrace();
		}
		return videoViralUrl;
	}

	public String getVideoHowToUrlFromParse(Context ctx){
		String videoHowToUrl = "";
		ParseQuery query = prepareParseQuery(ctx, parseClassConfig, parseConfigColumn_Key, parseConfigKey_VideoHowToUrl);
		try {
			ParseObject result = query.get(parseConfigObjectId_VideoHowToUrl);
			videoHowToUrl = result.getString(parseConfigColumn_Value);
		} catch (ParseException e) {
				e.printStackTrace();
		}
		return videoHowToUrl;
	}
	
	public String getHelpUrlFromParse(Context ctx){
		String helpUrl = "";
		ParseQuery query = prepareParseQuery(ctx, parseClassConfig, parseConfigColumn_Key, parseConfigKey_HelpUrl);
		try {
			ParseObject result = query.get(parseConfigObjectId_HelpUrl);
			helpUrl = result.getString(parseConfigColumn_Value);
		} catch (ParseException e) {
				e.printStackTrace();
		}
		return helpUrl;
	}

	public String getInfoUrlFromParse(Context ctx){
		String infoUrl = "";
		ParseQuery query = prepareParseQuery(ctx, parseClassConfig, parseConfigColumn_Key, parseConfigKey_InfoUrl);
		try {
			ParseObject result = query.get(parseConfigObjectId_InfoUrl);
			infoUrl = result.getString(parseConfigColumn_Value);
		} catch (ParseException e) {
				e.printStackTrace();
		}
		return infoUrl;
	}
	
	
}
