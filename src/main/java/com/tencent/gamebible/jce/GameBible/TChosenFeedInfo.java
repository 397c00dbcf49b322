/*
 * Serializes a feed entry as JCE tags 0 to 3: feed_type is required and always written, while
 * title, text and detail are optional strings that are skipped on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChosenFeedInfo
  extends JceStruct
{
  public String detail = "";
  public int feed_type = 0;
  public String text = "";
  public String title = "";
  
  public TChosenFeedInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    // Input without tag 0 makes this read fail, because feed_type is marked required.
    this.feed_type = inputStream.read(this.feed_type, 0, true);
    this.title = inputStream.readString(1, false);
    this.text = inputStream.readString(2, false);
    this.detail = inputStream.readString(3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.feed_type, 0);
    if (this.title != null) {
      outputStream.write(this.title, 1);
    }
    if (this.text != null) {
      outputStream.write(this.text, 2);
    }
    if (this.detail != null) {
      outputStream.write(this.detail, 3);
    }
  }
}
