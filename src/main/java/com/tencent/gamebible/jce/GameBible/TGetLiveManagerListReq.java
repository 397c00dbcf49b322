/*
 * Request naming a tvId under tag 0, which is always written and required on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetLiveManagerListReq
  extends JceStruct
{
  public long tvId = 0L;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.tvId, 0);
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.tvId = stream.read(this.tvId, 0, true);
  }
}
