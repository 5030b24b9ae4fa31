/*
 * Mutable holder for one row of the tickets table, built by TicketDBAdapter from a cursor. Apart
 * from the integer row ID, every field, including the earned amount and the checked flag, is kept
 * as a String.
 */
package onur.android.lotomoto;

public class Ticket {
	/**
	 * Row ID from the _id column, read with cursor.getInt.
	 */
	private int id;

	private String ticketType;
	private String ticketDate;
	private String amountEarned;
	private String isChecked;

	// Constructor
	public Ticket(int id, String type, String date, String earned, String isChecked) {
		this.id = id;
		this.ticketType = type;
		this.ticketDate = date;
		this.amountEarned = earned;
		this.isChecked = isChecked;
	}

	// Getter and Setter operations.
	public int getTicketID() {
		return this.id;
	}

	public void setTicketID(int id) {
		this.id = id;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String type) {
		this.ticketType = type;
	}

	public String getTicketDate() {
		return ticketDate;
	}

	public void setTicketDate(String date) {
		this.ticketDate = date;
	}

	public String getAmountEared() {
		return amountEarned;
	}

	public void setAmountEarned(String earned) {
		this.amountEarned = earned;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}
}
