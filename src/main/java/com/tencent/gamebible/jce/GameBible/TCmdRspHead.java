/*
 * Response header read and written as JCE tags 0 to 3: cmdId and cmdResultId are required and
 * always written, while reason is skipped when null and seqNo when 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCmdRspHead
  extends JceStruct
{
  public short cmdId = 0;
  public int cmdResultId = 0;
  public String reason = "";
  public long seqNo = 0L;
  
  public TCmdRspHead() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.cmdId = inputStream.read(this.cmdId, 0, true);
    this.cmdResultId = inputStream.read(this.cmdResultId, 1, true);
    this.reason = inputStream.readString(2, false);
    // An absent seqNo keeps the current value, because that value is passed to the reader as the
    // fallback.
    this.seqNo = inputStream.read(this.seqNo, 3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.cmdId, 0);
    outputStream.write(this.cmdResultId, 1);
    if (this.reason != null) {
      outputStream.write(this.reason, 2);
    }
    if (this.seqNo != 0L) {
      outputStream.write(this.seqNo, 3);
    }
  }
}
