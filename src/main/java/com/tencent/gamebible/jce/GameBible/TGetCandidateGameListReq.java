/*
 * Request with one optional int at tag 0; zero is not written, and on read an absent tag keeps the
 * current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetCandidateGameListReq extends JceStruct
{
  public int iExt = 0;

  public void readFrom(JceInputStream stream)
  {
    this.iExt = stream.read(this.iExt, 0, false);
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.iExt != 0)
    {
      stream.write(this.iExt, 0);
    }
  }
}
