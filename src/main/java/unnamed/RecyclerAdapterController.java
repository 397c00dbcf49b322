package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * recyclerView adapter controller
 * 
 */
public class RecyclerAdapterController extends
		RefreshableController<RecyclerView.Adapter> {

	/**
	 * The adapter is this controller's view, so the list's group shows its rows.
	 */
	public void setAdapter(RecyclerView.Adapter adapter) {
		setView(adapter);
	}
}
