/*
 * Runs once after the pager's next global layout: it first unregisters itself, using the older
 * method name before JELLY_BEAN, then, if targetPosition lies within the pager adapter's range and
 * a listener list exists, tells each non-null listener about the move from previousPosition to
 * getCurrentPosition().
 */
package com.tencent.component.ui.widget.recyclerView;

import android.os.Build;
import android.view.ViewTreeObserver;

class PageLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final RecyclerViewPager pager;

  PageLayoutListener(RecyclerViewPager pager)
  {
    this.pager = pager;
  }

  @Override
  public void onGlobalLayout()
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
      this.pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    else
      this.pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (this.pager.targetPosition >= 0 && this.pager.targetPosition < this.pager.pagerAdapter.getItemCount() && this.pager.pageChangedListeners != null)
    {
      for (RecyclerViewPager.OnPageChangedListener listener : this.pager.pageChangedListeners)
      {
        if (listener != null)
          listener.onPageChanged(this.pager.previousPosition, this.pager.getCurrentPosition());
      }
    }
  }
}
