/*
 * Surface callback that keeps the player and the video plugin in step with the display surface. On
 * creation and on change, it hands the new holder to the player through setDisplay when the
 * set_display_mul_times config flag is on, and it catches any exception from that call. The
 * heavier created and destroyed handling is posted to uiHandler through two small runnables
 * instead of running here. Change and destroy skip their player work while the manager is
 * STATE_IDLE or STATE_STOPPED_CAN_CONTINUE.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

class MediaPlayerManager$34
  implements IVideoViewBase.IVideoViewCallBack
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$34(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onSurfaceChanged(SurfaceHolder holder)
  {
    if ((manager.mgrState == MediaPlayerManager.PlayerMgrState.STATE_IDLE) || (manager.mgrState == MediaPlayerManager.PlayerMgrState.STATE_STOPPED_CAN_CONTINUE))
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onSurfaceChanged, return,state error: " + String.valueOf(manager.mgrState));
      return;
    }
    // setDisplay needs a holder, a player and the config flag all present. Otherwise the new
    // surface is not passed on here.
    if ((holder != null) && (manager.player != null) && (MediaPlayerConfig.PlayerConfig.set_display_mul_times)) {
      try
      {
        manager.player.setDisplay(holder);
      }
      catch (Exception e)
      {
        Logger.logException("MediaPlayerMgr", e);
      }
    }
  }
  
  @Override
  public void onSurfaceCreated(SurfaceHolder holder)
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onSurfaceCreated, mMgrState:" + String.valueOf(manager.mgrState) + ", mAdState:" + String.valueOf(manager.preAdState) + ", MidAdState: " + String.valueOf(manager.midAdState) + ", mPostrollAdState:" + String.valueOf(manager.postrollAdState));
    // Unlike change and destroy, creation does its work in every manager state. The plugin is told
    // first, before setDisplay.
    if (manager.videoPlugin != null) {
      manager.videoPlugin.onSurfaceCreated();
    }
    try
    {
      if ((holder != null) && (manager.player != null) && (MediaPlayerConfig.PlayerConfig.set_display_mul_times)) {
        manager.player.setDisplay(holder);
      }
    }
    catch (Exception e)
    {
      Logger.logException("MediaPlayerMgr", e);
    }
    // With no uiHandler, the created handling is skipped entirely rather than run on this thread.
    if (manager.uiHandler != null) {
      manager.uiHandler.post(new MediaPlayerManager$34$1(this));
    }
  }
  
  @Override
  public void onSurfaceDestory(SurfaceHolder holder)
  {
    // The plugin hears of destruction before the state check, so it is told even in the two states
    // that skip the rest.
    if (manager.videoPlugin != null) {
      manager.videoPlugin.onSurfaceDestoryed();
    }
    if ((manager.mgrState != MediaPlayerManager.PlayerMgrState.STATE_IDLE) && (manager.mgrState != MediaPlayerManager.PlayerMgrState.STATE_STOPPED_CAN_CONTINUE))
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnSurfaceDestory, State: " + String.valueOf(manager.mgrState) + ", mAdState: " + String.valueOf(manager.preAdState) + ", midAdState: " + String.valueOf(manager.midAdState) + ", postrollAdState: " + String.valueOf(manager.postrollAdState));
      if (manager.uiHandler != null) {
        manager.uiHandler.post(new MediaPlayerManager$34$2(this));
      }
      return;
    }
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnSurfaceDestory, return,state error: " + String.valueOf(manager.mgrState));
  }
}
