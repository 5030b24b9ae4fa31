package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.Parse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Prepares the database as the splash screen does and runs the app's AsyncTasks at once, so each
 * screen can be started from the intent the app sends it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LotoMotoTestCase {
	/** A Sayısal draw: 3 of "[3],[7],[12],[1],[2],[5]" hit, 5 of "[3],[7],[12],[25],[33],[40]". */
	static final String SAYISAL_DRAW = "{'objectId': 's1', 'ticketType': '1', 'date': '2013-05-25', 'drawId': '733',"
			+ " 'luckyNumbers': ['3', '7', '12', '25', '33', '41'], 'winnerAwards': ['2500000.00', '4100.50', '52.25', '6.50'],"
			+ " 'winnerCounts': ['0', '12', '1130', '24000'], 'winnerPlaces': ['İstanbul', 'Ankara']}";
	static final String ON_NUMARA_DRAW = "{'objectId': 'o1', 'ticketType': '3', 'date': '2013-05-27', 'drawId': '512',"
			+ " 'luckyNumbers': ['1', '4', '9', '11', '15', '18', '22', '27', '30', '33', '38', '41', '44', '49', '52', '57', '60', '63', '68', '71', '75', '80'],"
			+ " 'winnerAwards': ['250000.00', '3000.00', '120.00', '15.00', '4.00', '8.00'],"
			+ " 'winnerCounts': ['1', '20', '800', '9000', '50000', '30000'], 'winnerPlaces': []}";

	protected Context context = RuntimeEnvironment.getApplication();

	@Before
	public void prepareApp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new DBAdapter(context).open().close();
	}

	@After
	public void clearStore() {
		System.clearProperty(Parse.STORE_PROPERTY);
	}

	/** Gives the Parse replacement a store: {"Draw": [...], "Config": [...]}, single quotes allowed. */
	protected void writeStore(String json) throws Exception {
		File store = File.createTempFile("store", ".json");
		store.deleteOnExit();
		Files.write(store.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
		System.setProperty(Parse.STORE_PROPERTY, store.getPath());
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts a screen and leaves it while its AsyncTask is under way, then lets the task finish. */
	protected void startAndLeave(Class<? extends Activity> screen) {
		List<Runnable> tasks = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		Robolectric.buildActivity(screen, new Intent()).setup().pause().stop().destroy();
		tasks.get(0).run();
		idle();
	}

	/** The intent that the activity sent last, which must open the given screen. */
	protected Intent started(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A long-press menu item of a list row: 0 is edit, 1 is delete. */
	protected static MenuItem contextMenuItem(int itemId, final int position) {
		return new RoboMenuItem(itemId) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, position, position);
			}
		};
	}

	protected static ArrayList<String> columns(String... columns) {
		return new ArrayList<String>(Arrays.asList(columns));
	}

	/** The stored form of a date so many days from today. */
	protected static String daysFromToday(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, days);
		return String.format("%tF", cal);
	}

	/** The texts of a list row, in view order. */
	protected static String rowText(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list));
	}

	protected static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}
}
