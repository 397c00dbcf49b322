package com.tencent.component.ui.widget.recyclerView;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.au;
import android.view.View;

class PagerSmoothScroller extends au
{
  final RecyclerViewPager pager;

  PagerSmoothScroller(RecyclerViewPager pager, Context context)
  {
    super(context);
    this.pager = pager;
  }

  @Override
  public PointF a(int targetPosition)
  {
    // e() must be a LinearLayoutManager, or the cast throws ClassCastException. Null is returned
    // when e() is null.
    return e() == null ? null : ((LinearLayoutManager) e()).d(targetPosition);
  }

  @Override
  protected void a(View targetView, RecyclerView.r state, RecyclerView.q.a action)
  {
    // With e() null no action is set.
    if (e() != null)
    {
      int dx = b(targetView, c());
      int dy = a(targetView, d());
      int distanceX;
      // The sign of each offset decides which adjustment from e() is applied.
      if (dx > 0)
        distanceX = dx - e().n(targetView);
      else
        distanceX = dx + e().o(targetView);
      int distanceY;
      if (dy > 0)
        distanceY = dy - e().l(targetView);
      else
        distanceY = e().m(targetView) + dy;
      // Example: distances 300 and 400 give a length of 500 for b(). If time is not positive,
      // action is left untouched.
      int time = b((int) Math.sqrt(distanceX * distanceX + distanceY * distanceY));
      if (time > 0)
        action.a(-distanceX, -distanceY, time, this.c);
    }
  }
}
