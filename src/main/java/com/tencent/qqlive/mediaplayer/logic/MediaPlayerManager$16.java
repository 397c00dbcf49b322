/*
 * Mid-ad listener object tied to one manager, which it keeps in a final field.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.MidAd;

class MediaPlayerManager$16
  implements MidAd.AdListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$16(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
}
