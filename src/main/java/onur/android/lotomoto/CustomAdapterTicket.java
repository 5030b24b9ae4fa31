package onur.android.lotomoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Holds the caller's list by reference. The item ID is the ticket's own ID, which the click
 * handler of ActivityPreviousTicketsNew takes as the ticket to open.
 */
public class CustomAdapterTicket extends BaseAdapter {
	private Context context;
	private List<Ticket> ticketList;

	public CustomAdapterTicket(Context context, List<Ticket> ticketList) {
		this.context = context;
		this.ticketList = ticketList;
	}

	public int getCount() {
		return ticketList.size();
	}

	public Object getItem(int position) {
		return ticketList.get(position);
	}

	public long getItemId(int position) {
		return ticketList.get(position).getTicketID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new CustomAdapterViewTicket(context, ticketList.get(position));
	}
}
