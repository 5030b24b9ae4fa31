/*
 * Holds the outcome of one ticket check: its type, number text and date, the match count, the
 * amount won, a winner count and a won flag. Getters and setters read and replace the fields
 * without checking them or deriving any values.
 */
package onur.android.lotomoto;

public class TicketResult {

    private String ticketType;
    private String ticketNumbers;
    private String ticketDate;
    private int numbersKnown;
    /**
     * The amount is held as a double here, while TicketManager passes amounts around as strings
     * such as '-1.00'.
     */
    private double amountEarned;
    private int numberOfWinners;
    /**
     * The field is a primitive boolean, while the constructor, getter and setter use Boolean.
     * Passing null to the constructor or to setIsEarned throws NullPointerException when the value
     * is unboxed.
     */
    private boolean isEarned;

    public TicketResult(String ticketType, String ticketNumbers,
                        String ticketDate, int numbersKnown,
                        double amountEarned, int numberOfWinners, Boolean isEarned) {
        this.ticketType = ticketType;
        this.ticketNumbers = ticketNumbers;
        this.ticketDate = ticketDate;
        this.numbersKnown = numbersKnown;
        this.amountEarned = amountEarned;
        this.numberOfWinners = numberOfWinners;
        this.isEarned = isEarned;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketNumbers() {
        return ticketNumbers;
    }

    public void setTicketNumbers(String ticketNumbers) {
        this.ticketNumbers = ticketNumbers;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public int getNumbersKnown() {
        return numbersKnown;
    }

    public void setNumbersKnown(int numbersKnown) {
        this.numbersKnown = numbersKnown;
    }

    public double getAmountEarned() {
        return amountEarned;
    }

    public void setAmountEarned(double amountEarned) {
        this.amountEarned = amountEarned;
    }

    public int getNumberOfWinners() {
        return numberOfWinners;
    }

    public void setNumberOfWinners(int numberOfWinners) {
        this.numberOfWinners = numberOfWinners;
    }

    public Boolean getIsEarned() {
        return isEarned;
    }

    public void setIsEarned(Boolean isEarned) {
        this.isEarned = isEarned;
    }
}
