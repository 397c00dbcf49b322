package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Forwards to the wrapped adapter and makes each bound item view fill the pager along the
 * scrolling axis.
 */
public class PagerAdapterWrapper<VH extends RecyclerView.u> extends RecyclerView.a<VH>
{
  RecyclerView.a<VH> adapter;
  private final RecyclerViewPager pager;

  public PagerAdapterWrapper(RecyclerViewPager pager, RecyclerView.a<VH> adapter)
  {
    this.adapter = adapter;
    this.pager = pager;
    // d() of the wrapped adapter is copied once here. Later changes on the wrapped adapter are not
    // read again.
    b(this.adapter.d());
  }

  @Override
  public void a(RecyclerView.c observer)
  {
    // Each observer goes to both this wrapper and the wrapped adapter, and b(observer) undoes
    // both.
    super.a(observer);
    this.adapter.a(observer);
  }

  @Override
  public void a(RecyclerView recyclerView)
  {
    super.a(recyclerView);
    this.adapter.a(recyclerView);
  }

  @Override
  public void a(VH holder)
  {
    super.a(holder);
    this.adapter.a(holder);
  }

  @Override
  public void a(VH holder, int position)
  {
    // The child binds first, so the size set below overrides whatever the child set.
    this.adapter.a(holder, position);
    View itemView = holder.itemView;
    ViewGroup.LayoutParams params;
    // A view with no layout params gets -1 (MATCH_PARENT) in both directions.
    if (itemView.getLayoutParams() == null)
    {
      params = new ViewGroup.LayoutParams(-1, -1);
    }
    else
    {
      params = itemView.getLayoutParams();
      // each page fills the pager along the scrolling direction
      if (this.pager.getLayoutManager().d())
        params.width = -1;
      else
        params.height = -1;
    }
    itemView.setLayoutParams(params);
  }

  @Override
  public int a()
  {
    return this.adapter.a();
  }

  @Override
  public long a(int position)
  {
    return this.adapter.a(position);
  }

  @Override
  public int b(int position)
  {
    return this.adapter.b(position);
  }

  @Override
  public VH b(ViewGroup parent, int viewType)
  {
    return this.adapter.b(parent, viewType);
  }

  @Override
  public void b(RecyclerView.c observer)
  {
    super.b(observer);
    this.adapter.b(observer);
  }

  @Override
  public void b(RecyclerView recyclerView)
  {
    super.b(recyclerView);
    this.adapter.b(recyclerView);
  }

  @Override
  public void b(boolean hasStableIds)
  {
    super.b(hasStableIds);
    this.adapter.b(hasStableIds);
  }

  @Override
  public boolean b(VH holder)
  {
    return this.adapter.b(holder);
  }

  @Override
  public void c(VH holder)
  {
    super.c(holder);
    this.adapter.c(holder);
  }

  @Override
  public void d(VH holder)
  {
    super.d(holder);
    this.adapter.d(holder);
  }
}
