/*
 * Ad-state checker that reports an ad as playing in three cases: the pre-roll is in any state
 * other than NONE or DONE, the postroll is PREPARING, PREPARED or PLAYING, or the mid ad is
 * PLAYING. Loop-ad state is not read.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.report.ReportManager;

class MediaPlayerManager$20
  implements ReportManager.AdStateChecker
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$20(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public boolean isAdPlaying()
  {
    return ((manager.preAdState != MediaPlayerManager.VideoAdState.AD_STATE_NONE) && (manager.preAdState != MediaPlayerManager.VideoAdState.AD_STATE_DONE)) || (manager.postrollAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) || (manager.postrollAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED) || (manager.postrollAdState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) || (manager.midAdState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING);
  }
}
