package onur.android.lotomoto;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the help page whose address the Parse "Config" class holds.
 */
public class ActivityDisplayHelp extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayhelp);

		new TaskLoadConfigUrl(getApplicationContext(), (WebView) findViewById(R.id.myWebViewHelp), ConfigManager.parseConfigKey_HelpUrl).execute((Void[]) null);
	}

	/**
	 * ConfigManager's getters block, so the address is read off the UI thread and loaded into the
	 * web view on it. The key is ConfigManager's help or info key.
	 */
	static class TaskLoadConfigUrl extends AsyncTask<Void, Void, String> {
		private Context mContext;
		private WebView mWebView;
		private String mKey;

		TaskLoadConfigUrl(Context context, WebView webView, String key) {
			mContext = context;
			mWebView = webView;
			mKey = key;
		}

		@Override
		protected String doInBackground(Void... params) {
			ConfigManager manager = new ConfigManager();
			if (mKey.equals(ConfigManager.parseConfigKey_HelpUrl)) {
				return manager.getHelpUrlFromParse(mContext);
			}
			return manager.getInfoUrlFromParse(mContext);
		}

		@Override
		protected void onPostExecute(String url) {
			mWebView.loadUrl(url);
		}
	}
}
