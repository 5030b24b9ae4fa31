/*
 * Plain data holder for one draw, with a constructor that sets all five fields and a getter and
 * setter for each.
 */
package onur.android.lotomoto;

/**
 * Mutable holder for one draw; ticketType is kept as an int.
 */
public class DrawDetail {
	private int id;
	private int drawID;
	private int ticketType;
	private String drawDate;
	private String drawNumbers;
	
	public DrawDetail(int id, int drawID, int ticketType, String drawDate, String drawNumbers){
		this.id = id;
		this.drawID = drawID;
		this.ticketType = ticketType;
		this.drawDate = drawDate;
		this.drawNumbers = drawNumbers;
	}
	
	/**
	 * These read and write id, the row's own key, which is separate from drawID below.
	 */
	public int getDrawDetailID() { return id; }
	public void setDrawDetailID(int id) { this.id = id; }
	
	public int getDrawID() { return drawID; }
	public void setDrawID(int drawID) { this.drawID = drawID; }
	
	public int getTicketType() { return ticketType; }
	public void setTicketType(int ticketType) { this.ticketType = ticketType; }
	
	public String getDrawDate() { return drawDate; }
	public void setDrawDate(String drawDate) { this.drawDate = drawDate; }
	
	public String getDrawNumbers() { return drawNumbers; }
	public void setDrawNumbers(String drawNumbers) { this.drawNumbers = drawNumbers; }
}
