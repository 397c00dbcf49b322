/*
 * Runnable that reads the current network type and passes it to the reporter, so reports carry the
 * latest connection kind.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.NetworkUtils;

class MediaPlayerManager$4
  implements Runnable
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$4(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void run()
  {
    manager.reporter.updateNetworkType(NetworkUtils.getNetworkType());
  }
}
