/*
 * Paged response with medal infos under tag 0, the next index under tag 1 and a total count under
 * tag 2, all written unconditionally and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMyMedalListRsp
  extends JceStruct
{
  static ArrayList<TMedalInfo> cache_medalList;
  public int nextIndex = 0;
  public ArrayList<TMedalInfo> medalList = null;
  public int totalNum = 0;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.medalList, 0);
    stream.write(this.nextIndex, 1);
    stream.write(this.totalNum, 2);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The one-element list built here, once per class, tells the stream that each entry of tag 0
    // is a medal struct.
    if (cache_medalList == null)
    {
      cache_medalList = new ArrayList();
      TMedalInfo info = new TMedalInfo();
      cache_medalList.add(info);
    }
    this.medalList = ((ArrayList)stream.read(cache_medalList, 0, true));
    this.nextIndex = stream.read(this.nextIndex, 1, true);
    this.totalNum = stream.read(this.totalNum, 2, true);
  }
}
