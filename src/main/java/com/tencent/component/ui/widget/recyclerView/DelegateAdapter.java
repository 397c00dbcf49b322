/*
 * Forwards each RecyclerView.Adapter callback it overrides to the adapter held in its private
 * field, which getWrappedAdapter exposes. Positions, view types and ids pass through unchanged.
 * Each forwarded call reads the field directly, so it must hold an adapter before any of them
 * runs, or a NullPointerException follows.
 */
package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class DelegateAdapter extends RecyclerView.Adapter
{
  private RecyclerView.Adapter adapter;

  public RecyclerView.Adapter getWrappedAdapter()
  {
    return this.adapter;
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
  public void onViewRecycled(RecyclerView.ViewHolder holder)
  {
    this.adapter.onViewRecycled(holder);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    this.adapter.onBindViewHolder(holder, position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
  {
    this.adapter.onBindViewHolder(holder, position, payloads);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView)
  {
    this.adapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public int getItemViewType(int position)
  {
    return this.adapter.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return this.adapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView)
  {
    this.adapter.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder)
  {
    return this.adapter.onFailedToRecycleView(holder);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
  {
    this.adapter.onViewAttachedToWindow(holder);
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
  {
    this.adapter.onViewDetachedFromWindow(holder);
  }
}
