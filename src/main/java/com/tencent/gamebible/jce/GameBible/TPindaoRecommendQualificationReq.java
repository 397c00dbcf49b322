/*
 * Request holding a single required long id at tag 0; readFrom demands it from the stream and
 * writeTo always encodes it, even when it is 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoRecommendQualificationReq extends JceStruct
{
  public long pindao_id = 0L;

  public void readFrom(JceInputStream paramJceInputStream)
  {
    this.pindao_id = paramJceInputStream.read(this.pindao_id, 0, true);
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.pindao_id, 0);
  }
}
