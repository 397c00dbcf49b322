/*
 * Pause-ad listener object tied to one manager, which it keeps in a final field.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.PauseAd;

class MediaPlayerManager$14
  implements PauseAd.AdListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$14(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
}
