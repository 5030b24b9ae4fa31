/*
 * Checks the ticket rules through the managers alone, with no screen. A saved ticket is scored
 * against a stored draw and totalled, and single columns are marked and priced for each game type.
 * A ticket whose draw is absent or still to come stays unchecked. The tests also cover the monthly
 * save limit, alarm pruning and the date conversions the screens use. Each test gets the context,
 * store and column helpers from LotoMotoTestCase.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The checking rules, and the rules that the screens rest on. */
public class RulesTest extends LotoMotoTestCase {
	/**
	 * JUnit 4 builds a new test instance for each test method, so each test gets its own manager,
	 * and the context is passed on every call.
	 */
	private TicketManager tickets = new TicketManager();

	@Test
	public void ticketIsCheckedAgainstItsDrawAndTotalled() throws Exception {
		// The store holds one draw, written as single-quoted JSON. Without it
		// setTicketDetailResults has nothing to score against and returns false, as the type 4
		// ticket in a later test shows.
		writeStore("{'Draw': [" + SAYISAL_DRAW + "]}");
		// A type "1" ticket on the draw's date, with two columns: the first hits three numbers and
		// the second five, as the marks asserted below show.
		Ticket ticket = tickets.saveTickets(context, "1", "2013-05-25", columns("[3],[7],[12],[1],[2],[5]", "[3],[7],[12],[25],[33],[40]"));
		// True means the ticket was scored; the later test shows false for a draw that is missing
		// or still to come.
		assertTrue(tickets.setTicketDetailResults(context, ticket.getTicketID(), 1));

		// The detail adapter must be opened before the query and closed after it.
		TicketDetailDBAdapter details = new TicketDetailDBAdapter(context).open();
		List<TicketDetail> columns = details.getAllTicketDetailsByTicketID(ticket.getTicketID());
		details.close();
		// Hits are wrapped in round brackets and misses in braces, in the column's own order;
		// three hits pay 6.50, shown with two decimals.
		assertEquals("(3),(7),(12),{1},{2},{5} 3 6.50", columns.get(0).getNumbers() + " " + columns.get(0).getNumbersKnown() + " " + columns.get(0).getAmountEarned());
		assertEquals("5 4100.50", columns.get(1).getNumbersKnown() + " " + columns.get(1).getAmountEarned());
		Ticket checked = tickets.getTicketByID(context, ticket.getTicketID());
		// The ticket total is the sum of its columns, 6.50 + 4100.50 = 4107.0, and the checked
		// flag becomes 1.
		assertEquals("4107.0 1", checked.getAmountEared() + " " + checked.getIsChecked());
	}

	@Test
	public void sansTopuCountsItsPlusNumberOnItsOwn() {
		// A type 2 draw: five main numbers, then the plus number, 9, in sixth place.
		List<String> draw = Arrays.asList("1", "2", "30", "31", "32", "9");
		List<String> awards = Arrays.asList("a0", "a1", "a2", "a3", "a4", "a5", "a6", "a7");
		// In the column, 1 and 2 hit among the main numbers and 9 matches the plus number, so the
		// count is written "2+1" and pays award index 6.
		String plusHit = tickets.checkColumnResult(draw, "[1],[2],[3],[4],[5],[9]", 2);
		assertEquals("(1),(2),{3},{4},{5},(9)", plusHit);
		assertEquals("2+1", tickets.findNoOfNumbersKnown(plusHit, 2));
		assertEquals("a6", tickets.findAmountEarned(2, "2+1", awards));

		// Here 1, 2, 30, 31 and 32 all hit, but 8 misses the plus number 9, so the count is a
		// plain "5", which pays award index 1.
		String plusMissed = tickets.checkColumnResult(draw, "[1],[2],[30],[31],[32],[8]", 2);
		assertEquals("5", tickets.findNoOfNumbersKnown(plusMissed, 2));
		assertEquals("a1", tickets.findAmountEarned(2, "5", awards));
		// A count with no award, here 2 hits without the plus number, pays "0.00".
		assertEquals("0.00", tickets.findAmountEarned(2, "2", awards));
	}

	@Test
	public void onNumaraPaysForNoHitButNotForFive() {
		List<String> awards = Arrays.asList("a0", "a1", "a2", "a3", "a4", "a5");
		// A type 3 column of ten numbers with every number missed counts "0". That pays award
		// index 5, while five hits pay nothing.
		assertEquals("0", tickets.findNoOfNumbersKnown("{1},{2},{3},{4},{5},{6},{7},{8},{9},{10}", 3));
		assertEquals("a5", tickets.findAmountEarned(3, "0", awards));
		assertEquals("0.00", tickets.findAmountEarned(3, "5", awards));
	}

	@Test
	public void ticketStaysUncheckedWhileItsDrawIsMissingOrToCome() throws Exception {
		writeStore("{'Draw': [" + SAYISAL_DRAW + "]}");
		// There is no type 4 draw in the store. The type 1 ticket is dated tomorrow, so its draw
		// is still to come.
		Ticket missing = tickets.saveTickets(context, "4", "2013-05-23", columns("[1],[2],[3],[4],[5],[6]"));
		Ticket coming = tickets.saveTickets(context, "1", daysFromToday(1), columns("[1],[2],[3],[4],[5],[6]"));
		assertFalse(tickets.setTicketDetailResults(context, missing.getTicketID(), 4));
		assertFalse(tickets.setTicketDetailResults(context, coming.getTicketID(), 1));
		for (Ticket ticket : tickets.getAllTickets(context)) {
			// Both tickets keep the unchecked amount -1.00 and the flag 0.
			assertEquals("-1.00 0", ticket.getAmountEared() + " " + ticket.getIsChecked());
		}
	}

	@Test
	public void liteBuildSavesFourTicketsAMonth() {
		TicketSaveLimitManager limits = new TicketSaveLimitManager();
		// One save in June plus the limit minus one in May leaves May one short of its limit.
		limits.addTicketSaveLimit(context, "1", "06", "2013");
		for (int i = 1; i < TicketSaveLimitManager.TICKET_SAVE_LIMIT_PER_MONTH; i++) {
			limits.addTicketSaveLimit(context, "1", "05", "2013");
		}
		// The limit checks below rely on the test build being the lite build.
		assertTrue(new LotoMotoManager().isLite(context));
		assertTrue(limits.isSaveTicketValid(context, "05", "2013"));
		// This save fills May, so May is refused. June, with one save, stays open, because counts
		// are kept per month and year.
		limits.addTicketSaveLimit(context, "2", "05", "2013");
		assertFalse(limits.isSaveTicketValid(context, "05", "2013"));
		assertTrue(limits.isSaveTicketValid(context, "06", "2013"));
	}

	@Test
	public void pruningRemovesEveryAlarmOfATicketWithAPastOne() {
		NotificationAlarmManager alarms = new NotificationAlarmManager();
		// Ticket 1 has one past alarm and one a week ahead; ticket 2 has only one a week ahead.
		alarms.setNotificationAlarm(context, "1", 1, "2013-05-25");
		alarms.setNotificationAlarm(context, "1", 1, daysFromToday(7));
		alarms.setNotificationAlarm(context, "1", 2, daysFromToday(7));
		// Pruning at the current time also removes ticket 1's future alarm, because that ticket
		// has a past one; only ticket 2's alarm is left.
		alarms.removeNotificationAlarmsByDate(context, Calendar.getInstance());
		List<NotificationAlarm> left = alarms.getAllNotificationAlarms(context);
		assertEquals(1, left.size());
		assertEquals(2, left.get(0).getTicketID());
	}

	@Test
	public void datesGoBetweenTheirStoredAndShownForms() throws Exception {
		LotoMotoManager manager = new LotoMotoManager();
		// The stored form is yyyy-MM-dd, and it survives a round trip through the long form
		// unchanged.
		assertEquals("2013-05-25", manager.convertLongDateToShortDate(manager.convertShortDateToLongDate("2013-05-25")));
		// The month comes out zero-based, as with Calendar.MONTH: May gives "4".
		assertEquals("4 2013", manager.getMonthFromStringDate("2013-05-25") + " " + manager.getYearFromStringDate("2013-05-25"));
		try {
			// A date in stored form is not valid long form, so parsing it throws ParseException.
			manager.convertLongDateToShortDate("2013-05-25");
			fail();
		} catch (ParseException expected) {
		}

		// The draw weekday for each type is at index type minus one: type 1 Saturday, 2 Wednesday,
		// 3 Monday, 4 Thursday.
		int[] drawDays = { Calendar.SATURDAY, Calendar.WEDNESDAY, Calendar.MONDAY, Calendar.THURSDAY };
		Calendar today = manager.convertStringDateToCalendar(daysFromToday(0));
		for (int type = 1; type <= 4; type++) {
			// %tF formats the next draw date as yyyy-MM-dd, so it can be parsed back into a
			// Calendar.
			Calendar draw = manager.convertStringDateToCalendar(String.format("%tF", manager.getTicketDates(type)));
			assertEquals(drawDays[type - 1], draw.get(Calendar.DAY_OF_WEEK));
			// 86400000 ms is one day, so the result is whole days after truncation; 0 to 6 means
			// the draw is today or within the next week.
			long days = (draw.getTimeInMillis() - today.getTimeInMillis()) / 86400000L;
			assertTrue(days >= 0 && days < 7);
		}

		Date saturday = manager.convertStringDateToDate("2013-05-25");
		// Dates step by one week around the given draw day: three before, the day itself at index
		// 3 and three after. So 2013-05-25 spans 2013-05-04 to 2013-06-15.
		List<String> dates = manager.findNextAndPreviousDates(saturday);
		assertEquals(7, dates.size());
		assertEquals("2013-05-04", manager.convertLongDateToShortDate(dates.get(0)));
		assertEquals("2013-05-25", manager.convertLongDateToShortDate(dates.get(3)));
		assertEquals("2013-06-15", manager.convertLongDateToShortDate(dates.get(6)));
	}
}
