/*
 * Corner-ad listener object tied to one manager, which it keeps in a final field.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.CornerAd;

class MediaPlayerManager$11
  implements CornerAd.AdListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$11(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
}
