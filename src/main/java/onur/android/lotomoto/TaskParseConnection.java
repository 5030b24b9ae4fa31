/*
 * Background task that initializes the Parse SDK with the given context and the application and
 * client IDs held as static fields on DrawManager.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.os.AsyncTask;

public class TaskParseConnection extends AsyncTask<Void, Void, Void> {
	private Context mContext; // Context.

	public TaskParseConnection(Context context) {
		this.mContext = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		com.parse.Parse.initialize(mContext,
				DrawManager.parseIDApplication, DrawManager.parseIDClient);
		return null;
	}
}
