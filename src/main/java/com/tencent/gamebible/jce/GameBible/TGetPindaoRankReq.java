/*
 * Requests a page of ranks within one pindao. The start index (tag 0) and pindao id (tag 1) are
 * required and always written, while the page size (tag 2) is optional and left off when 0. Fields
 * are declared in a different order from their tags, and only the tag numbers fix the wire layout.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoRankReq extends JceStruct
{
  public int iPageSize = 0;
  public int iStartIndex = 0;
  public long lPindaoId = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.iStartIndex = inputStream.read(this.iStartIndex, 0, true);
    this.lPindaoId = inputStream.read(this.lPindaoId, 1, true);
    this.iPageSize = inputStream.read(this.iPageSize, 2, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iStartIndex, 0);
    outputStream.write(this.lPindaoId, 1);
    if (this.iPageSize != 0)
      outputStream.write(this.iPageSize, 2);
  }
}
