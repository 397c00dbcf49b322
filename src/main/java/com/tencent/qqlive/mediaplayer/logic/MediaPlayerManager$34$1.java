/*
 * Runnable that the surface callback posts, so that handleSurfaceCreated runs on the manager's
 * uiHandler.
 */
package com.tencent.qqlive.mediaplayer.logic;

class MediaPlayerManager$34$1
  implements Runnable
{
  final MediaPlayerManager$34 callback;
  
  MediaPlayerManager$34$1(MediaPlayerManager$34 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    callback.manager.handleSurfaceCreated();
  }
}
