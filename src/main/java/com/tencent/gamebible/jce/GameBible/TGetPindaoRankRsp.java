/*
 * Decodes a rank page within a pindao: a next index and a list of TPindaoRankInfo as required tags
 * 0 and 1, plus an optional Integer-to-String map at tag 2. Both prototypes are static, built
 * lazily on the first readFrom and shared by all instances. writeTo emits the map only when it is
 * non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TGetPindaoRankRsp extends JceStruct
{
  static Map<Integer, String> cache_mLevel2Title;
  static ArrayList<TPindaoRankInfo> cache_vRankInfoList;
  public int iNextIndex = 0;
  public Map<Integer, String> mLevel2Title = null;
  public ArrayList<TPindaoRankInfo> vRankInfoList = null;

  public void readFrom(JceInputStream inputStream)
  {
    this.iNextIndex = inputStream.read(this.iNextIndex, 0, true);
    // Prototype entries tell the stream which types to decode
    if (cache_vRankInfoList == null)
    {
      cache_vRankInfoList = new ArrayList();
      TPindaoRankInfo prototype = new TPindaoRankInfo();
      cache_vRankInfoList.add(prototype);
    }
    this.vRankInfoList = ((ArrayList)inputStream.read(cache_vRankInfoList, 1, true));
    // Checked separately from the list prototype, so each cache is filled on its own first use.
    if (cache_mLevel2Title == null)
    {
      cache_mLevel2Title = new HashMap();
      Integer key = Integer.valueOf(0);
      String value = "";
      cache_mLevel2Title.put(key, value);
    }
    this.mLevel2Title = ((Map)inputStream.read(cache_mLevel2Title, 2, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iNextIndex, 0);
    outputStream.write(this.vRankInfoList, 1);
    if (this.mLevel2Title != null)
      outputStream.write(this.mLevel2Title, 2);
  }
}
