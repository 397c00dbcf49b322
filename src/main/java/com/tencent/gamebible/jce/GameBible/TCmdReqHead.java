/*
 * Request header that holds a short command id as required JCE tag 0 and a sequence number as
 * optional tag 1, which writeTo omits when it is 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCmdReqHead
  extends JceStruct
{
  public short cmdId = 0;
  public long seqNo = 0L;
  
  public TCmdReqHead() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.cmdId = inputStream.read(this.cmdId, 0, true);
    this.seqNo = inputStream.read(this.seqNo, 1, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.cmdId, 0);
    if (this.seqNo != 0L) {
      outputStream.write(this.seqNo, 1);
    }
  }
}
