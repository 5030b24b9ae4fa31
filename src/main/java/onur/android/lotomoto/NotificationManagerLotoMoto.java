package onur.android.lotomoto;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotificationManagerLotoMoto 
{
	protected static int HELLO_ID = 1;
	
	public static final int HOUR_OF_DAY = 23;
	public static final int MINUTE = 5;
	
	public void setAlarmNotification(Context ctx, long ticketID, String ticketDate)
	{
		LotoMotoManager managerLotoMoto = new LotoMotoManager();
		Calendar cal = managerLotoMoto.convertStringDateToCalendar(ticketDate);
		cal.set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY);
		cal.set(Calendar.MINUTE, MINUTE);
		Intent alarmintent = new Intent(ctx, AlarmReceiver.class);
		alarmintent.putExtra("ticketID", ticketID);
		// Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every ticket, so a
		// later call replaces the earlier alarm and its ticketID extra.
		PendingIntent sender = PendingIntent.getBroadcast(ctx, 1, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT | 2);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
	}
}
