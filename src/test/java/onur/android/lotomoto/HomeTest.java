/*
 * Robolectric tests of the home screen, the choice of a game and the help and about pages. Each
 * click is checked against the next intent the activity started. The help and about tests go on to
 * start the opened screen from that intent, then read the address its web view loaded from the
 * Config rows in the store.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Home, the choice of a game, help and about. */
public class HomeTest extends LotoMotoTestCase {
	/**
	 * The help test expects the value of the help_url row, and the about test the value of the
	 * info_url row.
	 */
	static final String CONFIG = "{'Config': [{'objectId': 'mYA25ViOyO', 'key': 'help_url', 'value': 'file:///android_asset/yardim.html'},"
			+ " {'objectId': 'bn1IqHJvqY', 'key': 'info_url', 'value': 'file:///android_asset/hakkinda.html'}]}";

	@Test
	public void homeHidesTheAdsThatFailAndOpensEachScreen() {
		ActivityLotoMoto home = start(ActivityLotoMoto.class, new Intent());
		// Ads don't load under the test runner, and home must then hide both ad views.
		assertEquals(View.GONE, home.findViewById(R.id.advertising_rectangle_view).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.advertising_banner_view).getVisibility());

		// Buttons and screens are paired by index.
		int[] buttons = { R.id.buttonAddNewTicket, R.id.buttonPreviousTickets, R.id.buttonLotteryResults,
				R.id.buttonSettings, R.id.buttonHelp, R.id.buttonAbout };
		Class<?>[] screens = { ActivitySelectTicketType.class, ActivityPreviousTicketsNew.class, ActivityDisplayLotteryDrawsNew.class,
				ActivitySettings.class, ActivityDisplayHelp.class, ActivityDisplayInfo.class };
		for (int i = 0; i < buttons.length; i++) {
			click(home, buttons[i]);
			// getNextStartedActivity takes the intent off the queue, so each check sees only the
			// screen of the latest click.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachGameOpensItsTicketAndMilliPiyangoIsNotReady() {
		ActivitySelectTicketType select = start(ActivitySelectTicketType.class, new Intent());
		int[] games = { R.id.imageButton_Sayisal, R.id.imageButton_SansTopu, R.id.imageButton_OnNumara, R.id.imageButton_SuperLoto };
		for (int i = 0; i < games.length; i++) {
			click(select, games[i]);
			// Games map to ticketType 1 to 4 in button order: Sayısal, Şans Topu, On Numara, Süper
			// Loto.
			assertEquals(i + 1, started(select, ActivityAddCustomTicketNew.class).getIntExtra("ticketType", 0));
		}
		click(select, R.id.imageButton_MilliPiyango);
		assertEquals(context.getString(R.string.milliPiyangoNotReady), ShadowToast.getTextOfLatestToast());
		// Milli Piyango only shows a toast and starts no screen.
		assertNull(shadowOf(select).getNextStartedActivity());
	}

	@Test
	public void helpLoadsTheAddressThatTheServerHolds() throws Exception {
		writeStore(CONFIG);
		ActivityLotoMoto home = start(ActivityLotoMoto.class, new Intent());
		click(home, R.id.buttonHelp);
		// The page is started from the intent that home sent; because AsyncTasks run at once, the
		// address is already loaded when setup returns.
		ActivityDisplayHelp help = start(ActivityDisplayHelp.class, started(home, ActivityDisplayHelp.class));
		assertEquals("file:///android_asset/yardim.html", shadowOf((WebView) help.findViewById(R.id.myWebViewHelp)).getLastLoadedUrl());
	}

	@Test
	public void aboutLoadsTheAddressThatTheServerHolds() throws Exception {
		writeStore(CONFIG);
		ActivityLotoMoto home = start(ActivityLotoMoto.class, new Intent());
		click(home, R.id.buttonAbout);
		ActivityDisplayInfo about = start(ActivityDisplayInfo.class, started(home, ActivityDisplayInfo.class));
		assertEquals("file:///android_asset/hakkinda.html", shadowOf((WebView) about.findViewById(R.id.myWebView)).getLastLoadedUrl());
	}
}
