/*
 * Background task that first removes notification alarms by the current date. It then re-registers
 * an alarm notification for the ticket behind each stored alarm that remains.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Calendar;
import java.util.List;

public class TaskAlarmOperations extends AsyncTask<Void, Void, Void> {
	private Context mContext; // Context.

	public TaskAlarmOperations(Context context) {
		this.mContext = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Remove notification alarms that are completed.
		NotificationAlarmManager naMngr = new NotificationAlarmManager();
		naMngr.removeNotificationAlarmsByDate(mContext, Calendar.getInstance());

		// Check and set alarms for all notification alarms.
		NotificationManagerLotoMoto manager = new NotificationManagerLotoMoto();
		NotificationAlarmManager alarmManager = new NotificationAlarmManager();
		TicketManager ticketManager = new TicketManager();
		List<NotificationAlarm> nAlarms = alarmManager
				.getAllNotificationAlarms(mContext);
		// The list is read after the removal step, so only alarms that remain are re-armed. Each
		// alarm supplies a ticket ID, and that ticket's own ID and date are what
		// setAlarmNotification receives.
		for (int i = 0; i < nAlarms.size(); i++) {
			Ticket ticket = ticketManager.getTicketByID(mContext,
					nAlarms.get(i).getTicketID());
			manager.setAlarmNotification(mContext, ticket.getTicketID(),
					ticket.getTicketDate());
		}
		return null;
	}
}
