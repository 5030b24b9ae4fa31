/*
 * Mutable holder for one row of the ticketdetails table. It carries its own row ID, the ID of the
 * ticket it belongs to, and String fields for the column number, numbers, known numbers and earned
 * amount. TicketDetailDBAdapter builds it from a cursor by column position, reading the two IDs
 * with getInt and the rest with getString.
 */
package onur.android.lotomoto;

public class TicketDetail {
	private int id;

	/**
	 * Links this detail to a Ticket row ID; TicketDetailDBAdapter queries and deletes details by
	 * this value.
	 */
	private int ticketID;

	private String columnNumber;
	private String numbers;

	private String numbersKnown;
	private String amountEarned;

	public TicketDetail(int id, int ticketID, String columnNumber,
			String numbers, String numbersKnown, String amountEarned) {
		this.id = id;
		this.ticketID = ticketID;
		this.columnNumber = columnNumber;
		this.numbers = numbers;
		this.numbersKnown = numbersKnown;
		this.amountEarned = amountEarned;
	}

	// Getter and Setter operations.
	public int getTicketDetailID() {
		return id;
	}

	public void setTicketDetailID(int id) {
		this.id = id;
	}

	public int getTicketID() {
		return ticketID;
	}

	public void setTicketID(int ticketID) {
		this.ticketID = ticketID;
	}

	public String getColumnNumber() {
		return columnNumber;
	}

	public void setColumnNumber(String columnNumber) {
		this.columnNumber = columnNumber;
	}

	public String getNumbers() {
		return numbers;
	}

	public void setNumbers(String number) {
		this.numbers = number;
	}

	public String getNumbersKnown() {
		return numbersKnown;
	}

	public void setNumbersKnown(String kNumbers) {
		this.numbersKnown = kNumbers;
	}

	public String getAmountEarned() {
		return amountEarned;
	}

	public void setAmountEarned(String amount) {
		this.amountEarned = amount;
	}
}
