/*
 * Sends a praise count for a stream with three required fields: tvId at tag 0, streamId at tag 1
 * and praiseNum at tag 2, all written unconditionally.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLivePraiseReq
  extends JceStruct
{
  public long praiseNum = 0L;
  public String streamId = "";
  public long tvId = 0L;
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Read order follows the tags, not the declaration order.
    this.tvId = stream.read(this.tvId, 0, true);
    this.streamId = stream.readString(1, true);
    this.praiseNum = stream.read(this.praiseNum, 2, true);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.tvId, 0);
    stream.write(this.streamId, 1);
    stream.write(this.praiseNum, 2);
  }
}
