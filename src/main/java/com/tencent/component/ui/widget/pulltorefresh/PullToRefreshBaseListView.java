/*
 * Abstract pull-to-refresh container whose content holder is an AbstractLoadMoreListView. It
 * decides emptiness from the inner ListView's adapter and turns pull-up, pull-down and
 * no-more-data into footer calls on the holder. scrollToPosition selects a row, optionally shifted
 * past the header rows. Every cast assumes contentHolder is an AbstractLoadMoreListView; anything
 * else throws ClassCastException.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.tencent.component.ui.widget.pulltorefresh.base.BaseRefreshLoadMore;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.AbstractLoadMoreListView;
import com.tencent.component.utils.AndroidVersion;

import unnamed.AdapterFactory;

public abstract class PullToRefreshBaseListView
  extends BaseRefreshLoadMore
{
  public PullToRefreshBaseListView(Context context)
  {
    super(context);
  }
  
  public PullToRefreshBaseListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public PullToRefreshBaseListView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  @Override
  protected boolean isContentEmpty()
  {
    // Empty when there is no adapter or when every adapter item is a footer, for example a count
    // of 1 with one footer. Header views are not subtracted, so a header alone counts as content.
    return (getInnerListView().getAdapter() == null) || (getInnerListView().getAdapter().getCount() - getInnerListView().getFooterViewsCount() == 0);
  }
  
  @Override
  protected void onNoMoreData()
  {
    ((AbstractLoadMoreListView)this.contentHolder).showNoMoreData();
  }
  
  /**
   * Pull-down drops the load-more footer and pull-up adds it back, so the footer appears only for
   * loading more.
   */
  @Override
  protected void onPullDownToRefresh()
  {
    ((AbstractLoadMoreListView)this.contentHolder).removeFooter();
  }
  
  @Override
  protected void onPullUpToRefresh()
  {
    ((AbstractLoadMoreListView)this.contentHolder).addFooter();
  }
  
  public void scrollToPosition(int position, boolean offsetHeaders)
  {
    if (offsetHeaders)
    {
      // Skip the list's header views and the wrapped adapter's own leading items
      int offset = (getInnerListView().getAdapter() != null) && ((getInnerListView().getAdapter() instanceof HeaderViewListAdapter)) && ((((HeaderViewListAdapter)getInnerListView().getAdapter()).getWrappedAdapter() instanceof AdapterFactory))
          ? ((AdapterFactory)((HeaderViewListAdapter)getInnerListView().getAdapter()).getWrappedAdapter()).getHeaderCount() : 0;
      // Example: 2 list headers, a wrapped adapter reporting 1, and position 3 give
      // setSelection(6).
      getInnerListView().setSelection(offset + (getInnerListView().getHeaderViewsCount() + position));
    }
    else
    {
      getInnerListView().setSelection(position);
    }
    if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.FROYO) {
      // After the selection jump, a 10 px smooth scroll is run on the list.
      getInnerListView().smoothScrollBy(0, 10);
    }
    // Sets the container's horizontal scroll to 0 and keeps its current vertical scroll.
    scrollTo(0, getScrollY());
  }
  
  public ListView getInnerListView()
  {
    return ((AbstractLoadMoreListView)this.contentHolder).getContentView();
  }
}
