/*
 * Requests a page of a ranking as three required JCE tags: rank type (0), start index (1) and
 * expected count (2). writeTo always emits all three, even zeros, and readFrom fails if any is
 * missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoRankListReq extends JceStruct
{
  public int expectNum = 0;
  public int rankType = 0;
  public int startIndex = 0;

  public void readFrom(JceInputStream inputStream)
  {
    this.rankType = inputStream.read(this.rankType, 0, true);
    this.startIndex = inputStream.read(this.startIndex, 1, true);
    this.expectNum = inputStream.read(this.expectNum, 2, true);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.rankType, 0);
    outputStream.write(this.startIndex, 1);
    outputStream.write(this.expectNum, 2);
  }
}
