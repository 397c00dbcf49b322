/*
 * Encodes a paging request as two JCE tags. Tag 0 is the start index: it is required and always
 * written. Tag 1 is the page size: it is optional, omitted when 0, and read back as the field's
 * current value when absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoPopRankListReq extends JceStruct
{
  public int iPageSize = 0;
  public int iStartIndex = 0;

  public void readFrom(JceInputStream inputStream)
  {
    this.iStartIndex = inputStream.read(this.iStartIndex, 0, true);
    this.iPageSize = inputStream.read(this.iPageSize, 1, false);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iStartIndex, 0);
    if (this.iPageSize != 0)
      outputStream.write(this.iPageSize, 1);
  }
}
