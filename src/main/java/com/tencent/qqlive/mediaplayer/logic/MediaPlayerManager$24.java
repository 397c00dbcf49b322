/*
 * Runnable that creates the loop ad on the video view and asks it to load for the current video
 * and definition. loopAdState becomes CGIING once a load has been started. It becomes NONE when
 * the view is missing, when the factory returns null, or when any step throws an Exception.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.AdFactory;
import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$24
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$24(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.videoView == null)
    {
      manager.loopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
      Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "loop ad, view is null:");
      return;
    }
    try
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "start create loop ad");
      manager.loopAd = AdFactory.createLoopAd(manager.context, manager.videoView, manager.adConfig);
      if (manager.loopAd != null)
      {
        if (manager.userInfoListener != null) {
          manager.userInfo = manager.userInfoListener.onGetUserInfo(manager);
        }
        // The state is set before setAdListener and loadAd. If either of them throws, the catch
        // below sets it back to NONE.
        manager.loopAdState = MediaPlayerManager.VideoAdState.AD_STATE_CGIING;
        manager.loopAd.setAdListener(manager.loopAdListener);
        manager.loopAd.loadAd(manager.videoInfo, manager.definition, manager.userInfo);
        return;
      }
    }
    catch (Exception e)
    {
      manager.loopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
      Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "loop ad, e:" + e.toString());
      return;
    }
    manager.loopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
  }
}
