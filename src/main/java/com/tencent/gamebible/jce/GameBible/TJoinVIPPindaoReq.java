/*
 * Wraps a single optional long at tag 0; zero is never written, and an absent tag leaves the field
 * at whatever value it already held.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TJoinVIPPindaoReq
  extends JceStruct
{
  public long showgirl_id = 0L;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.showgirl_id = stream.read(this.showgirl_id, 0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.showgirl_id != 0L) {
      stream.write(this.showgirl_id, 0);
    }
  }
}
