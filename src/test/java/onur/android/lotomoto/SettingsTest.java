/*
 * Drives the settings screen and the alarm list under Robolectric, using the start, click, started
 * and idle helpers of LotoMotoTestCase. The first test checks three things: deleting tickets also
 * empties their details and alarms, the camera and alarms buttons respond, and the pro-only
 * buttons show dialogs whose positive button opens a market link. The second test stores two
 * alarms, reads the list rows, clicks one row and removes all the alarms.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the alarm list. */
public class SettingsTest extends LotoMotoTestCase {

	@Test
	public void settingsDeleteTicketsOfferTheProVersionAndOpenTheAlarms() {
		// A ticket three days ahead with an armed alarm gives the delete button a ticket, a detail
		// row and an alarm to clear.
		Ticket ticket = new TicketManager().saveTickets(context, "1", daysFromToday(3), columns("[1],[2],[3],[4],[5],[6]"));
		new NotificationAlarmManager().setNotificationAlarm(context, "1", ticket.getTicketID(), ticket.getTicketDate());
		ActivitySettings settings = start(ActivitySettings.class, new Intent());
		click(settings, R.id.buttonDeleteTickets);
		assertTrue(new TicketManager().getAllTickets(context).isEmpty());
		assertTrue(new NotificationAlarmManager().getAllNotificationAlarms(context).isEmpty());
		TicketDetailDBAdapter details = new TicketDetailDBAdapter(context).open();
		assertTrue(details.getAllTicketDetails().isEmpty());
		details.close();
		click(settings, R.id.buttonEnableCamera);
		assertEquals(context.getString(R.string.cameraNotReady), ShadowToast.getTextOfLatestToast());

		// Every touchable view is cast to Button here, so the screen must hold no other touchable
		// kind; the alarms button is matched by its label.
		for (View button : settings.getWindow().getDecorView().getTouchables()) {
			if (((Button) button).getText().toString().equals(context.getString(R.string.alarms))) {
				button.performClick();
			}
		}
		started(settings, ActivityNotificationAlarms.class);

		// In the lite build the pro-only buttons show a dialog instead of acting.
		click(settings, R.id.buttonAvoidAdds);
		assertEquals(context.getString(R.string.proVersionRequiredDescAvoidAd), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(settings, R.id.buttonSaveUnlimitedTickets);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.proVersionRequiredDescAvoidUnlimitedTicket), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle lets pending main-looper work run before the started intent is read.
		idle();
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link is a VIEW intent with a market: URI.
		assertEquals("market", store.getData().getScheme());
	}

	@Test
	public void alarmListShowsTheStoredAlarmsAndRemovesThemAll() {
		NotificationAlarmManager manager = new NotificationAlarmManager();
		// Two alarms on different types and tickets, dated 2030 so that both lie in the future.
		manager.setNotificationAlarm(context, "1", 7, "2030-06-01");
		manager.setNotificationAlarm(context, "3", 8, "2030-06-03");
		ActivityNotificationAlarms alarms = start(ActivityNotificationAlarms.class, new Intent());
		ListView list = (ListView) alarms.findViewById(R.id.listViewAlarms);
		assertEquals(2, list.getAdapter().getCount());
		// The first row shows ticket 7 of type 1; June appears as 5 because months are zero-based,
		// as RulesTest shows.
		assertEquals("7 1 2030 5 1|23 5 0|", rowText(list, 0));

		long id = list.getAdapter().getItemId(1);
		// performItemClick needs a row view, so one is made from the adapter for position 1.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, id);
		assertEquals("You clicked on " + id, ShadowToast.getTextOfLatestToast());
		click(alarms, R.id.buttonRemoveAlarms);
		// The list is looked up again after the removal, and its adapter is expected to be empty.
		assertEquals(0, ((ListView) alarms.findViewById(R.id.listViewAlarms)).getAdapter().getCount());
		assertTrue(manager.getAllNotificationAlarms(context).isEmpty());
	}
}
