/*
 * Supplies TicketDetail rows to an Android list view: items come directly from the list, and the
 * position serves as the item ID. getView creates a new CustomAdapterViewTicketDetail on each call
 * rather than reusing convertView.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CustomAdapterTicketDetail extends BaseAdapter {
	public static final String LOG_TAG = "BI::CA";
	private Context context;
	private List<TicketDetail> ticketDetailList;

	public CustomAdapterTicketDetail(Context context, List<TicketDetail> ticketDetailList) {
		this.context = context;
		this.ticketDetailList = ticketDetailList;
	}

	public int getCount() {
		return ticketDetailList.size();
	}

	public Object getItem(int position) {
		return ticketDetailList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A position outside 0 to size-1 throws IndexOutOfBoundsException from the list.
		TicketDetail ticketDetail = ticketDetailList.get(position);
		CustomAdapterViewTicketDetail v = new CustomAdapterViewTicketDetail(context, ticketDetail);
		return v;
	}

}
