/*
 * Posted by SingleViewAdapter.setView from other threads; when run on the main looper it stores
 * the view and refreshes the adapter.
 */
package com.tencent.component.ui.widget.recyclerView;

import android.view.View;

class SetViewRunnable
  implements Runnable
{
  final SingleViewAdapter owner;
  final View view;

  SetViewRunnable(SingleViewAdapter owner, View view)
  {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void run()
  {
    this.owner.view = this.view;
    this.owner.notifyDataSetChanged();
  }
}
