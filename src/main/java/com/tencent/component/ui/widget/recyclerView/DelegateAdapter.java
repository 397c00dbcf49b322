package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Every override forwards to the private adapter field with the same arguments. Positions and view
 * types are not translated, and unlike PagerAdapterWrapper no override calls super.
 */
public abstract class DelegateAdapter extends RecyclerView.a
{
  private RecyclerView.a adapter;

  public RecyclerView.a getWrappedAdapter()
  {
    return this.adapter;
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
  public void a(RecyclerView.u holder)
  {
    this.adapter.a(holder);
  }

  @Override
  public void a(RecyclerView.u holder, int position)
  {
    this.adapter.a(holder, position);
  }

  @Override
  public void a(RecyclerView.u holder, int position, List payloads)
  {
    this.adapter.a(holder, position, payloads);
  }

  @Override
  public void a(RecyclerView recyclerView)
  {
    this.adapter.a(recyclerView);
  }

  @Override
  public int b(int position)
  {
    return this.adapter.b(position);
  }

  @Override
  public RecyclerView.u b(ViewGroup parent, int viewType)
  {
    return this.adapter.b(parent, viewType);
  }

  @Override
  public void b(RecyclerView recyclerView)
  {
    this.adapter.b(recyclerView);
  }

  @Override
  public boolean b(RecyclerView.u holder)
  {
    return this.adapter.b(holder);
  }

  @Override
  public void c(RecyclerView.u holder)
  {
    this.adapter.c(holder);
  }

  @Override
  public void d(RecyclerView.u holder)
  {
    this.adapter.d(holder);
  }
}
