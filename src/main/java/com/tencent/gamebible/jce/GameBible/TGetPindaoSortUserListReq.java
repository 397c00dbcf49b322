/*
 * Requests a sorted page of a pindao's users, with pindao id, start index, page size and sort type
 * as required JCE tags 0 to 3. writeTo emits all four unconditionally, zeros included. readFrom
 * fails if any tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoSortUserListReq extends JceStruct
{
  public int iPageSize = 0;
  public int iSortType = 0;
  public int iStartIndex = 0;
  public long lPindaoId = 0L;

  public void readFrom(JceInputStream inputStream)
  {
    this.lPindaoId = inputStream.read(this.lPindaoId, 0, true);
    this.iStartIndex = inputStream.read(this.iStartIndex, 1, true);
    this.iPageSize = inputStream.read(this.iPageSize, 2, true);
    this.iSortType = inputStream.read(this.iSortType, 3, true);
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.lPindaoId, 0);
    outputStream.write(this.iStartIndex, 1);
    outputStream.write(this.iPageSize, 2);
    outputStream.write(this.iSortType, 3);
  }
}
