package onur.android.lotomoto;

import java.util.List;

/**
 * One draw of a game as the server gives it. The date is in the stored form ("2013-05-25"), and
 * the awards, counts and places follow the prize groups of DrawManager.getDrawArrayWinnerTypes.
 */
public class LotteryDraw {
	private String id;
	private String ticketType;
	private String date;
	private String drawId;
	private List<String> luckyNumbers;
	private List<String> winnerAwards;
	private List<String> winnerCounts;
	private List<String> winnerPlaces;

	public LotteryDraw(String id, String ticketType, String date, String drawId, List<String> luckyNumbers,
			List<String> winnerAwards, List<String> winnerCounts, List<String> winnerPlaces) {
		this.id = id;
		this.ticketType = ticketType;
		this.date = date;
		this.drawId = drawId;
		this.luckyNumbers = luckyNumbers;
		this.winnerAwards = winnerAwards;
		this.winnerCounts = winnerCounts;
		this.winnerPlaces = winnerPlaces;
	}

	public String getID() {
		return id;
	}

	public String getTicketType() {
		return ticketType;
	}

	public String getDate() {
		return date;
	}

	public String getDrawId() {
		return drawId;
	}

	public List<String> getLuckyNumbers() {
		return luckyNumbers;
	}

	public List<String> getWinnerAwards() {
		return winnerAwards;
	}

	public List<String> getWinnerCounts() {
		return winnerCounts;
	}

	public List<String> getWinnerPlaces() {
		return winnerPlaces;
	}
}
