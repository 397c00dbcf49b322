/*
 * Paging request with a start index under tag 0 and a page size under tag 1. Both are always
 * written and required on decode, so zero values are still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetLiveForbiddenUserListReq
  extends JceStruct
{
  public int size = 0;
  public int startIndex = 0;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.startIndex, 0);
    stream.write(this.size, 1);
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.startIndex = stream.read(this.startIndex, 0, true);
    this.size = stream.read(this.size, 1, true);
  }
}
