/*
 * Background task that opens a DBAdapter and closes it once, so that first open happens on a
 * worker thread rather than on the caller's.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.os.AsyncTask;

public class TaskPrepareDatabase extends AsyncTask<Void, Void, Void> {
	private Context mContext; // Context.

	public TaskPrepareDatabase(Context context) {
		this.mContext = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Prepare database by opening and closing it once.
		DBAdapter dbAdapter = new DBAdapter(this.mContext);
		dbAdapter.open();
		dbAdapter.close();
		return null;
	}
}
