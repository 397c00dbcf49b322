/*
 * Loop-ad listener object tied to one manager, which it keeps in a final field.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.LoopAd;

class MediaPlayerManager$13
  implements LoopAd.AdListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$13(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
}
