package onur.android.lotomoto;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads draws from the Parse "Draw" class with the keys and query builder of ConfigManager. A
 * draw's ticketType, date and drawId are strings; its luckyNumbers, winnerAwards, winnerCounts
 * and winnerPlaces are arrays of strings.
 */
public class DrawManager extends ConfigManager {

	//Draw class and columns
	public static final String parseClassDraw = "Draw";
	public static final String parseDrawColumn_TicketType = "ticketType";
	public static final String parseDrawColumn_Date = "date";
	public static final String parseDrawColumn_DrawId = "drawId";
	public static final String parseDrawColumn_LuckyNumbers = "luckyNumbers";
	public static final String parseDrawColumn_WinnerAwards = "winnerAwards";
	public static final String parseDrawColumn_WinnerCounts = "winnerCounts";
	public static final String parseDrawColumn_WinnerPlaces = "winnerPlaces";

	public ParseQuery prepareParseQuery(Context ctx, int ticketType) throws ParseException {
		return prepareParseQuery(ctx, parseClassDraw, parseDrawColumn_TicketType, Integer.toString(ticketType));
	}

	/**
	 * The game's draw on the given stored date, or null when there is none or it can't be fetched.
	 * A blocking call, so it must not run on the UI thread.
	 */
	public LotteryDraw getDrawsFromParseByTicketTypeAndDate(Context ctx, int ticketType, String date) throws JSONException {
		try {
			ParseQuery query = prepareParseQuery(ctx, ticketType);
			query.whereEqualTo(parseDrawColumn_Date, date);
			List<ParseObject> draws = query.find();
			return draws.isEmpty() ? null : convertParseObjectToLotteryDraw(draws.get(0));
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * One draw of the game, or null when there is no such object. A blocking call.
	 */
	public LotteryDraw getDrawFromParseByObjectId(Context ctx, String objectId, String ticketType) throws JSONException {
		ParseQuery query = prepareParseQuery(ctx, parseClassDraw, parseDrawColumn_TicketType, ticketType);
		try {
			return convertParseObjectToLotteryDraw(query.get(objectId));
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A draw whose arrays can't be read is left out of the list.
	 */
	public ArrayList<LotteryDraw> convertParseObjectListToLotteryDrawList(List<ParseObject> draws) {
		ArrayList<LotteryDraw> lotteryDraws = new ArrayList<LotteryDraw>();
		for (int i = 0; i < draws.size(); i++) {
			try {
				lotteryDraws.add(convertParseObjectToLotteryDraw(draws.get(i)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return lotteryDraws;
	}

	private LotteryDraw convertParseObjectToLotteryDraw(ParseObject draw) throws JSONException {
		return new LotteryDraw(draw.getObjectId(), draw.getString(parseDrawColumn_TicketType),
				draw.getString(parseDrawColumn_Date), draw.getString(parseDrawColumn_DrawId),
				convertJSONArrayToList(draw.getJSONArray(parseDrawColumn_LuckyNumbers)),
				convertJSONArrayToList(draw.getJSONArray(parseDrawColumn_WinnerAwards)),
				convertJSONArrayToList(draw.getJSONArray(parseDrawColumn_WinnerCounts)),
				convertJSONArrayToList(draw.getJSONArray(parseDrawColumn_WinnerPlaces)));
	}

	/**
	 * A missing column gives an empty list.
	 */
	private List<String> convertJSONArrayToList(JSONArray array) throws JSONException {
		List<String> list = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	/**
	 * The prize groups of a game, top prize first, in the order of the draw's awards and counts
	 * (see TicketManager.findAmountEarned). Other types have none.
	 */
	public List<String> getDrawArrayWinnerTypes(int ticketType) {
		switch (ticketType) {
			case 1:
			case 4:
				return Arrays.asList("6 Bilen", "5 Bilen", "4 Bilen", "3 Bilen");
			case 2:
				return Arrays.asList("5+1 Bilen", "5 Bilen", "4+1 Bilen", "4 Bilen", "3+1 Bilen", "3 Bilen", "2+1 Bilen", "1+1 Bilen");
			case 3:
				return Arrays.asList("10 Bilen", "9 Bilen", "8 Bilen", "7 Bilen", "6 Bilen", "0 Bilen");
			default:
				return new ArrayList<String>();
		}
	}
}
