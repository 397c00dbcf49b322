/*
 * Carries one optional string at tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TJoinVIPPindaoRsp
  extends JceStruct
{
  public String desc = "";
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.desc = stream.readString(0, false);
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    // A null desc is skipped, while an empty string is still written.
    if (this.desc != null) {
      stream.write(this.desc, 0);
    }
  }
}
