/*
 * Supplies NotificationAlarm rows to an Android list view. The item ID is each alarm's own getId
 * value rather than its position. getItemStatusId exposes the alarm's completion value by
 * position. getView builds a new row view on each call and passes it the position as well.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CustomAdapterNotificationAlarm extends BaseAdapter {
	public static final String LOG_TAG = "BI::CA";
	private Context context;
	private List<NotificationAlarm> notificationAlarmList;

	public CustomAdapterNotificationAlarm(Context context, List<NotificationAlarm> notificationAlarmList) {
		this.context = context;
		this.notificationAlarmList = notificationAlarmList;
	}

	public int getCount() {
		return notificationAlarmList.size();
	}

	public Object getItem(int position) {
		return notificationAlarmList.get(position);
	}

	public long getItemId(int position) {
		return notificationAlarmList.get(position).getId();
	}

	/**
	 * Returns the alarm's getIsCompleted string as it is; despite the name, it is not an ID.
	 */
	public String getItemStatusId(int position) {
		return notificationAlarmList.get(position).getIsCompleted();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotificationAlarm notificationAlarm = notificationAlarmList.get(position);
		CustomAdapterViewNotificationAlarm v = new CustomAdapterViewNotificationAlarm(context, notificationAlarm, position);
		return v;
	}

}
