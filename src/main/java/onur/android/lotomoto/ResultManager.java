/*
 * checkTicketResult constructs and returns a new ResultManager instance.
 */
package onur.android.lotomoto;

public class ResultManager
{
	public ResultManager checkTicketResult(String ticketType, String ticketNumber, String winningNumber)
	{
        ResultManager rm = new ResultManager();
		return rm;
	}
	
	
}
