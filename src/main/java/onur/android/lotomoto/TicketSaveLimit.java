/*
 * Holds one record with an int id, a ticket type, a month and a year kept as strings, and the date
 * it was saved. Its getters and setters do no checking or conversion.
 */
package onur.android.lotomoto;

public class TicketSaveLimit {
    private int id;
    private String ticketType;
    private String ticketMonth;
    private String ticketYear;
    private String dateSaved;

    public TicketSaveLimit(int id, String ticketType, String ticketMonth, String ticketYear, String dateSaved) {
        this.id = id;
        this.ticketType = ticketType;
        this.ticketMonth = ticketMonth;
        this.ticketYear = ticketYear;
        this.dateSaved = dateSaved;
    }

    /**
     * The id is read and written through getTicketSaveLimitID and setTicketSaveLimitID rather than
     * accessors named after the field.
     */
    public int getTicketSaveLimitID() {
        return id;
    }

    public void setTicketSaveLimitID(int id) {
        this.id = id;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketMonth() {
        return ticketMonth;
    }

    public void setTicketMonth(String ticketMonth) {
        this.ticketMonth = ticketMonth;
    }

    public String getTicketYear() {
        return ticketYear;
    }

    public void setTicketYear(String ticketYear) {
        this.ticketYear = ticketYear;
    }

    public String getDateSaved() {
        return dateSaved;
    }

    public void setDateSaved(String dateSaved) {
        this.dateSaved = dateSaved;
    }
}
