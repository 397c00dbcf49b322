/*
 * Carries a sequence id as optional JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckPublishStatusReq
  extends JceStruct
{
  public long sequence_id = 0L;
  
  public TCheckPublishStatusReq() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.sequence_id = inputStream.read(this.sequence_id, 0, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // Zero is omitted, and on read the field's current value is passed as the fallback, so when
    // the tag is absent a fresh instance stays at 0.
    if (this.sequence_id != 0L) {
      outputStream.write(this.sequence_id, 0);
    }
  }
}
