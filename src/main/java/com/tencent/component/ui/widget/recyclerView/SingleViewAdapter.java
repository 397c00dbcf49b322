package com.tencent.component.ui.widget.recyclerView;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows at most one view: the count is 1 while view is non-null, otherwise 0.
 */
public class SingleViewAdapter extends RecyclerView.Adapter
{
  private Handler handler = new Handler(Looper.getMainLooper());
  View view;

  public SingleViewAdapter(View view)
  {
    this.view = view;
  }

  @Override
  public int getItemCount()
  {
    return this.view != null ? 1 : 0;
  }

  @Override
  public int getItemViewType(int position)
  {
    // A different view gets a different type, so a holder of an earlier view is not reused for it.
    return System.identityHashCode(this.view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Every call wraps the same view instance in a new holder.
    return new SingleViewHolder(this.view);
  }

  // Replaces the view on the main thread and refreshes the adapter.
  public void setView(View view)
  {
    // Off the main thread the change is posted instead. A later main-thread setView can therefore
    // be overwritten when an earlier posted change runs.
    if (Looper.myLooper() == Looper.getMainLooper())
    {
      this.view = view;
      notifyDataSetChanged();
    }
    else
    {
      this.handler.post(new SetViewRunnable(this, view));
    }
  }

  private static class SingleViewHolder extends RecyclerView.ViewHolder
  {
    public SingleViewHolder(View view)
    {
      super(view);
    }
  }
}
