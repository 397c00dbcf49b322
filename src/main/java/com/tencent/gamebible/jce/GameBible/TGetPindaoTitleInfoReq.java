/*
 * Requests title data for one pindao by id at optional JCE tag 0. writeTo omits an id of 0, which
 * a reader then sees as its own current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoTitleInfoReq extends JceStruct
{
  public long lPindaoId = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.lPindaoId = inputStream.read(this.lPindaoId, 0, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.lPindaoId != 0L)
      outputStream.write(this.lPindaoId, 0);
  }
}
