/*
 * Runnable that passes a player event on to the manager's listener and does nothing when no
 * listener is set.
 */
package com.tencent.qqlive.mediaplayer.logic;

class MediaPlayerManager$2
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$2(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.playerListener != null) {
      manager.playerListener.onPlayerEvent(manager);
    }
  }
}
