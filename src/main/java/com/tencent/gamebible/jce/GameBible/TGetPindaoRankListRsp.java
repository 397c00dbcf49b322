/*
 * Decodes a ranking page made of the index to request next (tag 0) and a list of TPindaoRankItem
 * (tag 1), both required. The index is read before the list, matching the ascending tag order that
 * writeTo emits.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoRankListRsp extends JceStruct
{
  static ArrayList<TPindaoRankItem> cache_rankList;
  public int nextIndex = 0;
  public ArrayList<TPindaoRankItem> rankList = null;

  public void readFrom(JceInputStream inputStream)
  {
    this.nextIndex = inputStream.read(this.nextIndex, 0, true);
    // Prototype element tells the stream which element type to decode
    if (cache_rankList == null)
    {
      cache_rankList = new ArrayList();
      TPindaoRankItem prototype = new TPindaoRankItem();
      cache_rankList.add(prototype);
    }
    this.rankList = ((ArrayList)inputStream.read(cache_rankList, 1, true));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.nextIndex, 0);
    // Written with no null check, unlike the optional lists in neighbouring structs, because tag 1
    // is required.
    outputStream.write(this.rankList, 1);
  }
}
