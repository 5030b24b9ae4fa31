/*
 * Generates random lottery picks, saves tickets with one detail row per column, and later scores
 * those columns against a draw. Numbers are passed around as text: prepareSelectedNumbersSeperator
 * writes '[n]' entries, checkColumnResultWithArray rewrites them as '(n)' for drawn and '{n}' for
 * missed, findNoOfNumbersKnown counts the matches, and findAmountEarned turns that count into an
 * entry of the draw's award list. A ticket row starts with amount '-1.00' and checked flag '0';
 * setTicketDetailResults fills in its detail rows and then setTicketTotalAmountEarned stores the
 * sum and sets the flag to '1'. Each database method opens a new adapter and closes it after use.
 */
package onur.android.lotomoto;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class TicketManager {
    private static String NUMBER_SEPERATOR = "-";
    /**
     * Square brackets mark a picked number that has not been scored yet, as written by
     * prepareSelectedNumbersSeperator and read back by checkColumnResult.
     */
    private static String NUMBER_SEPERATOR_BEGIN = "[";
    private static String NUMBER_SEPERATOR_END = "]";

    /**
     * Round brackets mark a drawn number. findNoOfNumbersKnown counts matches by counting ')'
     * characters, so no other part of a scored column may contain ')'.
     */
    private static String NUMBER_KNOWN_SEPERATOR_BEGIN = "(";
    private static String NUMBER_KNOWN_SEPERATOR_END = ")";

    private static String NUMBER_MISSED_SEPERATOR_BEGIN = "{";
    private static String NUMBER_MISSED_SEPERATOR_END = "}";

    /**
     * How many numbers generateRandomTicket picks for ticket types 1 to 4. Type 2 takes one fewer
     * from the main call and adds a separate sixth number.
     */
    private static int NUMBER_COUNT_SAYISAL = 6;
    private static int NUMBER_COUNT_SANSTOPU = 6;
    private static int NUMBER_COUNT_ONNUMARA = 10;
    private static int NUMBER_COUNT_SUPERLOTO = 6;

    private static int NUMBER_COUNT_MILLIPIYANGO = 7;

    /**
     * Gets a new pick for ticket types 1 to 4 by passing a count and a bound to
     * LotoMotoManager.generateRandomNumbers. Any other type returns an empty list.
     */
    public ArrayList<Integer> generateRandomTicket(int ticketType) {
        LotoMotoManager mn = new LotoMotoManager();
        ArrayList<Integer> numberArray = new ArrayList<Integer>();
        ArrayList<Integer> numberArrayFinal = new ArrayList<Integer>();

        switch(ticketType) {
            case 1:
                numberArrayFinal = mn.generateRandomNumbers(NUMBER_COUNT_SAYISAL, 49);
                break;
            case 2:
                // Type 2 uses a 5+1 layout: five numbers with bound 34, then the first result of a
                // separate call with bound 14 is appended as a sixth entry.
                // checkColumnResultWithArray scores that position on its own.
                numberArrayFinal = mn.generateRandomNumbers(NUMBER_COUNT_SANSTOPU-1, 34);
                numberArrayFinal.add(mn.generateRandomNumbers(1,14).get(0));
                break;
            case 3:
                numberArrayFinal = mn.generateRandomNumbers(NUMBER_COUNT_ONNUMARA, 80);
                break;
            case 4:
                numberArrayFinal = mn.generateRandomNumbers(NUMBER_COUNT_SUPERLOTO, 54);
                break;
        }
        return numberArrayFinal;

    }

    /**
     * Inserts a ticket row, reads it back by its new id, and then writes one detail row per
     * formatted column string.
     */
    public Ticket saveTickets(Context ctx, String ticketType, String ticketDate, ArrayList<String> columnNumbers) {
        TicketDBAdapter db = new TicketDBAdapter(ctx);
        db.open();

        // The last two values are the earned amount and the checked flag. '-1.00' means not yet
        // computed, and '0' is the value getUncheckedTickets selects on.
        long id = db.insertTicket(
                    ticketType,
                    ticketDate,
                    "-1.00",
                    "0"
                );
        Ticket ticket = db.getTicket(id);

        db.close();

        // The details are written after the ticket adapter is closed. numbersKnown '-1' and amount
        // '-1.00' mark each column as unscored until setTicketDetailResults rewrites it.
        saveTicketDetails(ctx, id, columnNumbers, "-1", "-1.00");

        return ticket;
    }

    /**
     * Uses the same flow as saveTickets, but the ticket holds a single number string, which is
     * stored as one detail row.
     */
    public Ticket saveTicketMilliPiyango(Context ctx, String ticketType, String ticketDate, String ticketNumber) {
        TicketDBAdapter db = new TicketDBAdapter(ctx);
        db.open();

        long id = db.insertTicket(
                ticketType,
                ticketDate,
                "-1.00",
                "0"
            );
        Ticket ticket = db.getTicket(id);

        db.close();

        saveTicketDetailsMilliPiyango(ctx, id, ticketNumber, "-1", "-1.00");

        return ticket;
    }


    /**
     * Column numbers start at 1, so list entry 0 is stored as column '1' and entry 2 as column
     * '3'. An empty list inserts no rows.
     */
    public void saveTicketDetails(Context ctx, long ticketID,  ArrayList<String> columnNumbers, String numbersKnown, String amountEarned) {
        TicketDetailDBAdapter db = new TicketDetailDBAdapter(ctx);
        db.open();


        for(int i=0; i<columnNumbers.size(); i++) {
            db.insertTicketDetail(
                    ticketID,
                    Integer.toString(i+1),
                    columnNumbers.get(i),
                    numbersKnown,
                    amountEarned
            );
        }

        db.close();
    }

        public void saveTicketDetailsMilliPiyango(Context ctx, long ticketID,  String ticketNumber, String numbersKnown, String amountEarned) {
            TicketDetailDBAdapter db = new TicketDetailDBAdapter(ctx);
            db.open();

            db.insertTicketDetail(
                    ticketID,
                    Integer.toString(1),
                    ticketNumber,
                    numbersKnown,
                    amountEarned
            );

            db.close();
        }

    public Ticket getTicketByID(Context ctx, long id) {
        TicketDBAdapter db = new TicketDBAdapter(ctx);
        db.open();

        Ticket ticket = db.getTicket(id);

        db.close();

        return ticket;
    }

    /**
     * Each number is wrapped in square brackets and the entries are joined by commas, with no
     * spaces and no trailing comma. For example, [3, 17, 42] gives '[3],[17],[42]', and an empty
     * list gives an empty string.
     */
    public String prepareSelectedNumbersSeperator(ArrayList<Integer> selectedNumbers) {
        String selectedNumberFinal = "";
        for(int i=0; i<selectedNumbers.size(); i++) {
            if(i == selectedNumbers.size() - 1) {
                selectedNumberFinal = selectedNumberFinal + NUMBER_SEPERATOR_BEGIN + Integer.toString(selectedNumbers.get(i)) + NUMBER_SEPERATOR_END;
            } else {
                selectedNumberFinal = selectedNumberFinal + NUMBER_SEPERATOR_BEGIN + Integer.toString(selectedNumbers.get(i)) + NUMBER_SEPERATOR_END + ",";
            }
        }
        return selectedNumberFinal;
    }

    /**
     * Parses a stored column back into integers and scores it; every drawn number must parse as an
     * int. Every entry except the last is cut at the next ']' and then the two characters '],' are
     * skipped, so only square-bracketed input parses this way.
     */
    public String checkColumnResult(List<String> luckyNumbers, String columnNumbers, int ticketType) {
        ArrayList<Integer> luckyNumbersArray = new ArrayList<Integer>();
        for(int i=0; i<luckyNumbers.size(); i++) {
            luckyNumbersArray.add(Integer.parseInt(luckyNumbers.get(i)));
        }

        ArrayList<Integer> columnNumbersArray = new ArrayList<Integer>();
        int columnNumbersLength = columnNumbers.split(",").length;
        String numbers = columnNumbers;
        String nextNumber;
        for(int i=0; i<columnNumbersLength; i++) {
            if(i != columnNumbersLength - 1) {
                // For '[3],[17],[42]', the first pass takes '[3]' and leaves '[17],[42]'. The last
                // pass takes '[42]' whole and parses the '42' between its brackets.
                nextNumber = numbers.substring(0, numbers.indexOf("]")+1);
                numbers = numbers.substring(numbers.indexOf("]")+2); //comma ile beraber
                columnNumbersArray.add(Integer.parseInt(nextNumber.substring(1, nextNumber.length()-1)));
            } else {
                nextNumber = numbers;
                columnNumbersArray.add(Integer.parseInt(nextNumber.substring(1, nextNumber.length()-1)));
            }
        }

        return checkColumnResultWithArray(luckyNumbersArray, columnNumbersArray, ticketType);
    }

    /**
     * Marks each column number as drawn '(n)' or missed '{n}', keeping the column's order. For
     * types other than 2, a number counts as drawn if it appears anywhere in the draw: column [3,
     * 17, 42] against a draw that contains only 17 of them gives '{3},(17),{42}'.
     */
    public String checkColumnResultWithArray(List<Integer> luckyNumbersArray, ArrayList<Integer> columnNumbersArray, int ticketType) {
        String checkedColumnNumbers = "";

        //numara bilinenin yakalandigi yer
        if(ticketType != 2) { //5+1 formatindaki ticket type 2 haricindekiler icin
            for(int i=0; i<columnNumbersArray.size(); i++) {
                for(int j=0; j<luckyNumbersArray.size(); j++) {
                    // A match breaks out of the loop at once, so the miss branch on the last j
                    // runs only when no j matched. If the draw list is empty, the inner loop never
                    // runs and the number is left out of the result.
                    if(columnNumbersArray.get(i) == luckyNumbersArray.get(j)) {
                        if(i != columnNumbersArray.size() - 1) {
                            checkedColumnNumbers = checkedColumnNumbers + NUMBER_KNOWN_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_KNOWN_SEPERATOR_END + ",";
                        } else {
                            checkedColumnNumbers = checkedColumnNumbers + NUMBER_KNOWN_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_KNOWN_SEPERATOR_END;
                        }
                        break;
                    }
                    if(j == luckyNumbersArray.size() - 1) {
                        if(i != columnNumbersArray.size() - 1) {
                            checkedColumnNumbers = checkedColumnNumbers + NUMBER_MISSED_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_MISSED_SEPERATOR_END + ",";
                        } else {
                            checkedColumnNumbers = checkedColumnNumbers + NUMBER_MISSED_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_MISSED_SEPERATOR_END;
                        }

                    }
                }
            }
        } else if (ticketType == 2) { //5+1 formatindaki ticket type 2 icin ozel kontrol
            //Numaralari bilindi ya da bilinmedi kontrolu yapildi
            for(int i=0; i<5; i++) { //0-1-2-3-4 indeksleri incelendi
                // Type 2 needs at least six entries in both lists. The first five column numbers
                // are looked up only among the first five drawn numbers, and each gets a trailing
                // comma because the sixth always follows.
                for(int j=0; j<5; j++) { //5 numara birbiriyle kontrol ediliyor, en son sayi disinda
                    if(columnNumbersArray.get(i) == luckyNumbersArray.get(j)) {
                        checkedColumnNumbers = checkedColumnNumbers + NUMBER_KNOWN_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_KNOWN_SEPERATOR_END + ",";
                        break;
                    }
                    if(j == 4) {
                        checkedColumnNumbers = checkedColumnNumbers + NUMBER_MISSED_SEPERATOR_BEGIN + columnNumbersArray.get(i).toString() + NUMBER_MISSED_SEPERATOR_END + ",";
                    }
                }
            }
            // The sixth number is compared only with the sixth drawn number and ends the string.
            // For example, [4, 9, 12, 20, 30, 7] against [12, 4, 1, 2, 3, 7] gives
            // '(4),{9},(12),{20},{30},(7)'.
            if(columnNumbersArray.get(5) == luckyNumbersArray.get(5)) {
                checkedColumnNumbers = checkedColumnNumbers + NUMBER_KNOWN_SEPERATOR_BEGIN + columnNumbersArray.get(5).toString() + NUMBER_KNOWN_SEPERATOR_END;
            } else {
                checkedColumnNumbers = checkedColumnNumbers + NUMBER_MISSED_SEPERATOR_BEGIN + columnNumbersArray.get(5).toString() + NUMBER_MISSED_SEPERATOR_END;
            }
        }

        return checkedColumnNumbers;
    }

    /**
     * Removes every character except ')' and counts what is left, so '{3},(17),{42}' gives '1'.
     * For type 2, a trailing ')' means the sixth number matched: it is taken out of the count and
     * reported as '+1'. So '(4),{9},(12),{20},{30},(7)', which has three ')', gives '2+1'.
     */
    public String findNoOfNumbersKnown(String columnNumber, int ticketType) {
        int countOfNumbersKnown = columnNumber.replaceAll("[^)]", "").length();
        String noOfNumbersKnown;
        if(ticketType != 2) {
            noOfNumbersKnown = Integer.toString(countOfNumbersKnown);
        } else {
            if(columnNumber.substring(columnNumber.length() - 1).equals(")")) { //en son rakam dogru ise
                noOfNumbersKnown = Integer.toString(countOfNumbersKnown-1) + "+1";
            } else {
                noOfNumbersKnown = Integer.toString(countOfNumbersKnown);
            }
        }

        return noOfNumbersKnown;
    }

    /**
     * Scores the tickets in order and stops at the first one that can't be scored. It returns true
     * only if every ticket was scored, and an empty list returns false. Each ticket's stored type
     * is parsed to an int and passed on.
     */
    public boolean setTicketDetailResults(Context context, List<Ticket> tickets) {
        boolean result = false;
        for (int i=0; i<tickets.size(); i++) {
            result = setTicketDetailResults(context, tickets.get(i).getTicketID(), Integer.parseInt(tickets.get(i).getTicketType()));
            if(!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns false and writes nothing in three cases: the ticket date is not before now, no draw
     * is found for the type and date, or reading the draw throws JSONException (which leaves
     * luckyNumbers null). The ticketType argument, not the ticket's stored type, picks the scoring
     * rules.
     */
    public boolean setTicketDetailResults(Context context, long ticketID, int ticketType) {
        TicketDBAdapter adapterTicket = new TicketDBAdapter(context);
        adapterTicket = adapterTicket.open();

        Ticket ticket = adapterTicket.getTicket(ticketID);
        adapterTicket.close();

        //SU ANA KADAR, SU ANDAN ONCE DEGIL
        Calendar cal =  Calendar.getInstance();
        LotoMotoManager manager = new LotoMotoManager();
        Calendar ticketDateLimit = manager.convertStringDateToCalendar(ticket.getTicketDate());
        boolean ticketHasBeenChecked;
        if(ticketDateLimit.before(cal)) {
            List<String> luckyNumbers = null;
            List<String> winnerAwards = null;
            DrawManager managerDraw = new DrawManager();
            try {
                LotteryDraw lotteryDraw = managerDraw.getDrawsFromParseByTicketTypeAndDate(context, ticketType, ticket.getTicketDate());
                if(lotteryDraw == null) {
                    return false;
                }
                luckyNumbers = lotteryDraw.getLuckyNumbers();
                winnerAwards = lotteryDraw.getWinnerAwards();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(luckyNumbers != null) {
                Double updatedTotalTicketAmountEarned = 0.00;
                TicketDetailDBAdapter adapterTicketDetail = new TicketDetailDBAdapter(context);
                adapterTicketDetail = adapterTicketDetail.open();
                List<TicketDetail> ticketDetails = adapterTicketDetail.getAllTicketDetailsByTicketID(ticketID);
                String updatedColumnNumbers, updatedNumbersKnown, updatedAmountEarned;
                // Each detail row is rescored from its stored numbers, and its text, match count
                // and amount are overwritten. Every amount returned by findAmountEarned must parse
                // as a double for the total.
                for (int i=0; i<ticketDetails.size(); i++) {
                    updatedColumnNumbers = checkColumnResult(luckyNumbers, ticketDetails.get(i).getNumbers(), ticketType);
                    updatedNumbersKnown = findNoOfNumbersKnown(updatedColumnNumbers, ticketType);
                    updatedAmountEarned = findAmountEarned(ticketType, updatedNumbersKnown, winnerAwards);


                    updatedTotalTicketAmountEarned += Double.parseDouble(updatedAmountEarned);

                    adapterTicketDetail.updateTicket(ticketDetails.get(i).getTicketDetailID(), ticketDetails.get(i).getTicketID(), ticketDetails.get(i).getColumnNumber(), updatedColumnNumbers, updatedNumbersKnown, updatedAmountEarned);
                }
                adapterTicketDetail.close();

                // The total and the checked flag are written only after all detail rows have been
                // updated.
                setTicketTotalAmountEarned(context, ticketID, Double.toString(updatedTotalTicketAmountEarned));
                ticketHasBeenChecked = true;
            } else {
                ticketHasBeenChecked = false;
            }

        } else {
            ticketHasBeenChecked = false;
        }
        return ticketHasBeenChecked;
    }


    /**
     * Keeps the stored type and date and sets checked flag '1', so the ticket moves from
     * getUncheckedTickets to getCheckedTickets.
     */
    public void setTicketTotalAmountEarned(Context context, long ticketID, String totalTicketAmountEarned) {
        TicketDBAdapter adapterTicket = new TicketDBAdapter(context);
        adapterTicket = adapterTicket.open();

        Ticket ticket = adapterTicket.getTicket(ticketID);
        adapterTicket.updateTicket(ticketID, ticket.getTicketType(), ticket.getTicketDate(), totalTicketAmountEarned, "1");

        adapterTicket.close();
    }

    /**
     * winnerAwards is indexed from the top prize down. A count that wins nothing gives '0.00', and
     * any type other than 1 to 4 gives '-1.00'. The index reached must exist in the list: up to 3
     * for types 1 and 4, 5 for type 3, and 7 for type 2.
     */
    public String findAmountEarned(int ticketType, String countOfNumbersKnown, List<String> winnerAwards) {
        String amountEarned = "-1.00";

        switch(ticketType) {
            case 1:
                if(countOfNumbersKnown.equals("6")) {
                    amountEarned = winnerAwards.get(0);
                } else if(countOfNumbersKnown.equals("5")) {
                    amountEarned = winnerAwards.get(1);
                } else if(countOfNumbersKnown.equals("4")) {
                    amountEarned = winnerAwards.get(2);
                } else if(countOfNumbersKnown.equals("3")) {
                    amountEarned = winnerAwards.get(3);
                } else {
                    amountEarned = "0.00";
                }
                break;
            // For example, '2+1' returns winnerAwards.get(6), while '2', '1', '0' and '0+1' all
            // fall through to '0.00'.
            case 2:
                if(countOfNumbersKnown.equals("5+1")) {
                    amountEarned = winnerAwards.get(0);
                } else if(countOfNumbersKnown.equals("5")) {
                    amountEarned = winnerAwards.get(1);
                } else if(countOfNumbersKnown.equals("4+1")) {
                    amountEarned = winnerAwards.get(2);
                } else if(countOfNumbersKnown.equals("4")) {
                    amountEarned = winnerAwards.get(3);
                } else if(countOfNumbersKnown.equals("3+1")) {
                    amountEarned = winnerAwards.get(4);
                } else if(countOfNumbersKnown.equals("3")) {
                    amountEarned = winnerAwards.get(5);
                } else if(countOfNumbersKnown.equals("2+1")) {
                    amountEarned = winnerAwards.get(6);
                } else if(countOfNumbersKnown.equals("1+1")) {
                    amountEarned = winnerAwards.get(7);
                } else {
                    amountEarned = "0.00";
                }
                break;
            // Type 3 pays for 10 down to 6 matches and also for '0' matches, which uses index 5.
            // One to five matches give '0.00'.
            case 3:
                if(countOfNumbersKnown.equals("10")) {
                    amountEarned = winnerAwards.get(0);
                } else if(countOfNumbersKnown.equals("9")) {
                    amountEarned = winnerAwards.get(1);
                } else if(countOfNumbersKnown.equals("8")) {
                    amountEarned = winnerAwards.get(2);
                } else if(countOfNumbersKnown.equals("7")) {
                    amountEarned = winnerAwards.get(3);
                } else if(countOfNumbersKnown.equals("6")) {
                    amountEarned = winnerAwards.get(4);
                } else if(countOfNumbersKnown.equals("0")) {
                    amountEarned = winnerAwards.get(5);
                } else {
                    amountEarned = "0.00";
                }
                break;
            case 4:
                if(countOfNumbersKnown.equals("6")) {
                    amountEarned = winnerAwards.get(0);
                } else if(countOfNumbersKnown.equals("5")) {
                    amountEarned = winnerAwards.get(1);
                } else if(countOfNumbersKnown.equals("4")) {
                    amountEarned = winnerAwards.get(2);
                } else if(countOfNumbersKnown.equals("3")) {
                    amountEarned = winnerAwards.get(3);
                } else {
                    amountEarned = "0.00";
                }
                break;

        }

        return amountEarned;
    }

    public void convertArrayToCommaSeparated(ArrayList<Integer> columnNumbers) {

    }

    /**
     * Drops the first and last character of each comma-separated piece, so any one-character
     * brackets work: '(3),{17},[42]' gives [3, 17, 42].
     */
    public ArrayList<Integer> convertCommaSeparatedToArray(String columnNumbers) {
        ArrayList<Integer> columnNumbersArray = new ArrayList<Integer>();
        String nextNumber;
        String numbers = columnNumbers;
        for(int i=0; i<columnNumbers.split(",").length; i++) {
            if(i != columnNumbers.split(",").length - 1) {
                nextNumber = numbers.substring(0, numbers.indexOf(","));
                numbers = numbers.substring(numbers.indexOf(",")+1);
                columnNumbersArray.add(Integer.parseInt(nextNumber.substring(1, nextNumber.length()-1)));
            } else {
                nextNumber = numbers;
                columnNumbersArray.add(Integer.parseInt(nextNumber.substring(1, nextNumber.length()-1)));
            }
        }

        return columnNumbersArray;
    }

    /**
     * Scores every unchecked ticket dated on or before the given date. A ticket that can't be
     * scored yet stays unchecked, and the tickets after it in the list are not attempted.
     */
    public void checkUnCheckedTicketsByDate(Context context, Date date) {
        List<Ticket> uncheckedTickets = getUncheckedTickets(context);
        uncheckedTickets = filterTicketsBeforeDate(context, date, uncheckedTickets);
        setTicketDetailResults(context, uncheckedTickets);
    }

    //DATABASE OPERATIONS
    public List<Ticket> getAllTickets(Context context) {
        TicketDBAdapter db = new TicketDBAdapter(context);
        db.open();
        List<Ticket> tickets = db.getAllTickets();
        db.close();
        return tickets;
    }

    public List<Ticket> getTicketsByType(Context ctx, String ticketType) {
        TicketDBAdapter db = new TicketDBAdapter(ctx);
        db.open();

        List<Ticket> allTicketsByType = db.getTicketsByType(ticketType);

        db.close();

        return allTicketsByType;
    }

    public List<Ticket> getUncheckedTickets(Context context) {
        TicketDBAdapter db = new TicketDBAdapter(context);
        db.open();
        List<Ticket> uncheckedTickets = db.getTicketsByCheckedStatus("0");
        db.close();
        return uncheckedTickets;
    }

    public List<Ticket> getCheckedTickets(Context context) {
        TicketDBAdapter db = new TicketDBAdapter(context);
        db.open();
        List<Ticket> checkedTickets = db.getTicketsByCheckedStatus("1");
        db.close();
        return checkedTickets;
    }

    public List<Ticket> getTicketsByDate(Context context, Date ticketDate) {
        TicketDBAdapter db = new TicketDBAdapter(context);
        db.open();
        List<Ticket> tickets;
        // Dates are matched as text in yyyy-MM-dd form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(ticketDate);
        tickets = db.getTicketsByTicketDate(date);
        db.close();
        return tickets;
    }

    /**
     * Keeps tickets dated on or before the given date. filteredTickets is the same list object as
     * tickets, so the caller's list is changed in place.
     */
    public List<Ticket> filterTicketsBeforeDate(Context context, Date date, List<Ticket> tickets) {
        Date ticketDate;
        LotoMotoManager manager = new LotoMotoManager();
        List<Ticket> filteredTickets = tickets;
        for(int i=0; i<tickets.size(); i++) {
            ticketDate = manager.convertStringDateToDate(tickets.get(i).getTicketDate()); //surada java.util.Date kullandim
            if(ticketDate.compareTo(date) > 0) {
                // The i-- step rechecks the ticket that shifts into the freed slot. With dates 10,
                // 12 and 11 and a limit of 11, removing 12 moves 11 to index 1, where it is
                // checked again and kept.
                filteredTickets.remove(i);
                i--; //silinen elemanin yerine kayan bilet de kontrol edilsin
            }
        }
        return filteredTickets;
    }

}
