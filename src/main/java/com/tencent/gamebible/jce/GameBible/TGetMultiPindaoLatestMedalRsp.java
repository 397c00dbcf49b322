/*
 * Response pairing a result code under tag 0 with a list of medal infos under tag 1. Both are
 * optional, and writeTo omits a zero result or a null list.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMultiPindaoLatestMedalRsp
  extends JceStruct
{
  static ArrayList<TMedalInfo> cache_medalInfoList;
  public ArrayList<TMedalInfo> medalInfoList = null;
  public int result = 0;
  
  public void writeTo(JceOutputStream stream)
  {
    if (this.result != 0) {
      stream.write(this.result, 0);
    }
    if (this.medalInfoList != null) {
      stream.write(this.medalInfoList, 1);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    this.result = stream.read(this.result, 0, false);
    // This one-element list is built on the first decode and shared by all instances. It tells the
    // stream to decode tag 1 as a list of medal structs.
    if (cache_medalInfoList == null)
    {
      cache_medalInfoList = new ArrayList();
      TMedalInfo info = new TMedalInfo();
      cache_medalInfoList.add(info);
    }
    this.medalInfoList = ((ArrayList)stream.read(cache_medalInfoList, 1, false));
  }
}
