/*
 * Wraps an optional list of PindaoInfoForPopRank entries at JCE tag 0. readFrom decodes it through
 * a static prototype list that is built on first use and shared by all instances. writeTo emits
 * the list only when it is non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoPopRankListRsp extends JceStruct
{
  static ArrayList<PindaoInfoForPopRank> cache_vPindaoInfo;
  public ArrayList<PindaoInfoForPopRank> vPindaoInfo = null;

  public void readFrom(JceInputStream inputStream)
  {
    // Prototype element tells the stream which element type to decode
    if (cache_vPindaoInfo == null)
    {
      cache_vPindaoInfo = new ArrayList();
      PindaoInfoForPopRank prototype = new PindaoInfoForPopRank();
      cache_vPindaoInfo.add(prototype);
    }
    // The cast is unchecked because the stream's generic read returns Object, and the element type
    // comes only from the prototype.
    this.vPindaoInfo = ((ArrayList)inputStream.read(cache_vPindaoInfo, 0, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    if (this.vPindaoInfo != null)
      outputStream.write(this.vPindaoInfo, 0);
  }
}
