/*
 * Caps how many ticket saves may be recorded per month by storing one row per save through
 * TicketSaveLimitDBAdapter and counting stored rows whose month and year strings match. Each
 * method opens its own adapter, does its work and closes it, so nothing is held between calls.
 */
package onur.android.lotomoto;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketSaveLimitManager {
	
	/**
	 * Compared with < in isSaveTicketValid, so a count of exactly 4 refuses a further save.
	 */
	public static final int TICKET_SAVE_LIMIT_PER_MONTH = 4;
	
	public TicketSaveLimitManager() {}
	
	public void addTicketSaveLimit(Context context, String ticketType, String ticketMonth, String ticketYear) {
		
		TicketSaveLimitDBAdapter ticketSaveLimitDBAdapter = new TicketSaveLimitDBAdapter(context);
		Date today = new Date();
		
		ticketSaveLimitDBAdapter.open();
		
		// The saved date is the Date.toString() text and plays no part in the count.
		ticketSaveLimitDBAdapter.insertTicketSaveLimit(ticketType, ticketMonth, ticketYear, today.toString());
		
		ticketSaveLimitDBAdapter.close();
	}
	
	public boolean isSaveTicketValid(Context context, String month, String year) {
		// Example: 3 saved rows for the month give true; 4 or 5 give false.
		if (getCountTicketSaveLimitByMonthAndYear(context, month, year) < TICKET_SAVE_LIMIT_PER_MONTH) return true;
		else return false;
	}
	
	public int getCountTicketSaveLimitByMonthAndYear(Context context, String month, String year) {
		
		TicketSaveLimitDBAdapter ticketSaveLimitDBAdapter = new TicketSaveLimitDBAdapter(context);
		List<TicketSaveLimit> filteredTicketSaveLimits = new ArrayList<TicketSaveLimit>();
		List<TicketSaveLimit> ticketSaveLimits;
		
		ticketSaveLimitDBAdapter.open();
		
		// Every row is loaded and filtered in memory; the adapter can be closed straight after,
		// since the list is already built.
		ticketSaveLimits = ticketSaveLimitDBAdapter.getAllTicketSaveLimits();
		
		ticketSaveLimitDBAdapter.close();

		if (ticketSaveLimits.size() > 0) {
		
			for (int i=0; i<ticketSaveLimits.size(); ++i) {
				// Matching is exact string equality, so "3" and "03" count as different months.
				if (ticketSaveLimits.get(i).getTicketMonth().equals(month) && ticketSaveLimits.get(i).getTicketYear().equals(year)) filteredTicketSaveLimits.add(ticketSaveLimits.get(i));
			}		
			
			return filteredTicketSaveLimits.size();
			
		} else return 0;
	}
}
