/*
 * Deferred task that finishes the entrance activity, reached through the menu item listener that
 * posted it.
 */
package com.tencent.gamebible.publish;

class EntranceFinishRunnable
  implements Runnable
{
  final MenuItemClickListener listener;
  
  EntranceFinishRunnable(MenuItemClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void run()
  {
    listener.activity.finish();
  }
}
