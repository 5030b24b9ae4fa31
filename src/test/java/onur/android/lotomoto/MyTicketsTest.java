/*
 * Robolectric tests of the saved ticket list, one ticket's screen and the draw-night alarms.
 * Before each test the store holds the Sayısal draw of 2013-05-25, and two tickets with the same
 * column are saved. One is on that date and so has a result; the other is three days ahead, with
 * no draw yet. The list test checks both rows, opens the won ticket and deletes the coming one
 * with its details and alarm. The alarm test fires alarms in date order and reads the
 * notifications they post.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** My tickets, one ticket and the draw-night notification. */
public class MyTicketsTest extends LotoMotoTestCase {
	private TicketManager tickets = new TicketManager();
	/** 3 hits of the Sayısal draw in the store. */
	private Ticket won;
	/**
	 * A ticket three days from today, whose draw is not yet in the store.
	 */
	private Ticket coming;

	@Before
	public void saveAWonAndAComingTicket() throws Exception {
		writeStore("{'Draw': [" + SAYISAL_DRAW + "]}");
		// Of this column, 3, 7 and 12 are among the draw's lucky numbers: three hits.
		won = tickets.saveTickets(context, "1", "2013-05-25", columns("[3],[7],[12],[1],[2],[5]"));
		coming = tickets.saveTickets(context, "1", daysFromToday(3), columns("[3],[7],[12],[1],[2],[5]"));
	}

	@Test
	public void myTicketsChecksPastTicketsAndOpensOrDeletesThem() throws Exception {
		// An alarm for the coming ticket, so that deleting the ticket can be shown to remove the
		// alarm too.
		new NotificationAlarmManager().setNotificationAlarm(context, "1", coming.getTicketID(), coming.getTicketDate());

		ActivityPreviousTicketsNew myTickets = start(ActivityPreviousTicketsNew.class, new Intent());
		ListView list = (ListView) myTickets.findViewById(R.id.listViewTest);
		assertEquals(2, list.getAdapter().getCount());
		// Sayısal groups run 6, 5, 4 and 3 hits, so three hits take the fourth award, 6.50, shown
		// as 6.5.
		assertEquals(new LotoMotoManager().convertShortDateToLongDate("2013-05-25") + "|6.5 TL Kazandınız!|", rowText(list, 0));
		// The coming ticket's row ends with the not-ready text.
		assertTrue(rowText(list, 1).endsWith(context.getString(R.string.drawNotReady) + "|"));

		// The item ID passed is the ticket's own ID, which the click handler opens; a ticket whose
		// draw is in the store is sent with isDrawDone true.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
		Intent display = started(myTickets, ActivityDisplayTicketNew.class);
		assertEquals(won.getTicketID(), display.getLongExtra("ticketID", -1));
		assertTrue(display.getBooleanExtra("isDrawDone", false));

		// Menu item 0, edit, only shows a not-ready toast; item 1 then deletes the row at position
		// 1, the coming ticket.
		myTickets.onContextItemSelected(contextMenuItem(0, 1));
		assertEquals(context.getString(R.string.ticketEditNotReady), ShadowToast.getTextOfLatestToast());
		myTickets.onContextItemSelected(contextMenuItem(1, 1));
		assertEquals(1, list.getAdapter().getCount());
		// After the delete only the won ticket is left, and no detail rows or alarms remain for
		// the coming one.
		assertEquals(won.getTicketID(), tickets.getAllTickets(context).get(0).getTicketID());
		TicketDetailDBAdapter details = new TicketDetailDBAdapter(context).open();
		assertTrue(details.getAllTicketDetailsByTicketID(coming.getTicketID()).isEmpty());
		details.close();
		assertTrue(new NotificationAlarmManager().getAllNotificationAlarms(context).isEmpty());
	}

	@Test
	public void myTicketsLeftBeforeItsCheckEndsShowsNoDialog() {
		// startAndLeave destroys the screen before its check task runs; no dialog may appear
		// either way.
		startAndLeave(ActivityPreviousTicketsNew.class);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void ticketShowsEachColumnWithItsHitsAndAmount() throws Exception {
		// The second column hits 3, 7, 12, 25 and 33: five hits, the second group.
		Ticket ticket = tickets.saveTickets(context, "1", "2013-05-25", columns("[3],[7],[12],[1],[2],[5]", "[3],[7],[12],[25],[33],[40]"));
		// Works out each column's hits and amount before the screen reads them.
		tickets.setTicketDetailResults(context, ticket.getTicketID(), 1);

		Intent intent = new Intent().putExtra("ticketID", (long) ticket.getTicketID()).putExtra("isDrawDone", true);
		ActivityDisplayTicketNew display = start(ActivityDisplayTicketNew.class, intent);
		ListView list = (ListView) display.findViewById(R.id.listViewTicketDetailsNew);
		View row = list.getAdapter().getView(0, null, list);
		// The first column: three hits and the fourth award.
		assertTrue(texts(row).endsWith("|3 Bildiniz! 6.50 TL Kazandınız!|"));
		assertTrue(rowText(list, 1).endsWith("|5 Bildiniz! 4100.50 TL Kazandınız!|"));
		String balls = "";
		for (TextView ball : balls(row)) {
			int background = shadowOf(ball.getBackground()).getCreatedFromResId();
			// A green background marks a hit (+) and a red one a miss (-); any other background
			// shows as ?.
			balls += ball.getText() + (background == R.drawable.ball_green_mini ? "+ " : background == R.drawable.ball_red_mini ? "- " : "? ");
		}
		// Only the first three numbers of the column are in the draw.
		assertEquals("3+ 7+ 12+ 1- 2- 5- ", balls);
	}

	/**
	 * Collects, depth first in view order, every TextView that has a background; in a ticket row
	 * these are taken as the balls.
	 */
	private static List<TextView> balls(View view) {
		List<TextView> balls = new java.util.ArrayList<TextView>();
		if (view instanceof TextView && view.getBackground() != null) {
			balls.add((TextView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			balls.addAll(balls(((ViewGroup) view).getChildAt(i)));
		}
		return balls;
	}

	@Test
	public void drawNightAlarmsOfEachTicketPostTheAmountWonOrThatTheCheckIsReady() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A Şans Topu ticket ten days ahead, so the three alarms fall on three different nights.
		Ticket later = tickets.saveTickets(context, "2", daysFromToday(10), columns("[1],[2],[3],[4],[5],[14]"));
		// The alarms are set out of date order, so the check below shows they are scheduled by
		// time.
		for (Ticket ticket : new Ticket[] { later, coming, won }) {
			new NotificationManagerLotoMoto().setAlarmNotification(context, ticket.getTicketID(), ticket.getTicketDate());
		}

		assertEquals(3, alarms.getScheduledAlarms().size());
		// peekNextScheduledAlarm gives the earliest alarm, so they come in date order: won,
		// coming, later. The loop relies on each fired alarm leaving the schedule.
		for (Ticket ticket : new Ticket[] { won, coming, later }) {
			ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
			assertEquals(ticket.getTicketID(), shadowOf(alarm.operation).getSavedIntent().getLongExtra("ticketID", -1));
			Calendar drawNight = new LotoMotoManager().convertStringDateToCalendar(ticket.getTicketDate());
			// The stored date parses to midnight, so setting hour and minute gives 23:05 on the
			// draw day exactly.
			drawNight.set(Calendar.HOUR_OF_DAY, 23);
			drawNight.set(Calendar.MINUTE, 5);
			assertEquals(drawNight.getTimeInMillis(), alarm.triggerAtTime);
			alarms.fireAlarm(alarm);
			idle();
		}

		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		assertEquals(3, posted.size());
		// The won ticket's notification gives its 6.5 amount, and firing its alarm marks the
		// ticket checked.
		assertEquals("6.5" + context.getString(R.string.notificationAmountEarned), posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("1", tickets.getTicketByID(context, won.getTicketID()).getIsChecked());
		// The third posted notification carries the check-ready text instead of an amount.
		assertEquals(context.getString(R.string.drawCheckReady), posted.get(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
