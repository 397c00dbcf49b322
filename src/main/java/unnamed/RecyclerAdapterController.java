package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * recyclerView adapter controller
 * 
 */
public class RecyclerAdapterController extends
		RefreshableController<RecyclerView.Adapter> {
}
