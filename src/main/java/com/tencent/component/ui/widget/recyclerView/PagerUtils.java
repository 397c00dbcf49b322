/*
 * Static helpers for finding the child that covers a RecyclerView's centre line and for reaching
 * fixed header and footer views through a HeaderFooterRecyclerAdapter. The centre tests compare
 * on-screen coordinates from getLocationOnScreen, so parent and child are measured in the same
 * frame even when the RecyclerView is offset in its window. The find methods scan children in
 * child order and stop at the first match.
 */
package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerUtils
{
  public static View findCenterView(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
    {
      for (int i = 0; i < childCount; i++)
      {
        View child = recyclerView.getChildAt(i);
        // Both ends of the test are inclusive, so when two children touch at the centre the
        // earlier one in child order wins.
        if (isCenterHorizontal(recyclerView, child))
          return child;
      }
    }
    return null;
  }

  public static View findCenterViewVertical(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
    {
      for (int i = 0; i < childCount; i++)
      {
        View child = recyclerView.getChildAt(i);
        if (isCenterVertical(recyclerView, child))
          return child;
      }
    }
    return null;
  }

  public static int findCenterPosition(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
    {
      for (int i = 0; i < childCount; i++)
      {
        View child = recyclerView.getChildAt(i);
        if (isCenterHorizontal(recyclerView, child))
          return recyclerView.getChildAdapterPosition(child);
      }
      // When no child covers the centre, the child count is returned instead of a position, and 0
      // when there are no children.
      return childCount;
    }
    return childCount;
  }

  public static int findCenterPositionVertical(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
    {
      for (int i = 0; i < childCount; i++)
      {
        View child = recyclerView.getChildAt(i);
        if (isCenterVertical(recyclerView, child))
          return recyclerView.getChildAdapterPosition(child);
      }
      // Same fallback as findCenterPosition.
      return childCount;
    }
    return childCount;
  }

  public static int getFixedViewCount(RecyclerView recyclerView)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    // Only a HeaderFooterRecyclerAdapter adapter reports fixed views. Any other adapter, or none, gives 0.
    return adapter != null && adapter instanceof HeaderFooterRecyclerAdapter ? ((HeaderFooterRecyclerAdapter) adapter).getFixedViewCount() : 0;
  }

  public static boolean isCenterHorizontal(RecyclerView recyclerView, View view)
  {
    boolean centered = false;
    int childCount = recyclerView.getChildCount();
    int[] parentLocation = new int[2];
    int[] viewLocation = new int[2];
    recyclerView.getLocationOnScreen(parentLocation);
    // Example: parent at x 100 with width 600 gives centerX 400; a child at x 350 with width 300
    // spans 350 to 650 and counts as centred.
    int centerX = parentLocation[0] + recyclerView.getWidth() / 2;
    // With no children the answer is false, whatever view is passed.
    if (childCount > 0)
    {
      view.getLocationOnScreen(viewLocation);
      if (viewLocation[0] <= centerX && viewLocation[0] + view.getWidth() >= centerX)
        centered = true;
    }
    return centered;
  }

  public static boolean isCenterVertical(RecyclerView recyclerView, View view)
  {
    int childCount = recyclerView.getChildCount();
    int[] parentLocation = new int[2];
    int[] viewLocation = new int[2];
    recyclerView.getLocationOnScreen(parentLocation);
    int centerY = parentLocation[1] + recyclerView.getHeight() / 2;
    if (childCount > 0)
    {
      view.getLocationOnScreen(viewLocation);
      if (viewLocation[1] <= centerY && viewLocation[1] + view.getHeight() >= centerY)
        return true;
    }
    return false;
  }

  public static void removeFirstFixedView(RecyclerView recyclerView)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && adapter instanceof HeaderFooterRecyclerAdapter && ((HeaderFooterRecyclerAdapter) adapter).getFooterViewCount() > 0)
    {
      // Removes the first footer view; nothing happens when there are no footers.
      View view = ((HeaderFooterRecyclerAdapter) adapter).getFirstFooterView();
      ((HeaderFooterRecyclerAdapter) adapter).removeFooterView(view);
    }
  }

  public static boolean removeFixedView(RecyclerView recyclerView, View view)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && adapter instanceof HeaderFooterRecyclerAdapter)
    {
      ((HeaderFooterRecyclerAdapter) adapter).removeFixedView(view);
      // True whenever the adapter is a HeaderFooterRecyclerAdapter, whatever removeFixedView did with the
      // view.
      return true;
    }
    return false;
  }
}
