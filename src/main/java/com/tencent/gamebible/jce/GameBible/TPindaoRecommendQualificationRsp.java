/*
 * Response with one optional boolean at tag 0 whose default is true.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoRecommendQualificationRsp extends JceStruct
{
  public boolean result = true;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.result = paramJceInputStream.read(this.result, 0, false);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Only false is written, and an absent tag leaves a fresh object's result at true, so true
    // crosses the wire without any bytes.
    if (!this.result)
      paramJceOutputStream.write(this.result, 0);
  }
}
