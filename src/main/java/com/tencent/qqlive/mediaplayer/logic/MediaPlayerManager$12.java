/*
 * Runnable that attaches the danmu view over the whole video view, filling it in both directions.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.view.ViewGroup;
import android.view.View;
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
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // The view is added with GONE visibility, so it takes no space and draws nothing until
    // something makes it visible. videoView must be a ViewGroup here, because the cast below has
    // no instanceof check.
    manager.danmuManager.getView().setVisibility(View.GONE);
    ((ViewGroup)manager.videoView).addView(manager.danmuManager.getView(), layoutParams);
  }
}
