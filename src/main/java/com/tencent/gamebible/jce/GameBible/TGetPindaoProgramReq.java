/*
 * Requests data for one pindao by its id, sent as optional JCE tag 0. writeTo omits an id of 0, so
 * a zero id and an absent one decode the same way.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoProgramReq extends JceStruct
{
  public long pindao_id = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.pindao_id = inputStream.read(this.pindao_id, 0, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.pindao_id != 0L)
      outputStream.write(this.pindao_id, 0);
  }
}
