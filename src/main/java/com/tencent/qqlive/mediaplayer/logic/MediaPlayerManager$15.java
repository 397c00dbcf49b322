/*
 * Postroll-ad listener object tied to one manager, which it keeps in a final field.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.ad.PostrollAd;

class MediaPlayerManager$15
  implements PostrollAd.AdListener
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$15(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
}
