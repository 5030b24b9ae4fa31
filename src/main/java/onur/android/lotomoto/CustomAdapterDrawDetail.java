/*
 * Supplies DrawDetail rows to an Android list view, using the list position as the item ID. Every
 * getView call builds a new CustomAdapterViewDrawDetail without reusing convertView.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class CustomAdapterDrawDetail extends BaseAdapter {
	public static final String LOG_TAG = "BI::CA";
	private Context context;
	private List<DrawDetail> drawDetailList;

	public CustomAdapterDrawDetail(Context context, List<DrawDetail> drawDetailList) {
		this.context = context;
		this.drawDetailList = drawDetailList;
	}

	public int getCount() {
		return drawDetailList.size();
	}

	/**
	 * Returns the draw's ID rather than the DrawDetail object, so callers of getItem receive that
	 * ID instead of the row object.
	 */
	public Object getItem(int position) {
		return drawDetailList.get(position).getDrawID();
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawDetail drawDetail = drawDetailList.get(position);
		CustomAdapterViewDrawDetail v = new CustomAdapterViewDrawDetail(context, drawDetail);
		return v;
	}

}
