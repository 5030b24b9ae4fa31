/*
 * Broadcast receiver that turns an alarm carrying a ticketID extra into a status-bar notification
 * about that ticket. onReceive builds the notification, whose tap opens the saved-tickets screen,
 * and takes its text from getTicketResult. That method first checks the ticket if it is still
 * unchecked, then reports either the earned amount or a not-ready text.
 */
package onur.android.lotomoto;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * A static counter that is incremented after each notify, so each notification in the process
     * gets its own id and does not replace the one before; it starts again at 1 when the process
     * restarts.
     */
    private static int NOTIFICATION_ID = 1;

    @Override
    public void onReceive( Context context, Intent intent ) {
        NotificationManager nm = ( NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );
        Notification notification = new Notification( R.drawable.ic_launcher, context.getString( R.string.app_name ), System.currentTimeMillis() );
        
        // The request code is the counter's current value, read before notify increments it.
        PendingIntent contentIntent = PendingIntent.getActivity( context, NOTIFICATION_ID, new Intent( context, ActivityPreviousTicketsNew.class ), 0 );
        
        Bundle extras = intent.getExtras();
		
		// A missing ticketID key gives 0.
		long ticketID = extras.getLong("ticketID");
        
        notification.setLatestEventInfo( context, context.getString( R.string.notificationTitle ), getTicketResult(context, ticketID), contentIntent );
        // Assigning flags replaces any flags already set, while defaults is OR-ed, so sound is
        // added to the existing defaults.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        notification.defaults |= Notification.DEFAULT_SOUND;

        nm.notify( NOTIFICATION_ID++, notification );
    }
    
    public String getTicketResult(Context ctx, long ticketID){
    	String result;
    	
    	TicketManager mt = new TicketManager();
		Ticket ticket = mt.getTicketByID(ctx, ticketID);
		
		if(ticket.getIsChecked().equals("0")){
			new TicketManager().setTicketDetailResults(ctx, ticketID, Integer.parseInt(ticket.getTicketType()));
			// The ticket is read again after the check, so the amount below reflects the stored
			// result.
			ticket = mt.getTicketByID(ctx, ticketID);
		}
		
		// "-1.00", the amount of a ticket not checked yet, yields the drawCheckReady text. Any other
		// value is shown followed by the earned-amount text.
		if(ticket.getAmountEared().equals("-1.00"))
			result =  ctx.getString(R.string.drawCheckReady);
		else
			result =  ticket.getAmountEared() + ctx.getString(R.string.notificationAmountEarned);
    	
    	return result;
    }
}
