/*
 * A plain value of one alarm row: the constructor sets every field once and no method changes them
 * afterward. Two IDs are kept apart, the alarm row's own ID and the ticket it belongs to, and each
 * has its own getter.
 */
package onur.android.lotomoto;

/**
 * One row of the notificationalarms table. The month is the zero-based Calendar.MONTH.
 */
public class NotificationAlarm {
	/**
	 * The alarm's own row ID, not the ticket's; getTicketID returns the ticket.
	 */
	private int id;
	private String ticketType;
	private int ticketId;
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	/**
	 * Kept as the string stored in its column, not as a boolean.
	 */
	private String isCompleted;

	// Argument order matches the column order read by NotificationAlarmDBAdapter.cursorToNotificationAlarm.
	public NotificationAlarm(int id, String ticketType, int ticketId, int year, int month, int day, int hour, int minute, String isCompleted) {
		this.id = id;
		this.ticketType = ticketType;
		this.ticketId = ticketId;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.isCompleted = isCompleted;
	}

	public int getId() {
		return id;
	}

	public String getTicketType() {
		return ticketType;
	}

	public int getTicketID() {
		return ticketId;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public String getIsCompleted() {
		return isCompleted;
	}
}
