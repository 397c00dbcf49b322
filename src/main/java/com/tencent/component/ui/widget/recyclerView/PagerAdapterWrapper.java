/*
 * Wraps an adapter for RecyclerViewPager, passing callbacks to it and, in onBindViewHolder,
 * stretching each item view to fill the pager along the layout manager's scrolling axis. Observer
 * registration and stable-id settings are mirrored onto the wrapped adapter. Most lifecycle
 * callbacks run the base implementation first, then the wrapped one.
 */
package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PagerAdapterWrapper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
  RecyclerView.Adapter<VH> adapter;
  private final RecyclerViewPager pager;

  public PagerAdapterWrapper(RecyclerViewPager pager, RecyclerView.Adapter<VH> adapter)
  {
    this.adapter = adapter;
    this.pager = pager;
    // hasStableIds() of the wrapped adapter is copied once here. Later changes on the wrapped adapter are not
    // read again.
    setHasStableIds(this.adapter.hasStableIds());
  }

  @Override
  public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
  {
    // Each observer goes to both this wrapper and the wrapped adapter, and unregistering undoes
    // both.
    super.registerAdapterDataObserver(observer);
    // This lets notify calls made on the wrapped adapter reach the RecyclerView that observes the
    // wrapper.
    this.adapter.registerAdapterDataObserver(observer);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView)
  {
    super.onAttachedToRecyclerView(recyclerView);
    this.adapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onViewRecycled(VH holder)
  {
    super.onViewRecycled(holder);
    this.adapter.onViewRecycled(holder);
  }

  @Override
  public void onBindViewHolder(VH holder, int position)
  {
    // The wrapped adapter binds first, so the size set below overrides whatever width or height it
    // placed on the existing params.
    this.adapter.onBindViewHolder(holder, position);
    View itemView = holder.itemView;
    ViewGroup.LayoutParams params;
    // A view with no layout params gets MATCH_PARENT in both directions.
    if (itemView.getLayoutParams() == null)
    {
      params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    else
    {
      params = itemView.getLayoutParams();
      // each page fills the pager along the scrolling direction
      if (this.pager.getLayoutManager().canScrollHorizontally())
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      else
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
    // Set even when the same params object was edited, so the view lays out again with the new
    // size.
    itemView.setLayoutParams(params);
  }

  @Override
  public int getItemCount()
  {
    return this.adapter.getItemCount();
  }

  @Override
  public long getItemId(int position)
  {
    return this.adapter.getItemId(position);
  }

  @Override
  public int getItemViewType(int position)
  {
    return this.adapter.getItemViewType(position);
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return this.adapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
  {
    super.unregisterAdapterDataObserver(observer);
    this.adapter.unregisterAdapterDataObserver(observer);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView)
  {
    super.onDetachedFromRecyclerView(recyclerView);
    this.adapter.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void setHasStableIds(boolean hasStableIds)
  {
    // Also reached from the constructor, which writes the wrapped adapter's own value back onto
    // it; RecyclerView.Adapter throws IllegalStateException if this changes while observers are
    // registered, and registering here registers on both adapters.
    super.setHasStableIds(hasStableIds);
    this.adapter.setHasStableIds(hasStableIds);
  }

  @Override
  public boolean onFailedToRecycleView(VH holder)
  {
    // No base call here, unlike the neighbouring callbacks; the wrapped adapter alone decides.
    return this.adapter.onFailedToRecycleView(holder);
  }

  @Override
  public void onViewAttachedToWindow(VH holder)
  {
    super.onViewAttachedToWindow(holder);
    this.adapter.onViewAttachedToWindow(holder);
  }

  @Override
  public void onViewDetachedFromWindow(VH holder)
  {
    super.onViewDetachedFromWindow(holder);
    this.adapter.onViewDetachedFromWindow(holder);
  }
}
