/*
 * Pairs an optional TChosenFeedInfo at tag 0 with an optional TChosenRecommendInfo at tag 1. Each
 * nested struct is read and written by its own readFrom and writeTo, and a null member is left out
 * on write.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChosenContentInfo
  extends JceStruct
{
  static TChosenFeedInfo cache_feed_info;
  static TChosenRecommendInfo cache_recommed_info;
  public TChosenFeedInfo feed_info = null;
  public TChosenRecommendInfo recommed_info = null;
  
  public TChosenContentInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    // Each static template is created once and shared by all instances; the reader uses it to
    // learn which struct type to decode.
    if (cache_feed_info == null) {
      cache_feed_info = new TChosenFeedInfo();
    }
    this.feed_info = ((TChosenFeedInfo)inputStream.read(cache_feed_info, 0, false));
    if (cache_recommed_info == null) {
      cache_recommed_info = new TChosenRecommendInfo();
    }
    this.recommed_info = ((TChosenRecommendInfo)inputStream.read(cache_recommed_info, 1, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.feed_info != null) {
      outputStream.write(this.feed_info, 0);
    }
    if (this.recommed_info != null) {
      outputStream.write(this.recommed_info, 1);
    }
  }
}
