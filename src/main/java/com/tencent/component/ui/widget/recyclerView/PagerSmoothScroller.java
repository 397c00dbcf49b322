package com.tencent.component.ui.widget.recyclerView;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSmoothScroller;
import android.view.View;

class PagerSmoothScroller extends LinearSmoothScroller
{
  final RecyclerViewPager pager;

  PagerSmoothScroller(RecyclerViewPager pager, Context context)
  {
    super(context);
    this.pager = pager;
  }

  @Override
  public PointF computeScrollVectorForPosition(int targetPosition)
  {
    // The layout manager must be a LinearLayoutManager, or the cast throws ClassCastException. Null is returned
    // when there is no layout manager.
    return getLayoutManager() == null ? null : ((LinearLayoutManager) getLayoutManager()).computeScrollVectorForPosition(targetPosition);
  }

  @Override
  protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action)
  {
    // With no layout manager no action is set.
    if (getLayoutManager() != null)
    {
      int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
      int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
      int distanceX;
      // The sign of each offset decides which decoration size is applied.
      if (dx > 0)
        distanceX = dx - getLayoutManager().getLeftDecorationWidth(targetView);
      else
        distanceX = dx + getLayoutManager().getRightDecorationWidth(targetView);
      int distanceY;
      if (dy > 0)
        distanceY = dy - getLayoutManager().getTopDecorationHeight(targetView);
      else
        distanceY = getLayoutManager().getBottomDecorationHeight(targetView) + dy;
      // Example: distances 300 and 400 give a length of 500 for calculateTimeForDeceleration(). If time is not positive,
      // action is left untouched.
      int time = calculateTimeForDeceleration((int) Math.sqrt(distanceX * distanceX + distanceY * distanceY));
      if (time > 0)
        action.update(-distanceX, -distanceY, time, this.mDecelerateInterpolator);
    }
  }
}
