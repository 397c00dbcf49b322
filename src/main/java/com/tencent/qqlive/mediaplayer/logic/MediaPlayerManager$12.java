package com.tencent.qqlive.mediaplayer.logic;

import android.view.ViewGroup;
import android.widget.FrameLayout;

class MediaPlayerManager$12
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$12(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    // The danmu view fills its parent and starts hidden. This requires danmuManager to be non-null
    // and videoView to be a ViewGroup; neither is checked here.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    manager.danmuManager.getView().setVisibility(8);
    ((ViewGroup)manager.videoView).addView(manager.danmuManager.getView(), layoutParams);
  }
}
