/*
 * Request carrying one required user id at tag 0, which readFrom demands from the stream and
 * writeTo always emits, 0 included.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoSetGlobalManagerReq extends JceStruct
{
  public long userId = 0L;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.userId = paramJceInputStream.read(this.userId, 0, true);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.userId, 0);
  }
}
