/*
 * Keeps the notification alarm table in step with tickets. setNotificationAlarm adds one row per
 * call. Rows are removed by ticket id, all at once, or once their stored time has passed. Every
 * database access runs between an open and a close of a fresh NotificationAlarmDBAdapter.
 */
package onur.android.lotomoto;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

public class NotificationAlarmManager 
{
	public void setNotificationAlarm(Context ctx, String ticketType, int ticketId, String ticketDate)
	{
		NotificationAlarmDBAdapter db = new NotificationAlarmDBAdapter(ctx);
		Calendar cal = new LotoMotoManager().convertStringDateToCalendar(ticketDate);
		// The time is pinned to NotificationManagerLotoMoto's 23:05 before storing. MONTH is
		// stored zero-based, as Calendar gives it, and read back the same way in
		// removeNotificationAlarmsByDate. The iscompleted column starts as "0".
		cal.set(Calendar.HOUR_OF_DAY, NotificationManagerLotoMoto.HOUR_OF_DAY);
		cal.set(Calendar.MINUTE, NotificationManagerLotoMoto.MINUTE);
		db.open();
		db.insertNotificationAlarm(ticketType, ticketId, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), "0");	
		db.close();
	}

	public void removeNotificationAlarmByTicketId(Context ctx, int ticketId)
	{
		NotificationAlarmDBAdapter db = new NotificationAlarmDBAdapter(ctx);
		db.open();
		db.deleteNotificationAlarmByTicketId(ticketId);	
		db.close();
	}
	
	public void removeAllNotificationAlarms(Context ctx)
	{
		NotificationAlarmDBAdapter db = new NotificationAlarmDBAdapter(ctx);
		db.open();
		db.deleteAllNotificationAlarms();	
		db.close();
	}
	
	/**
	 * The list is loaded and its adapter closed before any delete. One Calendar is reused, and its
	 * seconds and milliseconds stay as getInstance set them. A past alarm deletes every row of its
	 * ticket id, so a second past row for that ticket deletes nothing.
	 */
	public void removeNotificationAlarmsByDate(Context ctx, Calendar currentDate)
	{
		Calendar ticketDate =  Calendar.getInstance();
		List<NotificationAlarm> notificationAlarms = getAllNotificationAlarms(ctx);
		for(int i = 0; i < notificationAlarms.size(); i++)
		{
			
			ticketDate.set(Calendar.YEAR, notificationAlarms.get(i).getYear());
			ticketDate.set(Calendar.MONTH, notificationAlarms.get(i).getMonth());
			ticketDate.set(Calendar.DAY_OF_MONTH, notificationAlarms.get(i).getDay());
			ticketDate.set(Calendar.HOUR_OF_DAY, notificationAlarms.get(i).getHour());
			ticketDate.set(Calendar.MINUTE, notificationAlarms.get(i).getMinute());
			if(ticketDate.before(currentDate))
			{
				removeNotificationAlarmByTicketId(ctx, notificationAlarms.get(i).getTicketID());
			}
		}
	}

	public List<NotificationAlarm> getAllNotificationAlarms(Context context)
	{
		NotificationAlarmDBAdapter db = new NotificationAlarmDBAdapter(context);		
		db.open();
		List<NotificationAlarm> notificationAlarms = db.getAllNotificationAlarms();
		db.close();
		return notificationAlarms;
	}
}
