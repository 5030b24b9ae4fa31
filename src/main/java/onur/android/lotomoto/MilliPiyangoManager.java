/*
 * Saves tickets with one detail row each, and later scores them against a draw.
 * saveTicketMilliPiyango writes the ticket and its detail row. setTicketDetailResults fetches the
 * draw through DrawManager and rewrites each detail's column through
 * TicketManager.checkColumnResult. It then counts hits with findNoOfNumbersKnown, prices them with
 * findAmountEarned, and stores the summed total with setTicketTotalAmountEarned. Each method that
 * opens a database adapter closes it again before a normal return.
 */
package onur.android.lotomoto;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class MilliPiyangoManager 
{
	private static String NUMBER_SEPERATOR = "-";
	private static String NUMBER_SEPERATOR_BEGIN = "[";
	private static String NUMBER_SEPERATOR_END = "]";
	/**
	 * checkColumnResultWithArray writes a matched number as "(n)" and a missed one as "{n}", and
	 * findNoOfNumbersKnown counts hits by their ")" characters.
	 */
	private static String NUMBER_KNOWN_SEPERATOR_BEGIN = "(";
	private static String NUMBER_KNOWN_SEPERATOR_END = ")";
	private static String NUMBER_MISSED_SEPERATOR_BEGIN = "{";
	private static String NUMBER_MISSED_SEPERATOR_END = "}";

	private static int NUMBER_COUNT_SAYISAL = 6;
	private static int NUMBER_COUNT_SANSTOPU = 6;
	private static int NUMBER_COUNT_ONNUMARA = 10;
	private static int NUMBER_COUNT_SUPERLOTO = 6;
	private static int NUMBER_COUNT_MILLIPIYANGO = 7;

	/**
	 * The ticket's adapter is closed before the detail insert opens its own. The detail gets
	 * column "1", count "-1" and amount "-1.00". setTicketDetailResults later overwrites these and
	 * sets the ticket's last field from "0" to "1".
	 */
	public Ticket saveTicketMilliPiyango(Context ctx, String ticketType, String ticketDate, String ticketNumber)
	{
		TicketDBAdapter db = new TicketDBAdapter(ctx);
		db.open();
		long id = db.insertTicket(ticketType, ticketDate, "-1.00", "0");
		Ticket ticket = db.getTicket(id);
		db.close();		
		saveTicketDetailsMilliPiyango(ctx, id, ticketNumber, "-1", "-1.00");
		return ticket;
	}

	public void saveTicketDetailsMilliPiyango(Context ctx, long ticketID, String ticketNumber, String numbersKnown, String amountEarned)
	{
		TicketDetailDBAdapter db = new TicketDetailDBAdapter(ctx);
		db.open();
		db.insertTicketDetail(ticketID, "1", ticketNumber, numbersKnown, amountEarned);	
		db.close();
	}

	public int checkColumnResult(String luckyNumbers, String ticketNumber)
	{
		List<Integer> intDataList = new ArrayList<Integer>();	
		String substLuckyNumbers = luckyNumbers.substring(1, luckyNumbers.length());
		String[] luckyNumbersArray = substLuckyNumbers.split(",");
		int luckyNumbersLength = substLuckyNumbers.split("\\[").length;
		for(int i = 0; i < luckyNumbersLength; i++)
		{
			List<String> columnNumbersArray = new ArrayList<String>();
			int indexOfClosingBracket = substLuckyNumbers.indexOf("]");
			String substColumnStrings = substLuckyNumbers.substring(1, indexOfClosingBracket);
		    int numbersLength = substColumnStrings.split(",").length;
		    for(int j = 0; j < numbersLength + 1; j++)
		    {
		    }
		    
		}
		return 0;
	}
	
	/**
	 * For each column number, the lucky list is scanned. The first lucky entry passing the == test
	 * appends "(n)". Reaching the last lucky entry without one appends "{n}". A comma follows each
	 * entry except the column's last. Example: column [3, 7] against lucky [7, 10] gives
	 * "{3},(7)". An empty lucky list adds nothing.
	 */
	public String checkColumnResultWithArray(List<Integer> luckyNumbersArray, ArrayList<Integer> columnNumbersArray)
	{
		String checkedColumnNumbers = "";
		for(int i = 0; i < columnNumbersArray.size(); i++)
		{
			for(int j = 0; j < luckyNumbersArray.size(); j++)
			{				
				if(columnNumbersArray.get(i) == luckyNumbersArray.get(j))
				{
					if(i != columnNumbersArray.size()-1)
						checkedColumnNumbers += (NUMBER_KNOWN_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_KNOWN_SEPERATOR_END + ",");
					else
						checkedColumnNumbers += (NUMBER_KNOWN_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_KNOWN_SEPERATOR_END);
					break;
				}					
				else
				{
					if(j == luckyNumbersArray.size()-1)
					{
						if(i != columnNumbersArray.size()-1)
							checkedColumnNumbers += (NUMBER_MISSED_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_MISSED_SEPERATOR_END+ ",");
						else
							checkedColumnNumbers += (NUMBER_MISSED_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_MISSED_SEPERATOR_END);
					}		
						
				}				
			}
		}
		return checkedColumnNumbers;
	}

	/**
	 * Example: "(3),{5},(9)" holds two ")" so the result is "2"; a string with none yields "0".
	 */
	public String findNoOfNumbersKnown(String columnNumber)
	{
		// Each known number is closed by a ')'
		int count = columnNumber.replaceAll("[^)]", "").length();
		return Integer.toString(count);
	}
	

	
	/**
	 * Tickets are scored in list order and scoring stops at the first false, leaving later tickets
	 * untouched. An empty list returns false. Each ticket type must parse as an int or parseInt
	 * throws.
	 */
	public boolean setTicketDetailResults(Context context, List<Ticket> tickets)
	{
		boolean result = false;
		for(int i = 0; i < tickets.size(); i++)
		{
			result = setTicketDetailResults(context, tickets.get(i).getTicketID(), Integer.parseInt(tickets.get(i).getTicketType()));
			if(!result)
				break;
		}
		return result;
	}
	
	/**
	 * Only a ticket dated before now is scored. A future date, a missing draw, or a JSONException
	 * (which leaves luckyNumbers null) all return false before any detail row is written.
	 */
	public boolean setTicketDetailResults(Context context, long ticketID, int ticketType)
	{
		TicketDBAdapter adapterTicket = new TicketDBAdapter(context);		
		adapterTicket = adapterTicket.open();
		Ticket ticket = adapterTicket.getTicket(ticketID);
		adapterTicket.close();		
		Calendar currentDate =  Calendar.getInstance();
		Calendar ticketDate = new LotoMotoManager().convertStringDateToCalendar(ticket.getTicketDate());
		if(ticketDate.before(currentDate))
		{
			List<String> luckyNumbers = null;
			List<String> winnerAwards = null;	
			DrawManager managerDraw = new DrawManager();
			try 
			{	
				LotteryDraw lotteryDraw = managerDraw.getDrawsFromParseByTicketTypeAndDate(context, ticketType, ticket.getTicketDate());
				if(lotteryDraw != null)
				{
					luckyNumbers = lotteryDraw.getLuckyNumbers();				
					winnerAwards = lotteryDraw.getWinnerAwards();		
				}
				else
					return false;
			} 
			catch (JSONException e) 
			{			
				e.printStackTrace();
			}
		
			if(luckyNumbers != null)
			{
				String updatedColumnNumbers = "";
				String updatedNumbersKnown = "";
				Double updatedTotalTicketAmountEarned = 0.0;
				String updatedAmountEarned = "";
				TicketDetailDBAdapter adapterTicketDetail = new TicketDetailDBAdapter(context);
				adapterTicketDetail = adapterTicketDetail.open();			
				List<TicketDetail> ticketDetails = adapterTicketDetail.getAllTicketDetailsByTicketID(ticketID);
				// For example, a rewritten column with four ")" gives count "4", which takes
				// winnerAwards.get(2). The award strings are summed as doubles for the ticket
				// total.
				for(int i = 0; i < ticketDetails.size(); i++)
				{			
					updatedColumnNumbers = new TicketManager().checkColumnResult(luckyNumbers, ticketDetails.get(i).getNumbers(), ticketType);
					updatedNumbersKnown = findNoOfNumbersKnown(updatedColumnNumbers);
					updatedAmountEarned = findAmountEarned(updatedNumbersKnown, winnerAwards);	
					updatedTotalTicketAmountEarned += Double.parseDouble(updatedAmountEarned);
					adapterTicketDetail.updateTicket(ticketDetails.get(i).getTicketDetailID(), ticketDetails.get(i).getTicketID(), ticketDetails.get(i).getColumnNumber(), 
							updatedColumnNumbers, updatedNumbersKnown, updatedAmountEarned);					
				}
				adapterTicketDetail.close();
				setTicketTotalAmountEarned(context, ticketID, Double.toString(updatedTotalTicketAmountEarned));
				return true;
			}
			else return false;
		}
		else
			return false;
	}
	
	/**
	 * The ticket is reloaded so its type and date can be passed back unchanged. Alongside the new
	 * total, updateTicket gets "1" as the last field.
	 */
	public void setTicketTotalAmountEarned(Context context, long ticketID, String totalTicketAmountEarned)
	{
		TicketDBAdapter adapterTicket = new TicketDBAdapter(context);
		adapterTicket = adapterTicket.open();
		Ticket ticket = adapterTicket.getTicket(ticketID);
		adapterTicket.updateTicket(ticketID, ticket.getTicketType(), ticket.getTicketDate(), totalTicketAmountEarned, "1");
		adapterTicket.close();
	}
	
	/**
	 * "6" maps to winnerAwards index 0, "5" to 1, "4" to 2 and "3" to 3. Any other string, such as
	 * "2" or "-1", yields "0.00". Counts 3 to 6 need at least four award entries.
	 */
	public String findAmountEarned(String countOfNumbersKnown, List<String> winnerAwards)
	{
		String amountEarned;
		if(countOfNumbersKnown.equals("6"))
		{
			amountEarned = winnerAwards.get(0);
		}
		else if(countOfNumbersKnown.equals("5"))
		{
			amountEarned = winnerAwards.get(1);
		}
		else if(countOfNumbersKnown.equals("4"))
		{
			amountEarned = winnerAwards.get(2);
		}
		else if(countOfNumbersKnown.equals("3"))
		{
			amountEarned = winnerAwards.get(3);
		}
		else
			amountEarned = "0.00";
		return amountEarned;
	}

	/**
	 * Picks the 9th, 19th or 29th of the current month and keeps the current time of day. Example:
	 * on the 12th it returns the 19th. From the 29th on it returns the 29th of the same month. In
	 * a February without a 29th, the 28th stands for it.
	 */
	public Date getMilliPiyangoDrawDates(int ticketType)
	{
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if(day < 9)
        	calendar.set(Calendar.DAY_OF_MONTH, 9);
        else if (day < 19)
        	calendar.set(Calendar.DAY_OF_MONTH, 19);
        else
        	calendar.set(Calendar.DAY_OF_MONTH, Math.min(29, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Date nextTicketDate = calendar.getTime();
        return nextTicketDate;
	}
	
	/**
	 * Returns seven dates, oldest first, from three weeks before ticketDate to three weeks after,
	 * with ticketDate fourth. The '' in the pattern prints a literal apostrophe before the year.
	 * The int offsets are added to a long, so the sums don't overflow.
	 */
	public List<String> findNextAndPreviousDates(Date ticketDate)
	{
		List<String> dates = new ArrayList<String>();		
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, EEEE, ''yyyy");
		// Offsets are whole weeks (604800000 ms per week)
		String prevPrevPrevWeekDate = dateFormat.format(ticketDate.getTime() - 1814400000);
		dates.add(prevPrevPrevWeekDate);
		String prevPrevWeekDate = dateFormat.format(ticketDate.getTime() - 1209600000);
		dates.add(prevPrevWeekDate);
		String prevWeekDate = dateFormat.format(ticketDate.getTime() - 604800000);
		dates.add(prevWeekDate);
		String thisWeekDate = dateFormat.format(ticketDate.getTime());
		dates.add(thisWeekDate);
		String nextWeekDate = dateFormat.format(ticketDate.getTime() + 604800000);
		dates.add(nextWeekDate);
		String nextNextWeekDate = dateFormat.format(ticketDate.getTime() + 1209600000);
		dates.add(nextNextWeekDate);
		String nextNextNextWeekDate = dateFormat.format(ticketDate.getTime() + 1814400000);
		dates.add(nextNextNextWeekDate);
		for(int i = 0; i < 5; i++)
		{
		}				
		return dates;
	}
}
