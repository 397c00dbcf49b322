/*
 * Runnable that tells the listener playback has completed, then resets the manager. The reset runs
 * even when no listener is set.
 */
package com.tencent.qqlive.mediaplayer.logic;

class MediaPlayerManager$19
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$19(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.playerListener != null) {
      manager.playerListener.onCompletion(manager);
    }
    manager.resetAfterCompletion();
  }
}
