/*
 * Runnable that turns a pending skipAdForVip flag into a single onInfo call on the listener.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$3
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$3(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.skipAdForVip)
    {
      // The flag is cleared even when there is no listener, so the notice fires at most once each
      // time the flag is set.
      manager.skipAdForVip = false;
      if (manager.playerListener != null)
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "start, notify ui skip ad for vip");
        manager.playerListener.onInfo(manager, 25, Integer.valueOf(0));
      }
    }
  }
}
