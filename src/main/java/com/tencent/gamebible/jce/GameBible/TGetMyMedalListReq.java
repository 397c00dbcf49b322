/*
 * Paging request with a user id under tag 0, a start index under tag 1 and a page size under tag
 * 2. Every field is always written and required on decode, so zeros are sent explicitly.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMyMedalListReq
  extends JceStruct
{
  public int pageSize = 0;
  public int startIndex = 0;
  public long userId = 0L;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.userId, 0);
    stream.write(this.startIndex, 1);
    stream.write(this.pageSize, 2);
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.userId = stream.read(this.userId, 0, true);
    this.startIndex = stream.read(this.startIndex, 1, true);
    this.pageSize = stream.read(this.pageSize, 2, true);
  }
}
