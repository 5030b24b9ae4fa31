/*
 * Mutable holder for one winning record: an int id plus four strings for ticket type, ticket date,
 * the count of numbers known and the amount earned. The constructor sets all five, and each has a
 * getter and setter. Counts and amounts stay strings and are never parsed here.
 */
package onur.android.lotomoto;

public class LotteryWinner {    	
	private int id;
	private String ticketType;
	private String ticketDate;
	private String numbersKnown;
	private String amountEarned;

	public LotteryWinner(int id, String ticketType, String ticketDate, String numbersKnown, String amountEarned)
	{	
		this.id = id;
		this.ticketType = ticketType;
		this.ticketDate = ticketDate;
		this.numbersKnown = numbersKnown;
		this.amountEarned = amountEarned;
	}

	/**
	 * The id field is read and written under the names getTicketID and setTicketID.
	 */
	public int getTicketID()
	{
		return id;
	}

	public void setTicketID(int id)
	{
		this.id = id;
	}

	public String getTicketType()
	{
		return ticketType;
	}

	public void setTicketType(String ticketType)
	{
		this.ticketType = ticketType;
	}
	
	public String getTicketDate()
	{
		return ticketDate;
	}

	public void setTicketDate(String ticketDate)
	{
		this.ticketDate = ticketDate;
	}

	public String getNumbersKnown()
	{
		return numbersKnown;
	}

	public void setNumbersKnown(String numbersKnown)
	{
		this.numbersKnown = numbersKnown;
	}

	public String getAmountEarned()
	{
		return amountEarned;
	}

	public void setAmountEarned(String amountEarned)
	{
		this.amountEarned = amountEarned;
	}
}
