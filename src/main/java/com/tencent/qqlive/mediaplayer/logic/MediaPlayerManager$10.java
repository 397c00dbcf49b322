/*
 * Runnable that ends a playback whose permission has timed out. It stops the manager, then gives
 * the listener the first chance to handle the timeout.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$10
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$10(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "checkBuffing(), vod handlePermissionTimeout execute on UI Thread");
    // The stop happens before any listener call, so the listener always sees a manager that is
    // already stopped.
    manager.stop();
    // Falls back to completion when the listener does not handle the timeout itself
    if ((manager.playerListener != null) && (!manager.playerListener.onPermissionTimeout(manager))) {
      manager.playerListener.onCompletion(manager);
    }
  }
}
