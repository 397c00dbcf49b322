/*
 * Request carrying a medalId under tag 0, omitted when zero; because the tag is optional on
 * decode, an absent tag leaves the current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMedalInfoReq
  extends JceStruct
{
  public int medalId = 0;
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.medalId != 0) {
      stream.write(this.medalId, 0);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.medalId = stream.read(this.medalId, 0, false);
  }
}
