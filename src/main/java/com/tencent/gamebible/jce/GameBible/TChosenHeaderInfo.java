/*
 * Serializes a header entry as JCE tags 0 to 3, in the same layout as TChosenFeedInfo: header_type
 * at tag 0 is required, and title, text and banner_img are optional strings.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChosenHeaderInfo
  extends JceStruct
{
  public String banner_img = "";
  public int header_type = 0;
  public String text = "";
  public String title = "";
  
  public TChosenHeaderInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.header_type = inputStream.read(this.header_type, 0, true);
    this.title = inputStream.readString(1, false);
    this.text = inputStream.readString(2, false);
    this.banner_img = inputStream.readString(3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // header_type is written even when it is 0, because readFrom rejects input that has no tag 0.
    outputStream.write(this.header_type, 0);
    if (this.title != null) {
      outputStream.write(this.title, 1);
    }
    if (this.text != null) {
      outputStream.write(this.text, 2);
    }
    if (this.banner_img != null) {
      outputStream.write(this.banner_img, 3);
    }
  }
}
