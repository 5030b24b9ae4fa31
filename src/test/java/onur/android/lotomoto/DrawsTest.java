/*
 * Robolectric tests of the draw results list and one draw's screen, fed from the draws written to
 * the test store. The list test filters by game and checks the intent that a row's click sends.
 * The detail test starts that screen as such an intent would, then counts the balls in each row
 * and reads the prize grid cell by cell.
 */
package onur.android.lotomoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The draw results and one draw. */
public class DrawsTest extends LotoMotoTestCase {

	@Test
	public void drawListShowsTheServersDrawsByGameAndOpensOne() throws Exception {
		// The two draws belong to different games, so the game filter has something to remove.
		writeStore("{'Draw': [" + SAYISAL_DRAW + ", " + ON_NUMARA_DRAW + "]}");
		ActivityDisplayLotteryDrawsNew draws = start(ActivityDisplayLotteryDrawsNew.class, new Intent());
		ListView list = (ListView) draws.findViewById(R.id.listViewLotteryDraws);
		// When the screen opens, the draws of both games are listed.
		assertEquals(2, list.getAdapter().getCount());
		// A row reads the long date, the six lucky numbers and the places joined by " , ", each
		// text closed by the separator of rowText.
		assertEquals(new LotoMotoManager().convertShortDateToLongDate("2013-05-25") + "|3|7|12|25|33|41|İstanbul , Ankara|", rowText(list, 0));

		// The On Numara button keeps only the draw of type 3.
		click(draws, R.id.buttonDrawsOnNumara);
		list = (ListView) draws.findViewById(R.id.listViewLotteryDraws);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("512", ((LotteryDraw) list.getAdapter().getItem(0)).getDrawId());

		// The click must start the details screen with the draw's objectId and its game as an int.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent details = started(draws, ActivityDisplayLotteryDrawsDetails.class);
		assertEquals("o1", details.getStringExtra("objectId"));
		assertEquals(3, details.getIntExtra("ticketType", 0));
	}

	@Test
	public void drawListLeftBeforeItsQueryShowsNoDialog() {
		// startAndLeave holds the query until the screen is destroyed, so a null latest dialog
		// means neither the start nor the late result opened one.
		startAndLeave(ActivityDisplayLotteryDrawsNew.class);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void drawShowsItsBallsOverThreeRowsAndItsPrizeTable() throws Exception {
		writeStore("{'Draw': [" + SAYISAL_DRAW + ", " + ON_NUMARA_DRAW + "]}");
		Intent intent = new Intent().putExtra("objectId", "o1").putExtra("ticketType", 3);
		ActivityDisplayLotteryDrawsDetails draw = start(ActivityDisplayLotteryDrawsDetails.class, intent);

		ImageView logo = (ImageView) draw.findViewById(R.id.imageViewTicketTypeLogo);
		assertEquals(R.drawable.onnumara_logo_transparent, shadowOf(logo.getDrawable()).getCreatedFromResId());
		int[] rows = { R.id.TableRowBalls1, R.id.TableRowBalls2, R.id.TableRowBalls3 };
		String balls = "";
		for (int row : rows) {
			balls += ((TableRow) draw.findViewById(row)).getChildCount() + " ";
		}
		// The 22 lucky numbers of the On Numara draw fill rows of 8, 8 and 6.
		assertEquals("8 8 6 ", balls);
		GridView prizes = (GridView) draw.findViewById(R.id.gridViewTest);
		// Three heading cells, then three cells for each of the six On Numara prize groups: 3 + 6
		// * 3 = 21.
		assertEquals(3 + 6 * 3, prizes.getAdapter().getCount());
		// Cells 3 to 5 are the first group in name, count and award order: "10 Bilen", the first
		// winnerCounts entry and the first winnerAwards entry.
		assertEquals("10 Bilen 1 250000.00", prizes.getAdapter().getItem(3) + " " + prizes.getAdapter().getItem(4) + " " + prizes.getAdapter().getItem(5));
		// Cells 18 to 20 are the sixth group, matching the last entries of both arrays.
		assertEquals("0 Bilen 30000 8.00", prizes.getAdapter().getItem(18) + " " + prizes.getAdapter().getItem(19) + " " + prizes.getAdapter().getItem(20));
		assertEquals(new LotoMotoManager().convertShortDateToLongDate("2013-05-27"), ((TextView) draw.findViewById(R.id.textViewTicketDateValue)).getText().toString());
		assertEquals("512", ((TextView) draw.findViewById(R.id.textViewDrawNoValue)).getText().toString());
	}
}
