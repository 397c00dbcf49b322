/*
 * Connects pull gestures to paged loads. A pull release restarts from index 0 with 20 items per
 * page, and onPullReset asks the data manager for the next 20.
 */
package unnamed;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.gamebible.app.base.NoOpPullListener;

class ClassifyRefreshListener
  extends NoOpPullListener
{
  final ClassifyFragment fragment;

  ClassifyRefreshListener(ClassifyFragment fragment) {
	  super();
	  this.fragment = fragment;
  }
  
  @Override
  public void onPullRelease(BasePullToRefresh refreshView)
  {
    fragment.startIndex = 0;
    // The adapter must exist before the load, because the callback writes into fragment.adapter.
    fragment.ensureAdapter();
    fragment.dataManager.loadPindaoPage(fragment.callback, fragment.gameId, fragment.classifyId, 0, 20);
  }
  
  @Override
  public void onPullReset(BasePullToRefresh refreshView)
  {
    // No start index is passed here; the next position is left to the data manager.
    fragment.dataManager.loadNextPindaoPage(fragment.callback, fragment.gameId, fragment.classifyId, 20);
  }
}
