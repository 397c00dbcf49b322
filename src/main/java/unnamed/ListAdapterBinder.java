package unnamed;

import android.widget.ListAdapter;

/**
 * listView adapter controller: a list section whose rows come from its adapter
 */
public class ListAdapterBinder extends RefreshableController<ListAdapter> {

	/**
	 * The adapter is this controller's view, so the list's group shows its rows.
	 */
	public void setAdapter(ListAdapter adapter) {
		setView(adapter);
	}
}
