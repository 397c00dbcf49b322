/*
 * Frame callback that hands each video frame first to the manager's own handler, then to the
 * optional output-frame listener, with the last two arguments fixed at 0.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.player.IPlayerBase;

class MediaPlayerManager$27
  implements IPlayerBase.VideoFrameCallback
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$27(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onVideoFrame(byte[] frameData, int width, int height)
  {
    manager.handleVideoFrame(frameData, width, height);
    if (manager.videoOutputFrameListener != null) {
      manager.videoOutputFrameListener.OnVideoOutputFrame(frameData, width, height, 0, 0);
    }
  }
}
