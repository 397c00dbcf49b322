/*
 * Response carrying a list of live program infos under tag 0, written unconditionally and required
 * on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMyLiveProgramRsp
  extends JceStruct
{
  static ArrayList<TLiveProgramInfo> cache_liveProgramList;
  public ArrayList<TLiveProgramInfo> liveProgramList = null;
  
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.liveProgramList, 0);
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The single placeholder element is a type prototype, created once and kept for every later
    // decode.
    if (cache_liveProgramList == null)
    {
      cache_liveProgramList = new ArrayList();
      TLiveProgramInfo info = new TLiveProgramInfo();
      cache_liveProgramList.add(info);
    }
    this.liveProgramList = ((ArrayList)stream.read(cache_liveProgramList, 0, true));
  }
}
