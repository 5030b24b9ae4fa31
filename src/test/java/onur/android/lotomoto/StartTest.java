/*
 * Runs the splash screen twice and checks what each start leaves behind. The first start creates
 * five settings rows. The second prunes the alarm of a ticket whose draw is past and arms the
 * remaining alarm for 23:05 on its draw day. AsyncTask work runs on the calling thread, so it is
 * finished when setupActivity returns. The test then waits for both starts to open home and
 * finish.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The start: the splash prepares the database, prunes and re-arms alarms, then opens home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void splashPreparesTheAppAndOpensHomeAfterItsDelay() throws Exception {
		// Runnable::run makes every AsyncTask execute at once on the calling thread, inside
		// setupActivity.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivitySplashScreen firstStart = Robolectric.setupActivity(ActivitySplashScreen.class);
		assertEquals(5, new SettingManager().getAllSettings(context).size());

		TicketManager tickets = new TicketManager();
		NotificationAlarmManager alarms = new NotificationAlarmManager();
		ArrayList<String> column = LotoMotoTestCase.columns("[1],[2],[3],[4],[5],[6]");
		// One past ticket and one three days ahead, each with an alarm, for the second start to
		// sort out.
		Ticket past = tickets.saveTickets(context, "1", "2013-05-25", column);
		Ticket coming = tickets.saveTickets(context, "1", LotoMotoTestCase.daysFromToday(3), column);
		alarms.setNotificationAlarm(context, "1", past.getTicketID(), past.getTicketDate());
		alarms.setNotificationAlarm(context, "1", coming.getTicketID(), coming.getTicketDate());

		ActivitySplashScreen secondStart = Robolectric.setupActivity(ActivitySplashScreen.class);
		List<NotificationAlarm> left = alarms.getAllNotificationAlarms(context);
		// Only the future ticket's alarm survives the pruning.
		assertEquals(1, left.size());
		assertEquals(coming.getTicketID(), left.get(0).getTicketID());
		ShadowAlarmManager alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		Calendar drawNight = new LotoMotoManager().convertStringDateToCalendar(coming.getTicketDate());
		drawNight.set(Calendar.HOUR_OF_DAY, 23);
		drawNight.set(Calendar.MINUTE, 5);
		// The system alarm is due at 23:05 local time on the draw day.
		assertEquals(drawNight.getTimeInMillis(), alarmManager.getNextScheduledAlarm().triggerAtTime);

		// Each start opens home once after 4 s; both are awaited, so no splash thread outlives the test.
		List<Intent> opened = new ArrayList<Intent>();
		// Up to 100 rounds of 100 ms, about 10 s. Started intents sit in one queue shared by the
		// activities, so reading through secondStart also yields the first start's intent.
		for (int i = 0; i < 100 && opened.size() < 2; i++) {
			Thread.sleep(100);
			LotoMotoTestCase.idle();
			Intent next = shadowOf(secondStart).getNextStartedActivity();
			if (next != null) {
				opened.add(next);
			}
		}
		assertEquals(2, opened.size());
		for (Intent home : opened) {
			assertEquals(ActivityLotoMoto.class.getName(), home.getComponent().getClassName());
		}
		assertTrue(firstStart.isFinishing() && secondStart.isFinishing());
	}
}
