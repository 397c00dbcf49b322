/*
 * Runnable that starts online or offline play through the download proxy and stores the returned
 * playId. It does this only while the loop ad is still CGIING or is NONE; in any other loop-ad
 * state it does nothing.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$26
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$26(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == manager.loopAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == manager.loopAdState)) {
      try
      {
        // The loop-ad state is set to NONE before the start is attempted, so it stays NONE even
        // when the start throws and handleError runs.
        manager.loopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
        manager.playId = manager.downloadProxy.startOnlineOrOfflinePlay(3, manager.videoInfo.getCid(), manager.videoInfo.getVid(), manager.definition, manager.videoInfo.isNeedCharge(), manager.videoInfo.isDrm(), 0, manager.videoInfo.getExtraRequestParamsMap());
      }
      catch (Throwable e)
      {
        Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "dealVideoRequest, download start failed, " + e.toString());
        manager.handleError(123, 100, 0, (int)manager.startPosition, "", null);
      }
    }
  }
}
