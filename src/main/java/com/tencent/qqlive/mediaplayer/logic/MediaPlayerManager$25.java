/*
 * Audio-focus listener that keeps the manager's hasAudioFocus flag in step with Android focus
 * changes.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.media.AudioManager;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$25
  implements AudioManager.OnAudioFocusChangeListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$25(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onAudioFocusChange(int focusChange)
  {
    try
    {
      // The values -2, 1 and -1 are AudioManager's AUDIOFOCUS_LOSS_TRANSIENT, AUDIOFOCUS_GAIN and
      // AUDIOFOCUS_LOSS. Any other value, such as a loss that allows ducking, leaves the flag
      // unchanged.
      if (focusChange == -2)
      {
        manager.hasAudioFocus = false;
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onAudioFocusChange, AUDIOFOCUS_LOSS_TRANSIENT");
      }
      else if (focusChange == 1)
      {
        manager.hasAudioFocus = true;
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onAudioFocusChange, AUDIOFOCUS_GAIN");
      }
      else if (focusChange == -1)
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onAudioFocusChange, AUDIOFOCUS_LOSS");
        // Only a permanent loss also abandons focus, using the manager's audioFocusListener. A
        // transient loss just clears the flag.
        manager.audioManager.abandonAudioFocus(manager.audioFocusListener);
        manager.hasAudioFocus = false;
      }
    }
    catch (Exception e)
    {
      Logger.logException("MediaPlayerMgr", e);
    }
  }
}
