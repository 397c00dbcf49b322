/*
 * Response holding a list of TCandidateGameDataItem at optional tag 0, omitted on write when null.
 * The shared static list with one placeholder item is built on first read and only names the
 * element type.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetCandidateGameListRsp extends JceStruct
{
  static ArrayList<TCandidateGameDataItem> cache_vecData;
  public ArrayList<TCandidateGameDataItem> vecData = null;

  public void readFrom(JceInputStream stream)
  {
    if (cache_vecData == null)
    {
      cache_vecData = new ArrayList();
      cache_vecData.add(new TCandidateGameDataItem());
    }
    this.vecData = ((ArrayList)stream.read(cache_vecData, 0, false));
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.vecData != null)
    {
      stream.write(this.vecData, 0);
    }
  }
}
