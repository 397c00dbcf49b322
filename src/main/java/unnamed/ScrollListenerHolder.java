/*
 * Exposes a list of AbsListView scroll listeners and a setter that takes a single one.
 */
package unnamed;

import android.widget.AbsListView;

import java.util.ArrayList;

public interface ScrollListenerHolder
{

	ArrayList<AbsListView.OnScrollListener> getScrollListeners();
	public void setOnScrollListenerSuper(final AbsListView.OnScrollListener scrollListener);	
}
