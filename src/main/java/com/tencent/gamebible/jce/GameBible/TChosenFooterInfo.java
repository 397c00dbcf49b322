/*
 * Serializes footer text, image and title as JCE tags 0 to 2. Only text is required, so it is
 * always written and must be non-null, while img and title are dropped on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TChosenFooterInfo
  extends JceStruct
{
  public String img = "";
  public String text = "";
  public String title = "";
  
  public TChosenFooterInfo() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.text = inputStream.readString(0, true);
    this.img = inputStream.readString(1, false);
    this.title = inputStream.readString(2, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.text, 0);
    if (this.img != null) {
      outputStream.write(this.img, 1);
    }
    if (this.title != null) {
      outputStream.write(this.title, 2);
    }
  }
}
