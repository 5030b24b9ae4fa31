/*
 * Supplies LotteryDraw rows to an Android list view: the count and items come straight from the
 * backing list, and the position doubles as the item ID. Each getView call ignores convertView and
 * builds a new CustomAdapterViewDraw for the draw at that position.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CustomAdapterDraw extends BaseAdapter {
	public static final String LOG_TAG = "BI::CA";
	private Context context;
	private List<LotteryDraw> lotteryDrawList;

	public CustomAdapterDraw(Context context, List<LotteryDraw> lotteryDrawList) {
		this.context = context;
		this.lotteryDrawList = lotteryDrawList;
	}

	public int getCount() {
		return lotteryDrawList.size();
	}

	public Object getItem(int position) {
		return lotteryDrawList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryDraw lotteryDraw = lotteryDrawList.get(position);
		CustomAdapterViewDraw v = new CustomAdapterViewDraw(context, lotteryDraw);
		return v;
	}

}
