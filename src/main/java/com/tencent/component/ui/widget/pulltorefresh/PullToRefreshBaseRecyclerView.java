/*
 * Pull-to-refresh container built around a LoadMoreRecyclerView. It switches off the empty-view
 * flag at construction, creates its holder through an overridable factory, and turns pull events
 * into showing or hiding the load-more view. Emptiness comes from the inner adapter item count.
 * scrollToPosition jumps to a position, optionally shifted by the fixed-view count that PagerUtils
 * reports.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.base.BaseRefreshLoadMore;
import com.tencent.component.ui.widget.pulltorefresh.base.LoadMoreHolder;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.LoadMoreRecyclerView;
import com.tencent.component.ui.widget.recyclerView.PagerUtils;
import com.tencent.component.utils.AndroidVersion;

public class PullToRefreshBaseRecyclerView
  extends BaseRefreshLoadMore
{
  public PullToRefreshBaseRecyclerView(Context context)
  {
    this(context, null);
  }
  
  public PullToRefreshBaseRecyclerView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public PullToRefreshBaseRecyclerView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Runs after the base constructor, so this false replaces any value the base assigned during
    // construction.
    initFlags();
  }
  
  private void initFlags()
  {
    this.emptyViewEnabled = false;
  }
  
  @Override
  protected LoadMoreHolder createContentHolder(Context context, AttributeSet attrs)
  {
    return createLoadMoreRecyclerView(context, attrs);
  }
  
  /**
   * Subclasses override this to supply their own LoadMoreRecyclerView; createContentHolder returns
   * whatever it gives.
   */
  protected LoadMoreRecyclerView createLoadMoreRecyclerView(Context context, AttributeSet attrs)
  {
    return new LoadMoreRecyclerView(context, attrs, 0);
  }
  
  @Override
  protected boolean isContentEmpty()
  {
    // Empty when there is no adapter or when getInnerAdapterItemCount is 0.
    return (getInnerRecyclerView().getAdapter() == null) || (getInnerRecyclerView().getInnerAdapterItemCount() == 0);
  }
  
  @Override
  protected void onNoMoreData()
  {
    ((LoadMoreRecyclerView)this.contentHolder).showNoMoreData();
  }
  
  @Override
  protected void onPullDownToRefresh()
  {
    ((LoadMoreRecyclerView)this.contentHolder).hideLoadMore();
  }
  
  @Override
  protected void onPullUpToRefresh()
  {
    ((LoadMoreRecyclerView)this.contentHolder).showLoadMore();
  }
  
  public void scrollToPosition(int position, boolean offsetHeaders)
  {
    if (offsetHeaders)
    {
      int fixedCount = PagerUtils.getFixedViewCount(getInnerRecyclerView());
      // Example: 2 fixed views and position 5 scroll to adapter position 7.
      getInnerRecyclerView().scrollToPosition(fixedCount + position);
    }
    else
    {
      getInnerRecyclerView().scrollToPosition(position);
    }
    if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.FROYO) {
      // A smooth scroll of zero distance, run after the position jump.
      getInnerRecyclerView().smoothScrollBy(0, 0);
    }
    // Sets the container's horizontal scroll to 0 and keeps its current vertical scroll.
    scrollTo(0, getScrollY());
  }
  
  public LoadMoreRecyclerView.LoadMoreInnerRecyclerView getInnerRecyclerView()
  {
    // Both casts assume the holder and its content view are the load-more recycler types.
    return (LoadMoreRecyclerView.LoadMoreInnerRecyclerView)((LoadMoreRecyclerView)this.contentHolder).getContentView();
  }
}
