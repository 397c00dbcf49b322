/*
 * Pre-roll-ad listener object tied to one manager, which it keeps in a final field.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.PrerollAd;

class MediaPlayerManager$17
  implements PrerollAd.AdListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$17(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
}
