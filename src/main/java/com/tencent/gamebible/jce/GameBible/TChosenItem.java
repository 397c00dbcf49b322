/*
 * Serializes one chosen-content item across JCE tags 0 to 6, with every field optional. On write,
 * strings are skipped when null, the two longs when 0, and the nested TVideoPlayInfo when null. On
 * read, the current numeric values are passed as fallbacks, so an absent publish_time or
 * view_count keeps whatever the instance already held.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChosenItem
  extends JceStruct
{
  /**
   * Shared template, built on the first read, that tells the reader to decode tag 6 as a
   * TVideoPlayInfo.
   */
  static TVideoPlayInfo cache_video_info;
  public String img = "";
  public String jump_url = "";
  public long publish_time = 0L;
  public String tag = "";
  public String title = "";
  public long view_count = 0L;
  public TVideoPlayInfo video_info = null;
  
  public TChosenItem() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.img = inputStream.readString(0, false);
    this.jump_url = inputStream.readString(1, false);
    this.title = inputStream.readString(2, false);
    this.publish_time = inputStream.read(this.publish_time, 3, false);
    this.tag = inputStream.readString(4, false);
    this.view_count = inputStream.read(this.view_count, 5, false);
    if (cache_video_info == null) {
      cache_video_info = new TVideoPlayInfo();
    }
    this.video_info = ((TVideoPlayInfo)inputStream.read(cache_video_info, 6, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.img != null) {
      outputStream.write(this.img, 0);
    }
    if (this.jump_url != null) {
      outputStream.write(this.jump_url, 1);
    }
    if (this.title != null) {
      outputStream.write(this.title, 2);
    }
    // A publish time of 0 is never sent, so a receiver cannot tell 0 apart from an absent value.
    if (this.publish_time != 0L) {
      outputStream.write(this.publish_time, 3);
    }
    if (this.tag != null) {
      outputStream.write(this.tag, 4);
    }
    if (this.view_count != 0L) {
      outputStream.write(this.view_count, 5);
    }
    if (this.video_info != null) {
      outputStream.write(this.video_info, 6);
    }
  }
}
