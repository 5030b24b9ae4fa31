package onur.android.lotomoto;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the about page whose address the Parse "Config" class holds.
 */
public class ActivityDisplayInfo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayinfo);

		new ActivityDisplayHelp.TaskLoadConfigUrl(getApplicationContext(), (WebView) findViewById(R.id.myWebView), ConfigManager.parseConfigKey_InfoUrl).execute((Void[]) null);
	}
}
