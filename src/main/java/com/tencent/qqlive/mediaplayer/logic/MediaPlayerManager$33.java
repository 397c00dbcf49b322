/*
 * Runnable for an ad timeout. The manager must be in STATE_CGIED, and the pre-roll must be still
 * CGIING, DONE or NONE. In that case it reports the timeout to the listener and starts video play.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$33
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$33(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if ((manager.mgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED) && ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == manager.preAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_DONE == manager.preAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == manager.preAdState)))
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OpenMediaPlayerByUrl, ad timeout, need play video");
      if (manager.playerListener != null) {
        manager.playerListener.onAdTimeout(manager);
      }
      manager.startVideoPlay();
      return;
    }
    // When the pre-roll is PREPARING, PLAYING or PREPARED, or the manager is in any other state,
    // this runnable has no effect.
    if ((manager.preAdState != MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) && (manager.preAdState != MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) && (manager.preAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED)) {}
  }
}
