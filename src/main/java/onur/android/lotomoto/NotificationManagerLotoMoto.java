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
		// The ticket's id is the request code, so each ticket has its own PendingIntent; with
		// FLAG_UPDATE_CURRENT a later call for the same ticket replaces only that ticket's alarm.
		PendingIntent sender = PendingIntent.getBroadcast(ctx, (int) ticketID, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
		AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
	}
}
