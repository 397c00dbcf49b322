/*
 * Runnable that prepares and then opens the media player, but only while the manager is in
 * STATE_CGIING. In any other state it logs the state and returns.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$31
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$31(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.mgrState != MediaPlayerManager.PlayerMgrState.STATE_CGIING)
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OpenMediaPlayer Error, state: " + String.valueOf(manager.mgrState));
      return;
    }
    manager.prepareMediaPlayer();
    manager.openMediaPlayer();
  }
}
