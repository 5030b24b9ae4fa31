/*
 * Drives the ticket entry screens under Robolectric. It covers the custom ticket screen with
 * random and hand-picked columns, and the number grid that hands a column back through intent
 * extras. It checks saving, with its database rows, monthly count and draw-night alarm, and the
 * refusals for an empty ticket or a full month. It also covers the random Sayısal screen and the
 * Milli Piyango screen. Screens pass state only through intents, so each round trip is checked by
 * building the next screen from the intent that started() returns.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/** A ticket built, picked and saved; random columns; Milli Piyango. */
public class TicketEntryTest extends LotoMotoTestCase {

	/** The day of the week of a date that the spinner shows. */
	private static int weekday(Spinner dates, int position) throws Exception {
		LotoMotoManager manager = new LotoMotoManager();
		// Spinner items are long-form dates. They are turned into the stored form, then into a
		// Calendar to read the weekday.
		return manager.convertStringDateToCalendar(manager.convertLongDateToShortDate((String) dates.getItemAtPosition(position))).get(Calendar.DAY_OF_WEEK);
	}

	@Test
	public void sansTopuTicketTakesRandomColumnsUpToItsLimit() throws Exception {
		ActivityAddCustomTicketNew ticket = start(ActivityAddCustomTicketNew.class, new Intent().putExtra("ticketType", 2));
		assertEquals("Şans Topu", ((TextView) ticket.findViewById(R.id.pageHeader)).getText().toString());

		Spinner dates = (Spinner) ticket.findViewById(R.id.spinnerTicketDate);
		// Seven draw dates, with position 3 on a Wednesday, the type 2 draw day.
		assertEquals(7, dates.getCount());
		assertEquals(Calendar.WEDNESDAY, weekday(dates, 3));

		// Seven presses against a six-column limit, so the seventh is refused with a toast.
		for (int i = 0; i < 7; i++) {
			click(ticket, R.id.buttonRandom);
		}
		assertEquals(ticket.getString(R.string.validatorMax6Columns), ShadowToast.getTextOfLatestToast());
		ListView columns = (ListView) ticket.findViewById(R.id.listViewNumbers);
		assertEquals(6, columns.getAdapter().getCount());
		// A column reads back as five main numbers followed by the plus number. The main numbers
		// are distinct and lie in 1 to 34, and the plus number lies in 1 to 14.
		ArrayList<Integer> numbers = new TicketManager().convertCommaSeparatedToArray((String) columns.getAdapter().getItem(0));
		assertEquals(5, new HashSet<Integer>(numbers.subList(0, 5)).size());
		for (int number : numbers.subList(0, 5)) {
			assertTrue(number >= 1 && number <= 34);
		}
		assertTrue(numbers.get(5) >= 1 && numbers.get(5) <= 14);

		// Menu item 1 on row 0 removes that column, taking the count from 6 to 5. Item 0 only
		// answers that editing is not ready.
		ticket.onContextItemSelected(contextMenuItem(1, 0));
		assertEquals(5, ((ListView) ticket.findViewById(R.id.listViewNumbers)).getAdapter().getCount());
		ticket.onContextItemSelected(contextMenuItem(0, 0));
		assertEquals(ticket.getString(R.string.ticketEditNotReady), ShadowToast.getTextOfLatestToast());
		click(ticket, R.id.buttonCamera);
		assertEquals(ticket.getString(R.string.cameraNotReady), ShadowToast.getTextOfLatestToast());

		click(ticket, R.id.buttonDraws);
		// The draws and coupons screens are handed the ticket type, 2.
		assertEquals(2, started(ticket, ActivityDisplayLotteryDrawsNew.class).getIntExtra("ticketType", 0));
		click(ticket, R.id.buttonCoupons);
		assertEquals(2, started(ticket, ActivityPreviousTicketsNew.class).getIntExtra("ticketType", 0));
		click(ticket, R.id.buttonCancelTicket);
		started(ticket, ActivityLotoMoto.class);
	}

	@Test
	public void pickedNumbersGoBackToTheTicketAsAColumn() {
		ActivityAddCustomTicketNew ticket = start(ActivityAddCustomTicketNew.class, new Intent().putExtra("ticketType", 1));
		((Spinner) ticket.findViewById(R.id.spinnerTicketDate)).setSelection(4);
		// One random column goes in first, so the picked column lands at index 1.
		click(ticket, R.id.buttonRandom);
		click(ticket, R.id.buttonManual);
		ActivityCreateTicketWithBox box = start(ActivityCreateTicketWithBox.class, started(ticket, ActivityCreateTicketWithBox.class));

		// Child 0 of the layout holds the main-number grid, and each number's view has that number
		// as its id.
		ViewGroup grid = (ViewGroup) ((LinearLayout) box.findViewById(R.id.linearLayoutCreateTicket)).getChildAt(0);
		// 45, 7, 3, 12, 30 and 1 fill all six places. 9 is refused with the six-number toast, 30
		// pressed again is unpicked, and that frees room for 49.
		for (int number : new int[] { 45, 7, 3, 12, 30, 1, 9, 30, 49 }) {
			grid.findViewById(number).performClick();
		}
		assertEquals(box.getString(R.string.validatorMax6Numbers), ShadowToast.getTextOfLatestToast());
		String balls = "";
		for (int ball = 1; ball <= 6; ball++) {
			balls += ((TextView) box.findViewById(ball)).getText() + " ";
		}
		// The six balls show the picks in ascending order.
		assertEquals("1 3 7 12 45 49 ", balls);

		click(box, R.id.btnAddColumn);
		ActivityAddCustomTicketNew back = start(ActivityAddCustomTicketNew.class, started(box, ActivityAddCustomTicketNew.class));
		ListView columns = (ListView) back.findViewById(R.id.listViewNumbers);
		assertEquals(2, columns.getAdapter().getCount());
		// The new column comes back in bracket form, after the random column.
		assertEquals("[1],[3],[7],[12],[45],[49]", columns.getAdapter().getItem(1));
		assertEquals(4, ((Spinner) back.findViewById(R.id.spinnerTicketDate)).getSelectedItemPosition());
	}

	@Test
	public void sansTopuTakesOnePlusNumberAndCancelAddsNothing() {
		// EXISTING_COLUMNS carries the ticket's one column into the grid and back again.
		Intent intent = new Intent().putExtra("ticketType", 2).putStringArrayListExtra("EXISTING_COLUMNS", columns("[1],[2],[3],[4],[5],[6]"));
		ActivityCreateTicketWithBox box = start(ActivityCreateTicketWithBox.class, intent);
		LinearLayout grids = (LinearLayout) box.findViewById(R.id.linearLayoutCreateTicket);
		for (int number : new int[] { 34, 8, 21, 2, 15 }) {
			grids.getChildAt(0).findViewById(number).performClick();
		}
		// Child 2 is the plus-number grid, which takes one number: 9 goes in and 3 is refused.
		grids.getChildAt(2).findViewById(9).performClick();
		grids.getChildAt(2).findViewById(3).performClick();
		assertEquals(box.getString(R.string.validatorMax1Numbers), ShadowToast.getTextOfLatestToast());
		assertEquals("9", ((TextView) box.findViewById(6)).getText().toString());
		// Back from the ticket, add gives the same column again.
		for (int add = 0; add < 2; add++) {
			click(box, R.id.btnAddColumn);
			// The main numbers come back sorted, with the plus number last.
			assertEquals("[2],[8],[15],[21],[34],[9]", started(box, ActivityAddCustomTicketNew.class).getStringExtra("SELECTED_NUMBERS"));
		}

		// A new grid built from the same intent and cancelled at once returns only the one
		// existing column.
		ActivityCreateTicketWithBox cancelled = start(ActivityCreateTicketWithBox.class, intent);
		click(cancelled, R.id.btnAddColumnCancel);
		ActivityAddCustomTicketNew back = start(ActivityAddCustomTicketNew.class, started(cancelled, ActivityAddCustomTicketNew.class));
		assertEquals(1, ((ListView) back.findViewById(R.id.listViewNumbers)).getAdapter().getCount());
	}

	@Test
	public void savedTicketIsStoredCountedAndArmedForItsDrawNight() throws Exception {
		// The ticket screen is opened as if coming back from the grid: date position 4, a picked
		// column and no earlier columns.
		Intent intent = new Intent().putExtra("ticketType", 1).putExtra("selectedDatePosition", 4)
				.putExtra("SELECTED_NUMBERS", "[1],[3],[7],[12],[45],[49]").putStringArrayListExtra("EXISTING_COLUMNS", columns());
		ActivityAddCustomTicketNew ticket = start(ActivityAddCustomTicketNew.class, intent);
		LotoMotoManager manager = new LotoMotoManager();
		String date = manager.convertLongDateToShortDate((String) ((Spinner) ticket.findViewById(R.id.spinnerTicketDate)).getSelectedItem());
		click(ticket, R.id.buttonSaveTicket);

		long id = started(ticket, ActivityPreviousTicketsNew.class).getLongExtra("ticketID", -1);
		Ticket saved = new TicketManager().getTicketByID(context, id);
		// A fresh ticket has type 1, the chosen date, amount -1.00 and flag 0.
		assertEquals("1 " + date + " -1.00 0", saved.getTicketType() + " " + saved.getTicketDate() + " " + saved.getAmountEared() + " " + saved.getIsChecked());
		TicketDetailDBAdapter details = new TicketDetailDBAdapter(context).open();
		assertEquals("[1],[3],[7],[12],[45],[49]", details.getAllTicketDetailsByTicketID(id).get(0).getNumbers());
		details.close();
		// The save is counted against the month and year of the draw date.
		assertEquals(1, new TicketSaveLimitManager().getCountTicketSaveLimitByMonthAndYear(context, manager.getMonthFromStringDate(date), manager.getYearFromStringDate(date)));

		List<NotificationAlarm> alarms = new NotificationAlarmManager().getAllNotificationAlarms(context);
		assertEquals(id, alarms.get(0).getTicketID());
		Calendar drawNight = manager.convertStringDateToCalendar(date);
		drawNight.set(Calendar.HOUR_OF_DAY, 23);
		drawNight.set(Calendar.MINUTE, 5);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The ticket's alarm is armed for 23:05 on its draw day.
		assertEquals(drawNight.getTimeInMillis(), shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void ticketWithoutColumnsOrPastTheMonthlyLimitIsNotSaved() throws Exception {
		ActivityAddCustomTicketNew empty = start(ActivityAddCustomTicketNew.class, new Intent().putExtra("ticketType", 1));
		click(empty, R.id.buttonSaveTicket);
		assertEquals(empty.getString(R.string.validatorNoColumnAdded), ShadowToast.getTextOfLatestToast());

		Intent intent = new Intent().putExtra("ticketType", 1).putExtra("selectedDatePosition", 4)
				.putExtra("SELECTED_NUMBERS", "[1],[3],[7],[12],[45],[49]").putStringArrayListExtra("EXISTING_COLUMNS", columns());
		ActivityAddCustomTicketNew ticket = start(ActivityAddCustomTicketNew.class, intent);
		LotoMotoManager manager = new LotoMotoManager();
		String date = manager.convertLongDateToShortDate((String) ((Spinner) ticket.findViewById(R.id.spinnerTicketDate)).getSelectedItem());
		TicketSaveLimitManager limits = new TicketSaveLimitManager();
		// Filling the draw date's month up to its limit makes the next save fail.
		for (int i = 0; i < TicketSaveLimitManager.TICKET_SAVE_LIMIT_PER_MONTH; i++) {
			limits.addTicketSaveLimit(context, "1", manager.getMonthFromStringDate(date), manager.getYearFromStringDate(date));
		}
		click(ticket, R.id.buttonSaveTicket);
		// The refusal is a pro-version dialog; no ticket is stored and no screen is started.
		assertEquals(ticket.getString(R.string.proVersionRequiredDescAvoidUnlimitedTicketLong),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(new TicketManager().getAllTickets(context).isEmpty());
		assertNull(shadowOf(ticket).getNextStartedActivity());
	}

	@Test
	public void randomTicketShowsUpToEightSayisalColumns() throws Exception {
		ActivityAddRandomTicket random = start(ActivityAddRandomTicket.class, new Intent());
		// Position 3 falls on a Saturday, the type 1 draw day.
		assertEquals(Calendar.SATURDAY, weekday((Spinner) random.findViewById(R.id.spinnerTicketDate), 3));

		// Nine presses against an eight-column limit, so the ninth is refused.
		for (int i = 0; i < 9; i++) {
			click(random, R.id.buttonAddColumn);
		}
		assertEquals(random.getString(R.string.validatorMax8Columns), ShadowToast.getTextOfLatestToast());
		TableLayout columns = (TableLayout) random.findViewById(R.id.textViewColumns);
		assertEquals(8, columns.getChildCount());
		// With | removed, the first row splits on "-" into six numbers, each in 1 to 49.
		String[] numbers = texts(columns.getChildAt(0)).replace("|", "").split("-");
		assertEquals(6, numbers.length);
		for (String number : numbers) {
			assertTrue(Integer.parseInt(number) >= 1 && Integer.parseInt(number) <= 49);
		}
	}

	@Test
	public void milliPiyangoTicketIsSavedAsTypeFive() {
		ActivityAddMilliPiyangoTicket ticket = start(ActivityAddMilliPiyangoTicket.class, new Intent());
		((EditText) ticket.findViewById(R.id.editTextTicketNumber)).setText("1234567");
		((DatePicker) ticket.findViewById(R.id.datePickerCekilisTarihi)).updateDate(2013, 4, 29);
		// The DatePicker takes a zero-based month, so 4 is May and the ticket is dated 2013-05-29.
		click(ticket, R.id.buttonSaveTicket);

		Ticket saved = new TicketManager().getTicketByID(context, started(ticket, ActivityPreviousTicketsNew.class).getLongExtra("ticketID", -1));
		// A Milli Piyango ticket is saved as type 5, and its single detail holds the ticket
		// number.
		assertEquals("5 2013-05-29", saved.getTicketType() + " " + saved.getTicketDate());
		LotoMotoManager manager = new LotoMotoManager();
		assertEquals(1, new TicketSaveLimitManager().getCountTicketSaveLimitByMonthAndYear(context,
				manager.getMonthFromStringDate("2013-05-29"), manager.getYearFromStringDate("2013-05-29")));
		TicketDetailDBAdapter details = new TicketDetailDBAdapter(context).open();
		assertEquals("1234567", details.getAllTicketDetailsByTicketID(saved.getTicketID()).get(0).getNumbers());
		details.close();

		click(ticket, R.id.buttonDrawsMilliPiyango);
		assertEquals(5, started(ticket, ActivityDisplayLotteryDrawsNew.class).getIntExtra("ticketType", 0));
		click(ticket, R.id.buttonCouponsMilliPiyango);
		assertEquals(5, started(ticket, ActivityPreviousTicketsNew.class).getIntExtra("ticketType", 0));
		click(ticket, R.id.buttonCancelTicket);
		started(ticket, ActivityLotoMoto.class);
		// After cancel, nothing more has been started, so each button opened exactly one screen.
		assertNull(shadowOf(ticket).getNextStartedActivity());
	}
}
