/*
 * AsyncTask typed over a Mobclix rectangle ad view whose background step does nothing and returns
 * null.
 */
package onur.android.lotomoto;

import android.os.AsyncTask;

import com.mobclix.android.sdk.MobclixIABRectangleMAdView;

public class TaskMobclixOperations extends
		AsyncTask<MobclixIABRectangleMAdView, Void, MobclixIABRectangleMAdView> {

	@Override
	protected MobclixIABRectangleMAdView doInBackground(
			MobclixIABRectangleMAdView... params) {
		return null;
	}
}
