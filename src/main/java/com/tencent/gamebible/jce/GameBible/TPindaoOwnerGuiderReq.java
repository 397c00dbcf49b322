/*
 * Wraps a single id in tag 0, which is always written and is required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoOwnerGuiderReq extends JceStruct {
  public long lPindaoId = 0L;

  public void writeTo(JceOutputStream out)
  {
    out.write(this.lPindaoId, 0);
  }

  public void readFrom(JceInputStream in)
  {
    this.lPindaoId = in.read(this.lPindaoId, 0, true);
  }
}
