/*
 * Response with a result code under tag 0, a medal name under tag 1 and an explanation under tag
 * 2, all optional on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMedalInfoRsp
  extends JceStruct
{
  public String explain = "";
  public int result = 0;
  public String medalName = "";
  
  public void writeTo(JceOutputStream stream)
  {
    // A result of 0 is never sent, and an absent tag 0 keeps the current value, which is 0 on a
    // new object.
    if (this.result != 0) {
      stream.write(this.result, 0);
    }
    if (this.medalName != null) {
      stream.write(this.medalName, 1);
    }
    if (this.explain != null) {
      stream.write(this.explain, 2);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.result = stream.read(this.result, 0, false);
    this.medalName = stream.readString(1, false);
    this.explain = stream.readString(2, false);
  }
}
