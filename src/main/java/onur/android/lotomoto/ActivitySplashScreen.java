/*
 * Splash screen that starts three background tasks, TaskPrepareDatabase, TaskParseConnection and
 * TaskAlarmOperations, each with the application context. A plain thread then waits four seconds,
 * opens the home screen and finishes this activity. The progress dialog is shown only briefly
 * during onCreate.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

public class ActivitySplashScreen extends Activity {

@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		
		TaskPrepareDatabase asyncSplashScreen = new TaskPrepareDatabase(ActivitySplashScreen.this.getApplicationContext());
		asyncSplashScreen.execute((Void[])null);
		
		TaskParseConnection asyncParseConnection = new TaskParseConnection(ActivitySplashScreen.this.getApplicationContext());
		asyncParseConnection.execute((Void[])null);
		
		TaskAlarmOperations asyncAlarmOperations = new TaskAlarmOperations(ActivitySplashScreen.this.getApplicationContext());
		asyncAlarmOperations.execute((Void[])null);
		
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Lotomoto haz\u0131rlan\u0131yor...", true);
		
		Thread t = new Thread() {

	        public void run() {
	            try {
	            	// The wait is a fixed 4000 ms; it does not wait for the three tasks, so the
	            	// home screen may open before they finish.
	            	sleep(4000);
	
		            Intent myIntent = new Intent(ActivitySplashScreen.this.getApplicationContext(), ActivityLotoMoto.class);
					startActivityForResult(myIntent, 0);
					
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            } finally {
	               // The finally block also runs after an interrupt, so the splash always closes,
	               // but the home screen is started only when the sleep completes.
	               finish();
	            }
	        }
	    };
	    
	    t.start();
	    
	    // The dialog is dismissed in the same onCreate call, right after the thread starts, and
	    // not when the wait ends.
	    progressDialog.dismiss();
	}
}
