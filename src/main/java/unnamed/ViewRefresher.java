package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows at most one view as a list row: the count is 1 while the view is set, otherwise 0.
 */
class ViewRefresher extends BaseAdapter {
	private View view;

	ViewRefresher(View view) {
		this.view = view;
	}

	/**
	 * Replaces the row's view; null empties the row.
	 */
	void refresh(View view) {
		this.view = view;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return view != null ? 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		return view;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Kept out of the list's recycling, so the view is never handed to another row.
	 */
	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return view;
	}
}
