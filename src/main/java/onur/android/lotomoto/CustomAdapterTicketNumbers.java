/*
 * Supplies one row per ticket column string to an Android list view. The ticket type given at
 * construction is shared by every row. getView passes that type, together with the row's position,
 * to a newly built CustomAdapterViewTicketNumbers and leaves convertView unused.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class CustomAdapterTicketNumbers extends BaseAdapter {
	public static final String LOG_TAG = "BI::CA";
	private Context context;
	private ArrayList<String> ticketNumbers;
	/**
	 * Fixed for the adapter's lifetime, so every row of one adapter is drawn for the same type.
	 */
	private String ticketType;

	public CustomAdapterTicketNumbers(Context context, ArrayList<String> ticketNumbers, String ticketType) {
		this.context = context;
		this.ticketNumbers = ticketNumbers;
		this.ticketType = ticketType;
	}

	public int getCount() {
		return ticketNumbers.size();
	}

	public Object getItem(int position) {
		return ticketNumbers.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String ticketColumnNumber = ticketNumbers.get(position);
		CustomAdapterViewTicketNumbers v = new CustomAdapterViewTicketNumbers(context, ticketColumnNumber, ticketType, position);
		return v;
	}

}
