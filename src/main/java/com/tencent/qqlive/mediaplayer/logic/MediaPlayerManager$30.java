/*
 * Runnable that rebuilds the danmu manager for the current video view. It detaches and drops any
 * old one, then creates a new one whose kind depends on the display view. It attaches the new view
 * hidden over the video, passes the login cookie, and restarts danmu playback if it was starting.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaplayer.danmu.view.DanmuViewFactory;

class MediaPlayerManager$30
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$30(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    if (manager.danmuManager != null)
    {
      if (manager.videoView != null) {
        ((FrameLayout)manager.videoView).removeView(manager.danmuManager.getView());
      }
      manager.danmuManager = null;
    }
    // A TextureView display gets factory type 2. Any other display, or a missing video view, gets
    // type 1.
    if ((manager.videoView != null) && (manager.videoView.getCurrentDisplayView() != null) && (manager.videoView.getCurrentDisplayView() instanceof TextureView)) {
      manager.danmuManager = DanmuViewFactory.create(manager.context, 2);
    } else {
      manager.danmuManager = DanmuViewFactory.create(manager.context, 1);
    }
    if ((manager.danmuManager != null) && (manager.videoView != null) && (manager.danmuManager != null) && ((manager.videoView instanceof ViewGroup)))
    {
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      manager.danmuManager.getView().setVisibility(View.GONE);
      ((ViewGroup)manager.videoView).addView(manager.danmuManager.getView(), layoutParams);
    }
    // userInfo is read here without a null check, so it must be set before this runs.
    if ((manager.danmuManager != null) && (!TextUtils.isEmpty(manager.userInfo.getLoginCookie()))) {
      manager.danmuManager.setLoginCookie(manager.userInfo.getLoginCookie());
    }
    if (manager.danmuPlayState == MediaPlayerManager.danmuState.STATE_STARTING) {
      manager.startPlayDanmu();
    }
  }
}
