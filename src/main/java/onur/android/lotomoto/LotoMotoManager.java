package onur.android.lotomoto;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * App-wide helpers: the lite check, the two date forms, draw dates, random picks and the number
 * and column counts of each game. Dates are stored as "2013-05-25" and shown as
 * "25 Mayıs, Cumartesi, '2013".
 */
public class LotoMotoManager {
	public static final String LITE_PACKAGE_NAME = "onur.android.lotomoto.lite";

	private static final String SHORT_DATE_FORMAT = "yyyy-MM-dd";
	private static final String LONG_DATE_FORMAT = "dd MMMM, EEEE, ''yyyy";

	/**
	 * The lite build, which shows ads and limits the saves of a month, is the one installed under
	 * the lite package.
	 */
	public boolean isLite(Context ctx) {
		return ctx.getPackageName().equals(LITE_PACKAGE_NAME);
	}

	/**
	 * Returns null when the date is not in the stored form.
	 */
	public Date convertStringDateToDate(String date) {
		try {
			return new SimpleDateFormat(SHORT_DATE_FORMAT).parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public Calendar convertStringDateToCalendar(String date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(convertStringDateToDate(date));
		return cal;
	}

	public String convertLongDateToShortDate(String longDate) throws ParseException {
		return new SimpleDateFormat(SHORT_DATE_FORMAT).format(new SimpleDateFormat(LONG_DATE_FORMAT).parse(longDate));
	}

	public String convertShortDateToLongDate(String shortDate) throws ParseException {
		return new SimpleDateFormat(LONG_DATE_FORMAT).format(new SimpleDateFormat(SHORT_DATE_FORMAT).parse(shortDate));
	}

	/**
	 * "2013-05-25" gives "4": the zero-based Calendar.MONTH, the form ActivityAddMilliPiyangoTicket
	 * also counts its saves under.
	 */
	public String getMonthFromStringDate(String date) {
		return Integer.toString(convertStringDateToCalendar(date).get(Calendar.MONTH));
	}

	/** "2013-05-25" gives "2013". */
	public String getYearFromStringDate(String date) {
		return Integer.toString(convertStringDateToCalendar(date).get(Calendar.YEAR));
	}

	/**
	 * The game's next draw date, today included: Sayısal Loto draws on Saturday, Şans Topu on
	 * Wednesday, On Numara on Monday and Süper Loto on Thursday. Other types get today.
	 */
	public Date getTicketDates(int ticketType) {
		int drawDay;
		switch (ticketType) {
			case 1:
				drawDay = Calendar.SATURDAY;
				break;
			case 2:
				drawDay = Calendar.WEDNESDAY;
				break;
			case 3:
				drawDay = Calendar.MONDAY;
				break;
			case 4:
				drawDay = Calendar.THURSDAY;
				break;
			default:
				return new Date();
		}
		Calendar cal = Calendar.getInstance();
		while (cal.get(Calendar.DAY_OF_WEEK) != drawDay) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return cal.getTime();
	}

	/**
	 * The seven weekly dates around the given one, in the long form.
	 */
	public List<String> findNextAndPreviousDates(Date ticketDate) {
		return new MilliPiyangoManager().findNextAndPreviousDates(ticketDate);
	}

	/**
	 * count distinct numbers from 1 to bound, in ascending order.
	 */
	public ArrayList<Integer> generateRandomNumbers(int count, int bound) {
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		for (int i = 1; i <= bound; i++) {
			numbers.add(i);
		}
		Collections.shuffle(numbers);
		ArrayList<Integer> randomNumbers = new ArrayList<Integer>(numbers.subList(0, count));
		Collections.sort(randomNumbers);
		return randomNumbers;
	}

	/**
	 * The highest number, the numbers in a column and the most columns of a ticket. Other types
	 * give an empty list.
	 */
	public List<Integer> getNumbersAndColumnCount(int ticketType) {
		switch (ticketType) {
			case 1:
				return Arrays.asList(49, 6, 8);
			case 2:
				return Arrays.asList(34, 5, 6);
			case 3:
				return Arrays.asList(80, 10, 5);
			case 4:
				return Arrays.asList(54, 6, 6);
			default:
				return new ArrayList<Integer>();
		}
	}
}
