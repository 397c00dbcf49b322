/*
 * Carries one validity flag as optional JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCheckInviteCodeRsp
  extends JceStruct
{
  public boolean valid = true;
  
  public TCheckInviteCodeRsp() {}
  
  public void readFrom(JceInputStream inputStream)
  {
    this.valid = inputStream.read(this.valid, 0, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    // Only false is written; a missing tag reads back as the current value, so a fresh instance
    // keeps its default of true.
    if (!this.valid) {
      outputStream.write(this.valid, 0);
    }
  }
}
