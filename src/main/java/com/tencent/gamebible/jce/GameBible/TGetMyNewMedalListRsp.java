/*
 * Response with a list of player medal infos under tag 0 and an isFirst flag under tag 1; both are
 * always written and required on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMyNewMedalListRsp
  extends JceStruct
{
  static ArrayList<TPlayerMedalInfo> cache_medalList;
  /**
   * The field defaults to true, but tag 1 is required, so a decoded object takes the value from
   * the stream.
   */
  public boolean isFirst = true;
  public ArrayList<TPlayerMedalInfo> medalList = null;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.medalList, 0);
    stream.write(this.isFirst, 1);
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_medalList == null)
    {
      cache_medalList = new ArrayList();
      TPlayerMedalInfo info = new TPlayerMedalInfo();
      cache_medalList.add(info);
    }
    this.medalList = ((ArrayList)stream.read(cache_medalList, 0, true));
    this.isFirst = stream.read(this.isFirst, 1, true);
  }
}
