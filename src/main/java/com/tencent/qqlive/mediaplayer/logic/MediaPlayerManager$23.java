/*
 * Runnable that creates the mid ad on the manager's video view and starts it loading. midAdState
 * ends as NONE when there is no view or when the factory returns null. It ends as CGIING once a
 * load has been requested.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.AdFactory;
import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$23
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$23(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.videoView == null)
    {
      Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "mid ad, view is null:");
      manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
      return;
    }
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "start create mid ad");
    manager.midAd = AdFactory.createMidAd(manager.context, manager.videoView, manager.adConfig);
    if (manager.midAd != null)
    {
      // User info is fetched again from its listener just before loading, so the request uses the
      // current value. Without a listener, the userInfo already held is passed.
      if (manager.userInfoListener != null) {
        manager.userInfo = manager.userInfoListener.onGetUserInfo(manager);
      }
      manager.midAd.setAdListener(manager.midAdListener);
      manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_CGIING;
      manager.midAd.loadAd(manager.playInfo.vodInfo, manager.midAdParams, manager.definition, manager.userInfo);
      return;
    }
    manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
  }
}
