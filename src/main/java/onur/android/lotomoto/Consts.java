package onur.android.lotomoto;

public class Consts {

	//Lottery ticket types; out-of-range indexes map to RESULT_ERROR
	public enum TicketType {
		SAYISAL_LOTO,
		SANS_TOPU,
		ON_NUMARA,
		SUPER_LOTO,
		MILLI_PIYANGO,
		RESULT_ERROR;
		/**
		 * This overloads the generated valueOf(String). The index is the declaration order, so 0
		 * gives SAYISAL_LOTO.
		 */
		public static TicketType valueOf (int value) {
	        TicketType[] values = TicketType.values();
	        return (value < 0 || value >= values.length) ? RESULT_ERROR : values[value];
	    }
	}
	
}
