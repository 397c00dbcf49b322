/*
 * Requests statistics for a pindao by id (tag 0) with an int iIfHomePageReq (tag 1), both
 * optional. writeTo leaves out either one when it is 0, so setting it to 0 sends nothing for that
 * tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoStatisticsReq extends JceStruct
{
  public int iIfHomePageReq = 0;
  public long lPindaoId = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.lPindaoId = inputStream.read(this.lPindaoId, 0, false);
    this.iIfHomePageReq = inputStream.read(this.iIfHomePageReq, 1, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.lPindaoId != 0L)
      outputStream.write(this.lPindaoId, 0);
    if (this.iIfHomePageReq != 0)
      outputStream.write(this.iIfHomePageReq, 1);
  }
}
