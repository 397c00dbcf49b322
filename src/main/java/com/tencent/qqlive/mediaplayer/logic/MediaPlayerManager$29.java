/*
 * Runnable that refreshes the video plugin through the manager and skips the call when no plugin
 * is set.
 */
package com.tencent.qqlive.mediaplayer.logic;

class MediaPlayerManager$29
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$29(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.videoPlugin != null) {
      manager.updateVideoPlugin();
    }
  }
}
